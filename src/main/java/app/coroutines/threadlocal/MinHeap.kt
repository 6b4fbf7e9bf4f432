/*
 * Keeps HeapNode entries in an array-backed binary min-heap whose count lives in a volatile field
 * changed only through a field updater. Every node stores its slot index and owning heap, kept
 * current by add, swap and removeAt, so remove finds a node without searching. peek and remove
 * lock on the instance; the other methods take no lock themselves.
 */
package app.coroutines.threadlocal

import coroutines.HeapNode
import coroutines.NodeHeap
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class MinHeap {
  var items: Array<HeapNode?>? = null

  // Only read and written through sizeUpdater, which looks it up by name
  @Volatile
  private var `_size$volatile` = 0

  fun add(node: HeapNode) {
    node.setHeap(this as NodeHeap)

    // Capacity starts at 4 and doubles when full: adding a fifth node copies 4 slots into 8.
    if (items == null) items = arrayOfNulls(4)

    else if (sizeUpdater.get(this) >= items!!.size) items = items!!.copyOf(sizeUpdater.get(this) * 2)

    var index = sizeUpdater.get(this)

    sizeUpdater.set(this, index + 1)

    items!![index] = node

    node.index = index

    siftUp(index)
  }

  fun peek(): HeapNode?
   = synchronized(this) { items?.get(0) }

  fun remove(node: HeapNode)
   = synchronized(this) {
    // A node already removed has a null heap and index -1, so removing it again does nothing.
    if (node.getHeap() != null) removeAt(node.index)
  }

  fun removeAt(index: Int): HeapNode {
    val items = items!!

    var index = index

    // The last entry fills the hole and is sifted up if smaller than its parent, else down; the
    // removed node ends in the vacated last slot, e.g. size 5, index 1: slots 1 and 4 swap and
    // slot 4 is returned.
    sizeUpdater.set(this, sizeUpdater.get(this) - 1)

    if (index < sizeUpdater.get(this)) {
      swap(index, sizeUpdater.get(this))

      var leftChildIndex: Int
      var selectedChildIndex: Int

      val i = (index - 1) / 2

      if (index > 0 && items[index]!! < items[i]!!) {
        swap(index, i)

        siftUp(i)
      }
      else while (true) {
        leftChildIndex = 2 * index + 1

        if (leftChildIndex >= sizeUpdater.get(this)) break

        selectedChildIndex = 2 * index + 2

        if (selectedChildIndex >= sizeUpdater.get(this) || items[selectedChildIndex]!! >= items[leftChildIndex]!!) selectedChildIndex = leftChildIndex

        if (items[index]!! <= items[selectedChildIndex]!!) break

        swap(index, selectedChildIndex)

        index = selectedChildIndex
      }
    }

    val node = items[sizeUpdater.get(this)]!!

    node.setHeap(null)

    node.index = -1

    items[sizeUpdater.get(this)] = null

    return node
  }

  fun siftUp(index: Int) {
    var index = index

    val items = items!!

    while (index > 0) {
      val i = (index - 1) / 2

      if (items[i]!! <= items[index]!!) return

      swap(index, i)

      index = i
    }
  }

  fun swap(i: Int, j: Int) {
    val items = items!!

    val temp = items[j]!!

    items[i]!!.also {
      items[j] = it
    }

    items[i] = temp

    items[i]!!.index = i

    items[j]!!.index = j
  }

  companion object {
    val sizeUpdater: AtomicIntegerFieldUpdater<MinHeap>
     = AtomicIntegerFieldUpdater.newUpdater(MinHeap::class.java, "_size\$volatile")
  }
}
