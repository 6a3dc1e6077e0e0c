package app.lanneria;

import rz.b_2;

public final class AddSolroToApiModelCompanion {
    
    /**
     * Returns the shared serializer singleton, the same instance on every call.
     */
    public final b_2 serializer() {
        return AddSolroToApiModelSerializer.instance;
    }
}
