package app.flow;

import mv.a0_2;

public final class EmptyEmitter implements dz.j_2 {

    public static final EmptyEmitter INSTANCE = new EmptyEmitter();

    @Override
    public final Object emit(Object obj, qv.c_2 continuation) {
        // The cast still checks the type, so a non-null value of another type throws. The result
        // is always a0_2.a.
        a0_2 unit = (a0_2) obj;
        return a0_2.a;
    }
}
