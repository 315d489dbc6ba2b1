// Stand-in for DataFixerUpper's MapCodec: reads fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract A decode(JsonObject json);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this); }

    public static <A> MapCodec<A> of(Function<JsonObject, A> decoder) {
        return new MapCodec<>() {
            public A decode(JsonObject json) { return decoder.apply(json); }
        };
    }
}
