/*
 * Value holder pairing a user type with a list of models; equality, hashing and text all depend on
 * both fields.
 */
package app.usersearch;

import com.ru.notifications.vk.core.model.vkuser.VkUserTypeModel;

import java.util.ArrayList;

public final class ModelListParameters {
    public final ArrayList modelList;
    public final com.ru.notifications.vk.core.model.vkuser.VkUserTypeModel type;

    public ModelListParameters(VkUserTypeModel type, ArrayList modelList) {
        this.type = type;
        this.modelList = modelList;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ModelListParameters)) return false;
        ModelListParameters other2 = (ModelListParameters) other;
        // type is compared by reference and modelList with equals, so two lists with equal
        // elements in the same order match.
        if (type != other2.type) return false;
        if (!modelList.equals(other2.modelList)) return false;
        return true;
    }

    public final int hashCode() {
        // Computes the type's hash times 31 plus the list's hash; a null type or list throws
        // NullPointerException.
        int result = type.hashCode() * 31;
        return result + modelList.hashCode();
    }

    public final String toString() {
        return "Parameters(type=" + type + ", modelList=" + modelList + ")";
    }
}
