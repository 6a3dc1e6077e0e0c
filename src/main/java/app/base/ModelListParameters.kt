package app.base

/**
 * toString prints the label Parameters rather than the class name, like the other parameter
 * classes.
 */
data class ModelListParameters(val modelList: List<BaseModel>) {

	override fun toString(): String = "Parameters(modelList=$modelList)"
}
