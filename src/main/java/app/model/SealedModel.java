/*
 * Serializable base whose serializer comes from SerializerFactory(12) through a PUBLICATION-mode
 * lazy, which Companion.serializer reads.
 */
package app.model;

import app.lanneria.SerializerFactory;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@kotlinx.serialization.Serializable
public abstract class SealedModel {
    public static final SerializerCompanion
            Companion = new SerializerCompanion();
    public static final Object lazyServiceProvider =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(12));
}
