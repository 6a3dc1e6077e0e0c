package app.lanneria;

import app.ads3.NotificationUtils;
import app.model.SealedModel;
import app.reducers.ModelFactory;

import rz.h;

@h
@wz.i_2(discriminator = "ty")
public abstract class BaseSerializableModel extends SealedModel {
    
    public static final SerializerAccess Companion = new SerializerAccess();
    /**
     * SerializerAccess casts this to mv.h and calls getValue(); keep the type compatible.
     */
    public static final Object cachedSerializer =
            NotificationUtils.createProvider(mv.i_2.PUBLICATION,
                    new ModelFactory(28));
    
    public abstract long getTimeMillis();
}
