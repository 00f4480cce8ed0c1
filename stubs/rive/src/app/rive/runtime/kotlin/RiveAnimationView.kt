// Stand-in for Rive's animation view (app.rive:rive-android), whose native renderer does not load
// on the JVM: only what the app calls. A renderer has nothing to do here, so this is a plain view
// that takes the file, artboard and state-machine inputs and draws nothing.
package app.rive.runtime.kotlin

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class RiveAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var autoplay: Boolean = true

    fun setRiveResource(resId: Int, artboardName: String? = null, stateMachineName: String? = null) {
    }

    fun setNumberState(stateMachineName: String, inputName: String, value: Float) {
    }

    fun setBooleanState(stateMachineName: String, inputName: String, value: Boolean) {
    }

    fun play() {
    }

    fun stop() {
    }
}
