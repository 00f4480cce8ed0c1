/*
 * Decides which screen follows launch. onCreate may revalidate a stored login in one coroutine
 * and, separately, calls checkVersion. checkVersion compares the server's version with the
 * hard-coded local one and runs either the image and binding flow or a direct jump to
 * MainActivity, on the main thread. The image flow ends at MainActivity or, when the image is
 * enabled and the binding result is false, at ActivateActivity carrying the images. Every branch
 * that navigates also finishes this activity, which registers with MyActivityManager in onCreate
 * and unregisters in onDestroy.
 */
package com.talrevo.korean.ui.page

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.talrevo.korean.App
import com.talrevo.korean.network.ApiService
import com.talrevo.korean.network.RetrofitManager
import com.talrevo.korean.utils.MyActivityManager
import com.talrevo.korean.utils.MyCacheUtil
import com.talrevo.korean.utils.SharedPreferencesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LaunchActivity : AppCompatActivity() {

    /**
     * Built lazily on first use and shared by the login check and the version, image and binding
     * requests.
     */
    val mService by lazy { RetrofitManager.getInstance().create<ApiService>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate and paired with removeAct in onDestroy.
        MyActivityManager.getInstance().addActivity(this)
        super.onCreate(savedInstanceState)
        // 统计已初始化且已登录时，校验登录态
        if (SharedPreferencesHelper(this, "umeng").getSharedPreference("uminit", "") == "1") {
            if (MyCacheUtil.alreadyLogin()) {
                lifecycleScope.launch {
                    // runCatching turns any failure of getUserInfo into null, so a network error
                    // leaves the stored token and user info untouched; only codes 501 and 401
                    // clear them. This coroutine is not awaited, so it may finish before or after
                    // the navigation below.
                    runCatching { mService.getUserInfo() }.getOrNull()?.let {
                        if (it.code == 501) {
                            MyCacheUtil.setToken("")
                            MyCacheUtil.clearUserInfo()
                        } else if (it.code == 401) {
                            MyCacheUtil.setToken("")
                            MyCacheUtil.clearUserInfo()
                        }
                    }
                }
            }
        }

        // Runs whatever the login check above does.
        checkVersion(
            method = {
                lifecycleScope.launch {
                    // A null response or null data sends the user straight to MainActivity; a
                    // non-null body whose code is not 200 starts no navigation.
                    mService.getImage().let {
                        if (it != null && it.data != null) {
                            if (it.code == 200) {
                                val image = it.data!!
                                // When enable is false, the binding check is skipped and
                                // MainActivity opens directly.
                                if (image.enable) {
                                    //判断绑定
                                    App.instance.getOAID {
                                        // The binding request runs in a new coroutine of the same
                                        // lifecycle scope, started from inside the getOAID
                                        // callback.
                                        lifecycleScope.launch {
                                            mService.bindingSb().let {
                                                // A true binding result opens MainActivity;
                                                // otherwise ActivateActivity opens with image.images
                                                // under the "images" extra.
                                                if (it.data as Boolean) {
                                                    // 跳转到mainActivity
                                                    startActivity(
                                                        Intent(
                                                            this@LaunchActivity,
                                                            MainActivity::class.java
                                                        )
                                                    )
                                                    // Finishing after each startActivity keeps the
                                                    // launch screen off the back stack, so Back does not
                                                    // return to it.
                                                    finish()
                                                } else {
                                                    // 跳转到激活页
                                                    val intent = Intent(
                                                        this@LaunchActivity,
                                                        ActivateActivity::class.java
                                                    ).apply {
                                                        putExtra("images", image.images)
                                                    }
                                                    startActivity(intent)
                                                    finish()
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // 跳转到mainActivity
                                    startActivity(
                                        Intent(
                                            this@LaunchActivity,
                                            MainActivity::class.java
                                        )
                                    )
                                    finish()
                                }
                            }
                        } else {
                            startActivity(
                                Intent(
                                    this@LaunchActivity,
                                    MainActivity::class.java
                                )
                            )
                            finish()
                        }

                    }
                }
            },
            successMethod = {
                startActivity(Intent(this@LaunchActivity, MainActivity::class.java))
                finish()
            })

    }

    // 检查版本之后回调
    fun checkVersion(
        method: suspend () -> Unit,
        successMethod: suspend () -> Unit
    ) {
        // The request runs on the IO dispatcher, and both callbacks are switched to Main because
        // they start activities.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                mService.getVersion().let {
                    // A non-200 reply ends the coroutine without calling either callback, so no
                    // screen is opened from here.
                    if (it.code != 200) return@launch
                    // Versions are compared as integers with the dots removed. A server "1.4.0"
                    // becomes 140 and the local "1.3.6" becomes 136, so 136 <= 140 selects method;
                    // a server "1.3.5" gives 135 and selects successMethod.
                    val version = it.data!!.versionName.filter { it2 ->
                        it2 != '.'
                    }.toInt()
                    val native = "1.3.6".filter { it2 -> it2 != '.' }.toInt()
                    // 服务端版本不低于本地版本时执行 method，否则执行 successMethod
                    if (native <= version) {
                        withContext(Dispatchers.Main) {
                            method()
                        }
                    } else {
                        // 切换回主线程执行回调
                        withContext(Dispatchers.Main) {
                            successMethod()
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception, including a null data or a version that does not parse, is only
                // printed, and neither callback runs.
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        // Unregisters the instance added in onCreate before the superclass teardown.
        MyActivityManager.getInstance().removeAct(this)
        super.onDestroy()
    }
}
