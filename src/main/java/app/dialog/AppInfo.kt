package app.dialog

import android.content.Context

/**
 * The app's version for the feedback mail: version name and code.
 */
object AppInfo {
    @JvmStatic
    fun getVersionInfo(context: Context): String {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return info.versionName + "_" + info.longVersionCode
    }
}
