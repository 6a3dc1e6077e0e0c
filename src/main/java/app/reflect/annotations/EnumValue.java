/*
 * Annotation argument whose value is an enum constant, stored alongside the base TypeDescriptor.
 */
package app.reflect.annotations;

import app.reflect.kotlin.AnnotationArgument;
import app.reflect.types.TypeDescriptor;

public final class EnumValue extends AnnotationValueBase implements AnnotationArgument {

    public final Enum value;

    public EnumValue(TypeDescriptor type, Enum value) {
        super(type);
        this.value = value;
    }
}
