/*
 * Keeps an ongoing high-priority "quick start" notification posted by running as a foreground
 * service. onCreate registers the notification group and channel on Android O and later.
 * onStartCommand brings the service to the foreground with the notification from
 * createNotification, and the same path tears the service down when the start intent carries the
 * "noti_stop" extra. On Android S and later the notification has a standard title and text with
 * one tap target. Below S it uses a custom RemoteViews layout whose add and close buttons lead
 * back to NotiReceiverActivity and to this service.
 */
package com.manager.money.service

import app.dialog.AdManager
import app.analytics.AnalyticsLogger
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.manager.money.App
import com.manager.money.R
import com.manager.money.activity.NotiReceiverActivity

class QuickStartService : Service() {

    override fun onCreate() {
        try {
            super.onCreate()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager =
                        getSystemService(
                                Context.NOTIFICATION_SERVICE
                        ) as NotificationManager
                val notificationChannel: NotificationChannel? =
                        notificationManager.getNotificationChannel("quick_start")
                // The channel is created only if it does not exist yet, so an existing channel
                // keeps the settings it was first registered with, and later edits to the name,
                // importance or sound here do not reach it.
                if (notificationChannel == null) {
                    // Create the channel group first, then the channel itself
                    val name = getString(R.string.reminder_quickstart_notification_title)
                    notificationManager.createNotificationChannelGroup(NotificationChannelGroup("quick_start", name))
                    val channel = NotificationChannel("quick_start", name, NotificationManager.IMPORTANCE_HIGH)
                    channel.group = "quick_start"
                    channel.enableLights(false)
                    channel.enableVibration(false)
                    // A null sound makes the channel silent. On O and later the channel setting,
                    // not the builder's setDefaults, setVibrate or setSound calls, decides sound,
                    // vibration and lights.
                    channel.setSound(null, null)
                    notificationManager.createNotificationChannel(channel)
                }
            }
        } catch (_: Exception) {
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // startForeground runs before the stop check on every command, so the service meets
            // the foreground requirement even when the command only asks it to stop. Id 300 makes
            // each later command replace the same notification.
            startForeground(300, createNotification())
            // The "noti_stop" extra comes from the close button built in the pre-S branch. The
            // intent is null when the system recreates the service under START_STICKY, and then
            // the notification is simply posted again.
            if (intent != null && TextUtils.equals("noti_stop", intent.getStringExtra("info"))) {
                AnalyticsLogger.getInstance().logEvent("noti_bar_close")
                // Passing true removes the notification as well as the foreground state, before
                // stopSelf ends the service.
                stopForeground(true)
                stopSelf()
            }
        } catch (_: Exception) {
        }
        // START_STICKY asks the system to recreate the service after it is killed, passing a null
        // intent, which the check above accepts.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    fun createNotification(): Notification {
        // This is logged on every build, including the build done for a "noti_stop" command, so
        // show counts include stop requests.
        AnalyticsLogger.getInstance().logEvent("noti_bar_show")
        val notificationChannelId = "quick_start"
        val notificationBuilder = NotificationCompat.Builder(applicationContext, notificationChannelId)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val startWebActivityIntent = Intent(App.instance, NotiReceiverActivity::class.java)
            val flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startWebActivityIntent.addFlags(flags)
            startWebActivityIntent.putExtra("info", "noti_add")
            // Request code 2 is used with FLAG_UPDATE_CURRENT, passed through
            // AdManager.getPendingIntentFlags. Intents that differ only in extras or flags match
            // the same PendingIntent, so a later call replaces its extras instead of creating a
            // new one.
            val pendingIntent = PendingIntent.getActivity(
                    App.instance,
                    2,
                    startWebActivityIntent,
                    AdManager.getPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT),
            )

            notificationBuilder.setSmallIcon(R.drawable.ic_notification)
            notificationBuilder.setContentTitle(
                    App.instance.getResources()
                            .getString(R.string.reminder_quickstart_notification_title)
            )
            notificationBuilder.setContentText(
                    App.instance.getResources()
                            .getString(R.string.reminder_quickstart_notification_des)
            )
            notificationBuilder.setOngoing(true)
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
            notificationBuilder.setSmallIcon(R.drawable.ic_notification)
            notificationBuilder.setGroup(notificationChannelId)
            notificationBuilder.setShowWhen(true)
            notificationBuilder.setAutoCancel(false)
            notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
            notificationBuilder.setContentIntent(pendingIntent)
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(App.instance.getResources(), R.mipmap.ic_launcher))
            return notificationBuilder.build()
        } else {
            val layoutId = R.layout.layout_notification_quickstart
            // This is an exact comparison against 0x20 | 0x01 = 0x21. A uiMode of 0x21 picks the
            // dark layout and 0x11 picks the light one. Night mode combined with any UI type other
            // than normal does not match, so it also gets the light layout.
            val isDarkTheme =
                    App.instance.resources.configuration.uiMode ==
                            (Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
            notificationBuilder.setCustomContentView(
                    RemoteViews(
                            getPackageName(),
                            if (isDarkTheme) R.layout.layout_notification_quickstart_dark else layoutId,
                    )
            )
            notificationBuilder.setOngoing(true)
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
            notificationBuilder.setSmallIcon(R.drawable.ic_notification)
            notificationBuilder.setGroup(notificationChannelId)
            notificationBuilder.setVibrate(null)
            notificationBuilder.setSound(null)
            notificationBuilder.setShowWhen(true)
            notificationBuilder.setAutoCancel(false)
            // The click targets are attached after build() by editing the built notification's
            // contentView, which holds the RemoteViews set by setCustomContentView. This must
            // happen before the notification is returned to startForeground, which posts it.
            val notification = notificationBuilder.build()
            // The group and add targets build equal intents: the same activity, request code 2 and
            // extras that PendingIntent matching ignores. Both therefore resolve to one
            // PendingIntent carrying "noti_add".
            var pendingIntent =
                    PendingIntent.getActivity(
                            App.instance,
                            2,
                            Intent(App.instance, NotiReceiverActivity::class.java).putExtra(
                                    "info",
                                    "noti_add",
                            ),
                            AdManager.getPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT),
                    )
            notification.contentView.setOnClickPendingIntent(
                    R.id.notification_action_group,
                    pendingIntent
            )
            pendingIntent =
                    PendingIntent.getActivity(
                            App.instance,
                            2,
                            Intent(App.instance, NotiReceiverActivity::class.java).putExtra(
                                    "info",
                                    "noti_add",
                            ),
                            AdManager.getPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT),
                    )
            notification.contentView.setOnClickPendingIntent(
                    R.id.notification_action_add,
                    pendingIntent
            )
            // The close target starts this service rather than an activity, so its different
            // component yields a separate PendingIntent despite sharing request code 2.
            // onStartCommand reads its "noti_stop" extra.
            pendingIntent =
                    PendingIntent.getService(
                            App.instance,
                            2,
                            Intent(App.instance, QuickStartService::class.java).putExtra(
                                    "info",
                                    "noti_stop",
                            ),
                            AdManager.getPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT),
                    )
            notification.contentView.setOnClickPendingIntent(
                    R.id.notification_action_close,
                    pendingIntent
            )
            return notification
        }
    }
}
