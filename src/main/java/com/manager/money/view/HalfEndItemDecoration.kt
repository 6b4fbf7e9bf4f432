/*
 * A RecyclerView decoration that adds a fixed gap after each item of a linear list except the
 * last, with the gap computed once from the screen width. The constructor derives edgeOffset from
 * the width left after sidePadding, divided across itemVisibleCount items. getItemOffsets applies
 * it as a right margin in horizontal lists or a bottom margin in vertical ones.
 */
package com.manager.money.view

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.manager.money.App
import kotlin.math.abs

class HalfEndItemDecoration(
    itemVisibleCount: Int,
    sidePadding: Int
) : RecyclerView.ItemDecoration() {

    @JvmField
    var edgeOffset = 0

    init {
        val wm = App.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        wm.defaultDisplay.getSize(size)
        val screenWidth = size.x - sidePadding
        val itemWidth = screenWidth / itemVisibleCount
        val idealWidth = screenWidth * 1f / itemVisibleCount
        // Leaves half an item visible at the end of the list
        val hiddenItemRate = 0.5f
        // Example: width 1080, sidePadding 0 and itemVisibleCount 4 give itemWidth 270 and
        // idealWidth 270.0. Then abs(-0.5) = 0.5, and 0.5 times 4 over 270 is about 0.007, which
        // truncates to 0. An itemVisibleCount of 0 throws in the integer division above.
        edgeOffset = (abs(idealWidth - itemWidth - hiddenItemRate) * itemVisibleCount / itemWidth).toInt()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        val position = parent.getChildAdapterPosition(view)
        if (parent.adapter == null) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }
        val totalCount: Int = parent.adapter!!.itemCount
        when (layoutManager) {
            is GridLayoutManager -> {}
            is LinearLayoutManager -> {
                when (layoutManager.orientation) {
                    RecyclerView.HORIZONTAL -> {
                        // The last item gets no gap, while the first and middle items are treated
                        // alike. NO_POSITION (-1) for a view being removed also gets the gap, and
                        // so does the only item of a one-item list.
                        if (position == 0) {
                            // Kotlin indexing here calls Rect.set(left, top, right, bottom), so
                            // only the right edge gets edgeOffset and the other edges get 0.
                            outRect[0, 0, edgeOffset] = 0
                        } else if (position == totalCount - 1) {
                            outRect[0, 0, 0] = 0
                        } else {
                            outRect[0, 0, edgeOffset] = 0
                        }
                    }
                    RecyclerView.VERTICAL -> {
                        if (position == 0) {
                            outRect[0, 0, 0] = edgeOffset
                        } else if (position == totalCount - 1) {
                            outRect[0, 0, 0] = 0
                        } else {
                            outRect[0, 0, 0] = edgeOffset
                        }
                    }
                }
            }
        }
    }
}
