/*
 * Encodes and decodes a chapter record with two required fields, a float "chapter_index" and a
 * string "title", through kotlinx.serialization. One shared instance and one static descriptor
 * serve every call. Encoding delegates field writing to ChapterDto.writeSelf. Decoding reads both
 * fields either in order or by index, then passes the values and a bitmask of the fields seen to
 * the ChapterDto constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ChapterDtoSerializer implements GeneratedSerializer<ChapterDto> {
    /**
     * Declared above the static block, so it is already assigned when the descriptor is built with
     * it. Java runs static initializers in textual order, so swapping the two would hand the
     * descriptor null.
     */
    public static final ChapterDtoSerializer INSTANCE = new ChapterDtoSerializer();
    private static final SerialDescriptor descriptor;

    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public final void encodeValue(Encoder encoder, ChapterDto value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        ChapterDto.writeSelf(value, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }

    public final ChapterDto decodeValue(Decoder decoder) {
        float chapterIndex;
        String title;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // These defaults reach the constructor for fields absent from keyed input: 0.0f for the
        // index and null for the title.
        float decodedIndex = 0.0f;
        // bitmask of the fields present in the input
        int seen = 0;
        boolean reading = true;
        if (input.decodeSequentially()) {
            chapterIndex = input.decodeFloatElement(serialDescriptor, 0);
            title = input.decodeStringElement(serialDescriptor, 1);
            // Bit 1 is chapter_index and bit 2 is title, so 3 means both were read.
            seen = 1 | 2;
        } else {
            String decodedTitle = null;
            while (reading) {
                int decodeElementIndex = input.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
                    if (decodeElementIndex == 0) {
                        decodedIndex = input.decodeFloatElement(serialDescriptor, 0);
                        // Or-ing the bits tracks each field independently. For example, input
                        // carrying only a title ends with mask 2 and index 0.0f.
                        seen |= 1;
                    } else if (decodeElementIndex == 1) {
                        decodedTitle = input.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                } else {
                    reading = false;
                }
            }
            // This path returns early, so it closes the structure itself. The later endStructure
            // runs only for the sequential path, which keeps it to one close per decode.
            input.endStructure(serialDescriptor);
            return new ChapterDto(seen, decodedIndex, decodedTitle, null);
        }
        input.endStructure(serialDescriptor);
        return new ChapterDto(seen, chapterIndex, title, null);
    }

    private ChapterDtoSerializer() {
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.en.comicland.ChapterDto", INSTANCE, 2);
        // Both elements are marked not optional (false), unlike the optional elements of the paged
        // serializers.
        pluginGeneratedSerialDescriptor.addElement("chapter_index", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final KSerializer<?>[] childSerializers() {
        return new KSerializer[]{FloatSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    public ChapterDto deserialize(Decoder decoder) {
        return decodeValue(decoder);
    }

    public void serialize(Encoder encoder, ChapterDto value) {
        encodeValue(encoder, value);
    }
}
