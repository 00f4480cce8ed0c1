/*
 * Shows a writing-practice card for one character. The card comes from either a YuanFuYinBean
 * passed as "bean" or a Syllables passed as "studyBean". The two bindData overloads run the same
 * steps for each type. They play the stroke animation, recolor one named layer and show the
 * romanization. Tapping the voice icon plays the audio.
 */
package com.talrevo.korean.ui.page

import android.graphics.Color
import android.graphics.ColorFilter
import android.os.Bundle
import android.view.View
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.bean.Syllables
import com.talrevo.korean.bean.YuanFuBiao
import com.talrevo.korean.ui.view.ShuXieLianXiView
import com.talrevo.korean.utils.playAnimator

class ShuXieLianXiActivity : BaseActivity() {
    val view: ShuXieLianXiView by lazy { ShuXieLianXiView(this) }
    override fun layoutView(): View {
        return view
    }

    override fun initView(savedInstanceState: Bundle?) {
        // "bean" takes precedence, and "studyBean" is read only when "bean" is absent. If both are
        // missing, nothing is bound, and the exit button gets no listener.
        val bean = intent.getParcelableExtra<YuanFuBiao.YuanFuYinBean>("bean")
        (
                bean?.apply { bindData(this)  }
                    ?: let { intent.getParcelableExtra<Syllables>("studyBean")
            ?.apply { bindData(this) }
                    }
                )
    }

    fun bindData(bean: Syllables) {
        val blue = Color.parseColor("#FFFE6900")
        // "**" matches the named layer at any depth of the Lottie composition.
        val keyPath = KeyPath("**", "描边 1")
        val colorFilter: ColorFilter = SimpleColorFilter(blue)
        view.writeView.showCard.image.setAnimationFromJson(bean.animationData, null)
        view.writeView.showCard.image.playAnimation()
        // Added after the JSON is loaded, so the filter applies to the current composition; the
        // callback returns the same filter every time.
        view.writeView.showCard.image.addValueCallback(
            keyPath,
            LottieProperty.COLOR_FILTER,
            { colorFilter })
        view.exit.setOnClickListener {
            finish()
        }
        // The label is a fixed prefix followed by the bean's rome value.
        view.writeView.roman.text = "罗马音 ${bean.rome}"
        view.writeView.voiceIcon.setOnClickListener {
            playAnimator(view.writeView.voiceIcon, bean.audio)
        }
    }
    /**
     * Same steps as the Syllables overload, for the other bean type.
     */
    fun bindData(bean: YuanFuBiao.YuanFuYinBean) {
        val blue = Color.parseColor("#FFFE6900")
        val keyPath = KeyPath("**", "描边 1")
        val colorFilter: ColorFilter = SimpleColorFilter(blue)
        view.writeView.showCard.image.setAnimationFromJson(bean.animationData, null)
        view.writeView.showCard.image.playAnimation()
        view.writeView.showCard.image.addValueCallback(
            keyPath,
            LottieProperty.COLOR_FILTER,
            { colorFilter })
        view.exit.setOnClickListener {
            finish()
        }
        view.writeView.roman.text = "罗马音 ${bean.rome}"
        view.writeView.voiceIcon.setOnClickListener {
            playAnimator(view.writeView.voiceIcon, bean.audio)
        }
    }

}
