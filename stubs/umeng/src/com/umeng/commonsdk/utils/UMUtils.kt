// Stand-in for the UMeng common SDK (com.umeng.umsdk:common), whose class files fail the JVM's
// verifier: only what the app calls.
package com.umeng.commonsdk.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process

object UMUtils {
    /** Whether this process is the app's main one, whose name is the package name. */
    @JvmStatic
    fun isMainProgress(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val process = activityManager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }
        return process?.processName == context.packageName
    }
}
