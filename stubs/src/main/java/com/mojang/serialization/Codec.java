// Stand-in for DataFixerUpper's Codec: a small JSON (gson) codec of our own.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.*;
import java.util.function.Function;

public interface Codec<A> {
    A decode(JsonElement json);
    JsonElement encode(A value);

    static <A> Codec<A> of(Function<JsonElement, A> decoder, Function<A, JsonElement> encoder) {
        return new Codec<>() {
            public A decode(JsonElement json) { return decoder.apply(json); }
            public JsonElement encode(A value) { return encoder.apply(value); }
        };
    }

    Codec<String> STRING = of(json -> check(json instanceof JsonPrimitive p && p.isString(), "Not a string: ", json).getAsString(),
            JsonPrimitive::new);
    Codec<Boolean> BOOL = of(json -> check(json instanceof JsonPrimitive p && p.isBoolean(), "Not a boolean: ", json).getAsBoolean(),
            JsonPrimitive::new);

    private static <J extends JsonElement> J check(boolean ok, String message, J json) {
        if (!ok) throw new JsonParseException(message + json);
        return json;
    }

    default Codec<List<A>> listOf() {
        return of(json -> check(json.isJsonArray(), "Not a list: ", json).getAsJsonArray().asList().stream().map(this::decode).toList(), list -> {
            JsonArray array = new JsonArray();
            list.forEach(value -> array.add(encode(value)));
            return array;
        });
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> key, Codec<V> value) {
        return of(json -> {
            Map<K, V> map = new LinkedHashMap<>();
            check(json.isJsonObject(), "Not a map: ", json).getAsJsonObject().entrySet()
                    .forEach(e -> map.put(key.decode(new JsonPrimitive(e.getKey())), value.decode(e.getValue())));
            return map;
        }, map -> {
            JsonObject object = new JsonObject();
            map.forEach((k, v) -> object.add(key.encode(k).getAsString(), value.encode(v)));
            return object;
        });
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of(json -> decode(check(json.has(name), "No key " + name + " in ", json).get(name)));
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return MapCodec.of(json -> json.has(name) ? decode(json.get(name)) : defaultValue);
    }
}
