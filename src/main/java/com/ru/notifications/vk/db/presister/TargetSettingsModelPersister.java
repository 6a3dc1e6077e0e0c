/*
 * Lets ORMLite keep a TargetSettings object in one STRING column as JSON, so the stored keys are
 * the constants declared in TargetSettings. A null object maps to a null column and back.
 */
package com.ru.notifications.vk.db.presister;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.StringType;
import com.ru.notifications.repackage.gson.Gson;
import com.ru.notifications.vk.db.GsonHelper;
import com.ru.notifications.vk.db.models.target.TargetSettings;

public class TargetSettingsModelPersister extends StringType {
    private static final TargetSettingsModelPersister INSTANCE = new TargetSettingsModelPersister();

    private TargetSettingsModelPersister() {
        super(SqlType.STRING, new Class[]{TargetSettings.class});
    }

    public static TargetSettingsModelPersister getSingleton() {
        return INSTANCE;
    }

    @Override
    public Object javaToSqlArg(FieldType fieldType, Object javaObject) {
        // Builds a new Gson on every call, and its output is the text stored in the column.
        final TargetSettings gsonCacheModel = (TargetSettings) javaObject;
        if (gsonCacheModel != null) {
            return new Gson().toJson(gsonCacheModel);
        }
        return null;
    }

    @Override
    public Object sqlArgToJava(FieldType fieldType, Object string, int columnPos) {
        // Parses with GsonHelper's instance. A null column short-circuits to null.
        return string != null ? GsonHelper.createNewInstance().fromJson((String) string, TargetSettings.class) : null;
    }
}
