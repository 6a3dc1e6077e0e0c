package api.models;

import app.model.SealedModelTwo;
import app.reducers.ModelFactory;
import mv.i_2;
import rz.h;
import app.ads3.l1_2;

/**
 * Stateless singleton. Any two instances are equal, so hashCode returns one fixed constant to keep
 * equals and hashCode consistent.
 */
@h
public final class BalanceHistoryListDeleteParameters extends SealedModelTwo {
    public static final BalanceHistoryListDeleteParameters INSTANCE = new BalanceHistoryListDeleteParameters();
    public static final Object serializerLazy = l1_2.i(i_2.PUBLICATION, new ModelFactory(19));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BalanceHistoryListDeleteParameters)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1124196323;
    }

    public final rz.b_2 serializer() {
        return (rz.b_2) ((mv.h) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        // Returns a fixed label ending in ApiModel, not the class's simple name.
        return "BalanceHistoryListDeleteParametersApiModel";
    }
}
