package app.model;

import app.lanneria.SerializerFactory;

import mv.i_2;

import app.ads3.NotificationUtils;

@rz.h
public abstract class SealedModelTwo {
    public static final SerializerCompanion2
            Companion = new SerializerCompanion2();
    /**
     * Factory id 13 keeps this provider distinct from the sibling models' ids 12, 14 and 15.
     */
    public static final Object lazyServiceProvider =
            NotificationUtils.createProvider(i_2.PUBLICATION, new SerializerFactory(13));
}
