package ru.soldeto.servicetask;

/**
 * Основной интерфейс, включает в себя минимальный набор действий для управления ServiceTask
 * @param <INITIALIZE_TYPE> тип принимаемых параметров
 */
public interface ServiceTaskPresentaton<INITIALIZE_TYPE> {
    /**
     * Получаем id по которому был идентифицирован таск
     * @return
     */
    String getUniqueId();

    /**
     * Получаем уникальный идентификатор запущенного таска
     * @return
     */
    String getFullUniqueId();

    /**
     * Данный метод проверяет выполняется ли в данный момент таск или нет
     *
     * @return
     */
    boolean isServiceTaskOnWork();


    /**
     * Данный метод проверяет выолнена ли постановка таска в очередь или находится в работе
     *
     * @return
     */
    boolean isServiceTaskInQueueOrWork();

    /**
     * Данный метод проверяет выполнена ли постановка таска в очередь
     *
     * @return
     */
    boolean isServiceTaskInQueue();

    /**
     * Запускает {@link ru.soldeto.servicetask.ServiceTask} в сервисе {@link ru.soldeto.servicetask.TasksService}
     *
     * @param params входные параметры
     * @param replaceExist если true то создать заново таск и отменить выполнение текущего
     */
    void run(INITIALIZE_TYPE params, boolean replaceExist);

    /**
     * Запускает {@link ru.soldeto.servicetask.ServiceTask} в сервисе {@link ru.soldeto.servicetask.TasksService}
     *
     * @param params входные параметры
     */
    void run(INITIALIZE_TYPE params);

    /**
     * Запускает {@link ru.soldeto.servicetask.ServiceTask} в сервисе {@link ru.soldeto.servicetask.TasksService}
     */
    void run();

    /**
     * Отсанавливает работу {@link ru.soldeto.servicetask.ServiceTask} в сервисе {@link ru.soldeto.servicetask.TasksService}
     */
    void cancel();

    /**
     * Запускает {@link ru.soldeto.servicetask.ServiceTask} локально, {@link ru.soldeto.servicetask.TasksService} не используется
     * @param params
     */
    void runLocal(INITIALIZE_TYPE params);

    /**
     * Запускает {@link ru.soldeto.servicetask.ServiceTask} локально, {@link ru.soldeto.servicetask.TasksService} не используется
     */
    void runLocal();

    /**
     * Освобожает все ресурсы выделенные на {@link ru.soldeto.servicetask.ServiceTask}, в том числе данные
     */
    void release();
}
