/*
 * Unchecked exception whose message reports that the named field is not initialized.
 */
package ru.soldeto.servicetask.exception;

public class NotInitializedException extends RuntimeException{

    public NotInitializedException(String fieldName){
        super(fieldName + " not initialized");
    }

}
