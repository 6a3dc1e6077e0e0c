/*
 * Pairs an injected field with the scheme that filled it so the injection can be undone. release
 * calls the scheme's onRelease with no arguments, then sets the field to null on the given
 * instance, skipping only the onRelease call when the scheme is null.
 */
package by.soldeto.schemeinjector.holder;

import by.soldeto.schemeinjector.InjectionScheme;
import by.soldeto.schemeinjector.utils.ReflectionUtils;

import java.lang.reflect.Field;

public class SchemesHolder {

    private final InjectionScheme injectionScheme;
    private final Field annotatedField;

    public SchemesHolder(InjectionScheme injectionScheme, Field annotatedField) {
        this.injectionScheme = injectionScheme;

        this.annotatedField = annotatedField;
    }

    public Field getAnnotatedField(){
        return this.annotatedField;
    }

    public void release(Object instance){
        if(injectionScheme != null){
            injectionScheme.onRelease();
        }
        ReflectionUtils.initializeField(instance, getAnnotatedField(), null);
    }
}
