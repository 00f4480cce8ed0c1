/*
 * Activation screen: it shows the images passed in the launching intent and asks for consent
 * before several SDKs are initialised, remembering consent in the "umeng" preferences. It also
 * sends the entered code to mService.exchangeCode. If the reply's code is 200, it sets
 * App.bindAddSales, starts MainActivity and finishes itself. Back presses are ignored unless
 * shouldAllowBackPress is true.
 */
package com.talrevo.korean.ui.page

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.talrevo.korean.App
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.databinding.ActivityActivateBinding
import com.talrevo.korean.network.QiNiuService
import com.talrevo.korean.network.QiNiuWrapper
import com.talrevo.korean.ui.dialog.PrivacyDialog
import com.talrevo.korean.utils.PushHelper
import com.talrevo.korean.utils.SharedPreferencesHelper
import com.talrevo.korean.utils.WXUtil
import com.talrevo.korean.utils.dp
import com.talrevo.korean.utils.expendTouchArea
import com.talrevo.korean.utils.loadImg
import kotlinx.coroutines.launch

class ActivateActivity : BaseActivity() {

    /**
     * Assigned in initView; the lingqu click handler uses it, so it must be set before that click
     * can run.
     */
    lateinit var wxUtil: WXUtil
    /**
     * Comma-separated image URLs taken from the intent.
     */
    var images = ""

    /**
     * Starts false; the private setter means only this class can change it, and onBackPressed
     * ignores back presses while it is false.
     */
    var shouldAllowBackPress = false
        private set
    /**
     * The "uminit" key in this preferences file holds "1" once the user has agreed.
     */
    private val sharedPreferencesHelper  by lazy{ SharedPreferencesHelper(this, "umeng"); }


    private val viewBinding by lazy {
        ActivityActivateBinding.inflate(
            layoutInflater
        )
    }

    override fun layoutView(): View {
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The !! throws a NullPointerException if the launching intent has no "images" extra.
        images = intent.getStringExtra("images")!!

        wxUtil = WXUtil(this)
    }

    override fun initData() {

        // Any value other than "1", including the default empty string, shows the dialog again on
        // each launch until the user agrees.
        var uminit = sharedPreferencesHelper.getSharedPreference("uminit", "")
        if(uminit != "1") {

        val dialog = PrivacyDialog(this)
        dialog.view.icon.expendTouchArea(10.dp)

        // Agreeing creates the QiNiuService, stores the consent flag, requests the OAID and
        // ignores the result, initialises one-login and then push.
        dialog.setAgreeButtonClick {
            App.mQiNiuService = QiNiuService(QiNiuWrapper.sharedWrapper())
            sharedPreferencesHelper.put("uminit","1")
            App.instance.getOAID {

            }
            App.instance.initOneLogin()

            // 在用户同意隐私协议后，初始化推送
            PushHelper.init(this.applicationContext)

        }
        dialog.show()

        }





        // For "a,b,c" image a goes into the main image view, and b and c are each added as a row
        // to pics.
        val imagesArray = images.split(",");

        // Load Images
        imagesArray.forEachIndexed { index, imageUrl ->

            if(index == 0){

                viewBinding.image.loadImg(mContext,imagesArray[0])

            }else{
                addImageToLayout(imageUrl)
            }

        }

    }

    override fun initLister() {

        viewBinding.shInputNickName.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // This only switches the button background; the click handler checks for empty
                // input separately.
                if (s!=null&& s.isNotEmpty()){
                    viewBinding.jihuo.setBackgroundResource(R.drawable.bg_jh2)
                }else{
                    viewBinding.jihuo.setBackgroundResource(R.drawable.bg_jh)
                }

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


        viewBinding.lingqu.setOnClickListener {
            wxUtil.jump2WX()
        }

        viewBinding.jihuo.setOnClickListener {

            val codeStr = viewBinding.shInputNickName.getText().toString()
            // Empty input does nothing; otherwise the trimmed text is sent.
            if (!TextUtils.isEmpty(codeStr)) {

                // The coroutine is bound to this activity's lifecycle, so it is cancelled if the
                // activity is destroyed during the request.
                lifecycleScope.launch {
                    mService.exchangeCode(codeStr.trim()).apply {

                        // The server message is shown in both cases; only code 200 moves on to
                        // MainActivity.
                        if (this.code == 200) {
                            ToastUtils.showShort(this.msg)
                            App.bindAddSales = true;
                            startActivity(Intent(this@ActivateActivity,MainActivity::class.java))
                            finish()
                        }else{
                            ToastUtils.showShort(this.msg)
                        }
                    }
                }


            }

        }


    }

    /**
     * Inflates against pics without attaching, so the parent's layout params apply, and then
     * addView attaches the row exactly once.
     */
    private fun addImageToLayout(imageUrl: String) {
        // Inflate the item layout
        val itemView = LayoutInflater.from(this).inflate(R.layout.item_pic_list, viewBinding.pics, false);

        // Find the ImageView
        val imageView = itemView.findViewById<ImageView>(R.id.iv_image);



        // Load the image using the loadImg helper method
        imageView.loadImg(mContext,imageUrl);

        // Add the inflated view to the pics container
        viewBinding.pics.addView(itemView);
    }

    override fun onBackPressed() {
        if (shouldAllowBackPress) {
            super.onBackPressed()
        }
    }




}
