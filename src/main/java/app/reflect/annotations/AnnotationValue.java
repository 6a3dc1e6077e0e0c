/*
 * Annotation argument whose value is an annotation instance, paired with the type descriptor
 * stored by AnnotationValueBase.
 */
package app.reflect.annotations;

import java.lang.annotation.Annotation;

import app.reflect.kotlin.AnnotationArgument;
import app.reflect.types.TypeDescriptor;

public final class AnnotationValue extends AnnotationValueBase implements AnnotationArgument {

    public final Annotation annotation;

    public AnnotationValue(TypeDescriptor type, Annotation annotation) {
        super(type);
        this.annotation = annotation;
    }
}
