/*
 * put chooses the typed editor method from the value's runtime type, and getSharedPreference
 * chooses the getter from the default's type. A key must therefore be read with a default of the
 * type it was stored as, or the typed getter throws ClassCastException. Any other type is stored
 * and read as its toString text.
 */
package com.talrevo.korean.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * One named SharedPreferences file. Values are read back in the type of the default given.
 */
class SharedPreferencesHelper(context: Context, fileName: String) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    fun put(key: String, value: Any) {
        val editor = sharedPreferences.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply()
    }

    fun getSharedPreference(key: String, defaultValue: Any): Any = when (defaultValue) {
        is String -> sharedPreferences.getString(key, defaultValue) ?: defaultValue
        is Int -> sharedPreferences.getInt(key, defaultValue)
        is Boolean -> sharedPreferences.getBoolean(key, defaultValue)
        is Float -> sharedPreferences.getFloat(key, defaultValue)
        is Long -> sharedPreferences.getLong(key, defaultValue)
        else -> sharedPreferences.getString(key, defaultValue.toString()) ?: defaultValue
    }
}
