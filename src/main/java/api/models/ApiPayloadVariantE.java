/*
 * Branches ApiPayload into an abstract serializable subtype with its own companion and lazily
 * built serializer.
 */
package api.models;

import app.reducers.ModelFactory;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;

@Serializable
public abstract class ApiPayloadVariantE extends ApiPayload {
    public static final ApiPayloadVariantECompanion Companion = new ApiPayloadVariantECompanion();
    /**
     * ApiPayloadVariantECompanion.serializer() reads this holder; the Companion field above hides
     * ApiPayload.Companion when reached through this type.
     */
    public static final Object serializerLazy3 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ModelFactory(22));
}
