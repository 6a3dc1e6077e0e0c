/*
 * Returns SealedModelTwo's lazy serializer, building it through the factory on first call.
 */
package app.model;

public final class SerializerCompanion2 {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) SealedModelTwo.lazyServiceProvider).getValue();
    }
}
