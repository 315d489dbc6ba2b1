// Stand-in for DataFixerUpper's Codec, on gson.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public interface Codec<A> {
    Codec<String> STRING = json -> check(json instanceof JsonPrimitive p && p.isString(), "Not a string: ", json).getAsString();
    Codec<Boolean> BOOL = json -> check(json instanceof JsonPrimitive p && p.isBoolean(), "Not a boolean: ", json).getAsBoolean();

    /**
     * Bad input throws here, while the real Codec returns a DataResult, and it reads only JSON
     * rather than any DynamicOps.
     */
    A decode(JsonElement json);

    // Only codecs made by of() encode.
    default JsonElement encode(A value) { throw new UnsupportedOperationException(); }

    static <A> Codec<A> of(Function<JsonElement, A> decoder, Function<A, JsonElement> encoder) {
        return new Codec<>() {
            @Override
            public A decode(JsonElement json) { return decoder.apply(json); }

            @Override
            public JsonElement encode(A value) { return encoder.apply(value); }
        };
    }

    private static <J extends JsonElement> J check(boolean ok, String message, J json) {
        if (!ok) {
            throw new JsonParseException(message + json);
        }
        return json;
    }

    default Codec<List<A>> listOf() { return json -> json.getAsJsonArray().asList().stream().map(this::decode).toList(); }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> key, Codec<V> value) {
        return json -> json.getAsJsonObject().entrySet().stream()
                .collect(LinkedHashMap<K, V>::new, (map, entry) -> map.put(key.decode(new JsonPrimitive(entry.getKey())), value.decode(entry.getValue())), Map::putAll);
    }

    default MapCodec<A> fieldOf(String name) { return json -> decode(check(json.has(name), "No key " + name + " in ", json).get(name)); }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return json -> json.has(name) ? decode(json.get(name)) : defaultValue; }
}
