// Stand-in for StarrySky 2.6 (com.lzx:StarrySkyJava), which no registry here serves: only what the
// app calls.
package com.lzx.starrysky

data class SongInfo(
    var songId: String = "",
    var songUrl: String = "",
)
