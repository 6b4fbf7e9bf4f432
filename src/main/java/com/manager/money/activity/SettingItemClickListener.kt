/*
 * One object serves two dialog callbacks for the settings screen. onDialog opens the system share
 * chooser with a Play Store link to this app, and onResult passes a dialog result to a
 * SettingActivity method chosen by action.
 */
package com.manager.money.activity

import android.content.Context
import android.content.Intent
import app.dialog.DialogCallback2
import app.dialog.StringCallback
import com.manager.money.StringIds
import com.afollestad.materialdialogs.MaterialDialog as ConfirmDialog

class SettingItemClickListener(
    val activity: SettingActivity,
    val action: Int
) : DialogCallback2, StringCallback {
    override fun onDialog(dialog: ConfirmDialog) {
        val context: Context = activity
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.setType("text/plain")
        val subject = context.getResources().getString(StringIds.app_name)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        // The link is built from the running package name and carries a referrer parameter, then
        // is formatted into the invite text.
        val share_link = "https://play.google.com/store/apps/details?id=" +
            context.getPackageName() + "&referrer=utm_source%3Duser_share"
        val content = context.getResources().getString(
            StringIds.invite_friend_tips,
            share_link
        )
        shareIntent.putExtra(Intent.EXTRA_TEXT, content)
        // Needed when the context cannot start activities in its own task; here it is the activity
        // itself.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(
            Intent.createChooser(
                shareIntent,
                context.getResources().getText(StringIds.share_app)
            )
        )
    }

    override fun onResult(which: String?) {
        // which is not read; only the action given at construction picks the method.
        when (action) {
            1 -> {
                activity.applyFirstOption()
            }

            2 -> {
                activity.applySecondOption()
            }

            3 -> {
                activity.applyThirdOption()
            }

            else -> {
                // Any action other than 1, 2 or 3 ends up here, including 0 and negative values.
                activity.applyDefaultOption()
            }
        }
    }
}
