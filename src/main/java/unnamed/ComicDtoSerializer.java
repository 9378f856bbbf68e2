/*
 * Reads and writes a comic summary made of three required strings, "slug", "title" and
 * "cover_url", with kotlinx.serialization. A single shared instance holds a static descriptor
 * built once at class load. Encoding defers to ComicDto.writeSelf. Decoding fills the three
 * strings either in declared order or by the index the decoder reports, then builds the ComicDto
 * from the values and a bitmask of which were found.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ComicDtoSerializer implements GeneratedSerializer<ComicDto> {
    /**
     * Must stay above the static block, because the descriptor is built with this instance and
     * static initializers run in textual order.
     */
    public static final ComicDtoSerializer INSTANCE = new ComicDtoSerializer();
    private static final SerialDescriptor descriptor;

    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public final void encodeValue(Encoder encoder, ComicDto value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        ComicDto.writeSelf(value, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }

    public final ComicDto decodeValue(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // bitmask of the fields present in the input
        int seen = 0;
        // These start null, so any field missing from keyed input reaches the constructor as null
        // with its bit left clear in the mask.
        String slug = null;
        String title = null;
        String coverUrl = null;
        boolean reading = true;
        if (input.decodeSequentially()) {
            slug = input.decodeStringElement(serialDescriptor, 0);
            title = input.decodeStringElement(serialDescriptor, 1);
            coverUrl = input.decodeStringElement(serialDescriptor, 2);
            // 7 is bits 1, 2 and 4 together, since sequential decoding reads all three fields.
            seen = 7;
        } else {
            while (reading) {
                int decodeElementIndex = input.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
                    // Element indices follow the addElement order in the static block: 0 is slug,
                    // 1 is title, 2 is cover_url. For example, input lacking cover_url ends with
                    // mask 3.
                    if (decodeElementIndex == 0) {
                        slug = input.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                    } else if (decodeElementIndex == 1) {
                        title = input.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                    } else if (decodeElementIndex == 2) {
                        coverUrl = input.decodeStringElement(serialDescriptor, 2);
                        seen |= 4;
                    } else {
                        // Any index beyond 2 stops decoding with an exception instead of being
                        // skipped.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                } else {
                    reading = false;
                }
            }
        }
        input.endStructure(serialDescriptor);
        return new ComicDto(seen, slug, title, coverUrl, null);
    }

    private ComicDtoSerializer() {
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.en.comicland.ComicDto", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("slug", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("cover_url", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final KSerializer<?>[] childSerializers() {
        // One plain string serializer per element in declared order, none of them nullable,
        // matching the decodeStringElement calls.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    public ComicDto deserialize(Decoder decoder) {
        return decodeValue(decoder);
    }

    public void serialize(Encoder encoder, ComicDto value) {
        encodeValue(encoder, value);
    }
}
