/*
 * Checks the serializers without a network. Decoding then re-encoding with Json.Default must
 * reproduce the input exactly, a missing required field must throw, and absent optional fields
 * must take their defaults.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import org.junit.Test;

public class SerializersTest {
    private static <T> void assertRoundTrip(KSerializer<T> serializer, String json) {
        T decoded = Json.Default.decodeFromString(serializer, json);
        // Uses exact string equality, so field order and the omission of defaults both matter. The
        // first sample has no items because it is null there and Json.Default skips null defaults.
        assertEquals(json, Json.Default.encodeToString(serializer, decoded));
    }

    @Test
    public void decodedResponsesEncodeBackToTheSameJson() {
        assertRoundTrip(new ApiResponseSerializer<>(PageDataSerializer.INSTANCE),
            "{\"data\":{\"list\":[{\"slug\":\"a\",\"title\":\"A\",\"cover_url\":\"a.jpg\"}],\"has_more\":true}}");
        assertRoundTrip(new ApiResponseSerializer<>(BuiltinSerializersKt.ListSerializer(ChapterDtoSerializer.INSTANCE)),
            "{\"data\":[{\"chapter_index\":1.5,\"title\":\"One and a half\"}]}");
        assertRoundTrip(new ApiResponseSerializer<>(PagesDataSerializer.INSTANCE),
            "{\"data\":{\"pages\":[{\"name\":\"001.jpg\"},{\"name\":\"002.jpg\"}]}}");
    }

    @Test
    public void aComicWithoutCoverUrlIsRefused() {
        assertThrows(MissingFieldException.class, () -> Json.Default.decodeFromString(ComicDtoSerializer.INSTANCE,
            "{\"slug\":\"a\",\"title\":\"A\"}"));
    }

    @Test
    public void optionalFieldsTakeTheirDefaults() {
        // {} has no data, so bit 0 is clear and getData() is null; the element serializer is never
        // called.
        assertNull(Json.Default.decodeFromString(new ApiResponseSerializer<>(ComicDtoSerializer.INSTANCE), "{}").getData());
        assertTrue(Json.Default.decodeFromString(PagesDataSerializer.INSTANCE, "{}").getPages().isEmpty());
    }
}
