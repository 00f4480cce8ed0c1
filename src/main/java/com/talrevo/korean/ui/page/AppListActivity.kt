/*
 * Shows a store-style screen with a toolbar and one entry that opens another app. The view binding
 * is inflated lazily and returned from layoutView as the screen's root. initView sets a back
 * action, an empty right title and a centre title. initLister wires the entry's click, and
 * initData does nothing.
 */
package com.talrevo.korean.ui.page

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.databinding.ActivityAppListBinding
import com.talrevo.korean.utils.AppStoreUtils
import com.talrevo.korean.utils.initCenterTitle
import com.talrevo.korean.utils.initCustomBar
import com.talrevo.korean.utils.initRightTitle

class AppListActivity : BaseActivity() {

    private val viewBinding: ActivityAppListBinding by lazy {
        ActivityAppListBinding.inflate(layoutInflater)
    }

    override fun layoutView(): View {
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar's back action delegates to onBackPressed.
        viewBinding.appListBar.toolbar.initCustomBar { onBackPressed() }.initRightTitle("").
        initCenterTitle("冲鸭 Store")

    }

    override fun initLister() {
        val activity = this
        viewBinding.tvStudyJp.setOnClickListener {
            // Launch the installed app, or open its app store page if it cannot be started
            try {
                val intent = Intent()
                // An explicit component targets one activity class in another package.
                // startActivity throws when that app is missing or the activity cannot be started,
                // which sends control to the catch.
                intent.component = ComponentName("com.houlang.JPFiftyTone",
                    "com.houlang.jpFiftyTone.activity.LaunchActivity")
                activity.startActivity(intent)
            } catch (e: Exception) {
                // Uses the same package name as the component above, so the two strings must be
                // changed together.
                activity.startActivity(AppStoreUtils.getAppStoreIntent("com.houlang.JPFiftyTone"))
            }
        }

    }

    override fun initData() {

    }

}
