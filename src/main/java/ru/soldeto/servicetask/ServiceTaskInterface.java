package ru.soldeto.servicetask;

import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;

/**
 * Базовый класс для управления ServiceTask
 * @param <SERVICE_TASK_TYPE> тип (класс) который наследуется от {@link ru.soldeto.servicetask.ServiceTask}
 * @param <INITIALIZE_TYPE> тип данных для {@link ru.soldeto.servicetask.ServiceTask}
 * @param <PROGRESS_TYPE> тип данных для {@link ru.soldeto.servicetask.ServiceTask}
 * @param <CANCEL_TYPE> тип данных для {@link ru.soldeto.servicetask.ServiceTask}
 * @param <ERROR_TYPE> тип данных для {@link ru.soldeto.servicetask.ServiceTask}
 * @param <RESULT_TYPE> тип данных для {@link ru.soldeto.servicetask.ServiceTask}
 */
public class ServiceTaskInterface<
        SERVICE_TASK_TYPE extends ServiceTask,
        INITIALIZE_TYPE,
        PROGRESS_TYPE,
        CANCEL_TYPE,
        ERROR_TYPE,
        RESULT_TYPE
        > extends ServiceTaskClientListener<INITIALIZE_TYPE,
        PROGRESS_TYPE,
        CANCEL_TYPE,
        ERROR_TYPE,
        RESULT_TYPE
        > implements ServiceTaskPresentaton<INITIALIZE_TYPE>
{
    String uniqueId;
    ServiceTask serviceTask;
    Class<? extends SERVICE_TASK_TYPE> serviceTaskClass;
    WeakReference<Application> application;

    /**
     * Получаем уникальный идентификатор запущенного таска
     * @return
     */
    public String getFullUniqueId() {
        // The key is the class name, a dot and the id. For example, class a.b.Load with id "7"
        // gives "a.b.Load.7", and a null id gives "a.b.Load.null". The status checks below pass
        // this string to TasksService as the lookup key.
        return serviceTaskClass.getName() + "." + uniqueId;
    }

    /**
     * Получаем id по которому был идентифицирован таск
     * @return
     */
    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * Данный метод проверяет выполняется ли в данный момент таск или нет
     *
     * @return
     */
    public boolean isServiceTaskOnWork() {
        return TasksService.isServiceTaskOnWork(getFullUniqueId());
    }

    /**
     * Данный метод проверяет выолнена ли постановка таска в очередь или находится в работе
     *
     * @return
     */
    public boolean isServiceTaskInQueueOrWork() {
        return TasksService.isServiceTaskInQueueOrWork(getFullUniqueId());
    }

    /**
     * Данный метод проверяет выполнена ли постановка таска в очередь
     *
     * @return
     */
    public boolean isServiceTaskInQueue() {
        return TasksService.isServiceTaskInQueue(getFullUniqueId());
    }

    /**
     * Запускает {@link ru.soldeto.servicetask.ServiceTask} в сервисе {@link ru.soldeto.servicetask.TasksService}
     *
     * @param params входные параметры
     * @param replaceExist если true то создать заново таск и отменить выполнение текущего
     */
    public void run(INITIALIZE_TYPE params, boolean replaceExist) {
        // With replaceExist false, TasksService ignores the request when a task with the same key
        // is already running or queued.
        TasksService.addServiceTask(serviceTaskClass, uniqueId, params, replaceExist);
    }

    /**
     * Запускает {@link ru.soldeto.servicetask.ServiceTask} в сервисе {@link ru.soldeto.servicetask.TasksService}
     *
     * @param params входные параметры
     */
    public void run(INITIALIZE_TYPE params) {
        // Defaults to replacing a task that is already running or queued.
        run(params, true);
    }

    /**
     * Запускает {@link ru.soldeto.servicetask.ServiceTask} в сервисе {@link ru.soldeto.servicetask.TasksService}
     */
    public void run() {
        run(null);
    }

    /**
     * Отсанавливает работу {@link ru.soldeto.servicetask.ServiceTask} в сервисе {@link ru.soldeto.servicetask.TasksService}
     */
    public void cancel() {
        TasksService.stopServiceTask(serviceTaskClass, uniqueId);
    }

    /**
     * Запускает {@link ru.soldeto.servicetask.ServiceTask} локально, {@link ru.soldeto.servicetask.TasksService} не используется
     * @param params
     */
    public void runLocal(INITIALIZE_TYPE params) {
        try {
            // The previous local task is released first, so this object holds at most one local
            // task.
            if (serviceTask != null) {
                serviceTask.release();
            }
            // A fresh instance is created by reflection, so the task class needs an accessible
            // no-arg constructor.
            serviceTask = TasksService.getServiceTaskFromClassName(serviceTaskClass.getName());
            if (serviceTask == null) {
                return;
            }
            // The listener is set before execution so that local callbacks come straight to this
            // object, not through TasksService's listener list.
            serviceTask.setServiceTaskClientListener(this);
            serviceTask.initWithContext(getApplication(), uniqueId, params);
            // Each local run gets its own new single-thread executor.
            serviceTask.executeOnExecutor(Executors.newSingleThreadExecutor());
        } catch (ServiceTaskInjector.ApplicationLostException e) {
            e.printStackTrace();
        }
    }

    /**
     * Запускает {@link ru.soldeto.servicetask.ServiceTask} локально, {@link ru.soldeto.servicetask.TasksService} не используется
     */
    public void runLocal() {
        runLocal(null);
    }

    /**
     * Empty hooks for subclasses to override. Callbacks dispatched by TasksService always pass
     * local=false.
     */
    public void onStart(boolean local, INITIALIZE_TYPE params) {

    }

    public void onProgress(boolean local, INITIALIZE_TYPE params, PROGRESS_TYPE progress) {

    }

    public void onComplete(boolean local, INITIALIZE_TYPE params, RESULT_TYPE result) {

    }

    public void onError(boolean local, INITIALIZE_TYPE params, ERROR_TYPE error) {

    }

    public void onCancelled(boolean local, INITIALIZE_TYPE params, CANCEL_TYPE result) {

    }

    /**
     * Освобожает все ресурсы выделенные на {@link ru.soldeto.servicetask.ServiceTask}, в том числе данные
     */
    public void release() {
        // After release, serviceTaskClass is null, so run, cancel and the status checks need init
        // to be called again.
        releaseServiceTask();
        serviceTaskClass = null;
        uniqueId = null;
        application = null;
    }

    private void releaseServiceTask() {
        if (serviceTask != null) {
            serviceTask.release();
            serviceTask = null;
        }
    }

    void init(Application application, Class serviceTaskClass, String uniqueId) {
        // Held weakly so this object does not keep the Application alive. Once it is gone,
        // getApplication throws.
        this.application = new WeakReference<Application>(application);
        this.serviceTaskClass = serviceTaskClass;
        this.uniqueId = uniqueId;
    }

    public Application getApplication() throws ServiceTaskInjector.ApplicationLostException {
        if (application == null || application.get() == null) {
            throw new ServiceTaskInjector.ApplicationLostException();
        }
        return application.get();
    }

}
