/*
 * Holds one decoded chapter entry. The deserializer passes a bitmask of the fields it found, and
 * the constructor refuses the entry unless both are present. writeSelf writes them back in
 * descriptor order, index 0 then 1.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * A chapter as the site lists it: chapter_index and title, both required.
 */
public final class ChapterDto {
    /**
     * A float, so fractional chapters such as 1.5 survive. ComicSource also concatenates it into
     * chapter URLs.
     */
    private final float chapterIndex;
    private final String title;

    public ChapterDto(int seen, float chapterIndex, String title, SerializationConstructorMarker marker) {
        // Both bits must be set: 1 | 2 = 3.
        if ((seen & 3) != 3) {
            // Throws MissingFieldException naming the absent fields. For example, seen = 1 (only
            // chapter_index) leaves bit 2 unset, so title is reported.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ChapterDtoSerializer.INSTANCE.getDescriptor());
        }
        this.chapterIndex = chapterIndex;
        this.title = title;
    }

    public final float getChapterIndex() {
        return this.chapterIndex;
    }

    public final String getTitle() {
        return this.title;
    }

    public static void writeSelf(ChapterDto self, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        output.encodeFloatElement(serialDescriptor, 0, self.chapterIndex);
        output.encodeStringElement(serialDescriptor, 1, self.title);
    }
}
