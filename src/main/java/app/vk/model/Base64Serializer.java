package app.vk.model;

import rz.b_2;

public final class Base64Serializer {

    /**
     * Each call returns the same shared serializer instance and creates nothing.
     */
    public final b_2 serializer() {
        return VkUserApiModelSerializer.INSTANCE;
    }
}
