/*
 * Runtime-retained annotation for fields, with three settings: an identifier (empty by default),
 * cancel-on-release (true by default) and local-only (false by default).
 */
package ru.soldeto.servicetask.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ServiceTaskConfiguration {

    String uniqueId() default "";

    boolean cancelOnRelease() default true;

    boolean localOnly() default false;

}
