package app.model;

public final class SerializerCompanionThree {
    public final rz.b_2 serializer() {
        // Delegates to SealedModelThree's shared provider instead of building a serializer per
        // call.
        return (rz.b_2) ((mv.h) SealedModelThree.lazyServiceProvider).getValue();
    }
}
