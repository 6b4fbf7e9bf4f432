/*
 * Carries a value for one ThreadLocal inside a coroutine context and acts as a one-element
 * context: get and minusKey match only its own key, fold applies the operation once, and plus
 * defers to ContextUtils.combine.
 */
package app.coroutines.threadlocal

import androidx.room.coroutines.w_2
import context.ContextElement
import context.ContextKey
import context.CoroutineContext
import contexts.ContextUtils
import coroutines.ThreadContextElement
import functions.BinaryFunction
import kotlin.coroutines.EmptyCoroutineContext

class ThreadLocalElement(val value: w_2?, val threadLocal: ThreadLocal<Any?>) :
  ThreadContextElement {
  /**
   * Keys built from the same ThreadLocal are equal, so get answers for any element of that
   * ThreadLocal.
   */
  override val key = ThreadLocalKey(threadLocal)

  /**
   * Writes straight to the current thread's ThreadLocal; the stored value stays as constructed.
   */
  fun setValue(value: Any?) {
    threadLocal.set(value)
  }

  override fun <R> fold(initial: R, operation: BinaryFunction<R, ContextElement, R>): R
   = operation.invoke(initial, this)

  override fun <E : ContextElement> get(key: ContextKey?): E?
   = if (this.key == key) this as E else null

  override fun minusKey(key: ContextKey?): CoroutineContext?
   = if (this.key == key) EmptyCoroutineContext else this

  override fun plus(context: CoroutineContext?): CoroutineContext?
   = ContextUtils.combine(context, this)

  // Installs this element's value and hands back the one it replaced
  override fun swapValue(context: CoroutineContext?): Any? {
    val value = threadLocal.get()
    threadLocal.set(this.value)
    return value
  }

  override fun toString(): String = "ThreadLocal(value=$value, threadLocal = $threadLocal)"
}
