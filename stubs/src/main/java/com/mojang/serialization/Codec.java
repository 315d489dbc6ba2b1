// Stand-in for DataFixerUpper's Codec: a small working JSON (gson) codec of our own design.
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

    Codec<String> STRING = of(json -> {
        if (json instanceof JsonPrimitive p && p.isString()) return p.getAsString();
        throw new JsonParseException("Not a string: " + json);
    }, JsonPrimitive::new);
    Codec<Boolean> BOOL = of(json -> {
        if (json instanceof JsonPrimitive p && p.isBoolean()) return p.getAsBoolean();
        throw new JsonParseException("Not a boolean: " + json);
    }, JsonPrimitive::new);

    default Codec<List<A>> listOf() {
        return of(json -> {
            if (!json.isJsonArray()) throw new JsonParseException("Not a list: " + json);
            return json.getAsJsonArray().asList().stream().map(this::decode).toList();
        }, list -> {
            JsonArray array = new JsonArray();
            list.forEach(value -> array.add(encode(value)));
            return array;
        });
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> key, Codec<V> value) {
        return of(json -> {
            if (!json.isJsonObject()) throw new JsonParseException("Not a map: " + json);
            Map<K, V> map = new LinkedHashMap<>();
            json.getAsJsonObject().entrySet().forEach(e -> map.put(key.decode(new JsonPrimitive(e.getKey())), value.decode(e.getValue())));
            return map;
        }, map -> {
            JsonObject object = new JsonObject();
            map.forEach((k, v) -> object.add(key.encode(k).getAsString(), value.encode(v)));
            return object;
        });
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of(json -> {
            if (!json.has(name)) throw new JsonParseException("No key " + name + " in " + json);
            return decode(json.get(name));
        }, (value, json) -> json.add(name, encode(value)));
    }

    // Like the real one, a present but malformed value is an error and the default is not written.
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return MapCodec.of(json -> json.has(name) ? decode(json.get(name)) : defaultValue, (value, json) -> {
            if (!Objects.equals(value, defaultValue)) json.add(name, encode(value));
        });
    }
}
