/*
 * Lets the user change their nickname. The toolbar's right button is enabled only while the field
 * is non-empty. Tapping it checks the text for blocked characters and a length of 2 to 10, then
 * sends it through appUpdateUser. When mUpdateData emits, inputNickName is written into the cached
 * user info and the screen closes.
 */
package com.talrevo.korean.ui.page

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseVmActivity
import com.talrevo.korean.base.ErrorResultBean
import com.talrevo.korean.databinding.ActivityNicknameModifyBinding
import com.talrevo.korean.network.resp.UpdateUserReq
import com.talrevo.korean.ui.viewmodel.UserModifyViewModel
import com.talrevo.korean.utils.MyCacheUtil
import com.talrevo.korean.utils.click
import com.talrevo.korean.widget.DefaultTextWatcher
import java.util.regex.Pattern

class NicknameModifyActivity : BaseVmActivity<UserModifyViewModel>(){

    /**
     * Holds the text that was submitted, so the cache gets the value that was sent even if the
     * field is edited before the response.
     */
    private var inputNickName: String = ""
    private val viewBinding by lazy { ActivityNicknameModifyBinding.inflate(layoutInflater) }


    override fun layoutView(): View {
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {

        viewBinding.niknameModifytoolbar.llToobarBack.click {
            onBackPressed()
        }
    }

    override fun initLister() {

        mViewModel.mUpdateData.observe(this, {
            val userInfoBean = MyCacheUtil.getUserInfo()
            userInfoBean.nickName = inputNickName
            MyCacheUtil.setUserInfo(userInfoBean)
            finish()
        })
        viewBinding.shInputNickName.addTextChangedListener(object : DefaultTextWatcher(){

            override fun afterTextChanged(s: Editable) {
                // Disabling the button keeps a tap from firing on an empty field; characters and
                // length are checked only on tap.
                val isEmpty:Boolean = TextUtils.isEmpty(s)
                viewBinding.niknameModifytoolbar.toolbarRight.setTextColor(if (isEmpty) getColor(R.color.c_80FFA30C) else getColor(R.color.c_FFFE6900))

                viewBinding.niknameModifytoolbar.toolbarRight.isEnabled = !isEmpty
            }
        })

        viewBinding.niknameModifytoolbar.toolbarRight.click{
            inputNickName = viewBinding.shInputNickName.text.toString()
            // The character check runs first, so "a b" gets the special-character toast, not the
            // length one.
            if (checkNickName(inputNickName)) {
                showToast(getString(R.string.specialchar))
                return@click
            }
            // Length counts UTF-16 chars: "ab" passes, while "a" or an 11-character name is
            // rejected.
            if (inputNickName.length < 2 || inputNickName.length > 10) {
                showToast("昵称长度2-10个字符")
                return@click
            }
            mViewModel.appUpdateUser(UpdateUserReq().apply {
                nickName = inputNickName
            })
        }
    }

    private fun checkNickName(str: String): Boolean {
        // find() matches anywhere, so one space, underscore, ASCII or full-width punctuation mark,
        // tab, CR or LF rejects the whole name; the pattern is recompiled on every call.
        val pattern = Pattern.compile("[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t")
        val matcher = pattern.matcher(str)
        return matcher.find()
    }


    override fun errorData(it: ErrorResultBean?) {
        super.errorData(it)
    }
}
