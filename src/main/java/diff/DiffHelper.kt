package diff

/**
 * Works out a screen's next item list from its previous one: an item of the new list that is the
 * same item with the same content as one of the previous list keeps the previous instance, so the
 * list shows it unchanged; every other item is taken from the new list.
 */
class DiffHelper {

    fun <T> calculate(
        oldList: List<T>,
        newList: List<T>,
        areItemsTheSame: (T, T) -> Boolean,
        areContentsTheSame: (T, T) -> Boolean,
    ): List<T> = newList.map { new ->
        oldList.firstOrNull { existing -> areItemsTheSame(existing, new) && areContentsTheSame(existing, new) } ?: new
    }

    /** The same, with identity decided by a screen's DiffUtil comparator. */
    fun <T : Any> calculate(
        comparator: androidx.recyclerview.widget.DiffUtil.ItemCallback<T>,
        oldList: List<T>,
        newList: List<T>,
        areContentsTheSame: (T, T) -> Boolean,
    ): List<T> = calculate(oldList, newList, comparator::areItemsTheSame, areContentsTheSame)
}
