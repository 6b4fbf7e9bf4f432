/*
 * Wraps a topic list and compares two lists by size plus distinct elements, so [a, a, b] equals
 * [a, b, b]. The hash uses only the element set, which keeps it consistent with equals.
 */
package topics

import java.util.AbstractCollection
import java.util.Objects

class Topics(topics: List<*>) {
    @JvmField
    val topics: AbstractCollection<*> = topics as java.util.AbstractCollection<*>

    // Same size and same elements, in any order.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Topics) {
            return false
        }
        if (topics.size != other.topics.size) {
            return false
        }
        return java.util.HashSet(topics) == java.util.HashSet(other.topics)
    }

    override fun hashCode(): Int {
        return Objects.hash(java.util.HashSet(topics))
    }

    override fun toString(): String {
        return "Topics=" + topics
    }
}
