/*
 * Shows the entry screen for a completion test, built from a layout resource in onCreate: the
 * toolbar back area closes the screen, the image launches the exam, and the toolbar's right text
 * opens the weekly ranking.
 */
package com.talrevo.korean.ui.page

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.utils.setVisible

class CompletionTestActivity : BaseActivity() {
    private lateinit var llToobarBack: LinearLayout;
    private lateinit var ivGoTest: ImageView
    private lateinit var toolbarTitle: TextView;
    private lateinit var toolbarRight: TextView;

    /**
     * Returns a blank View; the visible content comes from the layout set in onCreate instead.
     */
    override fun layoutView(): View {
        return View(this)

    }

    override fun initView(savedInstanceState: Bundle?) {


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.transparentStatusBar(this)
        // Must run before the findViewById calls below, which need these ids to exist, and comes
        // after super.onCreate so this layout replaces any earlier content.
        setContentView(R.layout.activity_completion_test)
        llToobarBack = findViewById(R.id.llToobarBack)
        ivGoTest=findViewById(R.id.ivGoTest)
        toolbarTitle = findViewById(R.id.toolbar_title)
        toolbarRight = findViewById(R.id.toolbar_right)
        toolbarTitle.text = "四十音结业测试"
        // The right toolbar text is made visible because it serves as the ranking link.
        toolbarRight.setVisible(true)
        toolbarRight.typeface = Typeface.DEFAULT_BOLD
        toolbarRight.text = "排行榜"

        llToobarBack.setOnClickListener {
            finish()

        }
        // This screen stays on the back stack, so returning from the exam lands here again.
        ivGoTest.setOnClickListener {
            val intent = Intent(this, FiftyToneExamActivity::class.java)
            startActivity(intent)

        }
        toolbarRight.setOnClickListener {
            val intent = Intent(this, WeeklyRankingActivity::class.java)
            startActivity(intent)

        }




    }

}
