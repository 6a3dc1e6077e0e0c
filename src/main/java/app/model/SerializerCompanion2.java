package app.model;

public final class SerializerCompanion2 {
    public final rz.b_2 serializer() {
        // Delegates to SealedModelTwo's shared provider instead of building a serializer per call.
        return (rz.b_2) ((mv.h) SealedModelTwo.lazyServiceProvider).getValue();
    }
}
