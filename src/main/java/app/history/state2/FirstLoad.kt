/*
 * Reload action for the first load, holding cache, get and delete parameters; its equals, hashCode
 * and toString behave like a data class that also has a fixed useCache of true.
 */
package app.history.state2

import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel
import com.ru.notifications.vk.core.model.history.HistoryCacheParametersModel

// The first load always uses the cache.
class FirstLoad(
    val cacheParameters: HistoryCacheParametersModel?,
    val apiGetParameters: HistoryApiParametersModel?,
    val apiDeleteParameters: HistoryApiParametersModel?,
) : ReloadAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirstLoad) return false

        // Only the three parameters are compared, since the fixed useCache is equal in every
        // instance.
        if (cacheParameters != other.cacheParameters) return false
        if (apiGetParameters != other.apiGetParameters) return false
        if (apiDeleteParameters != other.apiDeleteParameters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cacheParameters?.hashCode() ?: 0
        result = 31 * result + (apiGetParameters?.hashCode() ?: 0)
        result = 31 * result + (apiDeleteParameters?.hashCode() ?: 0)
        // Folds true in as a fourth field; with all three parameters null, result stays 0 until
        // this step gives 31 * 0 + 1231 = 1231.
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "FirstLoad(cacheParameters=$cacheParameters, apiGetParameters=$apiGetParameters, apiDeleteParameters=$apiDeleteParameters, useCache=true)"
    }
}
