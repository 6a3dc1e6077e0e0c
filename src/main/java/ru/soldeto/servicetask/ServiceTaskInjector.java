/*
 * Binds fields of an owner object to service tasks by reflection. inject scans the owner's
 * declared fields for InjectableServiceTaskInterface instances and reads the task class from each
 * instance's generic superclass. It resolves an id (annotation value or generated), initializes
 * the instance with the Application, registers it with TasksService unless local-only, and records
 * a holder. release walks those holders to unregister, optionally stop tasks and release the
 * interfaces. Application and owner are held weakly; when either is gone, the affected step prints
 * a stack trace and stops.
 */
package ru.soldeto.servicetask;

import android.app.Application;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.soldeto.servicetask.annotation.ServiceTaskConfiguration;
import ru.soldeto.servicetask.exception.AlreadyInjectedException;
import ru.soldeto.servicetask.exception.NotInitializedException;
import ru.soldeto.servicetask.exception.NotInitializedParametrizedTypesException;
import ru.soldeto.servicetask.utils.ReflectionHelper;

public class ServiceTaskInjector {
    /**
     * One holder per bound interface; getHolder searches this list to refuse a second binding of
     * the same task class.
     */
    private final List<InjectableServiceTaskInterfaceHolder> injectableServiceTaskInterfaceHolders = new ArrayList<>();
    private final WeakReference<Application> application;
    /**
     * Weak so the injector does not keep the owner alive; getInstance throws InstanceLostException
     * once it is cleared.
     */
    private final WeakReference<Object> instance;

    //***********CONSTRUCTORS***********
    private ServiceTaskInjector(Application application, Object instance) {
        this.application = new WeakReference<>(application);
        this.instance = new WeakReference<>(instance);
    }

    //***********GETTERS***********
    public static ServiceTaskInjector getInstance(Application application, Object instance) {
        // Each call creates a new injector with its own holder list, so duplicate checks cover
        // only bindings made through that injector.
        return new ServiceTaskInjector(application, instance);
    }

    //***********METHODS***********
    public ServiceTaskInjector inject() {
        try {
            Class instanceClass = getInstance().getClass();
            Field[] fields = instanceClass.getDeclaredFields();
            // getDeclaredFields lists only fields of the owner's own class, not inherited ones.
            if (fields == null || fields.length == 0) return this;

            List<Field> fieldList = new ArrayList<>(Arrays.asList(fields));
            for (Field field : fieldList) {
                if (field == null) continue;
                if (InjectableServiceTaskInterface.class.isAssignableFrom(field.getType())) {
                    // Accessibility is restored at the end of the field's processing; exceptions
                    // other than IllegalAccessException leave the loop before that restore runs.
                    boolean isAccessible = field.isAccessible();
                    if (!isAccessible) field.setAccessible(true);
                    InjectableServiceTaskInterface injectableServiceTaskInterface;
                    try {
                        injectableServiceTaskInterface = (InjectableServiceTaskInterface) field.get(getInstance());
                        // Fields must already hold an instance before inject; a null field throws
                        // NotInitializedException with the field name, which propagates out of
                        // inject.
                        if (injectableServiceTaskInterface == null)
                            throw new NotInitializedException(field.getName());
                        // Type arguments come from the instance's direct superclass, and index 0
                        // is taken as the task class. The instance's class must therefore extend a
                        // generic type whose first argument is a concrete ServiceTask class, as an
                        // anonymous subclass with filled-in arguments does.
                        if (!(injectableServiceTaskInterface.getClass().getGenericSuperclass() instanceof ParameterizedType))
                            throw new NotInitializedParametrizedTypesException(field.getType().getName());
                        ParameterizedType parameterizedType = (ParameterizedType) injectableServiceTaskInterface.getClass().getGenericSuperclass();

                        Type[] parameterizedTypes = parameterizedType.getActualTypeArguments();
                        if (parameterizedTypes == null)
                            throw new NotInitializedParametrizedTypesException(field.getType().getName());
                        Class<? extends ServiceTask> serviceTaskClass = (Class<? extends ServiceTask>) parameterizedTypes[0];


                        // A second field bound to a task class this injector already holds throws
                        // AlreadyInjectedException.
                        if (isServiceTaskInUse(serviceTaskClass))
                            throw new AlreadyInjectedException(field.getType().getName());

                        if (field.isAnnotationPresent(ServiceTaskConfiguration.class)) {
                            ServiceTaskConfiguration annotation = field.getAnnotation(ServiceTaskConfiguration.class);
                            initializeServiceTaskInterface(field, serviceTaskClass, annotation.uniqueId(), injectableServiceTaskInterface, annotation.cancelOnRelease(), annotation.localOnly());
                        } else
                            initializeServiceTaskInterface(field, serviceTaskClass, null, injectableServiceTaskInterface, true, false);


                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    if (!isAccessible) field.setAccessible(false);
                }


            }
        } catch (InstanceLostException e) {
            e.printStackTrace();
        }
        return this;
    }


    /**
     * Nulls every matching declared field through ReflectionHelper; holders are untouched, so
     * release still reaches the interfaces.
     */
    public void clearAllServiceTaskInjectorInterfaceFields() {
        try {
            Class instanceClass = getInstance().getClass();
            List<Field> fieldList = new ArrayList<>(Arrays.asList(instanceClass.getDeclaredFields()));
            for (Field field : fieldList)
                if (InjectableServiceTaskInterface.class.isAssignableFrom(field.getType())) {
                    ReflectionHelper.initializeField(getInstance(), field, null);
                }
        } catch (InstanceLostException e) {
            e.printStackTrace();
        }
    }

    /**
     * init is called twice, first with the raw id (possibly null) and then with the resolved id;
     * registration and the holder use the resolved id. The instance is then written back into the
     * field through ReflectionHelper.
     */
    private void initializeServiceTaskInterface(final Field field, Class<? extends ServiceTask> serviceTaskClass, String uniqueId, InjectableServiceTaskInterface injectableServiceTaskInterface, boolean cancelOnRelease, boolean localOnly) {
        try {
            injectableServiceTaskInterface.init(getApplication(), serviceTaskClass, uniqueId);
            String taskUniqueId = uniqueId == null || uniqueId.length() == 0 ? ServiceTask.generateId(serviceTaskClass) : uniqueId;
            injectableServiceTaskInterface.init(getApplication(), serviceTaskClass, taskUniqueId);
            ReflectionHelper.initializeField(getInstance(), field, injectableServiceTaskInterface);
            if (!localOnly)
                TasksService.registerListener(getInstance(), serviceTaskClass, taskUniqueId, injectableServiceTaskInterface);
            injectableServiceTaskInterfaceHolders.add(new InjectableServiceTaskInterfaceHolder(injectableServiceTaskInterface, serviceTaskClass, taskUniqueId, cancelOnRelease, localOnly));
        } catch (ServiceTaskInjector.ApplicationLostException e) {
            e.printStackTrace();
        } catch (InstanceLostException e) {
            e.printStackTrace();
        }
    }

    /**
     * For interfaces not held in a field: same id resolution, registration and holder bookkeeping,
     * but with no duplicate-class check and a single init call.
     */
    public void initializeServiceTaskInterface(Class<? extends ServiceTask> serviceTaskClass, String uniqueId, InjectableServiceTaskInterface injectableServiceTaskInterface, boolean cancelOnRelease, boolean localOnly) {
        try {
            String taskUniqueId = uniqueId == null || uniqueId.length() == 0 ? ServiceTask.generateId(serviceTaskClass) : uniqueId;
            injectableServiceTaskInterface.init(getApplication(), serviceTaskClass, taskUniqueId);
            if (!localOnly)
                TasksService.registerListener(getInstance(), serviceTaskClass, taskUniqueId, injectableServiceTaskInterface);
            injectableServiceTaskInterfaceHolders.add(new InjectableServiceTaskInterfaceHolder(injectableServiceTaskInterface, serviceTaskClass, taskUniqueId, cancelOnRelease, localOnly));
        } catch (ServiceTaskInjector.ApplicationLostException e) {
            e.printStackTrace();
        } catch (InstanceLostException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the first holder whose task class equals the argument; released holders have a null
     * class and never match.
     */
    private InjectableServiceTaskInterfaceHolder getHolder(final Class<? extends ServiceTask> serviceTaskClass) {
        for (InjectableServiceTaskInterfaceHolder holder : injectableServiceTaskInterfaceHolders)
            if (holder != null && holder.getServiceTaskClass() != null && holder.getServiceTaskClass().equals(serviceTaskClass))
                return holder;
        return null;
    }

    private boolean isServiceTaskInUse(Class<? extends ServiceTask> serviceTaskClass) {
        return getHolder(serviceTaskClass) != null;
    }

    /**
     * Throws ApplicationLostException once the weak reference is cleared.
     */
    public Application getApplication() throws ApplicationLostException {
        if (application == null || application.get() == null)
            throw new ApplicationLostException();
        return application.get();
    }

    public Object getInstance() throws InstanceLostException {
        if (instance == null || instance.get() == null)
            throw new InstanceLostException();
        return instance.get();
    }

    /**
     * The owner is read per holder, so if it is gone the exception ends the loop and the list is
     * not cleared, leaving the remaining holders unreleased.
     */
    public void release() {
        try {
            for (int i = 0; i < injectableServiceTaskInterfaceHolders.size(); i++) {
                InjectableServiceTaskInterfaceHolder holder = injectableServiceTaskInterfaceHolders.get(i);
                if (holder != null)
                    holder.release(getInstance());
            }
            injectableServiceTaskInterfaceHolders.clear();
        } catch (InstanceLostException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both extend Throwable and are therefore checked; the other methods of this class catch them
     * and print the stack trace.
     */
    public static class ApplicationLostException extends Throwable {

    }

    public static class InstanceLostException extends Throwable {

    }
}
