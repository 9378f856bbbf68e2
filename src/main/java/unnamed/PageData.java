/*
 * Decodes one page of a comic listing. The constructor keeps each field only when its presence bit
 * is set (1 for list, 2 for items, 4 for has_more) and otherwise stores null. writeSelf writes a
 * field only when it is non-null or the format asks for defaults, so a decoded answer encodes back
 * to the same JSON. The two list serializers are created lazily on first use and shared by all
 * instances.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * One page of a comic listing. Listings answer with "list", search with "items"; all three fields
 * are optional and default to null.
 */
public final class PageData {
    // One entry per field in descriptor order. has_more needs no cached serializer, so it is null.
    private static final Lazy[] childSerializers = {
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(ComicDtoSerializer.INSTANCE)),
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(ComicDtoSerializer.INSTANCE)),
        null
    };

    private final List<ComicDto> list;
    private final List<ComicDto> items;
    private final Boolean hasMore;

    public PageData(int seen, List<ComicDto> list, List<ComicDto> items, Boolean hasMore, SerializationConstructorMarker marker) {
        // For example, seen = 5 (list and has_more) keeps list and hasMore and sets items to null,
        // even if a value was passed.
        this.list = (seen & 1) == 0 ? null : list;
        this.items = (seen & 2) == 0 ? null : items;
        this.hasMore = (seen & 4) == 0 ? null : hasMore;
    }

    /**
     * Returns the shared lazy array itself. Its slots line up with the descriptor element indices
     * that writeSelf uses.
     */
    public static Lazy[] getChildSerializers() {
        return childSerializers;
    }

    public final List<ComicDto> getList() {
        return this.list;
    }

    public final List<ComicDto> getItems() {
        return this.items;
    }

    public final Boolean getHasMore() {
        return this.hasMore;
    }

    public static void writeSelf(PageData self, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || self.list != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 0, (SerializationStrategy) childSerializers[0].getValue(), self.list);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || self.items != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, (SerializationStrategy) childSerializers[1].getValue(), self.items);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || self.hasMore != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, BooleanSerializer.INSTANCE, self.hasMore);
        }
    }
}
