/*
 * View state pairing an authorization flag with a model list. Equality needs both fields to match,
 * and the hash combines both fields.
 */
package app.authorization.flow

class ModelListLoadCompleteEvent(
    val isUserAuthorized: Boolean,
    val modelList: List<*>
) : ViewState {

    override fun equals(other: Any?) = when {
        this === other -> true

        other !is ModelListLoadCompleteEvent -> false

        isUserAuthorized != other.isUserAuthorized -> false

        modelList != other.modelList -> false

        else -> true
    }

    /**
     * Example on the JVM: true hashes to 1231 and an empty list to 1, giving 31 * 1231 + 1 =
     * 38162.
     */
    override fun hashCode(): Int {
        var result = isUserAuthorized.hashCode()
        result = 31 * result + modelList.hashCode()
        return result
    }

    override fun toString(): String {
        return "ModelListLoadComplete(isUserAuthorized=$isUserAuthorized, modelList=$modelList)"
    }
}
