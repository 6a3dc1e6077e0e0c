package ru.soldeto.servicetask;

/**
 * No-op adapter, so only the needed callbacks have to be overridden. The local path in ServiceTask
 * never calls onStart.
 */
public class ServiceTaskClientListener<INITIALIZE_TYPE, PROGRESS_TYPE, CANCEL_TYPE, ERROR_TYPE, RESULT_TYPE> implements ServiceTaskClientInterface<INITIALIZE_TYPE, PROGRESS_TYPE, CANCEL_TYPE, ERROR_TYPE, RESULT_TYPE> {
    public ServiceTaskClientListener() {
    }

    @Override
    public void onProgress(boolean local, INITIALIZE_TYPE initializeObject, PROGRESS_TYPE progressObject) {

    }

    @Override
    public void onComplete(boolean local, INITIALIZE_TYPE initializeObject, RESULT_TYPE resultObject) {

    }

    @Override
    public void onCancelled(boolean local, INITIALIZE_TYPE initializeObject, CANCEL_TYPE cancelObject) {

    }

    @Override
    public void onError(boolean local, INITIALIZE_TYPE initializeObject, ERROR_TYPE errorObject) {

    }

    @Override
    public void onStart(boolean local, INITIALIZE_TYPE initializeObject) {

    }
}
