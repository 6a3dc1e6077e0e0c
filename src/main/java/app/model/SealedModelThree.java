/*
 * Serializable base whose serializer comes from SerializerFactory(14); in PUBLICATION mode, racing
 * first reads may run it twice, keeping one value.
 */
package app.model;

import app.lanneria.SerializerFactory;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@kotlinx.serialization.Serializable
public abstract class SealedModelThree {
    public static final SerializerCompanionThree
            Companion = new SerializerCompanionThree();
    public static final Object lazyServiceProvider =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(14));
}
