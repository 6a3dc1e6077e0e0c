package adapter

/**
 * Gives the text a list row shows for a model: its title, or else its text, or else its name,
 * read through the model's getter; a model with none of them shows nothing.
 */
class ItemProcessorFactory {

    fun text(item: Any?): CharSequence {
        if (item == null) return ""
        if (item is CharSequence) return item
        for (getter in listOf("getTitle", "getText", "getName")) {
            val method = item.javaClass.methods.firstOrNull { it.name == getter && it.parameterCount == 0 }
            val value = method?.invoke(item)
            if (value != null) return value.toString()
        }
        return ""
    }
}
