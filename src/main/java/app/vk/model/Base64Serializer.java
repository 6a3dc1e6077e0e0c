/*
 * Returns the serializer of VkUserApiModel, obtained from its companion on every call.
 */
package app.vk.model;

import kotlinx.serialization.KSerializer;

public final class Base64Serializer {

    public final KSerializer serializer() {
        return VkUserApiModel.Companion.serializer();
    }
}
