/*
 * Static helpers that use Java reflection to find fields and methods of a class by annotation or
 * by exact declared type, and to set a field or call a method on an object even when it is not
 * public. The search methods gather declared members of every visibility. The multi-class searches
 * walk from the given class up through its superclasses, stopping before Object, or scan only the
 * given class when onlyCurrentClass is true. The set and invoke helpers first make the member
 * accessible, and they print access failures rather than throw them.
 */
package by.soldeto.lib.helper.reflection;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReflectionHelper {

    //region Fields
    public static List<Field> getFieldsAnnotatedWith(Class<?> clazz, final Class<? extends Annotation> annotation, boolean onlyCurrentClass) {
        List<Field> fields = new ArrayList<Field>();
        while (onlyCurrentClass ? (clazz != null) : (clazz != Object.class)) {
            for (Field field : new ArrayList<Field>(Arrays.asList(clazz.getDeclaredFields()))) {
                if (field.isAnnotationPresent(annotation)) {
                    fields.add(field);
                }
            }
            clazz = onlyCurrentClass ? null :  clazz.getSuperclass();
        }
        return fields;
    }

    /**
     * Scans only the given class and returns the first declared field whose type equals type
     * exactly, or null when none matches.
     */
    public static Field getFieldByType(Class<?> clazz, final Class  type) {
        for (Field field : new ArrayList<Field>(Arrays.asList(clazz.getDeclaredFields()))) {
            boolean accsess = field.isAccessible();
            if(!accsess){
                field.setAccessible(true);
            }
            // On a match the method returns before the flag is restored, so the returned field
            // stays accessible.
            if (field.getType().equals(type)) {
                return field;
            }
            if(!accsess){
                field.setAccessible(false);
            }
        }
        return null;
    }

    public static List<Field> getFieldsByType(Class<?> clazz, final Class  type, boolean onlyCurrentClass) {
        List<Field> fields = new ArrayList<Field>();
        while (onlyCurrentClass ? (clazz != null) : (clazz != Object.class)) {
            for (Field field : new ArrayList<Field>(Arrays.asList(clazz.getDeclaredFields()))) {
                // equals matches exact classes only, so a field declared with a supertype or
                // subtype of type is not collected.
                if (field.getType().equals(type)) {
                    fields.add(field);
                }
            }
            clazz = onlyCurrentClass ? null :  clazz.getSuperclass();
        }
        return fields;
    }
    //endregion

    //region Methods
    public static List<Method> getMethodsAnnotatedWith(Class<?> clazz, final Class<? extends Annotation> annotation, boolean onlyCurrentClass) {
        List<Method> methods = new ArrayList<Method>();
        while (onlyCurrentClass ? (clazz != null) : (clazz != Object.class)) {
            for (Method method : new ArrayList<Method>(Arrays.asList(clazz.getDeclaredMethods()))) {
                if (method.isAnnotationPresent(annotation)) {
                    methods.add(method);
                }
            }
            clazz = onlyCurrentClass ? null :  clazz.getSuperclass();
        }
        return methods;
    }
    //endregion

    //region Initizalize
    public static boolean initializeField(Object reactor,  Field  field, Object value){
        if(field!=null){
            boolean accsess = field.isAccessible();
            if(!accsess){
                field.setAccessible(true);
            }
            try {
                field.set(reactor, value);
                return true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            if(!accsess){
                field.setAccessible(false);
        }
        }
        return false;
    }
    //endregion

    //region Invoke
    public static Object invoke(Object reactor,  Method  method, Object... args){
        boolean accsess = method.isAccessible();
        if(!accsess){
            method.setAccessible(true);
        }
        try {
            // On a failure the stack trace is printed and null is returned, the same result a void
            // method gives.
            return method.invoke(reactor, args);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        if(!accsess){
            method.setAccessible(false);
        }
        return null;
    }
    //endregion
}
