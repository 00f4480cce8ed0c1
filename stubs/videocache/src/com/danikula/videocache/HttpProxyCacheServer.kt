// Stand-in for AndroidVideoCache (com.danikula:videocache), which no registry here serves: only
// what the app calls. It keeps no cache: the proxy URL of a media URL is that URL itself, which
// the players open directly, so the cache limits given to the builder have nothing to bound.
package com.danikula.videocache

import android.content.Context

class HttpProxyCacheServer private constructor() {

    fun getProxyUrl(url: String): String = url

    class Builder(context: Context) {
        fun maxCacheSize(maxSize: Long): Builder = this

        fun maxCacheFilesCount(count: Int): Builder = this

        fun build(): HttpProxyCacheServer = HttpProxyCacheServer()
    }
}
