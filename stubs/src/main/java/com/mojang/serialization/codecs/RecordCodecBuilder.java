// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;
import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> codec) {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends MapCodec<O>> builder) { return builder.apply(new Instance<>()); }

    public static class Instance<O> {
        /**
         * Only six fields, unlike the library's one to sixteen; the Instance given to the result
         * is ignored.
         */
        public <T1, T2, T3, T4, T5, T6> BiFunction<Instance<O>, Function6<T1, T2, T3, T4, T5, T6, O>, MapCodec<O>> group(
                RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3,
                RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6) {
            return (instance, function) -> json -> function.apply(t1.codec.decode(json), t2.codec.decode(json),
                    t3.codec.decode(json), t4.codec.decode(json), t5.codec.decode(json), t6.codec.decode(json));
        }
    }

    public interface Function6<T1, T2, T3, T4, T5, T6, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6);
    }
}
