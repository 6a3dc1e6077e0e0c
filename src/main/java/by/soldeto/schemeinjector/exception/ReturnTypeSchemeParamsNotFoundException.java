/*
 * Thrown when a ProvideSchemeParams method's declared return type is not SchemeParams or a
 * subclass; the message names the method and the actual type.
 */
package by.soldeto.schemeinjector.exception;

import by.soldeto.schemeinjector.holder.SchemeParams;

public class ReturnTypeSchemeParamsNotFoundException extends RuntimeException {
    public ReturnTypeSchemeParamsNotFoundException(String methodName, Class<?> clazz) {
        super(methodName + " must return " + SchemeParams.class.getName() + " but returns " + (clazz != null ? clazz.getName() : "null"));
    }
}
