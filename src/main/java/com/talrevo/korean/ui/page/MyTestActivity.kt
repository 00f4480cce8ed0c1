/*
 * About screen whose three rows each open BaseWebActivity with a title, a page address and
 * showButton set to false, passed as intent extras through toBundle. Failures to start that
 * activity are caught and ignored. initData loads a Rive animation into the footer. On each title
 * click it launches a coroutine that feeds a fixed curve of pull values into the animation's state
 * machine, one every 10 ms.
 */
package com.talrevo.korean.ui.page

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.databinding.ActivityAboutUs2Binding
import com.talrevo.korean.utils.click
import com.talrevo.korean.utils.initCenterTitle
import com.talrevo.korean.utils.initCustomBar
import com.talrevo.korean.utils.initRightTitle
import com.talrevo.korean.utils.toBundle
import kotlin.math.min
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyTestActivity : BaseActivity() {
    private val viewBinding by lazy { ActivityAboutUs2Binding.inflate(layoutInflater) }

    override fun layoutView(): View {
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.appListBar.toolbar
            .initCustomBar { onBackPressed() }
            .initRightTitle("")
            .initCenterTitle("关于我们")
    }

    override fun initLister() {
        viewBinding.llYisi.setOnClickListener {
            // The keys title, url and showButton are what the web screen receives; the other two
            // rows build a map of the same shape.
            val data = HashMap<String, Any>()
            data["title"] = "隐私政策"
            data["url"] = "https://korean.app.example/h5/privacy.html"
            data["showButton"] = false
            // ActivityNotFoundException and NullPointerException are swallowed, so a failed start
            // leaves the user on this screen with no message.
            try {
                val intent = Intent(this, BaseWebActivity::class.java)
                data.takeIf { it.isNotEmpty() }?.let { intent.putExtras(it.toBundle()) }
                if (data.isNotEmpty()) {
                    intent.putExtras(data.toBundle())
                }
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            } catch (e: NullPointerException) {
            }
        }
        // Same flow as the row above, with the user agreement title and page.
        viewBinding.llXieyi.setOnClickListener {
            val data = HashMap<String, Any>()
            data["title"] = "用户协议"
            data["url"] = "https://korean.app.example/h5/userAgreement.html"
           data["showButton"] = false
            try {
                val intent = Intent(this, BaseWebActivity::class.java)
                data.takeIf { it.isNotEmpty() }?.let { intent.putExtras(it.toBundle()) }
                if (data.isNotEmpty()) {
                    intent.putExtras(data.toBundle())
                }
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            } catch (e: NullPointerException) {
            }
        }
        // Same flow again, pointing at the external site.
        viewBinding.llTalrevo.setOnClickListener {
            val data = HashMap<String, Any>()
            data["title"] = "关于飞燕"
            data["url"] = "https://www.app.example/"
            data["showButton"] = false
            try {
                val intent = Intent(this, BaseWebActivity::class.java)
                data.takeIf { it.isNotEmpty() }?.let { intent.putExtras(it.toBundle()) }
                if (data.isNotEmpty()) {
                    intent.putExtras(data.toBundle())
                }
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            } catch (e: NullPointerException) {
            }
        }


    }

    override fun initData() {

        // Pull values rise by large steps at first, for example 5.71, 18.57, 37.14, then ease off.
        // They reach 200 at the sixteenth entry and stay there for the remaining thirteen, 29
        // entries in all.
        val numbersList: List<Float> = listOf(
            5.71428571428572F,
            18.5714285714286F,
            37.1428571428572F,
            58.5714285714286F,
            78.5714285714286F,
            96.6666666666666F,
            114.761904761905F,
            130.95238095238F,
            145.238095238095F,
            158.095238095238F,
            169.047619047619F,
            178.571428571429F,
            186.19047619048F,
            192.38095238095F,
            197.142857142857F,
            200F,
            200F,
            200F,
            200F,
            200F,
            200F,
            200F,
            200F,
            200F,
            200F,
            200F,
            200F,
            200F,
            200F
        )
        // Loads the raw Rive file and selects the named animation before any number state is set
        // on it by the click handler.
        viewBinding.footer.setRiveResource(
            R.raw.cy_jp_animation,
            "animation_home_refresh"
        )

        viewBinding.tvTitle.click {
            // Each click starts an independent coroutine in lifecycleScope, so rapid clicks run
            // overlapping sequences. All of them are cancelled when the activity is destroyed.
            lifecycleScope.launch {
                var a: Float = 0F
                // Step the pull animation through the list, one value every 10 ms
                for (i in 0 until numbersList.size - 1) {
                    // The loop runs 28 times at 10 ms each, so one sequence lasts at least about
                    // 280 ms.
                    delay(10)
                    val randomNumber = Random.nextInt(10, 15)
                    a += randomNumber.toFloat()
                    a = numbersList[i]
                    // Sets the number input pulling on state machine main. min caps it at 200,
                    // which the list never exceeds. The last value sent is index 27, which is 200;
                    // the final list entry is never sent.
                    viewBinding.footer.setNumberState("main", "pulling", min(a, 200F))
                }
            }
        }


    }


}
