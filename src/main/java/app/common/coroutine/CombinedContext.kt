/*
 * Builds a coroutine context as a left-leaning linked list, where each node holds one element plus
 * everything added before it. Lookups walk from the newest element leftward, while fold visits the
 * oldest first. plus and minusKey rebuild nodes, and they collapse any node whose left would
 * become EmptyContext into its bare element.
 */
package app.common.coroutine

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

class CombinedContext(
    private val left: CoroutineContext,
    private val element: Element,
) : CoroutineContext, Serializable {
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        return operation(left.fold(initial, operation), element)
    }

    /**
     * Checks the newest element first, then walks left in a loop instead of recursing. The first
     * match wins, so if a key appears twice the newer element is returned.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next !is CombinedContext) return next[key]
            cur = next
        }
    }

    override fun minusKey(key: Key<*>): CoroutineContext {
        // If this node's element has the key, dropping it leaves just left, and keys further left
        // are not searched.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning this when nothing on the left changed avoids allocating a new node.
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyContext) this else context.fold<CoroutineContext>(this) { acc, element ->
            val removed = acc.minusKey(element.key)
            // Example: [A, B] plus B' removes B and then appends B', giving [A, B'], so the
            // replacement moves to the end.
            if (removed === EmptyContext) element else CombinedContext(removed, element)
        }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Two contexts are equal when they have the same size and every element here is found, and
     * equal, under its key in the other; order is ignored.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && contains(other)

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"

    /**
     * Количество элементов в этом контексте.
     *
     * @return количество элементов цепочки.
     */
    internal fun size(): Int {
        var cur = this
        // Starts at 2 because a node holds its own element and at least one on the left. Example:
        // CombinedContext(CombinedContext(A, B), C) counts one more level and returns 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    /**
     * Проверяет, что каждый элемент этого контекста есть в [contextFinder].
     *
     * @param contextFinder контекст, в котором ищутся элементы.
     *
     * @return `true`, если все элементы найдены и равны.
     */
    private fun contains(contextFinder: CombinedContext): Boolean {
        var cur = this
        while (true) {
            if (contextFinder[cur.element.key] != cur.element) return false
            val next = cur.left
            // The deepest left is cast to Element, so this comparison expects a chain that ends in
            // a single element.
            if (next !is CombinedContext) return contextFinder[(next as Element).key] == next
            cur = next
        }
    }
}
