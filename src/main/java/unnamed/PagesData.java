/*
 * Decodes a chapter's page list. An absent pages field becomes an empty list, and writeSelf omits
 * the field when the list is empty unless the format asks for defaults, so {} decodes and encodes
 * back to {}. The list serializer is built lazily and shared.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * The pages of one chapter. "pages" is optional and defaults to an empty list.
 */
public final class PagesData {
    private static final Lazy[] childSerializers = {
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(NameDtoSerializer.INSTANCE))
    };

    private final List<NameDto> pages;

    public PagesData(int seen, List<NameDto> pages, SerializationConstructorMarker marker) {
        // List.of() is immutable, so adding to the pages of a PagesData decoded from {} throws
        // UnsupportedOperationException.
        this.pages = (seen & 1) == 0 ? List.of() : pages;
    }

    public static Lazy[] getChildSerializers() {
        return childSerializers;
    }

    public final List<NameDto> getPages() {
        return this.pages;
    }

    public static void writeSelf(PagesData self, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        // Checks emptiness, not presence: an answer that had "pages":[] also encodes without the
        // field.
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !self.pages.isEmpty()) {
            output.encodeSerializableElement(serialDescriptor, 0, (SerializationStrategy) childSerializers[0].getValue(), self.pages);
        }
    }
}
