/*
 * Marks a field that SchemeInjector fills with the result of the named scheme class's
 * onInitializeField.
 */
package by.soldeto.schemeinjector.annotation;

import by.soldeto.schemeinjector.InjectionScheme;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectScheme {

    Class<? extends InjectionScheme> value();

    /**
     * Empty means the scheme receives no parameters.
     */
    String tag() default "";

}
