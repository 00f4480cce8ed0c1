package com.talrevo.korean.utils

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's log, under the tag "korean" unless one is given.
 */
object Logger {

    private const val TAG = "korean"

    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    /**
     * Logs one line of an HTTP exchange; a line that is a JSON object or array is indented.
     */
    fun jsonPrint(msg: String) {
        val text = msg.trim()
        val pretty = try {
            when {
                text.startsWith("{") -> JSONObject(text).toString(2)
                text.startsWith("[") -> JSONArray(text).toString(2)
                else -> msg
            }
        } catch (e: Exception) {
            msg
        }
        Log.d(TAG, pretty)
    }
}
