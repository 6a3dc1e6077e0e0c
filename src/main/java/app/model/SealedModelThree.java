package app.model;

import app.lanneria.SerializerFactory;

import mv.i_2;

import app.ads3.NotificationUtils;

@rz.h
public abstract class SealedModelThree {
    public static final SerializerCompanionThree
            Companion = new SerializerCompanionThree();
    /**
     * Factory id 14 keeps this provider distinct from the sibling models' ids 12, 13 and 15.
     */
    public static final Object lazyServiceProvider =
            NotificationUtils.createProvider(i_2.PUBLICATION, new SerializerFactory(14));
}
