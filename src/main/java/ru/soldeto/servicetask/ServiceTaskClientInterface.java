package ru.soldeto.servicetask;

/**
 * ServiceTask passes local=true when it calls a listener directly instead of going through
 * TasksService.
 */
interface ServiceTaskClientInterface<INITIALIZE_TYPE, PROGRESS_TYPE, CANCEL_TYPE, ERROR_TYPE, RESULT_TYPE> {
    void onProgress(boolean local, INITIALIZE_TYPE initializeObject, PROGRESS_TYPE progressObject);

    void onComplete(boolean local, INITIALIZE_TYPE initializeObject, RESULT_TYPE resultObject);

    void onCancelled(boolean local, INITIALIZE_TYPE initializeObject, CANCEL_TYPE cancelObject);

    void onError(boolean local, INITIALIZE_TYPE initializeObject, ERROR_TYPE errorObject);

    void onStart(boolean local, INITIALIZE_TYPE initializeObject);
}
