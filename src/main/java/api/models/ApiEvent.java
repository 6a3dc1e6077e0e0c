/*
 * Roots an abstract serializable model hierarchy whose JSON names each concrete subtype in a "ty"
 * property, and leaves timestamp() to subclasses.
 */
package api.models;

import app.model.SealedModel;
import app.reducers.ModelFactory;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
@kotlinx.serialization.json.JsonClassDiscriminator(discriminator = "ty")
public abstract class ApiEvent extends SealedModel {
    public static final ApiEventCompanion Companion = new ApiEventCompanion();
    /**
     * In PUBLICATION mode, racing first reads may each run the ModelFactory, but every reader gets
     * the first stored serializer.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ModelFactory(18));

    public abstract long timestamp();
}
