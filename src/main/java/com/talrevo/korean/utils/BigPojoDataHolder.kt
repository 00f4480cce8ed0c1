package com.talrevo.korean.utils

/**
 * Holds data between screens that is too big for an Intent, by key.
 */
class BigPojoDataHolder private constructor() {

    private val dataMap = HashMap<String, Any?>()

    fun saveData(key: String, data: Any?) {
        dataMap[key] = data
    }

    /** Takes the data saved under key out of the holder. */
    fun retrieveData(key: String): Any? = dataMap.remove(key)

    companion object {
        private val holder by lazy { BigPojoDataHolder() }

        fun getInstance(): BigPojoDataHolder = holder
    }
}
