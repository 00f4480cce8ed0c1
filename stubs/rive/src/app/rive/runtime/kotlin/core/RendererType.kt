// Stand-in for Rive's renderer choice (app.rive:rive-android): only what the app calls.
package app.rive.runtime.kotlin.core

enum class RendererType {
    Rive,
}
