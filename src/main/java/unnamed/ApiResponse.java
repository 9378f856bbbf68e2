package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * The envelope of every answer of the site's API. "data" is optional and defaults to null.
 */
public final class ApiResponse<T> {
    private final T data;

    public ApiResponse(int seen, T data, SerializationConstructorMarker marker) {
        // Bit 0 clear means "data" was absent, so it takes its default.
        this.data = (seen & 1) == 0 ? null : data;
    }

    public final T getData() {
        return this.data;
    }

    public static <T> void writeSelf(ApiResponse<T> self, CompositeEncoder output, SerialDescriptor serialDescriptor, KSerializer<T> elementSerializer) {
        // Left out when it holds the default, unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || self.data != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 0, elementSerializer, self.data);
        }
    }
}
