// Stand-in for Rive's runtime set-up (app.rive:rive-android), whose native renderer does not load on
// the JVM: only what the app calls. There is no native library to load, so init has nothing to do.
package app.rive.runtime.kotlin.core

import android.content.Context

object Rive {
    fun init(context: Context, defaultRenderer: RendererType = RendererType.Rive) {
    }
}
