/*
 * Marks a field whose value becomes a parameter for schemes with the same tag.
 */
package by.soldeto.schemeinjector.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SchemeParam {

    String tag();

    /**
     * Sort key; lower values are passed first.
     */
    int value() default 0;


}
