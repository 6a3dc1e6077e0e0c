/*
 * Common base for annotation argument values, holding the TypeDescriptor that each subclass
 * constructor passes in.
 */
package app.reflect.annotations;

import app.reflect.types.TypeDescriptor;
import app.reflect.kotlin.AnnotationArgument;

public abstract class AnnotationValueBase implements AnnotationArgument {

    public final TypeDescriptor type;

    public AnnotationValueBase(TypeDescriptor type) {
        this.type = type;
    }
}
