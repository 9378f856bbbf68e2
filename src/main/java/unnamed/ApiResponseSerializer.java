/*
 * Converts a generic response wrapper, which has a single optional "data" element, to and from
 * kotlinx.serialization formats. The payload type's serializer is supplied per instance. Encoding
 * opens a structure and lets ApiResponse.writeSelf write the fields. Decoding reads element 0
 * either sequentially or by index, records in a bitmask whether it arrived, and builds the
 * ApiResponse from the mask and the value. The public constructor runs the private one first, so
 * the descriptor exists before the element serializer is stored.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ApiResponseSerializer<T> implements GeneratedSerializer<ApiResponse<T>> {
    /**
     * Shared by encoding and decoding. It declares only element 0, so any other index reported by
     * the decoder is rejected.
     */
    private final SerialDescriptor descriptor;
    /**
     * Set once by the public constructor. It is wrapped as nullable in childSerializers because
     * the data element may be absent or null.
     */
    private KSerializer<T> elementSerializer;

    public final void encodeValue(Encoder encoder, ApiResponse<T> value) {
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        ApiResponse.writeSelf(value, output, serialDescriptor, this.elementSerializer);
        output.endStructure(serialDescriptor);
    }

    public final ApiResponse<T> decodeValue(Decoder decoder) {
        T data;
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        T decoded = null;
        // bitmask of the fields present in the input
        int seen = 0;
        // In sequential mode the format delivers elements in descriptor order, so element 0 is
        // read directly without asking for indices, and the mask becomes 1.
        if (input.decodeSequentially()) {
            data = input.decodeNullableSerializableElement(serialDescriptor, 0, this.elementSerializer, null);
            seen = 1;
        } else {
            boolean reading = true;
            while (reading) {
                int decodeElementIndex = input.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
                    if (decodeElementIndex == 0) {
                        // The earlier value is passed back, so a repeated key reaches the element
                        // serializer with its previous result. If the key never appears, data
                        // stays null and the mask stays 0.
                        decoded = input.decodeNullableSerializableElement(serialDescriptor, 0, this.elementSerializer, decoded);
                        seen = 1;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                } else {
                    reading = false;
                }
            }
            data = decoded;
        }
        input.endStructure(serialDescriptor);
        // A mask of 1 means data was present and 0 means it was missing. Both are accepted because
        // the element is marked optional.
        return new ApiResponse<>(seen, data, null);
    }

    private ApiResponseSerializer() {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.en.comicland.ApiResponse", this, 1);
        // The second argument, true, marks the element optional, so input without "data" still
        // decodes instead of failing.
        pluginGeneratedSerialDescriptor.addElement("data", true);
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    public ApiResponseSerializer(KSerializer<T> kSerializer) {
        this();
        this.elementSerializer = kSerializer;
    }

    public final KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer[]{this.elementSerializer};
    }

    public final KSerializer<?>[] childSerializers() {
        // The nullable wrapper matches the decodeNullableSerializableElement calls in decodeValue,
        // so an explicit null for data is accepted.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(this.elementSerializer)};
    }

    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    public ApiResponse<T> deserialize(Decoder decoder) {
        return decodeValue(decoder);
    }

    public void serialize(Encoder encoder, ApiResponse<T> value) {
        encodeValue(encoder, value);
    }
}
