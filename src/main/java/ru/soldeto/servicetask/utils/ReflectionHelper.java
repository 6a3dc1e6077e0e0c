/*
 * Static reflection helpers that collect fields or methods from a class, optionally walking up its
 * superclasses. Other helpers set a field or call a method after lifting Java access checks.
 * Lookups match either by annotation or by exact declared type. The set and call helpers print
 * failures and report them through a false or null result rather than throwing.
 */
package ru.soldeto.servicetask.utils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReflectionHelper {

    public static List<Field> getFieldsAnnotatedWith(Class<?> theClass, Class<? extends Annotation> annotation, boolean thisClassOnly) {
        List<Field> foundFields = new ArrayList<>();
        Class<?> nextClass = theClass;
        // When thisClassOnly is false the walk stops before Object, so Object's own members are
        // never scanned and passing Object.class gives an empty list. When it is true the loop
        // body runs once.
        while (thisClassOnly?(nextClass != null):(nextClass != Object.class)) {
            List<Field> fields = new ArrayList<>(Arrays.asList(nextClass.getDeclaredFields()));
            for (Field field : fields) {
                if (field.isAnnotationPresent(annotation)) {
                    foundFields.add(field);
                }
            }
            if (thisClassOnly){
                nextClass = null;
            } else {
                nextClass = nextClass.getSuperclass();
            }
        }
        return foundFields;
    }

    /**
     * Scans only the fields declared by theClass itself, not its superclasses. Returns the first
     * field whose type equals type exactly, or null if none does.
     */
    public static Field getFieldByType(Class<?> theClass, Class type) {
        List<Field> fields = new ArrayList<>(Arrays.asList(theClass.getDeclaredFields()));
        for (Field field : fields) {
            boolean accessible = field.isAccessible();
            if (!accessible) {
                field.setAccessible(true);
            }
            // A match returns before the restore below, so the returned field keeps accessibility
            // enabled.
            if (field.getType().equals(type)) {
                return field;
            }
            if (!accessible) {
                field.setAccessible(false);
            }
        }
        return null;
    }

    /**
     * Matching is by exact type equality, so a field declared as ArrayList is not found when type
     * is List.
     */
    public static List<Field> getFieldsByType(Class<?> theClass, Class type, boolean thisClassOnly){
        List<Field> foundFields = new ArrayList<>();
        Class<?> nextClass = theClass;
        while (thisClassOnly?(nextClass != null):(nextClass != Object.class)) {
            List<Field> fields = new ArrayList<>(Arrays.asList(nextClass.getDeclaredFields()));
            for (Field field : fields) {
                if (field.getType().equals(type)){
                    foundFields.add(field);
                }
            }
            if (thisClassOnly){
                nextClass = null;
            } else {
                nextClass = nextClass.getSuperclass();
            }
        }
        return foundFields;
    }

    /**
     * Methods of any visibility are collected. With the superclass walk, an overriding method and
     * the method it overrides are both returned if both carry the annotation.
     */
    public static List<Method> getMethodsAnnotatedWith(Class<?> theClass, Class<? extends Annotation> annotation, boolean thisClassOnly){
        List<Method> foundMethods = new ArrayList<>();
        Class<?> nextClass = theClass;
        while (thisClassOnly?(nextClass != null):(nextClass != Object.class)) {
            List<Method> methods = new ArrayList<>(Arrays.asList(nextClass.getDeclaredMethods()));
            for (Method method : methods) {
                if (method.isAnnotationPresent(annotation)) {
                    foundMethods.add(method);
                }
            }
            if (thisClassOnly){
                nextClass = null;
            } else {
                nextClass = nextClass.getSuperclass();
            }
        }
        return foundMethods;
    }

    /**
     * Returns true once the value is stored. Returns false for a null field or an
     * IllegalAccessException, which is printed.
     */
    public static boolean initializeField(Object theInstance, Field field, Object value){
        if (field != null){
            boolean accessible = field.isAccessible();
            if (!accessible)
                field.setAccessible(true);
            try {
                field.set(theInstance, value);
                return true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // Reached only on failure, so the access flag is restored just on that path.
            if (!accessible)
                field.setAccessible(false);
        }
        return false;
    }

    /**
     * Returns the method's result, which is null for void methods. Failures, including exceptions
     * thrown by the target and wrapped in InvocationTargetException, are printed and also yield
     * null.
     */
    public static Object invoke(Object theInstance, Method method, Object ... args){
        boolean accessible = method.isAccessible();
        if (!accessible)
            method.setAccessible(true);
        try {
            return method.invoke(theInstance, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        if (!accessible)
            method.setAccessible(false);
        return null;
    }
}
