/*
 * Value holder for a single user type; equality, hashing and text depend on that type alone.
 */
package app.usersearch;

import com.ru.notifications.vk.core.model.vkuser.VkUserTypeModel;

public final class TypeParameters {
    public final com.ru.notifications.vk.core.model.vkuser.VkUserTypeModel type;

    public TypeParameters(VkUserTypeModel type) {
        this.type = type;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TypeParameters)) return false;
        TypeParameters other2 = (TypeParameters) other;
        // Types are compared by reference; hashCode throws NullPointerException when type is null,
        // while equals does not.
        if (type != other2.type) return false;
        return true;
    }

    public final int hashCode() {
        int result = type.hashCode();
        return result;
    }

    public final String toString() {
        return "Parameters(type=" + type + ")";
    }
}
