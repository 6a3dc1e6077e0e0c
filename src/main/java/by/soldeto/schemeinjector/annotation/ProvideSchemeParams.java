/*
 * Marks a method returning SchemeParams whose value is matched against an InjectScheme tag to
 * supply that field's parameters.
 */
package by.soldeto.schemeinjector.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ProvideSchemeParams {

    String value();

}
