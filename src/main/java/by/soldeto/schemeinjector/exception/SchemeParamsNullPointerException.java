/*
 * Thrown when a ProvideSchemeParams method returns null; the message points to SchemeParams.create
 * as the expected return.
 */
package by.soldeto.schemeinjector.exception;

import by.soldeto.schemeinjector.holder.SchemeParams;

public class SchemeParamsNullPointerException extends RuntimeException {
    public SchemeParamsNullPointerException(String methodName) {
        super(methodName + " must return " + SchemeParams.class.getName() + ".create(Object[]);");
    }
}
