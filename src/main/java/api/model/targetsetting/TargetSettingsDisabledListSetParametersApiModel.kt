/*
 * Carries a target id, a type and four nullable lists of disabled ids, one each for action,
 * friend, group and story settings. It also keeps lazily created serializers for those four lists.
 */
package api.model.targetsetting

import app.navigation.ProfileServiceFactory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TargetSettingsDisabledListSetParametersApiModel(
    @SerialName("t_id")
    val targetId: String,
    @SerialName("ty")
    val type: String,
    @SerialName("ac_d_id_l")
    val actionSettingDisabledIdList: List<String>?,
    @SerialName("fr_d_id_l")
    val friendSettingDisabledIdList: List<String>?,
    @SerialName("gr_d_id_l")
    val groupSettingDisabledIdList: List<String>?,
    @SerialName("st_d_id_l")
    val storySettingDisabledIdList: List<String>?
) {
    internal companion object {
        /**
         * PUBLICATION lets several threads compute a value at once without locking, and the first
         * result stored is kept.
         */
        private val mode = LazyThreadSafetyMode.PUBLICATION

        // Serializers of the list elements, indexed like the descriptor; the two string fields have none
        val lazySerializers = arrayOf(
            null,
            null,
            lazy(mode, ProfileServiceFactory(2)),
            lazy(mode, ProfileServiceFactory(3)),
            lazy(mode, ProfileServiceFactory(4)),
            lazy(mode, ProfileServiceFactory(5))
        )
    }
}
