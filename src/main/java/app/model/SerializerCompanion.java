package app.model;

public final class SerializerCompanion {
    public final rz.b_2 serializer() {
        // Delegates to SealedModel's shared provider instead of building a serializer per call.
        return (rz.b_2) ((mv.h) SealedModel.lazyServiceProvider).getValue();
    }
}
