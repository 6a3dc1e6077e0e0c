/*
 * Returns SealedModelFour's lazy serializer, building it through the factory on first call.
 */
package app.model;

public final class SerializerCompanionFour {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) SealedModelFour.lazyServiceProvider).getValue();
    }
}
