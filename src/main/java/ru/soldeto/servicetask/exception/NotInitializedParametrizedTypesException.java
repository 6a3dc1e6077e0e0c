/*
 * Unchecked exception whose multi-line message names the field and shows a sample declaration with
 * both type parameters supplied.
 */
package ru.soldeto.servicetask.exception;

public class NotInitializedParametrizedTypesException extends RuntimeException {

    public NotInitializedParametrizedTypesException(String name){
        super(name + " parametrized types must be initialized:\n" +
                "InjectableServiceTaskInterface " + name +
                " = new InjectableServiceTaskInterface<Class<? extends ServiceTask>, RESULT_OBJECT_REFERENCE>");
    }

}
