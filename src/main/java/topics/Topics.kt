/*
 * Holds a response's topic list and compares and hashes it by its distinct topics regardless of
 * order, so equal instances share a hash code.
 */
package topics

import java.util.Objects

/** Topics contain the list of topics of a response. */
internal class Topics(
    val topics: List<Topic>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Topics) return false

        val thisTopics: Set<Topic> = HashSet(topics)
        val otherTopics: Set<Topic> = HashSet(other.topics)

        // Example: [A, A, B] and [A, B, B] both have size 3 and the set {A, B}, so they count as
        // equal.
        return (topics.size == other.topics.size && thisTopics == otherTopics)
    }

    override fun hashCode(): Int {
        return Objects.hash(HashSet(topics))
    }

    override fun toString(): String = buildString {
        append("Topics=$topics")
    }
}
