/*
 * Type info for a plain Class: getType returns the class itself, and getAnnotations returns a
 * collection taken from a static field without inspecting the class.
 */
package app.reflect.annotations;

import java.lang.reflect.Type;
import java.util.Collection;

import app.reflect.kotlin.TypeInfoProvider;

public final class ClassTypeInfo extends ChannelMapper implements TypeInfoProvider {

    public final Class type;

    public ClassTypeInfo(Class type) {
        this.type = type;
    }

    @Override
    public final Type getType() {
        return type;
    }

    @Override
    public final Collection getAnnotations() {
        return nv.w_2.b;
    }
}
