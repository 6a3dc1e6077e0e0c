/*
 * Collects declared fields and methods that carry a given annotation or have an exact given type,
 * either from one class or up its superclass chain, and then sets those fields or calls those
 * methods with Java access checks turned off. The finders return Field and Method objects that
 * initializeField and invoke take as input. The two mutators print failures and report them
 * through false or null rather than throwing. The methods share no state.
 */
package by.soldeto.schemeinjector.utils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReflectionUtils {

    public static List<Field> getFieldsAnnotatedWith(Class<?> clazz, Class<? extends Annotation> annClazz, boolean currentClassOnly) {
        List<Field> fields = new ArrayList<>();

        // With currentClassOnly true the loop runs once, because clazz becomes null after the
        // first pass. Otherwise it climbs superclasses and stops before Object, so Object's own
        // members are never scanned: for C extends B, it scans C, then B.
        while (currentClassOnly ? clazz != null : clazz != Object.class) {
            ArrayList<Field> allFields = new ArrayList<>(Arrays.asList(clazz.getDeclaredFields()));
            for (Field field : allFields) {
                if (field.isAnnotationPresent(annClazz)) {
                    fields.add(field);
                }
            }

            if (currentClassOnly) {
                clazz = null;
            } else {
                clazz = clazz.getSuperclass();
            }
        }

        return fields;
    }

    /**
     * Only clazz's own declared fields are searched, not its superclasses. The first match in
     * getDeclaredFields order is returned, or null if no field matches.
     */
    public static Field getFieldByType(Class<?> clazz, Class fieldClazz) {
        ArrayList<Field> allFields = new ArrayList<>(Arrays.asList(clazz.getDeclaredFields()));
        for (Field field : allFields) {
            boolean accessible = field.isAccessible();
            if (!accessible) {
                field.setAccessible(true);
            }

            // The match is exact equality, so a field declared as List does not match ArrayList,
            // and the reverse fails too.
            if (field.getType().equals(fieldClazz)) {
                return field;
            }

            if (!accessible) {
                field.setAccessible(false);
            }
        }
        return null;
    }

    public static List<Field> getFieldsByType(Class<?> clazz, Class fieldClazz, boolean currentClassOnly) {
        List<Field> fields = new ArrayList<>();

        while (currentClassOnly ? clazz != null : clazz != Object.class) {
            ArrayList<Field> allFields = new ArrayList<>(Arrays.asList(clazz.getDeclaredFields()));
            for (Field field : allFields) {
                if (field.getType().equals(fieldClazz)) {
                    fields.add(field);
                }
            }

            if (currentClassOnly) {
                clazz = null;
            } else {
                clazz = clazz.getSuperclass();
            }
        }

        return fields;
    }

    public static List<Method> getMethodsAnnotatedWith(Class<?> clazz, Class<? extends Annotation> annClazz, boolean currentClassOnly) {
        List<Method> methods = new ArrayList<>();

        // getDeclaredMethods includes private methods but not inherited ones. An overriding method
        // and the method it overrides both end up in the list when the superclass chain is walked.
        while (currentClassOnly ? clazz != null : clazz != Object.class) {
            ArrayList<Method> allMethods = new ArrayList<>(Arrays.asList(clazz.getDeclaredMethods()));
            for (Method method : allMethods) {
                if (method.isAnnotationPresent(annClazz)) {
                    methods.add(method);
                }
            }

            if (currentClassOnly) {
                clazz = null;
            } else {
                clazz = clazz.getSuperclass();
            }
        }

        return methods;
    }

    /**
     * Returns false when field is null or set throws IllegalAccessException, and true once the
     * value is stored. For a static field, Field.set ignores target.
     */
    public static boolean initializeField(Object target, Field field, Object value) {
        if (field != null) {
            boolean accessible = field.isAccessible();
            if (!accessible) {
                field.setAccessible(true);
            }

            try {
                field.set(target, value);
            } catch (IllegalAccessException e) {
                e.printStackTrace();

                if (!accessible) {
                    field.setAccessible(false);
                }
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * The result is the method's return value, or null on failure. A void method also yields null,
     * so null alone does not show failure. Exceptions thrown by the method arrive wrapped in
     * InvocationTargetException and are printed, not rethrown.
     */
    public static Object invoke(Object target, Method method, Object... args) {
        boolean accessible = method.isAccessible();
        if (!accessible) {
            method.setAccessible(true);
        }

        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        if (!accessible) {
            method.setAccessible(false);
        }

        return null;
    }

    /**
     * Finds only a no-argument method declared directly on the object's runtime class. Inherited
     * or overloaded versions with parameters are not found, and NoSuchMethodException is thrown.
     */
    public static Method getMethodByName(Object object, String methodName) throws NoSuchMethodException {
        return object.getClass().getDeclaredMethod(methodName);
    }

}
