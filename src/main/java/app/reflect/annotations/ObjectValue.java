/*
 * Annotation argument holding an arbitrary object value alongside the base TypeDescriptor.
 */
package app.reflect.annotations;

import app.reflect.kotlin.AnnotationArgument;
import app.reflect.types.TypeDescriptor;

public final class ObjectValue extends AnnotationValueBase implements AnnotationArgument {

    public final Object value;

    public ObjectValue(TypeDescriptor type, Object value) {
        super(type);
        this.value = value;
    }
}
