/*
 * FlowCollector that takes Unit values and does nothing with them. Ten shared instances carry the
 * indexes 0 to 9, and emit returns Unit.INSTANCE at once without suspending.
 */
package app.target;

public final class SignalEmitter implements kotlinx.coroutines.flow.FlowCollector {

    public static final SignalEmitter SIGNAL_0 = new SignalEmitter(0);
    public static final SignalEmitter SIGNAL_1 = new SignalEmitter(1);
    public static final SignalEmitter SIGNAL_2 = new SignalEmitter(2);
    public static final SignalEmitter SIGNAL_3 = new SignalEmitter(3);
    public static final SignalEmitter SIGNAL_4 = new SignalEmitter(4);
    public static final SignalEmitter SIGNAL_5 = new SignalEmitter(5);
    public static final SignalEmitter SIGNAL_6 = new SignalEmitter(6);
    public static final SignalEmitter SIGNAL_7 = new SignalEmitter(7);
    public static final SignalEmitter SIGNAL_8 = new SignalEmitter(8);
    public static final SignalEmitter SIGNAL_9 = new SignalEmitter(9);

    public final int index;

    /**
     * Any int is accepted; an index outside 0 to 8 takes the first branch of emit, which behaves
     * the same as the second.
     */
    public SignalEmitter(final int index) {
        this.index = index;
    }

    @Override
    public final Object emit(final Object o, final kotlin.coroutines.Continuation continuation) {
        final int index = this.index;
        // Both branches only cast the value to Unit, so the index never changes the outcome, and a
        // value that is neither null nor Unit throws ClassCastException for every index.
        if (index != 0 && index != 1 && index != 2 && index != 3 && index != 4 && index != 5 && index != 6 && index != 7 && index != 8) {
            final kotlin.Unit unit = (kotlin.Unit) o;
        } else {
            final kotlin.Unit unit2 = (kotlin.Unit) o;
        }
        return kotlin.Unit.INSTANCE;
    }
}
