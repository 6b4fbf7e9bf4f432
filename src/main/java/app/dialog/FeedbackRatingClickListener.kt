/*
 * Handles the confirm button of two dialogs, and the constructor chooses which: mode 0 mails the
 * feedback text and mode 1 acts on a star rating. Both modes set the first slot of the shared
 * handled array and then dismiss their dialog themselves, since these dialogs are built with
 * auto-dismiss off. RatingDialogs hands the same array to each dialog's dismiss listener. The
 * untyped context field holds an Activity in mode 0 and a RatingState in mode 1, and onClick casts
 * it to match.
 */
package app.dialog

import app.analytics.AnalyticsLogger
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.manager.money.App
import com.manager.money.StringIds
import com.manager.money.base.BaseActivity
import com.afollestad.materialdialogs.MaterialDialog as ConfirmDialog
import handlers.RatingState
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class FeedbackRatingClickListener : View.OnClickListener {
    val mode: Int
    /**
     * An Activity in mode 0 and a RatingState in mode 1; a null or mismatched value makes the cast
     * in onClick throw.
     */
    val context: Any?
    val editText: EditText?
    val dialog: ConfirmDialog?
    val handled: BooleanArray?
    val rating: MaterialRatingBar?

    constructor(editText: EditText?, activity: Activity?, handled: BooleanArray?, dialog: ConfirmDialog?) {
        mode = 0
        this.editText = editText
        context = activity
        this.handled = handled
        this.dialog = dialog
        rating = null
    }

    constructor(handled: BooleanArray?, dialog: ConfirmDialog?, rating: MaterialRatingBar?, state: RatingState?) {
        mode = 1
        this.handled = handled
        this.dialog = dialog
        this.rating = rating
        context = state
        editText = null
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val text = editText!!.text.toString()
                // Empty text sends nothing, but the flag is still set and the dialog closed below.
                if (!TextUtils.isEmpty(text)) {
                    val activity = context as Activity
                    val intent = Intent("android.intent.action.SEND")
                    intent.type = "plain/text"
                    intent.putExtra("android.intent.extra.EMAIL", arrayOf("support@feedback.example"))
                    intent.putExtra("android.intent.extra.SUBJECT", "Money Tracker [1.01.66.1021]")
                    // The body is the user's text, then two blank lines, then one line that joins
                    // brand, model, SDK level, locale and app version info with underscores.
                    intent.putExtra(
                        "android.intent.extra.TEXT",
                        """
                ${text}
                
                
                Feedback_${Build.BRAND}_${Build.MODEL}_${Build.VERSION.SDK_INT}_${App.componentHolder.resources.configuration.locale}_${AppInfo.getVersionInfo(
                                App.componentHolder
                            )}
                """.trimIndent()
                    )
                    intent.type = "plain/text"
                    // The mail app package is tried first. If starting it throws, for example
                    // because that app is not installed, the package is cleared and a system
                    // chooser titled with the send-email string is shown instead.
                    try {
                        intent.setPackage("com.google.android.gm")
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        intent.setPackage(null as String?)
                        activity.startActivity(
                            Intent.createChooser(
                                intent,
                                App.componentHolder.resources.getString(StringIds.action_send_email)
                            )
                        )
                    }
                }
                handled!![0] = true
                // The isShowing check skips a dialog that has already closed.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss()
                }
            }

            else -> {
                handled!![0] = true
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss()
                }
                // Progress is the whole-star count: 1 to 4 open the feedback dialog, 5 opens the
                // store listing, and any other value only closes this dialog.
                val progress = rating!!.progress
                val state = context as RatingState
                // Requires the state's owner to be RatingDialogs and its activity a BaseActivity,
                // or the casts throw.
                val ratingDialogs = state.owner as RatingDialogs
                val activity = state.activity as BaseActivity
                when (progress) {
                    1 -> {
                        ratingDialogs.showFeedbackDialog(activity)
                        App.componentHolder.userPrefs.fivestarClicked = true
                        AnalyticsLogger.getInstance().sendEvent("setting_rate_us_1_start_click")
                    }

                    2 -> {
                        ratingDialogs.showFeedbackDialog(activity)
                        App.componentHolder.userPrefs.fivestarClicked = true
                        AnalyticsLogger.getInstance().sendEvent("setting_rate_us_2_start_click")
                    }

                    3 -> {
                        ratingDialogs.showFeedbackDialog(activity)
                        App.componentHolder.userPrefs.fivestarClicked = true
                        AnalyticsLogger.getInstance().sendEvent("setting_rate_us_3_start_click")
                    }

                    4 -> {
                        ratingDialogs.showFeedbackDialog(activity)
                        App.componentHolder.userPrefs.fivestarClicked = true
                        AnalyticsLogger.getInstance().sendEvent("setting_rate_us_4_start_click")
                    }

                    5 -> {
                        val packageName = App.componentHolder.packageName
                        try {
                            // The store app is targeted directly through the market scheme with
                            // referral parameters. If no activity handles that, the store web page
                            // is opened instead, and a failure there is ignored.
                            val intent =
                                Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName + "&referrer=utm_source%3DInvoice%26utm_campaign%3DInvoice"))
                            intent.setPackage("com.android.vending")
                            activity.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            try {
                                activity.startActivity(
                                    Intent(
                                        "android.intent.action.VIEW",
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
                                    )
                                )
                            } catch (e2: Exception) {
                            }
                        }
                        // The flag and the event are recorded after either attempt, even if
                        // neither page opened.
                        App.componentHolder.userPrefs.fivestarClicked = true
                        AnalyticsLogger.getInstance().sendEvent("setting_rate_us_5_start_click")
                    }
                }
            }
        }
    }
}
