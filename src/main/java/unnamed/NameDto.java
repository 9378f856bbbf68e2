/*
 * Holds one page's file name. The constructor refuses an entry whose presence bit 1 is unset, and
 * writeSelf always writes the name. ComicSource appends that name to the chapter URL to form the
 * image URL.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * A page of a chapter, known by its file name; "name" is required.
 */
public final class NameDto {
    private final String name;

    public NameDto(int seen, String name, SerializationConstructorMarker marker) {
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, NameDtoSerializer.INSTANCE.getDescriptor());
        }
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public static void writeSelf(NameDto self, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        output.encodeStringElement(serialDescriptor, 0, self.name);
    }
}
