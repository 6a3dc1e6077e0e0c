/*
 * Serializable base whose serializer comes from SerializerFactory(13) through a PUBLICATION-mode
 * lazy, which Companion.serializer reads.
 */
package app.model;

import app.lanneria.SerializerFactory;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@kotlinx.serialization.Serializable
public abstract class SealedModelTwo {
    public static final SerializerCompanion2
            Companion = new SerializerCompanion2();
    public static final Object lazyServiceProvider =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(13));
}
