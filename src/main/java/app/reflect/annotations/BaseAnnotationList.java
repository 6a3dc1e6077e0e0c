package app.reflect.annotations;

import app.reflect.kotlin.AnnotationArgumentList;

/**
 * Abstract class that adds no members to AnnotationArgumentList.
 */
public abstract class BaseAnnotationList implements AnnotationArgumentList {
}
