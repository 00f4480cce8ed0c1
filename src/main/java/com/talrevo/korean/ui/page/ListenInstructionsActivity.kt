/*
 * Builds an instructions screen entirely in onCreate, while layoutView and initView add nothing.
 * After super.onCreate it sets its own XML layout and finds the toolbar and tip views. It then
 * hides the right toolbar item, sets the title and bolds the start of the tip text. Last, it makes
 * the back control call finish.
 */
package com.talrevo.korean.ui.page

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.utils.click
import com.talrevo.korean.utils.setVisible

class ListenInstructionsActivity : BaseActivity() {
    /**
     * These lateinit fields are assigned in onCreate, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var llToobarBack: LinearLayout

    lateinit var toolbar_title: TextView
    lateinit var toolbar_right: TextView
    lateinit var tvTitleTip: TextView

    override fun layoutView(): View {
        return View(this)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_listen_instructions)
        llToobarBack = findViewById(R.id.llToobarBack)
        toolbar_title = findViewById(R.id.toolbar_title)
        toolbar_right = findViewById(R.id.toolbar_right)
        toolbar_right.setVisible(false)

        toolbar_title.text = "精听说明"

        tvTitleTip = findViewById(R.id.tvTitleTip)
        val content = tvTitleTip.text.toString()

        //前7个字符设为粗体
        val spannableString = SpannableString(content)
        //结束位置
        val bigEndIndex = 1 + 6
        // Bolds characters 0 to 6, since end index 7 is exclusive, and the tip text needs at least
        // seven characters or setSpan throws. INCLUSIVE_EXCLUSIVE makes text inserted at the start
        // bold, but not text added at the end.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, bigEndIndex,  Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        tvTitleTip.text = spannableString

        // This call comes last because it reads llToobarBack, which must already be assigned.
        initListener()
    }

    fun initListener(){
        llToobarBack.click {
            finish() }
    }
}
