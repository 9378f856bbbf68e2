/*
 * Holds one comic summary decoded from the site. The constructor takes the presence bitmask and
 * refuses any entry missing one of its three strings. writeSelf writes all three unconditionally,
 * since none has a default. ComicSource turns each one into the host's SManga.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * A comic as the site lists it: slug, title and cover_url, all required.
 */
public final class ComicDto {
    private final String slug;
    private final String title;
    private final String coverUrl;

    public ComicDto(int seen, String slug, String title, String coverUrl, SerializationConstructorMarker marker) {
        // All three bits must be set: 1 | 2 | 4 = 7.
        if ((seen & 7) != 7) {
            // Reached for a bitmask such as 3 (slug and title, no cover_url): 3 & 7 = 3, which is
            // not 7, so decoding fails. SerializersTest checks this exact case.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, ComicDtoSerializer.INSTANCE.getDescriptor());
        }
        this.slug = slug;
        this.title = title;
        this.coverUrl = coverUrl;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public static void writeSelf(ComicDto self, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        output.encodeStringElement(serialDescriptor, 0, self.slug);
        output.encodeStringElement(serialDescriptor, 1, self.title);
        output.encodeStringElement(serialDescriptor, 2, self.coverUrl);
    }
}
