package api.models;

import app.reducers.ModelFactory;
import mv.i_2;
import rz.h;
import app.ads3.l1_2;

@h
public abstract class ApiPayloadVariantP extends ApiPayload {
    public static final ApiPayloadVariantPCompanion Companion = new ApiPayloadVariantPCompanion();
    /**
     * The holder is built from mode PUBLICATION and ModelFactory(23). The companion reads it.
     */
    public static final Object serializerLazy4 = l1_2.i(i_2.PUBLICATION, new ModelFactory(23));
}
