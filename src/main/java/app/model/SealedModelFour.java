package app.model;

import app.lanneria.SerializerFactory;

import mv.i_2;

import app.ads3.NotificationUtils;

@rz.h
public abstract class SealedModelFour {
    public static final SerializerCompanionFour
            Companion = new SerializerCompanionFour();
    /**
     * Factory id 15 keeps this provider distinct from the sibling models' ids 12 to 14.
     */
    public static final Object lazyServiceProvider =
            NotificationUtils.createProvider(i_2.PUBLICATION, new SerializerFactory(15));
}
