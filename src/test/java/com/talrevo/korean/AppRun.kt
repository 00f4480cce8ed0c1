package com.talrevo.korean

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talrevo.korean.ui.page.LaunchActivity
import com.talrevo.korean.ui.page.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (`mvn -B test -Dtest=AppRun`, left out of the plain test run): the app
 * under Robolectric, its host, against the server stand-in. It starts LaunchActivity, follows each
 * activity that one starts, then opens MainActivity behind the activation gate and shows its three
 * tabs; each screen is written as a PNG under target/screens/ and its visible texts are printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppRun {
    private var shots = 0

    @Test
    fun run() {
        TestServer.start()
        var controller: ActivityController<out Activity> = Robolectric.buildActivity(LaunchActivity::class.java).setup().visible()
        var activity: Activity = controller.get()
        while (true) {
            TestServer.idleUntil(5_000) { shadowOf(activity).peekNextStartedActivity() != null }
            show(activity)
            val next = shadowOf(activity).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(next.component!!.className) as Class<Activity>
            controller = Robolectric.buildActivity(screen, next).setup().visible()
            activity = controller.get()
        }
        controller.pause().stop() // the gate goes behind MainActivity, which then holds the app's dialogs
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        for (tab in listOf(R.id.tabHome, R.id.tabInspiration, R.id.tabMe)) {
            main.findViewById<View>(tab).performClick()
            TestServer.idleUntil(2_000) { false }
            show(main)
            ShadowDialog.getShownDialogs().forEach { it.dismiss() } // the start dialogs, closed as a user would before the next tab
        }
    }

    private fun show(activity: Activity) {
        TestServer.idleUntil(500) { false }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // The app's dialogs (the update and advert dialogs) have windows of their own: drawn on top, centred.
        val dialogs = ShadowDialog.getShownDialogs().filter { d -> d.isShowing && generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity } }.map { it.window!!.decorView }
        for (view in dialogs) canvas.apply { save(); translate((root.width - view.width) / 2f, (root.height - view.height) / 2f); view.draw(this); restore() }
        val name = "%02d_%s".format(++shots, activity.javaClass.simpleName)
        val dir = File("target/screens").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $name: " + (listOf(root) + dialogs).flatMap { texts(it) }.joinToString(" | "))
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
