/*
 * Works as a callable function reference whose behaviour is chosen by the field a. With 0, it
 * takes a set of integer table ids and matches them against the observers held by the bound
 * receiver. It then forwards each observer's matching table names through that observer's client.
 * With any other value, it casts the argument to Throwable and hands it to the receiver's
 * ErrorHandler. Both branches return Unit.
 */
package androidx.room

import android.os.RemoteException
import coroutines.ErrorHandler
import kotlin.concurrent.withLock
import kotlin.jvm.internal.FunctionReferenceImpl

class j_2(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val a: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (a) {
            0 -> {
                val tableIds = p1 as Set<Int>
                val tracker = receiver as m_2
                // Snapshot the registered observers while holding the lock.
                val observers = tracker.e.withLock {
                    tracker.d.values.toList()
                }
                for (observer in observers) {
                    val ids = observer.b
                    // Ids match c by position: with ids [4, 7] and tableIds {7}, index 1 matches,
                    // so only c[1] is collected. A single id reuses d whole instead of building a
                    // set.
                    val invalidatedTables: Collection<String> = when (ids.size) {
                        0 -> emptySet()
                        1 -> if (tableIds.contains(ids[0])) observer.d else emptySet()
                        else -> buildSet {
                            var index = 0
                            for (id in ids) {
                                if (tableIds.contains(id)) {
                                    add(observer.c[index])
                                }
                                index++
                            }
                        }
                    }
                    if (invalidatedTables.isNotEmpty()) {
                        val client = observer.a.client as r_2
                        // A set flag on the client skips the call for this observer only, and the
                        // loop moves on.
                        if (client.e.get()) {
                            continue
                        }
                        try {
                            client.g?.f(client.f, invalidatedTables.toTypedArray())
                        } catch (e: RemoteException) {
                            // Failures to reach the invalidation service are ignored.
                        }
                    }
                }
                return Unit
            }
            else -> {
                (receiver as ErrorHandler).handle(p1 as Throwable)
                return Unit
            }
        }
    }
}
