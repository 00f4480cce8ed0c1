/*
 * Builds the factory for IntensiveListeningViewModel and wires it to the shared
 * MusicServiceConnection for MusicService. Everything goes through the application context, so the
 * long-lived singleton connection does not hold onto an activity or fragment.
 */
package com.talrevo.korean.utils.ext

import android.app.Application
import android.content.ComponentName
import android.content.Context
import com.talrevo.korean.ui.viewmodel.IntensiveListeningViewModel
import com.talrevo.korean.utils.MusicService

/**
 * Static methods used to inject classes needed for various Activities and Fragments.
 */
object InjectorUtils {

    private fun provideMusicServiceConnection(context: Context): MusicServiceConnection {
        return MusicServiceConnection.getInstance(
            context,
            ComponentName(context, MusicService::class.java)
        )
    }

    fun provideNowPlayingFragmentViewModel(
        context: Context
    ): IntensiveListeningViewModel.Factory {
        // The cast to Application below holds because an app's applicationContext is its
        // Application object.
        val applicationContext = context.applicationContext
        val musicServiceConnection = provideMusicServiceConnection(applicationContext)
        return IntensiveListeningViewModel.Factory(
            applicationContext as Application, musicServiceConnection
        )
    }


}
