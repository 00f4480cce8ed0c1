// Stand-in for GeeTest OneLogin's result listener, which no registry here serves: only what the
// app calls.
package com.geetest.onelogin.listener

import org.json.JSONObject

abstract class AbstractOneLoginListener {
    abstract fun onResult(json: JSONObject)
}
