package com.talrevo.korean

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Inflates every binding class's layout through its own inflate(LayoutInflater), under the app's
 * theme: each bind() finds its views by the ids of the hand-kept R.java, so this checks that the
 * layouts, the ids pinned by values/public.xml and R.java agree.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val bindings = File("src/main/java/com/talrevo/korean/databinding").list()!!
            .map { it.removeSuffix(".java") }.sorted()
        assertTrue(bindings.size >= 93)
        val failures = mutableListOf<String>()
        for (name in bindings) {
            try {
                val inflate = Class.forName("com.talrevo.korean.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java)
                inflate.invoke(null, inflater)
            } catch (e: InvocationTargetException) {
                failures += "$name: ${e.targetException}"
            } catch (e: ClassNotFoundException) {
                failures += "$name: not built"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
