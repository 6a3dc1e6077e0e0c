/*
 * Adds an abstract serializable layer under ApiEvent that still leaves timestamp() to concrete
 * subclasses.
 */
package api.models;

import app.reducers.ModelFactory;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;

@Serializable
public abstract class ApiPayload extends ApiEvent {
    public static final ApiPayloadCompanion Companion = new ApiPayloadCompanion();
    /**
     * This name differs from ApiEvent.serializerLazy, and ApiPayload.serializerLazy would still
     * resolve to the parent's holder; ApiPayloadCompanion reads this one.
     */
    public static final Object serializerLazy2 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ModelFactory(17));
}
