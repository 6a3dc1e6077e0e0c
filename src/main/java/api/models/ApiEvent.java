package api.models;

import app.model.SealedModel;
import app.reducers.ModelFactory;
import mv.i_2;
import rz.h;
import app.ads3.l1_2;

@h
@wz.i_2(discriminator = "ty")
public abstract class ApiEvent extends SealedModel {
    public static final ApiEventCompanion Companion = new ApiEventCompanion();
    public static final Object serializerLazy = l1_2.i(i_2.PUBLICATION, new ModelFactory(18));

    /**
     * Each concrete subclass must supply its own timestamp value.
     */
    public abstract long timestamp();
}
