/*
 * Suspending task that, when run, calls f on the receiver's c.
 */
package androidx.room

import coroutines.TaskScope

class k_2(@JvmField val b: m_2) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(p1: TaskScope) {
        b.c.f()
    }
}
