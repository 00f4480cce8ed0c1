/*
 * Centered XPopup dialog summarising today's study for sharing. onCreate runs after the layout
 * from getImplLayoutId is inflated. It looks up the views, then fills the counts, book name and
 * progress bar from the bean. It also chooses the heading and the progress label by mTypeQFlag:
 * "1" selects the spelling texts, and any other value, including null, selects the memorising
 * texts. getDlgRootView returns the panel's root view once onCreate has run.
 */
package com.talrevo.korean.bdc

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.talrevo.korean.R
import com.lxj.xpopup.core.CenterPopupView

//今日学习内容展示 分享弹窗
class TodayShareDlg(
    val mContext: Context,
    val mTodayLianXiBean: TodayLianXiBean?,
    val mTypeQFlag: String?,
) : CenterPopupView(mContext) {
    override fun getImplLayoutId(): Int {
        return R.layout.dlg_today_share
    }
    /**
     * Assigned in onCreate; calling getDlgRootView earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var  dlgPageRootView: View
    lateinit var tv_newLearning:TextView
    lateinit var progressbar:ProgressBar

    lateinit var tv_alreadyMemorized:TextView
    lateinit var tv_jindu:TextView
    lateinit var tv_total:TextView
    lateinit var tv_top:TextView
    lateinit var tv_name:TextView
    override fun onCreate() {
        dlgPageRootView = findViewById<View>(R.id.dlg_share)

        tv_newLearning = findViewById<TextView>(R.id.tv_newLearning)
        progressbar = findViewById<ProgressBar>(R.id.progressbar)


        tv_jindu= findViewById<TextView>(R.id.tv_jindu)
        tv_total= findViewById<TextView>(R.id.tv_total)
        tv_top  = findViewById<TextView>(R.id.tv_top)
        tv_name = findViewById<TextView>(R.id.tv_name)
        tv_alreadyMemorized = findViewById<TextView>(R.id.tv_alreadyMemorized)

        //赋值
        tv_alreadyMemorized.setText( mTodayLianXiBean?.newLearning.toString())

        // Shown next to the memorised count as a fraction, e.g. total 20 gives "/20".
        tv_total.setText("/"+ mTodayLianXiBean?.total.toString())
        tv_alreadyMemorized.setText( mTodayLianXiBean?.alreadyMemorized.toString())

        tv_name.setText( mTodayLianXiBean?.bookName )
        // The bean must be non-null here, or !! throws NullPointerException. Example: total 20 and
        // alreadyMemorized 5 fill a quarter of the bar.
        progressbar.setMax( mTodayLianXiBean!!.total )
        progressbar.setProgress( mTodayLianXiBean!!.alreadyMemorized )
        tv_newLearning.setText( mTodayLianXiBean?.newLearning.toString() )

        // Kotlin's nullable String equals returns false for null, so a null flag takes the
        // memorising branch.
        if (mTypeQFlag.equals("1")){
            //拼写
            tv_top.setText( "今日拼写单词")
        }else  {
            //背词
            tv_top.setText( "今日新学单词")
        }
        if (mTypeQFlag.equals("1")){
            //拼写
            tv_jindu.setText( "拼写进度："+ mTodayLianXiBean?.perStr )
        }else {
            //记忆单词 进度
            tv_jindu.setText( "背词进度："+ mTodayLianXiBean?.perStr )
        }

    }
    fun getDlgRootView() : View {
        return dlgPageRootView
    }



}
