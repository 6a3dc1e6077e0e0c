package app.lanneria;

import rz.b_2;

public final class SerializerAccess {
    
    /**
     * Reads BaseSerializableModel.cachedSerializer; throws unless both casts hold.
     */
    public final b_2 serializer() {
        return (b_2)
                ((mv.h) BaseSerializableModel.cachedSerializer).getValue();
    }
}
