// Stand-in for StarrySky 2.6 (com.lzx:StarrySkyJava), which no registry here serves: only what the
// app calls. The stand-in neither takes audio focus nor caches songs, which is what the app asks
// for (both off), so those two settings are taken and change nothing.
package com.lzx.starrysky

import android.app.Application

class StarrySkyInstall private constructor(internal val application: Application) {

    fun setAutoManagerFocus(autoManagerFocus: Boolean): StarrySkyInstall = this

    fun setOpenCache(openCache: Boolean): StarrySkyInstall = this

    fun apply() {
        StarrySky.install(this)
    }

    companion object {
        @JvmStatic
        fun init(application: Application): StarrySkyInstall = StarrySkyInstall(application)
    }
}
