/*
 * Gives schemes an empty onRelease, so subclasses implement only onInitializeField.
 */
package by.soldeto.schemeinjector;

public abstract class InjectionScheme<T> implements InjectionSchemeInterface<T> {

    @Override
    public void onRelease(Object... params) {

    }
}
