/*
 * Wraps the parameter array handed to onInitializeField; create is a static shortcut for the
 * constructor.
 */
package by.soldeto.schemeinjector.holder;

public class SchemeParams {

    /**
     * Kept as given, not copied.
     */
    private final Object[] params;

    public SchemeParams(Object... params) {
        this.params = params;
    }

    public static SchemeParams create(Object... params) {
        return new SchemeParams(params);
    }

    public Object[] getParams() {
        return params;
    }
}
