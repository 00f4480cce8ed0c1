/*
 * Shows an activation screen with three parts: an image gallery built from the comma-separated
 * "images" extra, a nickname field whose non-empty state switches the jihuo button background, and
 * a button that sends the trimmed text through mService.exchangeCode and opens MainActivity on
 * code 200. Back presses are caught and open a Compose BackPressDialog, hosted in a ComposeView
 * added to the bound root and driven by the showBackDialog state. The dialog shows one fixed
 * WanLiuBean and one picked at random. A five-second CountDownTimer started in initView updates
 * the countdown label, and when it ends the label sends clicks into that same back-press path.
 */
package com.talrevo.korean.ui.page

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.bean.WanLiuBean
import com.talrevo.korean.databinding.ActivityActivateBinding
import com.talrevo.korean.utils.WXUtil
import com.talrevo.korean.utils.loadImg
import com.talrevo.korean.widget.BackPressDialog
import kotlinx.coroutines.launch
import kotlin.random.Random

class ActivateHuaWeiActivity : BaseActivity() {
    var images:String= ""
    private val viewBinding: ActivityActivateBinding by lazy { ActivityActivateBinding.inflate(layoutInflater) }
    private var showBackDialog by mutableStateOf(false)

    var lastIndex: Int? = null

    /**
     * Draws from 0..3 and draws again until the result differs from lastIndex, so with lastIndex 2
     * it returns 0, 1 or 3. A null or out-of-range lastIndex accepts the first draw. The range
     * matches the four entries of wanLiusContent.
     */
    object IndexGenerator {
        /**
         * 获取一个与上次不同的随机索引
         * @param lastIndex 上次返回的索引值，若首次调用则可为null
         */
        @Synchronized
        fun getDifferentIndex(lastIndex: Int?): Int {
            // 生成0-3的随机索引
            val newIndex = Random.nextInt(0, 4)

            // 如果lastIndex不为null且新索引与上次相同，则递归重新生成
            return if (lastIndex != null && newIndex == lastIndex) {
                getDifferentIndex(lastIndex)
            } else {
                newIndex
            }
        }
    }

    var shouldAllowBackPress = false
        private set
    override fun layoutView(): View {
        val composeView = ComposeView(this).apply {
            // The lambda reads showBackDialog, so it runs again when that state changes. Each run
            // calls getRandomWanLiu, which gives an entry different from the one picked before.
            setContent {
                BackPressDialog(
                    showBackDialog,
                    { showBackDialog = false },
                    arrayListOf(
                        WanLiuBean("等等，先别走", 0, 0, 0),
                        getRandomWanLiu()
                    ),
                    0,
                    1,
                    lifecycleScope,
                    this@ActivateHuaWeiActivity
                )
            }
        }
        // The Compose dialog host is added as the last child of the bound root, and that same root
        // is returned as the activity's view.
        viewBinding.root.addView(composeView)
        return viewBinding.root
    }

    lateinit var wxUtil: WXUtil
    private var countdownTimer: CountDownTimer? = null
    override fun initView(savedInstanceState: Bundle?) {
        // The "images" extra is required here, and initData later splits it on commas.
        images= intent.getStringExtra("images")!!
        wxUtil = WXUtil(this)
        viewBinding.countdownTextView.visibility=View.VISIBLE
        startCountdown()
    }
    private fun startCountdown() {
        countdownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so a tick at 3999 ms shows 3s.
                val seconds = millisUntilFinished / 1000
                viewBinding.countdownTextView.text = "${seconds}s后可返回首页"
            }

            override fun onFinish() {
                // 倒计时完毕，显示关闭页面的链接
                viewBinding.countdownTextView.text = "返回首页"
                // The click handler is attached only after the countdown ends, so the label cannot
                // trigger the back path earlier.
                viewBinding.countdownTextView.setOnClickListener {
                    onBackPressed()
                }
            }
        }
        countdownTimer?.start()
    }
    val wanLiusContent = arrayListOf<WanLiuBean>(
        WanLiuBean("朕的江山还没给你看呢", 1, 1, 1),
        WanLiuBean("手滑了?再给你一次机会!", 2, 2, 2),
        WanLiuBean("隐藏彩蛋即将揭晓，确定不留下来看看?", 3, 3, 3),
        WanLiuBean("离开前，别忘了领取你的专属福利!", 4, 4, 4)
    )


    /**
     * Stores the chosen index so the next call cannot repeat it.
     */
    fun getRandomWanLiu():WanLiuBean{
        val index= IndexGenerator.getDifferentIndex(lastIndex)
        lastIndex=index
        return  wanLiusContent[index]
    }

    override fun initData() {
        // The first URL goes into the main image view and every later one gets its own inflated
        // item in pics, so "a,b,c" gives one main image and two items.
        val imageList = images.split(",")
        for ((index, imageUrl) in imageList.withIndex()) {
            if (index == 0) {
                // 第一张图片
                viewBinding.image.loadImg(mContext,imageList[0] )
            } else {
                // 其他图片
                addImageToLayout(imageUrl)
            }
        }
    }

    override fun initLister() {
        viewBinding.shInputNickName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()) {
                    viewBinding.jihuo.setBackgroundResource(R.drawable.bg_jh2)
                } else {
                    viewBinding.jihuo.setBackgroundResource(R.drawable.bg_jh)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        viewBinding.lingqu.setOnClickListener {
            wxUtil.jump2WX()
        }
        viewBinding.jihuo.setOnClickListener {
            val nickName = viewBinding.shInputNickName.text.toString()
            // Text made only of spaces passes this check and is sent as an empty string after
            // trim.
            if (!TextUtils.isEmpty(nickName)){
                lifecycleScope.launch {
                    val result = mService.exchangeCode(nickName.trim())
                    // Both outcomes show the server message, and only code 200 leaves this screen
                    // for MainActivity.
                    if (result.code == 200) {
                        ToastUtils.showShort(result.msg)
                        startActivity(Intent(this@ActivateHuaWeiActivity, MainActivity::class.java))
                        finish()
                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                }
            }
        }
    }

    private fun addImageToLayout(imageUrl: String) {
        // Inflated with attachToRoot false so the item gets layout params from pics, then added
        // explicitly below.
        val imageView = LayoutInflater.from(this).inflate(R.layout.item_pic_list, viewBinding.pics, false)
        val img=imageView.findViewById<ImageView>(R.id.iv_image)
        img.loadImg(mContext,imageUrl )
        viewBinding.pics.addView(imageView)
    }

    override fun onDestroy() {
        // Cancelling stops later onTick or onFinish calls from touching views of a destroyed
        // activity.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        // 根据shouldAllowBackPress变量决定是否允许返回
        if (shouldAllowBackPress) {
            super.onBackPressed() // 允许返回
        } else {
            // 执行自定义返回逻辑，例如弹出返回上一页的文本框
            showBackDialog = true
        }
    }

}
