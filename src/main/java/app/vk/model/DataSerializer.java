/*
 * Returns the serializer of VkUserListGetParametersApiModel, obtained from its companion on every
 * call.
 */
package app.vk.model;

import kotlinx.serialization.KSerializer;

public final class DataSerializer {

    public final KSerializer serializer() {
        return VkUserListGetParametersApiModel.Companion.serializer();
    }
}
