/*
 * Handles a record with one optional element, "pages", a list whose serializer comes from slot 0
 * of PagesData.getChildSerializers(). Encoding hands field writing to PagesData.writeSelf inside a
 * structure. Decoding reads the list in order or through the index loop, and returns PagesData
 * built from the list and a one-bit presence mask.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PagesDataSerializer implements GeneratedSerializer<PagesData> {
    public static final PagesDataSerializer INSTANCE = new PagesDataSerializer();
    private static final SerialDescriptor descriptor;

    public final KSerializer<?>[] childSerializers() {
        // Unlike the optional elements of the other serializers, pages is not wrapped as nullable.
        // This matches the decodeSerializableElement calls in decodeValue, which are the
        // non-nullable variant.
        return new KSerializer[]{(KSerializer) PagesData.getChildSerializers()[0].getValue()};
    }

    public final void encodeValue(Encoder encoder, PagesData value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        PagesData.writeSelf(value, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }

    public final PagesData decodeValue(Decoder decoder) {
        List pages;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        Lazy[] lazies = PagesData.getChildSerializers();
        List decodedPages = null;
        // bitmask of the fields present in the input
        int seen = 0;
        if (input.decodeSequentially()) {
            // Slot 0 of the lazy array is resolved here. The cast assumes it holds a list
            // serializer.
            pages = (List) input.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) lazies[0].getValue(), null);
            seen = 1;
        } else {
            boolean reading = true;
            while (reading) {
                int decodeElementIndex = input.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
                    if (decodeElementIndex == 0) {
                        // Passing decodedPages back lets a repeated key reach the list serializer
                        // with the list read so far.
                        decodedPages = (List) input.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) lazies[0].getValue(), decodedPages);
                        seen = 1;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                } else {
                    reading = false;
                }
            }
            // If the key never appeared, pages stays null and the mask stays 0. Because the
            // element is optional in the descriptor, absence is not rejected here.
            pages = decodedPages;
        }
        input.endStructure(serialDescriptor);
        return new PagesData(seen, pages, null);
    }

    private PagesDataSerializer() {
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.en.comicland.PagesData", INSTANCE, 1);
        // Optional (true) even though it is decoded with the non-nullable call. Absence is
        // allowed, but a present value is read through the list serializer.
        pluginGeneratedSerialDescriptor.addElement("pages", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public PagesData deserialize(Decoder decoder) {
        return decodeValue(decoder);
    }

    public void serialize(Encoder encoder, PagesData value) {
        encodeValue(encoder, value);
    }
}
