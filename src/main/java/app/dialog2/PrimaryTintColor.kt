/*
 * Supplies a colour based on the theme's primary colour: kind 0 returns it unchanged, and any
 * other kind returns the same red, green and blue at 12% alpha, boxed as Any.
 */
package app.dialog2

import android.content.Context
import android.graphics.Color

import kotlin.jvm.internal.Lambda

import dialogs.ThemeAttrs

import functions.NumberSupplier

import app.ui.util.ViewHelper

class PrimaryTintColor(
        val context: Context,
        val kind: Int,
) : Lambda<Any>(0), NumberSupplier {

    override fun invoke(): Any {
        return when (kind) {
            0 -> ViewHelper.getThemeColor(context, attr = ThemeAttrs.colorPrimary)
            else -> {
                val mainColor: Int = ViewHelper.getThemeColor(context, attr = ThemeAttrs.colorPrimary)
                // 255 * 0.12 is 30.6, which toInt truncates to an alpha of 30 out of 255.
                val mainColorAlpha = 0.12f
                val color = Color.argb(
                        (255 * mainColorAlpha).toInt(),
                        Color.red(mainColor),
                        Color.green(mainColor),
                        Color.blue(mainColor)
                )
                color
            }
        }
    }
}
