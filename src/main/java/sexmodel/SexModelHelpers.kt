package sexmodel

import com.ru.notifications.vk.core.model.SexModel
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import usermappers.toSexModel

/** The target fields every target row of a stored history needs. */
object SexModelHelpers {
    /**
     * The target's sex of a stored history row; the target's id, VK id, name and sex must be
     * present (a row without them throws), so the caller reads them as present afterwards.
     */
    @OptIn(ExperimentalContracts::class)
    fun createSexModel(targetId: String?, targetVkId: String?, targetFullName: String?, targetSex: String?, sex: String?): SexModel {
        contract { returns() implies (targetId != null && targetVkId != null && targetFullName != null && targetSex != null && sex != null) }
        if (targetId == null || targetVkId == null || targetFullName == null || targetSex == null || sex == null)
            throw NullPointerException("Stored history row without its target")
        return sex.toSexModel()
    }
}
