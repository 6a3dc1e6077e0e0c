/*
 * Unchecked exception whose message reports that the named field is already injected.
 */
package ru.soldeto.servicetask.exception;

public class AlreadyInjectedException extends RuntimeException{

    public AlreadyInjectedException(String fieldName){
        super(fieldName + " already injected");
    }

}
