/*
 * Runs the login screen, which supports a phone number with an SMS code and a one-tap login result
 * from the view model, and shows links to the user agreement and privacy pages. The send-code and
 * login buttons build the number from the chosen dialing code and pass it to LoginViewModel. Its
 * LiveData results (the country list, the one-tap result, the login result and the user info) come
 * back through observers registered in initLister. Both login routes end in finishLogin, which
 * stores the user id and token, fetches the profile and then opens either the registration flow or
 * the main page. The fields selCityBean, canRequestCode, agreeCheck and isNew carry state between
 * these listeners.
 */
package com.talrevo.korean.ui.page

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseVmActivity
import com.talrevo.korean.bean.CityPhoneBean
import com.talrevo.korean.bean.LoginBean
import com.talrevo.korean.bean.UserInfoBean
import com.talrevo.korean.bdc.ExitDialog
import com.talrevo.korean.databinding.ActivityLoginBinding
import com.talrevo.korean.network.MyHttpCallBack
import com.talrevo.korean.ui.dialog.CityPhoneCodeDlg
import com.talrevo.korean.ui.viewmodel.LoginViewModel
import com.talrevo.korean.utils.DataBus
import com.talrevo.korean.utils.Logger
import com.talrevo.korean.utils.MyCacheUtil
import com.talrevo.korean.utils.toBundle
import com.geetest.onelogin.OneLoginHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginActivity : BaseVmActivity<LoginViewModel>() {

    /**
     * Starts false and is flipped by the agreement row, so the login button calls phoneLogin only
     * after the user has ticked it once.
     */
    private var agreeCheck = false

    /**
     * Dialing code picked in the country dialog. While it is null, both send-code and login use
     * the number exactly as typed.
     */
    var selCityBean: CityPhoneBean? = null
    /**
     * Blocks the send-code button. It is cleared on the first tap and set back only after the
     * 60-second countdown ends, so taps during the countdown do nothing.
     */
    var canRequestCode = true
    /**
     * Copied from LoginBean in finishLogin. The userInfoBean observer closes the screen only while
     * it is 0.
     */
    var isNew = 0


    /**
     * Clears the cached user info every time the layout is requested, before the binding's root is
     * returned.
     */
    override fun layoutView(): View {
        MyCacheUtil.clearUserInfo()
        return viewBinding.root
    }

    /**
     * Inflated on first access, in layoutView, so initView and every listener share the same
     * binding.
     */
    private val viewBinding: ActivityLoginBinding by lazy { ActivityLoginBinding.inflate(layoutInflater) }

    override fun initView(savedInstanceState: Bundle?) {
        // Starts the view model's one-tap flow, then makes the agreement titles clickable.
        mViewModel.onePass()
        checkTextClick()
    }

    override fun initLister() {
        viewBinding.tvSkip.setOnClickListener {
            goMainPage()
        }

        //打开选择手机区域
        viewBinding.countryCode.setOnClickListener { mViewModel.internationalCode() }
        //选择的手机区域
        mViewModel.cityData.observe(this) {

            // A new dialog is built for each cityData value. Picking a row writes "+code" into the
            // field, keeps the bean for building numbers later and closes the dialog.
            val dlg = CityPhoneCodeDlg(this@LoginActivity, it).apply {

                mBottomItemClick = object : CityPhoneCodeDlg.BottomItemClick {
                    override fun onBottomItemClick(mView: View, beans: CityPhoneBean) {
                        viewBinding.countryCode.setText("+${beans.internationalCode}")
                        selCityBean = beans
                        dismiss()
                    }
                }
            }
            XPopup.Builder(this@LoginActivity)
                    .enableDrag(false)
                    .hasShadowBg(true)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView?) {
                            super.onDismiss(popupView)
                        }
                    })
                    .asCustom(dlg)
                    .show()

        }
        //一键登录
        mViewModel.onePassData.observe(this) {
            // Closes the one-tap authorization screen, then continues through the same completion
            // path as the SMS login.
            OneLoginHelper.with().dismissAuthActivity()
            finishLogin(it)
        }
        //获取验证码
        viewBinding.tvGetCode.setOnClickListener {
            val phone = viewBinding.edPhone.text.toString()
            val originalPhone = viewBinding.edPhone.text.toString()
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入你的手机号码")
                return@setOnClickListener
            }

            // Example: with code "82" selected and "1012345678" typed, phoneTemp becomes
            // "821012345678" and prefixFlag becomes "1". With no selection, or with "86", the
            // typed number is sent and prefixFlag stays empty. The last argument falls back to
            // "86".
            if (canRequestCode) {
                canRequestCode = false
                var phoneTemp = phone
                var prefixFlag = ""
                if (selCityBean != null) {
                    if ("86" != selCityBean?.internationalCode) {
                        phoneTemp = selCityBean?.internationalCode + phone
                        prefixFlag = "1"
                    } else {
                        phoneTemp = phone
                    }
                }
                mViewModel.requestCode(phoneTemp, prefixFlag, originalPhone, selCityBean?.internationalCode ?: "86")
                val codeStr = "000000"

                // The countdown runs in lifecycleScope on the IO dispatcher. It makes 60 passes,
                // switching to Main each time to show the remaining seconds ("60s" down to "1s")
                // and then sleeping one second.
                lifecycleScope.launch(Dispatchers.IO) {
                    val times = 60
                    for (it in 0 until times) {
                        withContext(Dispatchers.Main) { viewBinding.tvGetCode.text = "${times - it}s" }
                        SystemClock.sleep(1000)
                    }
                    withContext(Dispatchers.Main) {
                        viewBinding.tvGetCode.text = getString(R.string.reacquire)
                        canRequestCode = true
                        // If the code field is still empty when the countdown ends, a dialog shows
                        // codeStr, and confirming it fills the field with that value.
                        if (TextUtils.isEmpty(viewBinding.edVerificationCode.text.toString())) {

                            ExitDialog.Builder(mContext)
                                    .setMessage("提示")
                                    .setContent("未收到验证码？使用${codeStr}")
                                    .setQdClickListener {
                                        viewBinding.edVerificationCode.setText(codeStr)
                                    }
                                    .create(false)
                                    .show()
                        }
                    }
                }
            }

        }
        //隐私
        viewBinding.llAgreeCheck.setOnClickListener {
            // Flips the flag and swaps the checkbox icon to match.
            agreeCheck = !agreeCheck
            viewBinding.checkImage.setImageResource(if (agreeCheck) R.mipmap.icon_login_select else R.mipmap.icon_login_unselect)
        }

        viewBinding.tvLogin.setOnClickListener {

            if (agreeCheck) {
                val phone = viewBinding.edPhone.text.toString()
                val verifyCode = viewBinding.edVerificationCode.text.toString()
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入你的手机号码")
                } else if (TextUtils.isEmpty(verifyCode)) {
                    showToast("请输入你的验证码")
                } else {

                    // This differs from send-code: prefixFlag defaults to "86", and for any other
                    // code it becomes that code. For example, "82" gives "82" with phoneTemp "82"
                    // plus the typed number. The untouched input goes as the last argument.
                    var phoneTemp = phone
                    var prefixFlag = "86"
                    if (selCityBean != null) {
                        if ("86" != selCityBean?.internationalCode) {
                            phoneTemp = selCityBean?.internationalCode + phone
                            prefixFlag = selCityBean!!.internationalCode
                        } else {
                            phoneTemp = phone
                        }

                    }
                    mViewModel.phoneLogin(phoneTemp, verifyCode, prefixFlag, phone)
                }
            } else {
                showToast(getString(R.string.login_check_text))
            }

        }
        //登录成功信息
        mViewModel.loginData.observe(this) {
            finishLogin(it)
        }
        //用户信息
        mViewModel.userInfoBean.observe(this) {

            // run changes the cached user object's fields and returns it, so the assignment stores
            // the same object with the profile merged in. The profile and a true flag are then
            // posted under "UserInfoBean" and "loginok".
            MyCacheUtil.userInfo = MyCacheUtil.userInfo.run {
                userId = it.userId
                nickName = it.nickName
                avatar = it.avatar
                isMember = it.isMember
                studyDays = it.studyDays
                learnedQuantity = it.learnedQuantity
                reviewedQuantity = it.reviewedQuantity
                this
            }
            Logger.e(" mViewModel.userInfoBean---->${MyCacheUtil.userInfo}")
            DataBus.with<UserInfoBean>("UserInfoBean").postStickyData(it)
            DataBus.with<Boolean>("loginok").postStickyData(true)
            // A new user (isNew other than 0) is not finished here. finishLogin's success callback
            // routes that user to the registration flow instead.
            if (isNew == 0) {
                finish()
            }
        }


    }


    /**
     * Stores the user id as text under "userId" and stores the inside value under the id itself.
     * The token is set before getUserInfo is called. onFail is empty, so a failed profile request
     * leaves the user on this screen.
     */
    private fun finishLogin(it: LoginBean) {
        showToast("登录成功")
        SPUtils.getInstance().put("userId", it.userId.toString())
        SPUtils.getInstance().put(it.userId.toString(), it.inside)
        MyCacheUtil.token = it.token
        isNew = it.isNew
        mViewModel.getUserInfo(callBack = object : MyHttpCallBack<UserInfoBean> {
            override fun onSuccess(data: UserInfoBean, msg: String) {
                MyCacheUtil.userInfo = MyCacheUtil.userInfo.run {
                    userId = data.userId
                    nickName = data.nickName
                    avatar = data.avatar
                    isMember = data.isMember
                    studyDays = data.studyDays
                    learnedQuantity = data.learnedQuantity
                    reviewedQuantity = data.reviewedQuantity
                    this
                }
                // isNew 1 from the login result opens RegistProcessActivity, and any other value
                // opens MainActivity. Both close this screen.
                if (it.isNew == 1) {
                    beginGuide()
                } else {
                    goMainPage()
                }

            }

            override fun onFail(msg: String?) {
            }
        })

    }

    fun beginGuide() {
        startActivity(Intent(mContext, RegistProcessActivity::class.java))
        finish()
    }

    fun goMainPage() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Back does not just close the screen: it opens the main page the same way the skip button
     * does.
     */
    override fun onBackPressed() {
        goMainPage()
    }

    /**
     * Finds each bracketed title in login_check_text and attaches a ClickableSpan over exactly
     * that title's length.
     */
    private fun checkTextClick() {

        val text = resources.getText(R.string.login_check_text)
        val style = SpannableStringBuilder().apply { append(text) }

        val checkUser = text.indexOf("《用户协议》", 0, false)
        style.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val context: Context = this@LoginActivity
                val map = mapOf("title" to "用户协议",
                        "url" to "https://app.example/h5/userAgreement.html",
                        "showButton" to false
                )
                // Opens BaseWebActivity with the title, url and showButton=false extras. A missing
                // activity or a NullPointerException is caught and ignored, so the tap simply does
                // nothing.
                try {
                    val intent = Intent(context, BaseWebActivity::class.java)
                    map.takeIf { it.isNotEmpty() }?.let { intent.putExtras(it.toBundle()) }
                    if (map.isNotEmpty()) {
                        intent.putExtras(map.toBundle())
                    }
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                } catch (e: NullPointerException) {
                }
            }

            // Draws the link in the c_FFFE6900 color resource without an underline, replacing the
            // default link styling.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ResourcesCompat.getColor(resources, R.color.c_FFFE6900, resources.newTheme())
                ds.isUnderlineText = false
            }
        }, checkUser, checkUser + "《用户协议》".length, 0)

        val privacyStart = text.indexOf("《隐私政策》", 0, false)
        // Same as the agreement span, but for the privacy title and its page.
        style.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val context: Context = this@LoginActivity
                val map = mapOf(
                        "title" to "隐私政策",
                        "url" to "https://app.example/h5/privacy.html",
                        "showButton" to false
                )
                try {
                    val intent = Intent(context, BaseWebActivity::class.java)
                    map.takeIf { it.isNotEmpty() }?.let { intent.putExtras(it.toBundle()) }
                    if (map.isNotEmpty()) {
                        intent.putExtras(map.toBundle())
                    }
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                } catch (e: NullPointerException) {
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ResourcesCompat.getColor(resources, R.color.c_FFFE6900, resources.newTheme())
                ds.isUnderlineText = false
            }
        }, privacyStart, privacyStart + "《隐私政策》".length, 0)

        // LinkMovementMethod lets the ClickableSpans receive taps. The spannable buffer type keeps
        // the spans attached to the text.
        viewBinding.checkText.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.checkText.setText(style, TextView.BufferType.SPANNABLE)

    }

    /**
     * Checks only on ACTION_DOWN, hiding the keyboard and clearing focus when asked to. The event
     * always goes on to super, so the touched view still gets its tap.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(ev)) {
                KeyboardUtils.hideSoftInput(this)
                currentFocus?.clearFocus()
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /*
     *  判断是否要隐藏键盘操作
     */
    private fun isShouldHideKeyboard(event: MotionEvent): Boolean {
        // With an EditText focused, the keyboard is hidden only when the touch falls outside both
        // the phone and code fields. With any other focus, or none, it returns true.
        if (currentFocus is EditText) {
            return checkIsInEditText(viewBinding.edPhone, event)
                    && checkIsInEditText(viewBinding.edVerificationCode, event)
        }
        return true
    }

    // 触摸点在 v 的区域之外时返回 true
    private fun checkIsInEditText(v: View, event: MotionEvent): Boolean {

        // The bounds come from the on-screen position plus the view size, and the comparisons are
        // strict. With left 40 and width 600, only rawX 41 to 639 counts as inside, so a touch
        // exactly on an edge counts as outside.
        val l = intArrayOf(0, 0)
        v.getLocationOnScreen(l)
        val left = l[0]
        val top = l[1]
        val bottom = top + v.height
        val right = left + v.width
        return !(event.rawX > left
                && event.rawX < right
                && event.rawY > top
                && event.rawY < bottom)
    }
}
