/*
 * Thrown when a SchemeParam field cannot be read by reflection; the message names the field and
 * the target class.
 */
package by.soldeto.schemeinjector.exception;

import java.lang.reflect.Field;

public class SchemeParamFieldNotInitializedEception extends RuntimeException {

    public SchemeParamFieldNotInitializedEception(Object target, Field field) {
        super("Field \"" + field.getName() + "\" not initialized" + " in " + target.getClass().getName());

    }

}
