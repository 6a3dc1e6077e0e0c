/*
 * Returns SealedModelThree's lazy serializer, building it through the factory on its first call.
 */
package app.model;

public final class SerializerCompanionThree {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) SealedModelThree.lazyServiceProvider).getValue();
    }
}
