package com.talrevo.korean.utils

import android.content.Context
import java.io.File

/**
 * The app's cache folders, internal and external.
 */
object CacheUtil {

    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    /**
     * Their total size as text: "0B", "512B", "1.50KB", "2.25MB", "1.00GB".
     */
    fun getCacheSize(context: Context): String {
        val size = cacheDirs(context).sumOf { dir -> dir.walk().filter { it.isFile }.sumOf { it.length() } }
        return when {
            size < 1024 -> "${size}B"
            size < 1024 * 1024 -> String.format("%.2fKB", size / 1024.0)
            size < 1024 * 1024 * 1024 -> String.format("%.2fMB", size / 1024.0 / 1024)
            else -> String.format("%.2fGB", size / 1024.0 / 1024 / 1024)
        }
    }

    /**
     * Deletes everything inside them; the folders stay.
     */
    fun clearCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }
}
