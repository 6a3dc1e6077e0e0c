/*
 * Maps one TargetSetting row, given as its six column values, to a TargetSettingDatabaseModel that
 * keeps only the two texts and the sending flag.
 */
package app.actionhistory2

import app.targetsettings.TargetSettingDatabaseModel

/**
 * ## Используется для преобразования строки таблицы TargetSetting в [TargetSettingDatabaseModel]
 */
internal object TargetSettingMapperReference :
    (Long, String, String, String, String, Boolean) -> TargetSettingDatabaseModel {

    /**
     * Arguments arrive by position, so their order must follow the row's column order.
     */
    override fun invoke(
        id: Long,
        database_target_id: String,
        database_list_id: String,
        database_target_text: String,
        database_list_text: String,
        is_sending_enabled: Boolean
    ): TargetSettingDatabaseModel = TargetSettingDatabaseModel(
        database_target_text,
        database_list_text,
        is_sending_enabled
    )

}
