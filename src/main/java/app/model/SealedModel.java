package app.model;

import app.lanneria.SerializerFactory;

import mv.i_2;

import app.ads3.NotificationUtils;

@rz.h
public abstract class SealedModel {
    public static final SerializerCompanion
            Companion = new SerializerCompanion();
    /**
     * Factory id 12 keeps this provider distinct from the sibling models' ids 13 to 15.
     */
    public static final Object lazyServiceProvider =
            NotificationUtils.createProvider(i_2.PUBLICATION, new SerializerFactory(12));
}
