package ru.soldeto.servicetask;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Сервис предназначен для управления запуском ServiceTask (отложенного запуска и остановки по id)
 */
public class TasksService {
    /**
     * 0 means no limit on running tasks. setActiveTasksCount clamps negative values to 0.
     */
    private final static int TASKS_COUNT_UNLIMITED = 0;
    private final WeakReference<Context> context;

    /**
     * Running tasks and waiting tasks share the same full-unique-id key. Since both are HashMaps,
     * queued tasks are not promoted in insertion order.
     */
    private final HashMap<String, ServiceTask> serviceTaskMap = new HashMap<String, ServiceTask>();//выполняемые таски

    private final HashMap<String, ServiceTask> serviceTaskMapQueue = new HashMap<String, ServiceTask>();

    private final List<ListenerContainer> listenerContainers = new ArrayList<ListenerContainer>();

    /**
     * Every static method goes through this field, so setSingleton must be called before any of
     * them.
     */
    private static TasksService singleton;

    private int activeTasksCount = TASKS_COUNT_UNLIMITED;

    public static void setSingleton(TasksService tasksService) {
        singleton = tasksService;
    }

    public static void start(Context _context) {
        Intent intent = new Intent(_context, TasksService.class);
        _context.startService(intent);
    }

    /**
     * Остановка таска по указанному классу и id, параметры не проверяются
     *
     * @param clazz  класс от {@link ru.soldeto.servicetask.ServiceTask}
     * @param _uniqueId уникальный id таска из ServiceTask
     */
    public static void stopServiceTask(Class<? extends ServiceTask> clazz, String _uniqueId) {

        // The queued entry is dropped first. The running task is then removed with queueUnRoll
        // true, so a waiting task can take the freed slot.
        String _fullUniqueId = ServiceTask.getFullUniqueId(clazz, _uniqueId);
        singleton.removeTaskFromQueue(_fullUniqueId, true);
        singleton.removeTask(_fullUniqueId, true);
    }

    /**
     * Остановка всех тасков по указанному классу, параметры не проверяются
     *
     * @param clazz класс от {@link ru.soldeto.servicetask.ServiceTask}
     */
    public static void stopServiceTaskByClass(Class<? extends ServiceTask> clazz) {
        // A new instance is created here only to obtain its runtime class.
        ServiceTask task = getServiceTaskFromClassName(clazz.getName());
        singleton.stopAllTasksByClass(task != null ? task.getClass() : clazz);
    }

    /**
     * Добавляем таск по его классу
     *
     * @param serviceTaskClass класс от ServiceTask
     * @param uniqueId         уникальный идентификатор, для одного и тоже таска (инфо в {@link ru.soldeto.servicetask.ServiceTask})
     * @param params        входные параметры
     * @param stopAndStart  если таск уже выполняеся или есть очереди то остановить его и выполнить новый
     */
    public static void addServiceTask(Class<? extends ServiceTask> serviceTaskClass, String uniqueId, Object params, boolean stopAndStart) {

        try {
            // Each add creates a new instance, and that instance is the one stored and executed.
            // If the context is lost, nothing is added.
            ServiceTask singletonServiceTask = getServiceTaskFromClassName(serviceTaskClass.getName());
            if (singletonServiceTask == null) {
                return;
            }
            singletonServiceTask.initWithContext(singleton.getContext(), uniqueId, params);
            if (stopAndStart) {
                // The running task is removed with queueUnRoll false so that the freed slot is not
                // filled from the queue before addTask below takes it for the new task.
                singleton.removeTaskFromQueue(singletonServiceTask.getFullUniqueId(), true);
                singleton.removeTask(singletonServiceTask.getFullUniqueId(), false);
            }

            // Without stopAndStart, an existing task with the same key makes this a no-op.
            singleton.addTask(singletonServiceTask);
        } catch (ServiceTask.ContextLostException e) {
            e.printStackTrace();
        }
    }

    /**
     * Остановка задачи по инстансу, идентификация проходит полностью идентично тому как {@link ru.soldeto.servicetask.TasksService#addServiceTask(ServiceTask, Object, boolean)}
     *
     * @param singletonServiceTask
     */
    public static void stopServiceTask(ServiceTask singletonServiceTask) {
        singleton.removeTaskFromQueue(singletonServiceTask.getFullUniqueId(), true);
        singleton.removeTask(singletonServiceTask.getFullUniqueId(), true);
    }

    /**
     * Добавляем таск по его классу
     *
     * @param serviceTaskClass класс от ServiceTask
     */
    public static void addServiceTask(Class<? extends ServiceTask> serviceTaskClass) {
        // These overloads default uniqueId and params to null and replaceExist to false.
        addServiceTask(serviceTaskClass, null, null, false);
    }

    /**
     * Добавляем таск по его классу
     *
     * @param serviceTaskClass класс от ServiceTask
     * @param params          входные параметры
     */
    public static void addServiceTask(Class<? extends ServiceTask> serviceTaskClass, Object params) {
        addServiceTask(serviceTaskClass, null, params, false);
    }

    /**
     * Добавляем таск по его классу
     *
     * @param serviceTaskClass класс от ServiceTask
     * @param uniqueId         уникальный идентификатор, для одного и тоже таска (инфо в {@link ru.soldeto.servicetask.ServiceTask})
     */
    public static void addServiceTask(Class<? extends ServiceTask> serviceTaskClass, String uniqueId) {
        addServiceTask(serviceTaskClass, uniqueId, null, false);
    }

    /**
     * Добавляем таск по его классу
     *
     * @param serviceTaskClass класс от ServiceTask
     * @param uniqueId         уникальный идентификатор, для одного и тоже таска (инфо в {@link ru.soldeto.servicetask.ServiceTask})
     * @param params          входные параметры
     */
    public static void addServiceTask(Class<? extends ServiceTask> serviceTaskClass, String uniqueId, Object params) {
        addServiceTask(serviceTaskClass, uniqueId, params, false);
    }

    /**
     * Добавляем таск по его классу
     *
     * @param serviceTaskClass класс от ServiceTask
     * @param uniqueId         уникальный идентификатор, для одного и тоже таска (инфо в {@link ru.soldeto.servicetask.ServiceTask})
     * @param replaceExist     если таск уже выполняеся или есть очереди то остановить его и вполнить новый
     */
    public static void addServiceTask(Class<? extends ServiceTask> serviceTaskClass, String uniqueId, boolean replaceExist) {
        addServiceTask(serviceTaskClass, uniqueId, null, replaceExist);
    }

    /**
     * Добавляем таск по его классу
     *
     * @param serviceTaskClass класс от ServiceTask
     * @param params          входные параметры
     * @param replaceExist     если таск уже выполняеся или есть очереди то остановить его и вполнить новый
     */
    public static void addServiceTask(Class<? extends ServiceTask> serviceTaskClass, Object params, boolean replaceExist) {
        addServiceTask(serviceTaskClass, null, params, replaceExist);
    }

    /**
     * Добавляем таск по его классу
     *
     * @param serviceTaskClass класс от ServiceTask
     * @param replaceExist     если таск уже выполняеся или есть очереди то остановить его и вполнить новый
     */
    public static void addServiceTask(Class<? extends ServiceTask> serviceTaskClass, boolean replaceExist) {
        addServiceTask(serviceTaskClass, null, null, replaceExist);
    }

    /**
     * Добавляем таск по классу и id переданного инстанса
     *
     * @param singletonServiceTask инстанс с ServiceTask
     * @param params          входные параметры
     * @param replaceExist     если таск уже выполняеся или есть очереди то остановить его и вполнить новый
     */
    public static void addServiceTask(ServiceTask singletonServiceTask, Object params, boolean replaceExist) {
        // Only the class and id of the given instance are used. A new instance is created and run.
        addServiceTask(singletonServiceTask.getClass(), singletonServiceTask.getUniqueId(), params, replaceExist);
    }


    /**
     * Останавливает сервис {@link ru.soldeto.servicetask.TasksService}
     * @param _context контекст
     */
    public static void stopTasksService(Context _context) {
        Intent intent = new Intent(_context, TasksService.class);
        _context.stopService(intent);
    }


    /**
     * Данный метод проверяет выполняется ли в данный момент таск или нет
     *
     * @param clazz    класс от {@link ru.soldeto.servicetask.ServiceTask}
     * @param uniqueId уникальный id таска из ServiceTask
     * @return
     */
    public static boolean isServiceTaskOnWork(Class<? extends ServiceTask> clazz, String uniqueId) {

        return ServiceTask.isServiceTaskOnWork(clazz, uniqueId);
    }

    /**
     * Данный метод проверяет выполнинена ли постановка в очередь
     *
     * @param clazz    класс от {@link ru.soldeto.servicetask.ServiceTask}
     * @param uniqueId уникальный id таска из ServiceTask
     * @return
     */
    public static boolean isServiceTaskInQueue(Class<? extends ServiceTask> clazz, String uniqueId) {

        return ServiceTask.isServiceTaskInQueue(clazz, uniqueId);
    }

    /**
     * Данный метод проверяет выполняется ли в данный момент таск или находится в очереди
     *
     * @param clazz    класс от {@link ru.soldeto.servicetask.ServiceTask}
     * @param uniqueId уникальный id таска из ServiceTask
     * @return
     */
    public static boolean isServiceTaskInQueueOrWork(Class<? extends ServiceTask> clazz, String uniqueId) {

        return ServiceTask.isServiceTaskInQueueOrWork(clazz, uniqueId);
    }


    /**
     * Данный метод проверяет выполняется ли в данный момент нужная ServiceTask
     *
     * @param fullUniqueId уникальный id таска из ServiceTask
     * @return
     */
    public static boolean isServiceTaskOnWork(String fullUniqueId) {
        return (singleton.serviceTaskMap != null && singleton.serviceTaskMap.get(fullUniqueId) != null);
    }

    /**
     * Данный метод проверяет выполнинена ли постановка в очередь нужной ServiceTask
     *
     * @param fullUniqueId уникальный id таска из ServiceTask
     * @return
     */
    public static boolean isServiceTaskInQueue(String fullUniqueId) {

        return (singleton.serviceTaskMapQueue != null && singleton.serviceTaskMapQueue.get(fullUniqueId) != null);
    }

    /**
     * Данный метод проверяет выполнинена ли постановка в очередь или выполняется нужная ServiceTask
     *
     * @param fullUniqueId уникальный id таска из ServiceTask
     * @return
     */
    public static boolean isServiceTaskInQueueOrWork(String fullUniqueId) {

        return (isServiceTaskOnWork(fullUniqueId) || isServiceTaskInQueue(fullUniqueId));
    }




    //----------------------------------------------------------
    //Работа с внутренним хранилищем тасков
    //----------------------------------------------------------
    private void addTask(ServiceTask singletonServiceTask) {
        // A second add with the same key is dropped, not merged or queued twice.
        if (!isServiceTaskOnWork(singletonServiceTask.getFullUniqueId()) && !isServiceTaskInQueue(singletonServiceTask.getFullUniqueId())) {
            // Example: with a limit of 2 and 2 tasks running, a third task goes to the queue.
            if (activeTasksCount == TASKS_COUNT_UNLIMITED || activeTasksCount > serviceTaskMap.size()) {
                serviceTaskMap.put(singletonServiceTask.getFullUniqueId(), singletonServiceTask);
                // executeOnExecutor needs API 11. Each task gets its own single-thread executor,
                // so running tasks execute in parallel up to the limit.
                if (Build.VERSION.SDK_INT >= 11) {
                    singletonServiceTask.executeOnExecutor(Executors.newSingleThreadExecutor());
                } else {
                    singletonServiceTask.execute();
                }
            } else {
                serviceTaskMapQueue.put(singletonServiceTask.getFullUniqueId(), singletonServiceTask);
            }
        }
    }

    private void removeTask(String fullUniqueId, boolean queueUnRoll) {
        // The task is released before its entry leaves the map.
        ServiceTask singletonServiceTask = serviceTaskMap.get(fullUniqueId);
        if (singletonServiceTask != null) {
            singletonServiceTask.release();
            serviceTaskMap.remove(fullUniqueId);
        }

        if (queueUnRoll && (activeTasksCount == TASKS_COUNT_UNLIMITED || (activeTasksCount > serviceTaskMap.size() && serviceTaskMapQueue.size() > 0))) {
            // Tasks are collected first because removeTaskFromQueue and addTask modify
            // serviceTaskMapQueue. Changing it while iterating over it would throw
            // ConcurrentModificationException.
            List<ServiceTask> singletonServiceTasks = new ArrayList<ServiceTask>();
            for (Map.Entry<String,ServiceTask> prepare : serviceTaskMapQueue.entrySet()) {
                if (prepare != null && prepare.getValue() != null) {
                    singletonServiceTasks.add(prepare.getValue());
                    if (activeTasksCount > 0 && activeTasksCount <= serviceTaskMap.size()) {
                        //активных тасков больше или равно количеству доступных
                        break;
                    }
                }
            }

            for (ServiceTask prepare : singletonServiceTasks) {
                // false keeps the queued instance unreleased, since the same instance is started
                // next. addTask reapplies the limit, so tasks beyond it go back into the queue.
                removeTaskFromQueue(prepare.getFullUniqueId(), false);
                addTask(prepare);
            }
            singletonServiceTasks.clear();
        }
    }

    private void removeTaskFromQueue(String fullUniqueId, boolean queueUnRoll) {
        ServiceTask singletonServiceTask = serviceTaskMapQueue.get(fullUniqueId);
        if (singletonServiceTask != null) {
            // Released only when the task is being dropped. When it is being promoted, the
            // instance is reused.
            if (queueUnRoll) {
                singletonServiceTask.release();
            }
            serviceTaskMapQueue.remove(fullUniqueId);
        }
    }

    /**
     * Releases every running and queued task and clears both maps. No queued task is promoted.
     */
    public static void stopAllTasks() {
        for (Map.Entry<String,ServiceTask> prepare : singleton.serviceTaskMap.entrySet()) {
            if (prepare != null && prepare.getValue() != null) {
                prepare.getValue().release();
            }
        }
        singleton.serviceTaskMap.clear();

        for (Map.Entry<String,ServiceTask> prepare : singleton.serviceTaskMapQueue.entrySet()) {
            if (prepare != null && prepare.getValue() != null) {
                prepare.getValue().release();
            }
        }
        singleton.serviceTaskMapQueue.clear();
    }

    private void stopAllTasksByClass(Class<? extends ServiceTask> clazz) {
        // Keys are gathered first and removed afterwards so that neither map is modified while
        // iterating over it.
        List<String> keys = new ArrayList<String>();
        for (Map.Entry<String,ServiceTask> prepare : serviceTaskMap.entrySet()) {
            if (prepare != null && prepare.getValue() != null && clazz.isAssignableFrom(prepare.getValue().getClass())) {
                prepare.getValue().release();
                keys.add(prepare.getKey());
            }
        }

        for (String prepare : keys) {
            serviceTaskMap.remove(prepare);
        }
        keys.clear();

        for (Map.Entry<String,ServiceTask> prepare : serviceTaskMapQueue.entrySet()) {
            if (prepare != null && prepare.getValue() != null && clazz.isAssignableFrom(prepare.getValue().getClass())) {
                prepare.getValue().release();
                keys.add(prepare.getKey());
            }
        }

        for (String prepare : keys) {
            serviceTaskMapQueue.remove(prepare);
        }
        keys.clear();
        // No running task is keyed by null, so this only fills freed slots from the queue.
        removeTask(null, true);
    }

    /**
     * Данная функция нужна для ограничения количества запускаемых тасков, все таски, которые пытаются запуститься сверх данного ограничения попадают в очереь
     * При снятии ограничения (значение 0) таски из очереди запускаются
     *
     * @param value Количество одновременно выполняемых тасков, значение 0 отключает ограничение
     */
    public static void setActiveTasksCount(int value) {
        if (singleton == null) {
            return;
        }
        // Example: -3 becomes 0, which means unlimited.
        if (value < TASKS_COUNT_UNLIMITED) {
            value = TASKS_COUNT_UNLIMITED;
        }
        singleton.activeTasksCount = value;
        // Only removing the limit starts queued tasks here. Raising it to a larger positive value
        // leaves the queue alone until a running task is removed.
        if (value == TASKS_COUNT_UNLIMITED && singleton.serviceTaskMapQueue.size() > 0) {

            List<ServiceTask> singletonServiceTasks = new ArrayList<ServiceTask>();
            for (Map.Entry<String,ServiceTask> prepare : singleton.serviceTaskMapQueue.entrySet()) {
                if (prepare != null && prepare.getValue() != null) {
                    singletonServiceTasks.add(prepare.getValue());
                    if (value > 0 && value <= singleton.serviceTaskMap.size()) {
                        //активных тасков больше или равно количеству доступных
                        break;
                    }
                }
            }
            for (ServiceTask prepare : singletonServiceTasks) {
                singleton.removeTaskFromQueue(prepare.getFullUniqueId(), false);
                singleton.addTask(prepare);
            }
            singletonServiceTasks.clear();
        }
    }

    //------------------------------------------
    //Создаем инстансы ServiceTask через reflection
    //------------------------------------------

    /**
     * Создаем объект класса по его имени
     *
     * @param _className
     * @return
     */
    public static ServiceTask getServiceTaskFromClassName(String _className) {
        // Needs an accessible no-arg constructor. On failure a stack trace is printed and null is
        // returned, and callers check the result before using it.
        try {
            Class clazz = Class.forName(_className);
            return (ServiceTask) clazz.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }




    //------------------------------------------
    //Отправляем обратно данные
    //------------------------------------------
    public static void notifyError(Class<? extends ServiceTask> clazz, String uniqueId, Object params, Object data) {
        // Each notify method calls every registered listener whose class equals clazz exactly and
        // whose uniqueId equals the given one. The callbacks are passed local=false.
        singleton.error(clazz, uniqueId, params, data);
    }

    private void error(Class<? extends ServiceTask> clazz, String uniqueId, Object params, Object data) {
        for (ListenerContainer listener : new ArrayList<ListenerContainer>(listenerContainers)) {
            if (listener.serviceTaskClass.equals(clazz) && sameId(listener.uniqueId, uniqueId)) {
                listener.serviceTaskClientListener.onError(false, params, data);
            }
        }
    }

    public static void notifyComplete(Class<? extends ServiceTask> clazz, String uniqueId, Object params, Object data) {
        singleton.complete(clazz, uniqueId, params, data);
    }

    private void complete(Class<? extends ServiceTask> clazz, String uniqueId, Object params, Object data) {
        for (ListenerContainer listener : new ArrayList<ListenerContainer>(listenerContainers)) {
            if (listener.serviceTaskClass.equals(clazz) && sameId(listener.uniqueId, uniqueId)) {
                listener.serviceTaskClientListener.onComplete(false, params, data);
            }
        }
    }

    public static void notifyStart(Class<? extends ServiceTask> clazz, String uniqueId, Object params) {
        singleton.start(clazz, uniqueId, params);
    }

    private void start(Class<? extends ServiceTask> clazz, String uniqueId, Object params) {
        for (ListenerContainer listener : new ArrayList<ListenerContainer>(listenerContainers)) {
            if (listener.serviceTaskClass.equals(clazz) && sameId(listener.uniqueId, uniqueId)) {
                listener.serviceTaskClientListener.onStart(false, params);
            }
        }
    }

    public static void notifyCancelled(Class<? extends ServiceTask> clazz, String uniqueId, Object params, Object data) {
        singleton.cancel(clazz, uniqueId, params, data);
    }

    private void cancel(Class<? extends ServiceTask> clazz, String uniqueId, Object params, Object data) {
        for (ListenerContainer listener : new ArrayList<ListenerContainer>(listenerContainers)) {
            if (listener.serviceTaskClass.equals(clazz) && sameId(listener.uniqueId, uniqueId)) {
                listener.serviceTaskClientListener.onCancelled(false, params, data);
            }
        }
    }

    public static void notifyProgress(Class<? extends ServiceTask> clazz, String uniqueId, Object params, Object data) {
        singleton.progress(clazz, uniqueId, params, data);
    }

    private void progress(Class<? extends ServiceTask> clazz, String uniqueId, Object params, Object data) {
        for (ListenerContainer listener : new ArrayList<ListenerContainer>(listenerContainers)) {
            if (listener.serviceTaskClass.equals(clazz) && sameId(listener.uniqueId, uniqueId)) {
                listener.serviceTaskClientListener.onProgress(false, params, data);
            }
        }
    }




    //-------------------------------------
    //Добавляем и отключаем слушателей
    //-------------------------------------
    private static boolean sameId(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static void registerListener(Object o, Class<? extends ServiceTask> clazz, String uniqueId, ServiceTaskClientListener itServiceTaskListener) {
        singleton.register(o, clazz, uniqueId, itServiceTaskListener);
    }

    private void register(Object o, final Class<? extends ServiceTask> clazz, String uniqueId, ServiceTaskClientListener itServiceTaskListener) {
        // The owner is identified by o.toString(), so registering the same combination twice adds
        // two containers.
        listenerContainers.add(new ListenerContainer(o.toString(), uniqueId, clazz, itServiceTaskListener));
    }

    public static void unregisterListener(Object o, Class<? extends ServiceTask> clazz, String uniqueId, ServiceTaskClientListener itServiceTaskListener) {
        singleton.unregister(o, clazz, uniqueId, itServiceTaskListener);
    }

    private void unregister(Object o, Class<? extends ServiceTask> clazz, String uniqueId, ServiceTaskClientListener itServiceTaskListener) {
        // Only the first matching container is removed. The break right after the removal stops
        // iteration over the list that was just modified.
        for (ListenerContainer listener : listenerContainers) {
            String s1 = "" + listener.instanceId.toString();
            String s2 = "" + listener.serviceTaskClass.toString();
            String s3 = "" + listener.uniqueId;
            String s4 = "" + listener.serviceTaskClientListener.toString();

            if ((listener.instanceId.equals(o.toString())) && (listener.serviceTaskClass.equals(clazz)) &&
                    (sameId(listener.uniqueId, uniqueId)) && (listener.serviceTaskClientListener.equals(itServiceTaskListener))) {
                listenerContainers.remove(listener);
                break;
            }
        }
    }

    /**
     * Данный метод останавливает все таски, в том числе в очереди
     */
    public static void release() {
        TasksService manager = singleton;
        // The singleton stays set; only the tasks are stopped and released.
        stopAllTasks();
    }

    //---------------------------------------------
    //Получаем интерфейс для работы с сервисом
    //---------------------------------------------
    public Context getContext() throws ServiceTask.ContextLostException {
        // The context is held weakly. Once it has been collected, callers get ContextLostException
        // and their task is not added.
        if (context == null || context.get() == null) {
            throw new ServiceTask.ContextLostException();
        }
        return context.get();
    }

    public TasksService(Context _context) {
        context = new WeakReference<Context>(_context);
    }

    public static TasksService getSingleton() {
        return singleton;
    }

    //класс необоходимый для хранения слушателей сервиса
    private static class ListenerContainer {
        String instanceId;
        String uniqueId;
        Class<? extends ServiceTask> serviceTaskClass;
        ServiceTaskClientListener serviceTaskClientListener;

        @SuppressWarnings("rawtypes")
        public ListenerContainer(String _instanceId, String _uniqueId, Class<? extends ServiceTask> _serviceTaskClass, ServiceTaskClientListener _serviceTaskClientListener) {
            instanceId = _instanceId;
            uniqueId = _uniqueId;
            serviceTaskClass = _serviceTaskClass;
            serviceTaskClientListener = _serviceTaskClientListener;
        }
    }

}
