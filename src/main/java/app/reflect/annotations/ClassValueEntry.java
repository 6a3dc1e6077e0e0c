/*
 * Annotation argument whose value is a Class object, stored with its TypeDescriptor in the base
 * class.
 */
package app.reflect.annotations;

import app.reflect.kotlin.AnnotationArgument;
import app.reflect.types.TypeDescriptor;

public final class ClassValueEntry extends AnnotationValueBase implements AnnotationArgument {

    public final Class value;

    public ClassValueEntry(TypeDescriptor type, Class value) {
        super(type);
        this.value = value;
    }
}
