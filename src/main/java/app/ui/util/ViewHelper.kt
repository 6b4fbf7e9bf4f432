/*
 * Provides helpers that resolve theme colours, drawables and text from a Context and change a
 * view's padding. Each theme lookup obtains a styled-attribute array for one attribute and
 * recycles it in a finally block, so the array is released even if reading it throws.
 */
package app.ui.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import compat.ColorCompat
import dialog.ConfirmDialog
import supplier.NumberSupplier

object ViewHelper {

    fun getGroupDimension(group: ViewGroup, id: Int): Int {
        return group.context.resources.getDimensionPixelSize(id)
    }

    fun getThemeColor(
        context: Context,
        resId: Int? = null,
        idAttr: Int? = null,
        defaultColor: NumberSupplier? = null,
    ): Int {
        // An attribute id takes priority over resId. A resolved colour of 0 is treated as missing
        // and replaced by defaultColor when one is supplied.
        return if (idAttr != null) {
            context.theme.obtainStyledAttributes(intArrayOf(idAttr)).run {
                try {
                    val ret = getColor(0, 0)
                    if (ret == 0 && defaultColor != null) (defaultColor() as Number).toInt() else ret
                } finally {
                    recycle()
                }
            }
        } else {
            // If neither id is given, resId falls back to 0 before it is passed to ColorCompat.
            ColorCompat.getColor(context, resId ?: 0)
        }
    }

    fun getThemeDrawable(context: Context, idAttr: Int? = null): Drawable? {
        return if (idAttr != null) {
            context.theme.obtainStyledAttributes(intArrayOf(idAttr)).run {
                try {
                    getDrawable(0)
                } finally {
                    recycle()
                }
            }
        } else null
    }

    fun ConfirmDialog.getResolvedText(
        idAttr: Int?,
        defaultIdAttr: Int? = null,
    ): CharSequence? {
        val ctx = context
        // idAttr is used before defaultIdAttr, and if both are null or 0 the result is null with
        // no resource lookup.
        return (idAttr ?: defaultIdAttr ?: 0)
            .takeIf { it != 0 }
            ?.let { ctx.resources.getText(it) }
    }

    /**
     * Each side defaults to the view's current padding, so callers only name the sides they want
     * to change. A null receiver does nothing.
     */
    fun View?.updatePadding(
        start: Int = this?.paddingLeft ?: 0,
        top: Int = this?.paddingTop ?: 0,
        end: Int = this?.paddingRight ?: 0,
        bottom: Int = this?.paddingBottom ?: 0,
    ) {
        val v = this
        // Only touch the view when the padding actually changes
        if (v != null && (start != v.paddingLeft || top != v.paddingTop || end != v.paddingRight || bottom != v.paddingBottom)) {
            v.setPadding(start, top, end, bottom)
        }
    }

}
