package api.models;

import app.reducers.ModelFactory;
import mv.i_2;
import rz.h;
import app.ads3.l1_2;

@h
public abstract class ApiPayload extends ApiEvent {
    public static final ApiPayloadCompanion Companion = new ApiPayloadCompanion();
    /**
     * The holder is built from mode PUBLICATION and ModelFactory(17). The companion reads it.
     */
    public static final Object serializerLazy2 = l1_2.i(i_2.PUBLICATION, new ModelFactory(17));
}
