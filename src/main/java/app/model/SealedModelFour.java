/*
 * Serializable base whose serializer comes from SerializerFactory(15); in PUBLICATION mode, racing
 * first reads may run it twice, keeping one value.
 */
package app.model;

import app.lanneria.SerializerFactory;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@kotlinx.serialization.Serializable
public abstract class SealedModelFour {
    public static final SerializerCompanionFour
            Companion = new SerializerCompanionFour();
    public static final Object lazyServiceProvider =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(15));
}
