@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.ads

import coroutines.CompletionContinuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for zzftd.zzl. zzl keeps its suspended locals in a, b and e, and c receives
 * the resumed value.
 */
class ll(
    @JvmField val d: zzftd,
    completion: CompletionContinuation?
) : ContinuationImpl(completion) {

    @JvmField
    var c: Any? = null

    @JvmField
    var e: Int = 0

    @JvmField
    var a: Any? = null

    @JvmField
    var b: Long = 0L

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // keep the raw, unboxed result value
        this.c = result.value
        // the sign bit marks the call as a resumption
        this.e = this.e or Int.MIN_VALUE
        // Re-enters zzl with this object so it can pick up from the state saved in these fields.
        return d.zzl(this)
    }
}
