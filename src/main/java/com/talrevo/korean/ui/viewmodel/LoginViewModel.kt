/*
 * Handles the login screen's network work. It builds JSON request bodies from phone, code and area
 * values, sends them through the API service, and puts the results into LiveData fields that the
 * UI observes. Verification codes and phone login go through requestCode and phoneLogin. onePass
 * first runs the OneLogin SDK's token flow and only posts the returned token to the server inside
 * its callback. Every call except requestCode runs through the base class's launch helpers, while
 * requestCode handles its own coroutine and errors.
 */
package com.talrevo.korean.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.bean.CityPhoneBean
import com.talrevo.korean.bean.LoginBean
import com.talrevo.korean.bean.OnePassTokenBean
import com.talrevo.korean.bean.UserInfoBean
import com.talrevo.korean.network.ApiService
import com.talrevo.korean.network.MyHttpCallBack
import com.talrevo.korean.network.RetrofitManager
import com.talrevo.korean.utils.Logger
import com.talrevo.korean.utils.getDp
import com.geetest.onelogin.OneLoginHelper
import com.geetest.onelogin.config.OneLoginThemeConfig
import com.geetest.onelogin.listener.AbstractOneLoginListener
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class LoginViewModel : BaseViewModel() {

    /**
     * Filled by phoneLogin; onePassData holds the same LoginBean type from the one-tap flow, and
     * userInfoBean is filled by the getUserInfo overload without a callback.
     */
    val loginData = MutableLiveData<LoginBean>()
    val onePassData = MutableLiveData<LoginBean>()
    val userInfoBean = MutableLiveData<UserInfoBean>()

    /**
     * Built from the RetrofitManager singleton on first access and then reused. Only requestCode,
     * internationalCode and phoneLogin use it; the other methods call mService from the base
     * class.
     */
    val service: ApiService by lazy { RetrofitManager.getInstance().create() }

    /**
     * Receives the area-code list loaded by internationalCode.
     */
    val cityData = MutableLiveData<ArrayList<CityPhoneBean>>()


    /**
     * Sends a verification-code request and discards the response, so callers get no success or
     * error signal from this method.
     */
    fun requestCode(mobile: String, codeType: String, phone: String, areaCode: String) {
        viewModelScope.launch {
            // Values are quoted so they cannot break the JSON structure
            val json = "{\"phone\":" + JSONObject.quote(mobile) + ",\"codeType\":" + JSONObject.quote(codeType) + ",\"phone\":" + JSONObject.quote(phone) + ",\"areaCode\":" + JSONObject.quote(areaCode) + "}"
            val body = json.toRequestBody("application/json".toMediaTypeOrNull())
            // Catching here stops a network or server exception from leaving this coroutine
            // uncaught, where it would reach the uncaught-exception handler instead of only being
            // logged.
            try {
                service.requestVerificationCode(body)
            } catch (e: Exception) {
                Logger.e("requestCode", "$e")
            }
        }
    }

    fun internationalCode() {
        launch({ service.internationalCode() }, cityData)
    }

    fun phoneLogin(phone: String, captcha: String, pareaCode: String, phone2: String) {

        // JSONObject.quote escapes each value, so a captcha such as a"b stays one JSON string. The
        // phone argument is sent under "phone" and phone2 under "mobile".
        val json = "{\"phone\":" + JSONObject.quote(phone) + ",\"captcha\":" + JSONObject.quote(captcha) + ",\"areaCode\":" + JSONObject.quote(pareaCode) + ",\"mobile\":" + JSONObject.quote(phone2) + "}"
        val body = json.toRequestBody("application/json".toMediaTypeOrNull())
        launch({ service.userLogin(body) }, loginData, true)
    }

    /**
     * 一键登录
     */
    fun onePass() {
        // Drawable ids are passed as their decimal strings through toString, while colour ids stay
        // ints. The two checkbox sizes are converted with getDp.
        val config = OneLoginThemeConfig.Builder()
            .setLogoImgView(R.drawable.one_pass_logo.toString(), 144, 144, false, 100, 0, 0)
            .setLogBtnLayout(
                R.drawable.button_round_bg_home_color.toString(),
                R.drawable.button_bg_login_gray.toString(),
                268,
                40,
                324,
                0,
                0
            )
            .setSloganView(R.color.text_gray, 10, 386, 0, 0)


            .setPrivacyClauseTextStrings(
                "请阅读并同意",
                "",
                "",
                "",
                "和",
                "《用户协议》",
                "https://app.example/h5/userAgreement.html",
                "",
                "以及",
                "《隐私协议》",
                "https://app.example/h5/privacy.html",
                ""
            )
            .setPrivacyClauseView(R.color.text_gray, R.color.home_color, 12)
            .setPrivacyCheckBox(
                R.mipmap.icon_login_unselect.toString(),
                R.mipmap.icon_login_select.toString(),
                false,
                getDp(5),
                getDp(5)
            )
            .build()
        // requestToken shows the SDK's auth page and reports the outcome in onResult. The server
        // login happens only inside that callback, so onePass returns before any login result
        // exists.
        OneLoginHelper.with().requestToken(config, object : AbstractOneLoginListener() {
            override fun onResult(json: JSONObject) {
                try {
                    // Every branch closes the auth page, whatever the code. If errorCode is
                    // missing, getString throws before any branch runs, and the catch closes it.
                    when (json.getString("errorCode")) {
                        "-20301" -> {
                            OneLoginHelper.with().dismissAuthActivity()
                        }
                        "-20302" -> {
                            OneLoginHelper.with().dismissAuthActivity()
                        }
                        "-20303" -> {
                            OneLoginHelper.with().dismissAuthActivity()
                        }
                        null -> OneLoginHelper.with().dismissAuthActivity()
                        else -> OneLoginHelper.with().dismissAuthActivity()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.e("onepass", "$e")
                    OneLoginHelper.with().dismissAuthActivity()
                }

                // The token fields are read only when status is 200, and by then the auth page has
                // already been closed above. The SDK's process_id is passed as the bean's second
                // argument.
                if (json.getInt("status") == 200) {
                    val token = json.getString("token")
                    val requestId = json.getString("process_id")
                    val authCode = json.getString("authcode")
                    val bean=OnePassTokenBean(token,requestId,"",authCode,"")
                    launch({mService.onePass(bean)},onePassData,true)
                }
            }
        })
    }

    fun getUserInfo() {
        launch({mService.getUserInfo()},userInfoBean,true)
    }
    /**
     * Overload that hands the user-info result to callBack instead of userInfoBean, and passes
     * false where the LiveData version passes true.
     */
    fun getUserInfo(callBack: MyHttpCallBack<UserInfoBean>) {
        launchByCallBack({mService.getUserInfo()},false,callBack)
    }

    /**
     * 网校: sends an SMS code to phone for changing the class-centre password.
     */
    fun SMSCaptchaChangePwd(phone: String) {
        // No callback is passed, so this method gives its caller no result.
        launchByCallBack({ mService.wxSMSCaptchaChangePwd(createJsonRequestBody(mapOf("phone" to phone))) }, false)
    }

    /**
     * 网校: checks the SMS code that phone received; onSuccess runs if the server accepts it,
     * onFail if it refuses it.
     */
    fun SMSVerifyChangePwd(phone: String, code: String, onSuccess: () -> Unit, onFail: () -> Unit) {
        launchByCallBack({ mService.wxSMSVerifyChangePwd(createJsonRequestBody(mapOf("phone" to phone, "captcha" to code))) }, true,
            object : MyHttpCallBack<Any?> {
                override fun onSuccess(result: Any?, msg: String) = onSuccess()
                override fun onFail(error: String?) = onFail()
            })
    }

    /**
     * 网校: sets the password of the class-centre user fansId to psw.
     */
    fun changePwd(token: String, fansId: Int, psw: String) {
        // fansId goes into the map as an Int alongside the string values. No callback is passed,
        // so the caller gets no result here.
        launchByCallBack({ mService.wxChangePwd(createJsonRequestBody(mapOf("token" to token, "fansId" to fansId, "password" to psw))) }, true)
    }
}
