// Stand-in for DataFixerUpper's RecordCodecBuilder: one record field with its getter.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(Function<O, F> getter, MapCodec<F> codec) {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends MapCodec<O>> builder) { return builder.apply(new Instance<>()); }

    private void write(O value, JsonObject json) { codec.encode(getter.apply(value), json); }

    public static final class Instance<O> {
        public <T1, T2, T3, T4, T5, T6> P6<O, T1, T2, T3, T4, T5, T6> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
                RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6) {
            return new P6<>(t1, t2, t3, t4, t5, t6);
        }
    }

    // Our shape for DataFixerUpper's Products.P6; six fields is all the mod uses.
    public record P6<O, T1, T2, T3, T4, T5, T6>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3,
            RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6) {
        public MapCodec<O> apply(Instance<O> instance, Function6<T1, T2, T3, T4, T5, T6, O> function) {
            return MapCodec.of(json -> function.apply(t1.codec.decode(json), t2.codec.decode(json), t3.codec.decode(json),
                    t4.codec.decode(json), t5.codec.decode(json), t6.codec.decode(json)),
                    (value, json) -> List.of(t1, t2, t3, t4, t5, t6).forEach(field -> field.write(value, json)));
        }
    }

    public interface Function6<T1, T2, T3, T4, T5, T6, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6);
    }
}
