/*
 * Holds three CheckInnerBean values (theme, subtitle and duck). The companion can build a fixed
 * sample instance by parsing an embedded JSON literal with Gson.
 */
package com.talrevo.korean.bean

import com.google.gson.Gson

data class CheckText(
    val theme: CheckInnerBean,
    val subtitle: CheckInnerBean,
    val duck: CheckInnerBean
) {
    companion object {
        fun getTestData(): CheckText {
            // Each of the three JSON objects has id, start, end, copywriting and type keys. Their
            // ids are 104, 114 and 124, and their types are 1, 2 and 3. All three share start 4
            // and end 0.
            val data = "{\n" +
                    "  \"theme\": {\n" +
                    "    \"id\": 104,\n" +
                    "    \"start\": 4,\n" +
                    "    \"end\": 0,\n" +
                    "    \"copywriting\": \"坚持下去!\",\n" +
                    "    \"type\": 1\n" +
                    "  },\n" +
                    "  \"subtitle\": {\n" +
                    "    \"id\": 114,\n" +
                    "    \"start\": 4,\n" +
                    "    \"end\": 0,\n" +
                    "    \"copywriting\": \"你已经在进步的路上了!\",\n" +
                    "    \"type\": 2\n" +
                    "  },\n" +
                    "  \"duck\": {\n" +
                    "    \"id\": 124,\n" +
                    "    \"start\": 4,\n" +
                    "    \"end\": 0,\n" +
                    "    \"copywriting\": \"每次练习都是成长!\",\n" +
                    "    \"type\": 3\n" +
                    "  }\n" +
                    "}"
            // Gson matches JSON keys to property names by reflection, so a key that no longer
            // matches leaves that property null despite its non-null Kotlin type.
            return Gson().fromJson(data, CheckText::class.java)
        }
    }
}
