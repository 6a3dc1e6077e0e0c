package app.flow3;

import mv.a0_2;

public final class NoOpCollector implements dz.j_2 {
    public static final NoOpCollector FIRST =
            new NoOpCollector(0);
    public static final NoOpCollector SECOND =
            new NoOpCollector(1);
    public final int classId;

    public NoOpCollector(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object emit(Object obj,
                             qv.c_2 completion) {
        // Both ids return the same constant and ignore the value, so every emission is dropped.
        switch (this.classId) {
            case 0:
                return a0_2.a;
            default:
                return a0_2.a;
        }
    }
}
