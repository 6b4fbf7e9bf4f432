/*
 * Suspending task that, when run, calls b on the wrapped receiver.
 */
package androidx.room

import coroutines.TaskScope

class l_2(@JvmField val b: m_2) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(p1: TaskScope) {
        b.b()
    }
}
