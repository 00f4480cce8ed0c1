/*
 * Runs a three-step questionnaire, then shows a registration materials page with a five-minute
 * countdown. Each step shows a HanYuShuiPingFragment built from view-model data for fgIndex, and
 * callSelParam stores the answers in guideBean. The next button advances only once the current
 * step's field is set, and after the third step submits guideBean through guideInfo, whose result
 * replaces the whole content view.
 */
package com.talrevo.korean.ui.page

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.FragmentUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.talrevo.korean.App
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseVmActivity
import com.talrevo.korean.bean.GuideBean
import com.talrevo.korean.databinding.ActivityRegistProcessBinding
import com.talrevo.korean.ui.customizeView.NewRegisterMaterialsView
import com.talrevo.korean.ui.fragments.HanYuShuiPingFragment
import com.talrevo.korean.ui.viewmodel.RegistProcessViewModel
import com.talrevo.korean.utils.Logger
import com.talrevo.korean.utils.MyCacheUtil
import com.talrevo.korean.utils.WXUtil
import com.talrevo.korean.utils.getDp
import java.text.DecimalFormat

class RegistProcessActivity : BaseVmActivity<RegistProcessViewModel>() {
    /**
     * Holds the three answers (basics, objective, identity) across all steps.
     */
    private val guideBean:GuideBean by lazy {
         GuideBean()
    }
    /**
     * Current step: 0 to 2 while answering, 3 once the last step is accepted and submitted.
     */
    var fgIndex = 0

    private var countDownTimer: CountDownTimer? = null

    private val wxUtil: WXUtil by lazy {
        WXUtil(this)
    }

    private val viewBinding: ActivityRegistProcessBinding by lazy {
        ActivityRegistProcessBinding.inflate(layoutInflater)
    }

    override fun layoutView(): View? {
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Warms Glide's cache with the image the materials page loads later, so it can appear
        // without waiting on the network.
        Glide.with(App.instance)
            .load("https://media.example/h5/all.png")
            .preload()
        switchFg()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Wider target width for the questionnaire; the guide result and onDestroy set it back to
        // 375.
        setTargetWidthDp(500f)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Stops ticks from writing to the view once the activity is gone.
        countDownTimer?.cancel()
        setTargetWidthDp(375f)
        super.onDestroy()
    }

    override fun initData() {
    }

    override fun initLister() {
        viewBinding.tvNext.setOnClickListener {
            Logger.e("guideBean-->"+guideBean+"=="+fgIndex)
            // Each step checks only its own field: at fgIndex 1 with an empty objective, the toast
            // shows and the index stays 1.
            if (fgIndex ==0 && TextUtils.isEmpty(guideBean.basics)){
                showToast("请选择你现在的韩语水平")
                return@setOnClickListener
            }
            if (fgIndex ==1 && TextUtils.isEmpty(guideBean.objective)){
                showToast("请选择你学习的目的")
                return@setOnClickListener
            }
            if (fgIndex ==2 && TextUtils.isEmpty(guideBean.identity)){
                showToast("请选择你现在的年龄是")
                return@setOnClickListener
            }
            // A valid third step moves fgIndex from 2 to 3, which passes the > 2 test and submits
            // instead of loading a fourth fragment.
            fgIndex++

            if (fgIndex >2){
                mViewModel.guideInfo(guideBean)
            }else{
                switchFg()
            }
        }
        mViewModel.guide.observe(this) {
            setTargetWidthDp(375f)
            val view = NewRegisterMaterialsView(this)
            view.skip.setOnClickListener {
                startActivity(Intent(this@RegistProcessActivity, MainActivity::class.java))
            }
            view.button.setOnClickListener {
                wxUtil.jump2WX()
            }
            // Stores the chosen level under the key shown before the questionnaire closes.
            MyCacheUtil.saveStringValue("liwu", guideBean.basics)
            Glide.with(this@RegistProcessActivity)
                .load("https://media.example/h5/all.png")
                .override(getDp(375),Target.SIZE_ORIGINAL)
                .into(view.image)
            // Five-minute countdown shown as hh:mm:ss
            countDownTimer = object : CountDownTimer(5*60*1000L, 1000) {
                // Example: 299000 ms left gives hours 0, minutes 299000/1000/60 % 60 = 4, seconds
                // 299 % 60 = 59, shown as 00:04:59.
                override fun onTick(millisUntilFinished: Long) {
                    val decimalFormat = DecimalFormat("00")
                    val hours = decimalFormat.format(millisUntilFinished / 1000 / 60 / 60).toString()
                    val minuts = decimalFormat.format(millisUntilFinished / 1000/ 60 % 60).toString()
                    val seconds = decimalFormat.format(millisUntilFinished / 1000 % 60).toString()
                    view.timeText.text = "$hours:$minuts:$seconds"
                }

                override fun onFinish() {
                }

            }.start()


            // Replaces the binding layout entirely, so the questionnaire and its next button leave
            // the screen.
            setContentView(view)
        }
    }

    private fun switchFg() {
        // fgIndex picks the step's data; replace swaps out the previous step's fragment in
        // fg_content.
        val hanYuShuiPingFragment = HanYuShuiPingFragment.newInstance(mViewModel.getRgBean(fgIndex))
        FragmentUtils.replace(supportFragmentManager, hanYuShuiPingFragment, R.id.fg_content)
    }

    /**
     * Unknown keys are ignored, and a repeated key overwrites the earlier answer.
     */
    fun callSelParam(param: Pair<String, String>) {
        if (param.first == "basics"){
            guideBean.basics = param.second
        }
        if (param.first == "objective"){
            guideBean.objective = param.second
        }
        if (param.first == "identity"){
            guideBean.identity = param.second
        }
    }
}
