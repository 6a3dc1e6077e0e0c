/*
 * Delegates to TargetSubscriptionStateDatabaseModel's companion for its serializer on each call.
 */
package app.serializers;

public final class FourthSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return TargetSubscriptionStateDatabaseModel.Companion.serializer();
    }
}
