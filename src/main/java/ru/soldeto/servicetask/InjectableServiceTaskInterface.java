/*
 * Adds no members to ServiceTaskInterface; ServiceTaskInjector recognizes fields of this type and
 * takes the first type argument as the task class.
 */
package ru.soldeto.servicetask;

public class InjectableServiceTaskInterface<SERVICE_TASK_TYPE extends ServiceTask, INITIALIZE_TYPE, PROGRESS_TYPE, CANCEL_TYPE, ERROR_TYPE, RESULT_TYPE>
        extends ServiceTaskInterface<SERVICE_TASK_TYPE, INITIALIZE_TYPE, PROGRESS_TYPE, CANCEL_TYPE, ERROR_TYPE, RESULT_TYPE> {
}
