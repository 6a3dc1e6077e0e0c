/*
 * Factory methods that return a new Gson on each call, each built from a GsonBuilder with its
 * default configuration.
 */
package com.ru.notifications.vk.db;

import com.ru.notifications.repackage.gson.Gson;
import com.ru.notifications.repackage.gson.GsonBuilder;
import com.ru.notifications.repackage.gson.JsonDeserializer;

public class GsonHelper {

    public static Gson createNewInstance() {
        return new GsonBuilder().create();
    }

    public static Gson createNewInstanceFromDeserializer(JsonDeserializer deserializer) {
        return new GsonBuilder()
                .create();
    }

}
