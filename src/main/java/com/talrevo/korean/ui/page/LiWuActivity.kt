/*
 * Shows a gift page built from NewRegisterMaterialsView. The skip control opens MainActivity, and
 * the button calls WXUtil.jump2WX. An image is loaded into the view with Glide, and a five-minute
 * countdown rewrites timeText every second. The timer is kept in a field so onDestroy can cancel
 * it.
 */
package com.talrevo.korean.ui.page

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.ui.customizeView.NewRegisterMaterialsView
import com.talrevo.korean.utils.MyCacheUtil
import com.talrevo.korean.utils.WXUtil
import com.talrevo.korean.utils.dp
import java.text.DecimalFormat

class LiWuActivity : BaseActivity() {
    val view by lazy {
        NewRegisterMaterialsView(this);
    }
    val wxUtil by lazy {
        WXUtil(this)
    }
    private var timer: CountDownTimer? = null

    override fun layoutView(): View {
        return view
    }

    override fun initView(savedInstanceState: Bundle?) {
        view.skip.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
        }
        view.button.setOnClickListener {
            wxUtil.jump2WX()
        }
        Glide.with(this).load("https://cdn.app.example/h5/all.png")
            .override(375.dp, Target.SIZE_ORIGINAL).into(view.image)
        MyCacheUtil.getStringValue("liwu")

        // The countdown runs 300000 ms and ticks every 1000 ms, so onTick runs about once a second
        // until onFinish, which does nothing.
        timer = object : CountDownTimer(5 * 60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                //这里是倒计时
                val format = DecimalFormat("00")
                // With 185000 ms left, hour is 0, min is 3 and sec is 5, shown as 00:03:05. Hour
                // stays 0 because the total is only five minutes.
                val hour = millisUntilFinished / 1000 / 60 / 60
                val min = (millisUntilFinished / 1000 / 60) % 60
                val sec = (millisUntilFinished / 1000) % 60
                view.timeText.setText("${format.format(hour)}:${format.format(min)}:${format.format(sec)}")
            }

            override fun onFinish() {
                //倒计时结束
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelling here stops later ticks from writing to the view after the activity is
        // destroyed.
        timer?.cancel()
        super.onDestroy()
    }
}
