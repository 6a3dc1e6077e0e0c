/*
 * Remembers one bound interface together with its task class, resolved id and release options, so
 * ServiceTaskInjector can undo the binding later. The injector creates one holder per binding and
 * calls release with the owner object.
 */
package ru.soldeto.servicetask;

public class InjectableServiceTaskInterfaceHolder {
    /**
     * Nulled by release, so a repeated release skips the interface release step.
     */
    private InjectableServiceTaskInterface injectableServiceTaskInterface;
    private Class<? extends ServiceTask> serviceTaskClass;
    /**
     * The id resolved by the injector, used both to unregister the listener and to stop the task.
     */
    private final String uniqueId;
    private final boolean cancelOnRelease;
    private final boolean localOnly;

    public InjectableServiceTaskInterfaceHolder(InjectableServiceTaskInterface injectableServiceTaskInterface, Class<? extends ServiceTask> serviceTaskClass, String uniqueId, boolean cancelOnRelease, boolean localOnly) {
        this.injectableServiceTaskInterface = injectableServiceTaskInterface;
        this.serviceTaskClass = serviceTaskClass;
        this.uniqueId = uniqueId;
        this.cancelOnRelease = cancelOnRelease;
        this.localOnly = localOnly;
    }

    /**
     * Runs in a fixed order: unregister the owner's listener (skipped when local-only), stop the
     * task under this class and id if cancelOnRelease, release the interface, then null the task
     * class so ServiceTaskInjector.getHolder no longer matches this holder.
     */
    public void release(Object owner) {
        if (!localOnly)
            TasksService.unregisterListener(owner, serviceTaskClass, uniqueId, injectableServiceTaskInterface);
        if (cancelOnRelease)
            TasksService.stopServiceTask(serviceTaskClass, uniqueId);
        if (this.injectableServiceTaskInterface != null) {
            injectableServiceTaskInterface.release();
            this.injectableServiceTaskInterface = null;
        }
        this.serviceTaskClass = null;
    }

    public Class<? extends ServiceTask> getServiceTaskClass() {
        return serviceTaskClass;
    }

}
