/*
 * Models a parameter object with no fields: every instance equals every other, hashes alike and
 * serializes through one lazily built serializer.
 */
package api.models;

import app.model.SealedModelTwo;
import app.reducers.ModelFactory;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public final class BalanceHistoryListDeleteParameters extends SealedModelTwo {
    /**
     * Shared instance, though the implicit public constructor still allows others, which equals
     * treats as the same value.
     */
    public static final BalanceHistoryListDeleteParameters INSTANCE = new BalanceHistoryListDeleteParameters();
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ModelFactory(19));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BalanceHistoryListDeleteParameters)) {
            return false;
        }
        // Any instance of this class is equal, since there are no fields to compare.
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which makes every instance equal.
        return -1124196323;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        // The text ends in ApiModel and differs from the class name.
        return "BalanceHistoryListDeleteParametersApiModel";
    }
}
