/*
 * Converts a paged listing record to and from kotlinx.serialization formats. It has three
 * optional, nullable elements: "list", "items" and "has_more". The two list elements use
 * serializers from PageData.getChildSerializers(), an array of lazy values read at slots 0 and 1.
 * has_more uses the built-in Boolean serializer, and childSerializers and decodeValue look the
 * serializers up the same way. Decoding reads the elements in order or by index, tracks them in a
 * three-bit mask, and builds PageData from the mask and the three values, any of which may be
 * null.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PageDataSerializer implements GeneratedSerializer<PageData> {
    public static final PageDataSerializer INSTANCE = new PageDataSerializer();
    private static final SerialDescriptor descriptor;

    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public final void encodeValue(Encoder encoder, PageData value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        PageData.writeSelf(value, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }

    public final PageData decodeValue(Decoder decoder) {
        List list;
        List items;
        Boolean hasMore;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // The lazy array is fetched on each call. getValue resolves a list serializer only when an
        // element needs it.
        Lazy[] lazies = PageData.getChildSerializers();
        List decodedList = null;
        // bitmask of the fields present in the input
        int seen = 0;
        boolean reading = true;
        if (input.decodeSequentially()) {
            // Lazy slot 0 feeds element 0 and slot 1 feeds element 1. The casts assume those slots
            // hold list serializers.
            list = (List) input.decodeNullableSerializableElement(serialDescriptor, 0, (DeserializationStrategy) lazies[0].getValue(), null);
            items = (List) input.decodeNullableSerializableElement(serialDescriptor, 1, (DeserializationStrategy) lazies[1].getValue(), null);
            hasMore = input.decodeNullableSerializableElement(serialDescriptor, 2, BooleanSerializer.INSTANCE, null);
            // Sequential mode reads all three elements, so every bit is set: 1 for list, 2 for
            // items and 4 for has_more.
            seen = 7;
        } else {
            Boolean decodedHasMore = null;
            List decodedItems = null;
            while (reading) {
                int decodeElementIndex = input.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
                    if (decodeElementIndex == 0) {
                        // The earlier value is passed back, so a repeated key reaches the list
                        // serializer with its previous result.
                        decodedList = (List) input.decodeNullableSerializableElement(serialDescriptor, 0, (DeserializationStrategy) lazies[0].getValue(), decodedList);
                        seen |= 1;
                    } else if (decodeElementIndex == 1) {
                        decodedItems = (List) input.decodeNullableSerializableElement(serialDescriptor, 1, (DeserializationStrategy) lazies[1].getValue(), decodedItems);
                        seen |= 2;
                    } else if (decodeElementIndex == 2) {
                        decodedHasMore = input.decodeNullableSerializableElement(serialDescriptor, 2, BooleanSerializer.INSTANCE, decodedHasMore);
                        // Bit 4 records has_more. For example, input with only items and has_more
                        // ends with mask 6 and list null.
                        seen |= 4;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                } else {
                    reading = false;
                }
            }
            hasMore = decodedHasMore;
            items = decodedItems;
            list = decodedList;
        }
        input.endStructure(serialDescriptor);
        return new PageData(seen, list, items, hasMore, null);
    }

    private PageDataSerializer() {
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.en.comicland.PageData", INSTANCE, 3);
        // true marks each element optional, so any of the three may be missing from the input
        // without failing.
        pluginGeneratedSerialDescriptor.addElement("list", true);
        pluginGeneratedSerialDescriptor.addElement("items", true);
        pluginGeneratedSerialDescriptor.addElement("has_more", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final KSerializer<?>[] childSerializers() {
        Lazy[] lazies = PageData.getChildSerializers();
        // Each child is wrapped as nullable to match the nullable decode calls, so explicit nulls
        // are accepted for all three elements.
        return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) lazies[0].getValue()), BuiltinSerializersKt.getNullable((KSerializer) lazies[1].getValue()), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
    }

    public PageData deserialize(Decoder decoder) {
        return decodeValue(decoder);
    }

    public void serialize(Encoder encoder, PageData value) {
        encodeValue(encoder, value);
    }
}
