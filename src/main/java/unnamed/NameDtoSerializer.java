/*
 * Serializes a one-field name record holding a required string "name" with kotlinx.serialization.
 * Encoding opens a structure for the static descriptor and lets NameDto.writeSelf fill it.
 * Decoding reads the single string in sequential mode or through the index loop. It returns a
 * NameDto built from the string and a mask that is 1 when the field was read and 0 otherwise.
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

public final class NameDtoSerializer implements GeneratedSerializer<NameDto> {
    public static final NameDtoSerializer INSTANCE = new NameDtoSerializer();
    private static final SerialDescriptor descriptor;

    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public final void encodeValue(Encoder encoder, NameDto value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        NameDto.writeSelf(value, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }

    public final NameDto decodeValue(Decoder decoder) {
        String name;
        // bitmask of the fields present in the input
        int seen;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        if (input.decodeSequentially()) {
            name = input.decodeStringElement(serialDescriptor, 0);
            seen = 1;
        } else {
            // Without a "name" key the loop ends at once, leaving name null and the mask 0 for the
            // constructor.
            name = null;
            boolean reading = true;
            seen = 0;
            while (reading) {
                int decodeElementIndex = input.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
                    if (decodeElementIndex == 0) {
                        name = input.decodeStringElement(serialDescriptor, 0);
                        // Plain assignment instead of or-ing is enough with only one field. A
                        // repeated key just overwrites the string.
                        seen = 1;
                    } else {
                        // Index 0 is the only declared element, so any other index the decoder
                        // reports ends decoding with an exception.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                } else {
                    reading = false;
                }
            }
        }
        input.endStructure(serialDescriptor);
        return new NameDto(seen, name, null);
    }

    private NameDtoSerializer() {
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.en.comicland.NameDto", INSTANCE, 1);
        // false marks name as required in the descriptor.
        pluginGeneratedSerialDescriptor.addElement("name", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final KSerializer<?>[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    public NameDto deserialize(Decoder decoder) {
        return decodeValue(decoder);
    }

    public void serialize(Encoder encoder, NameDto value) {
        encodeValue(encoder, value);
    }
}
