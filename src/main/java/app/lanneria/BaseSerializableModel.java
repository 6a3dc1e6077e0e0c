/*
 * Abstract root of a model family serialized polymorphically with the JSON type key "ty"; its
 * serializer is built lazily by ModelFactory(28) and read through Companion.serializer().
 */
package app.lanneria;

import app.model.SealedModel;
import app.reducers.ModelFactory;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonClassDiscriminator;

@Serializable
@JsonClassDiscriminator(discriminator = "ty")
public abstract class BaseSerializableModel extends SealedModel {
    
    /**
     * cachedSerializer uses PUBLICATION mode, so racing first reads may each run the factory, but
     * every reader gets the first stored value.
     */
    public static final SerializerAccess Companion = new SerializerAccess();
    /**
     * SerializerAccess casts this to kotlin.Lazy and calls getValue(); keep the type compatible.
     */
    public static final Object cachedSerializer =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                    new ModelFactory(28));
    
    public abstract long getTimeMillis();
}
