/*
 * Runs AsyncTask-backed jobs identified by class name plus unique id. Each job reports start,
 * progress and outcome either to one attached ServiceTaskClientListener (local mode) or through
 * the static notify methods of TasksService. Callers call initWithContext before execution.
 * onPreExecute then notifies start, doInBackground picks asyncWorkLocal or asyncWork, and
 * onPostExecute runs the matching after-hook and routes the result by its subtype. Subclasses
 * build results with the resultCompete, resultError and resultCancelled helpers.
 */
package ru.soldeto.servicetask;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import ru.soldeto.servicetask.utils.StringGenerator;

public abstract class ServiceTask<INITIALIZE_TYPE, PROGRESS_TYPE, CANCEL_TYPE, ERROR_TYPE, RESULT_TYPE> extends AsyncTask<Object, INITIALIZE_TYPE, ServiceTask<INITIALIZE_TYPE, PROGRESS_TYPE, CANCEL_TYPE, ERROR_TYPE, RESULT_TYPE>.BaseServiceTaskResult> {
    /**
     * Length passed to StringGenerator.generate for ids made when the caller supplies none.
     */
    private static final int GENERATED_ID_LENGTH = 10;
    /**
     * Held weakly so the task does not keep its context alive; getContext turns a cleared
     * reference into ContextLostException.
     */
    private WeakReference<Context> context;
    private String uniqueId;
    private INITIALIZE_TYPE initializeObject;

    /**
     * Joins the fully qualified class name and the id with a dot, e.g. class a.b.LoadTask with id
     * x1 gives a.b.LoadTask.x1; the TasksService lookups below use this form.
     */
    protected static String getFullUniqueId(Class<? extends ServiceTask> serviceTaskClass, String uniqueId) {
        return serviceTaskClass.getName() + "." + uniqueId;
    }

    public String getFullUniqueId() {
        return ServiceTask.getFullUniqueId(this.getClass(), uniqueId);
    }

    public static boolean isServiceTaskOnWork(Class<? extends ServiceTask> serviceTaskClass, String uniqueId) {
        String fullUniqueId = ServiceTask.getFullUniqueId(serviceTaskClass, uniqueId);
        return TasksService.isServiceTaskOnWork(fullUniqueId);
    }

    public static boolean isServiceTaskInQueue(Class<? extends ServiceTask> serviceTaskClass, String uniqueId) {
        String fullUniqueId = ServiceTask.getFullUniqueId(serviceTaskClass, uniqueId);
        return TasksService.isServiceTaskInQueue(fullUniqueId);
    }

    public static boolean isServiceTaskInQueueOrWork(Class<? extends ServiceTask> serviceTaskClass, String uniqueId) {
        String fullUniqueId = ServiceTask.getFullUniqueId(serviceTaskClass, uniqueId);
        return TasksService.isServiceTaskInQueueOrWork(fullUniqueId);
    }

    /**
     * Calls itself until the check reports the id free, so each collision costs another generation
     * and one more stack frame.
     */
    public static String generateId(Class<? extends ServiceTask> serviceTaskClass) {
        String uid = StringGenerator.generate(GENERATED_ID_LENGTH);
        // retry until the generated id is not used by a queued or running task
        if (!ServiceTask.isServiceTaskInQueueOrWork(serviceTaskClass, uid))
            return uid;
        else
            return generateId(serviceTaskClass);
    }

    /**
     * Helpers for asyncWork implementations: each wraps the payload in the result subtype that
     * onPostExecute dispatches on, and the no-argument forms carry a null payload.
     */
    protected ServiceTaskResultComplete<RESULT_TYPE> resultCompete(RESULT_TYPE resultObject) {
        return new ServiceTaskResultComplete<>(resultObject);
    }

    protected ServiceTaskResultComplete resultCompete() {
        return new ServiceTaskResultComplete<>(null);
    }

    protected ServiceTaskResultError<ERROR_TYPE> resultError(ERROR_TYPE errorObject) {
        return new ServiceTaskResultError<>(errorObject);
    }

    protected ServiceTaskResultError resultError() {
        return new ServiceTaskResultError<>();
    }

    /**
     * The boolean is boxed and stored as the error object itself.
     */
    protected ServiceTaskResultError resultError(boolean def) {
        return new ServiceTaskResultError<>(def);
    }

    protected ServiceTaskResultCancelled<CANCEL_TYPE> resultCancelled(CANCEL_TYPE cancelledObject) {
        return new ServiceTaskResultCancelled<>(cancelledObject);
    }

    protected ServiceTaskResultCancelled resultCancelled() {
        return new ServiceTaskResultCancelled<>();
    }


    private String generateId() {
        return ServiceTask.generateId(this.getClass());
    }

    /**
     * Must run before execute, because onPreExecute and doInBackground read the id and initialize
     * object set here. A null or empty id is replaced by generateId. Returns this for chaining.
     */
    public ServiceTask initWithContext(Context context, String uniqueId, INITIALIZE_TYPE initializeObject) {
        this.context = new WeakReference<>(context);
        this.uniqueId = uniqueId == null || uniqueId.length() <= 0 ? generateId() : uniqueId;
        this.initializeObject = initializeObject;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Reports start through TasksService even when a client listener is attached; the
        // listener's onStart is not called from this class.
        TasksService.notifyStart(this.getClass(), this.uniqueId, initializeObject);
    }

    @Override
    protected ServiceTask<INITIALIZE_TYPE, PROGRESS_TYPE, CANCEL_TYPE, ERROR_TYPE, RESULT_TYPE>.BaseServiceTaskResult doInBackground(Object... getResultParams) {
        // A task already cancelled does no work and returns null, which onPostExecute skips.
        if (isCancelled()) return null;
        try {
            // A present listener means local mode; setServiceTaskClientListener sets the listener
            // and the local flag together.
            if (serviceTaskClientListener != null)
                return asyncWorkLocal(initializeObject);
            else
                return asyncWork(initializeObject);
        } catch (ContextLostException ee) {
            // A lost context during work becomes a cancelled result with no payload, so clients
            // get onCancelled rather than an exception.
            return resultCancelled();
        }
    }

    @Override
    protected void onPostExecute(BaseServiceTaskResult serviceTaskResult) {
        super.onPostExecute(serviceTaskResult);
        // For a null result or a task cancelled in the meantime, no completion, cancellation or
        // error notice is sent and the task is not stopped.
        if (serviceTaskResult == null || isCancelled()) return;

        try {
            if (local) afterAsyncWorkLocal(serviceTaskResult);
            else afterAsyncWork(serviceTaskResult);
        } catch (ContextLostException ee) {
            // If the after-hook loses its context, no client is notified and
            // TasksService.stopServiceTask is not called for this task.
            return;
        }

        // Each branch casts the payload unchecked to the task's type parameter. It then sends the
        // payload either to the local listener with local=true or to the matching TasksService
        // notify call keyed by class and id.
        if (serviceTaskResult instanceof ServiceTaskResultComplete) {
            RESULT_TYPE completeObject = (RESULT_TYPE) ((ServiceTaskResultComplete) serviceTaskResult).getResultObject();
            if (local) {
                if (serviceTaskClientListener != null)
                    serviceTaskClientListener.onComplete(true, this.initializeObject, completeObject);
            } else
                TasksService.notifyComplete(this.getClass(), uniqueId, initializeObject, completeObject);
        } else if (serviceTaskResult instanceof ServiceTaskResultCancelled) {
            CANCEL_TYPE cancelObject = (CANCEL_TYPE) ((ServiceTaskResultCancelled) serviceTaskResult).getCancelObject();
            if (local) {
                if (serviceTaskClientListener != null)
                    serviceTaskClientListener.onCancelled(true, this.initializeObject, cancelObject);
            } else
                TasksService.notifyCancelled(this.getClass(), uniqueId, initializeObject, cancelObject);
        } else if (serviceTaskResult instanceof ServiceTaskResultError) {
            ERROR_TYPE errorObject = (ERROR_TYPE) ((ServiceTaskResultError) serviceTaskResult).getErrorObject();
            if (local) {
                if (serviceTaskClientListener != null)
                    serviceTaskClientListener.onError(true, this.initializeObject, errorObject);
            } else
                TasksService.notifyError(this.getClass(), uniqueId, initializeObject, errorObject);
        }
        // In service mode the task asks TasksService to stop it after notifying; local tasks skip
        // this.
        if (!local) TasksService.stopServiceTask(this.getClass(), this.uniqueId);
    }

    /**
     * Cancels with interruption and drops the listener, id and context. After this, getUniqueId
     * returns null and getContext throws ContextLostException, while the local flag stays set.
     */
    public void release() {
        cancel(true);
        serviceTaskClientListener = null;
        uniqueId = null;
        context = null;
    }

    /**
     * If called from asyncWork, the listener or TasksService is invoked on the background thread,
     * since this does not go through publishProgress.
     */
    public void sendProgress(PROGRESS_TYPE progressObject) {
        if (local) {
            if (serviceTaskClientListener != null)
                serviceTaskClientListener.onProgress(true, this.initializeObject, progressObject);
        } else
            TasksService.notifyProgress(this.getClass(), uniqueId, initializeObject, progressObject);
    }

    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * Subclasses call this during work; the exception becomes a cancelled result in doInBackground
     * or ends dispatch in onPostExecute.
     */
    public Context getContext() throws ContextLostException {
        if (context == null || context.get() == null)
            throw new ContextLostException();
        return context.get();
    }

    /**
     * asyncWork runs in service mode and asyncWorkLocal when a listener is attached; both run on
     * the AsyncTask worker thread and return the result onPostExecute dispatches.
     */
    protected abstract BaseServiceTaskResult asyncWork(INITIALIZE_TYPE taskObject) throws ContextLostException;

    protected abstract BaseServiceTaskResult asyncWorkLocal(INITIALIZE_TYPE taskObject) throws ContextLostException;

    /**
     * Hooks run in onPostExecute before the outcome is sent, chosen by the local flag.
     */
    protected abstract void afterAsyncWork(BaseServiceTaskResult serviceTaskResult) throws ContextLostException;

    protected abstract void afterAsyncWorkLocal(BaseServiceTaskResult serviceTaskResult) throws ContextLostException;

    private boolean local = false;
    private ServiceTaskClientListener<INITIALIZE_TYPE, PROGRESS_TYPE, CANCEL_TYPE, ERROR_TYPE, RESULT_TYPE> serviceTaskClientListener;

    /**
     * Attaching a listener switches the task to local mode for good; call it before execute so
     * doInBackground and onPostExecute agree on the mode.
     */
    public void setServiceTaskClientListener(ServiceTaskClientListener<INITIALIZE_TYPE, PROGRESS_TYPE, CANCEL_TYPE, ERROR_TYPE, RESULT_TYPE> serviceTaskClientListener) {
        local = true;
        this.serviceTaskClientListener = serviceTaskClientListener;
    }

    /**
     * The class's type parameter shadows the outer CANCEL_TYPE, which is why onPostExecute casts
     * the payload back; the error and complete classes below do the same.
     */
    public class ServiceTaskResultCancelled<CANCEL_TYPE> extends BaseServiceTaskResult {
        CANCEL_TYPE cancelObject = null;

        public ServiceTaskResultCancelled() {
        }

        public ServiceTaskResultCancelled(CANCEL_TYPE cancelObject) {
            this.cancelObject = cancelObject;
        }

        public CANCEL_TYPE getCancelObject() {
            return cancelObject;
        }
    }

    public class ServiceTaskResultError<ERROR_TYPE> extends BaseServiceTaskResult {
        ERROR_TYPE errorObject = null;

        public ServiceTaskResultError() {
        }

        public ServiceTaskResultError(ERROR_TYPE errorObject) {
            this.errorObject = errorObject;
        }

        public ERROR_TYPE getErrorObject() {
            return errorObject;
        }
    }

    public class ServiceTaskResultComplete<RESULT_TYPE> extends BaseServiceTaskResult {
        RESULT_TYPE resultObject;

        public ServiceTaskResultComplete(RESULT_TYPE resultObject) {
            this.resultObject = resultObject;
        }

        public RESULT_TYPE getResultObject() {
            return resultObject;
        }

        public void setResultObject(RESULT_TYPE resultObject) {
            this.resultObject = resultObject;
        }
    }

    /**
     * Inner, non-static base, so each result instance is tied to an outer task instance.
     */
    public abstract class BaseServiceTaskResult {
        protected BaseServiceTaskResult() {
        }
    }

    /**
     * Extends Throwable rather than Exception, so it is checked and must be declared or caught.
     */
    public static class ContextLostException extends Throwable {

    }
}
