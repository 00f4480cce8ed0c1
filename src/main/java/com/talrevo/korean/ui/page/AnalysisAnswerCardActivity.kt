/*
 * Shows an answer card that groups the exam questions passed in the launching intent into sections
 * and lets the user jump to one of them. onCreate makes the lazily built AnalysisCardView the
 * content. It reads the "data" parcelable list, and setAnswerCard sorts the questions by
 * questionType into lists that each start with a title row, then hands them to the view. Tapping a
 * cell returns its position with RESULT_OK and closes the screen. The back control closes it
 * without setting a result.
 */
package com.talrevo.korean.ui.page

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.bean.FiftyToneExamBean
import com.talrevo.korean.ui.adpater.AnalysisCardAdapter
import com.talrevo.korean.ui.customizeView.AnalysisCardView

class AnalysisAnswerCardActivity() : BaseActivity() {
    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * Each cell keeps its 1-based index in the original list, so numbers follow exam order across
     * sections; for example, types [2, 1, 3] put cell 2 under the listening title, 1 under choice
     * and 3 under fill-in.
     */
    private fun setAnswerCard(data: ArrayList<FiftyToneExamBean>) {
        val list = ArrayList<AnalysisCardAdapter.Bean>()
        val list1 = ArrayList<AnalysisCardAdapter.Bean>()
        // Only this first title row passes true as the fourth argument; the other two pass false.
        list1.add(AnalysisCardAdapter.Bean(0, AnalysisCardAdapter.Type.TITLE, AnalysisCardAdapter.BlockColor.DEFAULT, true, "听力题"))
        val list2 = ArrayList<AnalysisCardAdapter.Bean>()
        list2.add(AnalysisCardAdapter.Bean(0, AnalysisCardAdapter.Type.TITLE, AnalysisCardAdapter.BlockColor.DEFAULT, false, "选择题"))
        val list3 = ArrayList<AnalysisCardAdapter.Bean>()
        list3.add(AnalysisCardAdapter.Bean(0, AnalysisCardAdapter.Type.TITLE, AnalysisCardAdapter.BlockColor.DEFAULT, false, "填空题"))

        data.forEachIndexed { index, it->
            when(it.questionType){
                1, 4 -> { list1.add(AnalysisCardAdapter.Bean(index + 1, AnalysisCardAdapter.Type.VIEW, it.getItemColor(), false, "")) }
                2 -> { list2.add(AnalysisCardAdapter.Bean(index + 1, AnalysisCardAdapter.Type.VIEW, it.getItemColor(), false, "")) }
                3 -> { list3.add(AnalysisCardAdapter.Bean(index + 1, AnalysisCardAdapter.Type.VIEW, it.getItemColor(), false, "")) }
            }
        }
        // Only sections that contain at least one question besides their title are shown
        if(list1.size > 1){
            list.addAll(list1)
        }
        if(list2.size > 1){
            list.addAll(list2)
        }
        if(list3.size > 1){
            list.addAll(list3)
        }
        view.setData(list)
    }

    val view: AnalysisCardView by lazy { AnalysisCardView(this) }

    override fun layoutView(): View {
        return View(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.transparentStatusBar(this)
        setContentView(view)
        // If the extra is absent, setAnswerCard is skipped and the view gets no data.
        intent.getParcelableArrayListExtra<FiftyToneExamBean>("data")?.let {
            setAnswerCard(it)
        }
        view.setAnswerClickListener(object : AnalysisCardAdapter.OnAnswerClick{
            override fun onClick(position: Int) {
                val intent = Intent()
                intent.putExtra("position", position)
                setResult(RESULT_OK, intent)
                finish()
            }
        })
        view.back.setOnClickListener {
            finish()
        }
    }
}
