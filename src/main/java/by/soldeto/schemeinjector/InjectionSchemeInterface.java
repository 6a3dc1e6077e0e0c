package by.soldeto.schemeinjector;

import android.app.Activity;

import java.lang.reflect.Field;

public interface InjectionSchemeInterface<T> {

    /**
     * Called for each field annotated with {@link by.soldeto.schemeinjector.annotation.InjectScheme}
     * You can initialize it here
     *
     * @param activity     from {@link SchemeInjector}
     * @param annotedField it's field to initialize;
     * @param params       that you provide by {@link by.soldeto.schemeinjector.annotation.ProvideSchemeParams} or in fields by {@link by.soldeto.schemeinjector.annotation.SchemeParam#value()}
     * @return Object that will be set in the field
     */
    T onInitializeField(Activity activity, Field annotedField, Object... params);

    /**
     * SchemesHolder.release calls this with no arguments, so params is an empty array there. It
     * runs before the field is reset to null.
     */
    void onRelease(Object... params);
}
