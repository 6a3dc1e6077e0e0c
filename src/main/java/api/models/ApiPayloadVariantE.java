package api.models;

import app.reducers.ModelFactory;
import mv.i_2;
import rz.h;
import app.ads3.l1_2;

@h
public abstract class ApiPayloadVariantE extends ApiPayload {
    public static final ApiPayloadVariantECompanion Companion = new ApiPayloadVariantECompanion();
    /**
     * The holder is built from mode PUBLICATION and ModelFactory(22). The companion reads it.
     */
    public static final Object serializerLazy3 = l1_2.i(i_2.PUBLICATION, new ModelFactory(22));
}
