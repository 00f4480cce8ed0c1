// Stand-in for Rive's animation view (app.rive:rive-android), whose native renderer does not load
// on the JVM: only what the app calls. A plain placeholder: it fills its bounds with one colour that
// tells the state machine's boolean inputs apart (grey while "loading", green while "playing",
// purple when still), so the sound buttons built from it show and their state can be seen.
package app.rive.runtime.kotlin

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

open class RiveAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var autoplay: Boolean = true

    private val booleanStates = HashMap<String, Boolean>()

    fun setRiveResource(resId: Int, artboardName: String? = null, stateMachineName: String? = null) {
    }

    fun setNumberState(stateMachineName: String, inputName: String, value: Float) {
    }

    fun setBooleanState(stateMachineName: String, inputName: String, value: Boolean) {
        booleanStates[inputName] = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(
            when {
                booleanStates["loading"] == true -> 0xFF999999.toInt()
                booleanStates["playing"] == true -> 0xFF34D261.toInt()
                else -> 0xFF7B61FF.toInt()
            }
        )
    }

    fun play() {
    }

    fun stop() {
    }
}
