package app.model;

public final class SerializerCompanionFour {
    public final rz.b_2 serializer() {
        // Delegates to SealedModelFour's shared provider instead of building a serializer per
        // call.
        return (rz.b_2) ((mv.h) SealedModelFour.lazyServiceProvider).getValue();
    }
}
