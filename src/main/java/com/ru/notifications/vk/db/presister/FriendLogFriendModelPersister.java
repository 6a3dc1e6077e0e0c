/*
 * Lets ORMLite store a FriendLogFriendModel field as JSON text in a STRING column, converting in
 * both directions. A null model is stored as null and read back as null.
 */
package com.ru.notifications.vk.db.presister;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.StringType;
import com.ru.notifications.repackage.gson.Gson;
import com.ru.notifications.vk.db.GsonHelper;
import com.ru.notifications.vk.db.models.FriendLogFriendModel;

public class FriendLogFriendModelPersister extends StringType {
    private static final FriendLogFriendModelPersister INSTANCE = new FriendLogFriendModelPersister();

    private FriendLogFriendModelPersister() {
        super(SqlType.STRING, new Class[]{FriendLogFriendModel.class});
    }

    /**
     * ORMLite obtains custom persisters through this static method, so every field bound to it
     * shares this one instance.
     */
    public static FriendLogFriendModelPersister getSingleton() {
        return INSTANCE;
    }

    @Override
    public Object javaToSqlArg(FieldType fieldType, Object javaObject) {
        final FriendLogFriendModel gsonCacheModel = (FriendLogFriendModel) javaObject;
        if (gsonCacheModel != null) {
            return new Gson().toJson(gsonCacheModel);
        }
        return null;
    }

    @Override
    public Object sqlArgToJava(FieldType fieldType, Object string, int columnPos) {
        // The column value arrives as a String and is parsed with the instance GsonHelper creates.
        // A null column returns null before any parsing.
        return string != null ? GsonHelper.createNewInstance().fromJson((String) string, FriendLogFriendModel.class) : null;
    }
}
