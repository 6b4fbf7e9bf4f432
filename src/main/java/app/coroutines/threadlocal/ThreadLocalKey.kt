/*
 * Keys a context entry by its ThreadLocal: equality and hash delegate to it, so separately built
 * keys for one ThreadLocal match.
 */
package app.coroutines.threadlocal

import context.ContextKey

class ThreadLocalKey(val threadLocal: ThreadLocal<*>) : ContextKey
{
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ThreadLocalKey) return false

    if (threadLocal != other.threadLocal) return false

    return true
  }

  override fun hashCode(): Int
   = threadLocal.hashCode()

  override fun toString(): String
   = "ThreadLocalKey(threadLocal=$threadLocal)"
}
