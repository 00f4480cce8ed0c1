/*
 * Presents a bottom sheet for choosing a study plan from two linked wheels. One wheel lists
 * intervals from 5 to 500 in steps of 5, and the other lists the days each interval needs to cover
 * a word count. onCreate binds views, fills both lists from bookCout, styles the wheels and wires
 * listeners. Only after that does it restore the saved PlanBean, so the restore clicks reach live
 * listeners. Moving either wheel moves the other to the same index. The confirm button copies the
 * indices, the values and the tvA/tvB choice into mySBean before handing it to the BottomItemClick
 * callback.
 */
package com.talrevo.korean.bdc

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talrevo.korean.R
import com.contrarywind.listener.OnItemSelectedListener
import com.contrarywind.view.WheelView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopupext.adapter.ArrayWheelAdapter

/**
 * bookCout is the word count passed to getAdata. When mySBean is null, onCreate replaces it with a
 * fresh PlanBean, so it is non-null afterwards.
 */
class BdcPlantBottomDlg(
    val mContext: Context, var bookCout: Int = 1000, var mySBean: PlanBean? = null
) : BottomPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.bdc_jihua_dlg
    }

    private var mBottomItemClick: BottomItemClick? = null
    fun setMBottomItemClick(listener: BottomItemClick) { mBottomItemClick = listener }
    lateinit var wheelA: WheelView
    lateinit var wheelB: WheelView
    lateinit var tvA: TextView
    lateinit var tvB: TextView
    lateinit var tvCz: TextView
    lateinit var tvBtn: TextView

    val itemsVisibleCount = 3
    val itemTextSize = 18//大小
    val lineSpace = 2.8f
    val textColorOut = -5723992
    /**
     * These are placeholder entries until setWordBookData replaces both lists with generated
     * values. The wheel listeners stop before syncing when they land on "--".
     */
    var listA: ArrayList<String> = arrayListOf("--", "--", "--")
    var listB: ArrayList<String> = arrayListOf("--", "--", "--")
    /**
     * Set to 0 when tvA is the highlighted option and 1 when tvB is. The click handlers restyle
     * only when this value changes.
     */
    var selTiXing = 0

    var cIndexA = 0
    var cIndexB = 0



    override fun onCreate() {
        if (null == mySBean) {
            mySBean = PlanBean()
        }
        wheelA = findViewById(R.id.a)
        wheelB = findViewById(R.id.b)
        tvA = findViewById(R.id.tvA)
        tvCz = findViewById(R.id.tvCz)
        tvB = findViewById(R.id.tvB)
        tvBtn = findViewById(R.id.tvBtn)
        // The lists must exist before initWheelView and initMyView read them by index, so this
        // call comes first.
        setWordBookData(bookCout)
        initWheelView()
        initListener()
        initMyView()

    }

    /**
     * The saved indexA and indexB must fall within 0..99, the range getAdata produces, or the list
     * lookups throw.
     */
    private fun initMyView() {
        if (null!=mySBean) {
            cIndexA = mySBean!!.indexA
            cIndexB = mySBean!!.indexB
            selB = listB.get(cIndexA)
            selA = listA.get(cIndexB)
            // Restores the reminder choice by clicking the matching view, which relies on
            // initListener having already run.
            if (mySBean!!.indexC == 0) {
                tvA.performClick()
            }
            if (mySBean!!.indexC == 1) {
                tvB.performClick()
            }
            wheelA.currentItem = cIndexA
            wheelB.currentItem = cIndexB
        }
    }

    /**
     * 设置单词本条目
     */
    fun setWordBookData(mWordBook: Int) {
        // Needs the wheels bound in onCreate, because calling it earlier touches uninitialized
        // lateinit properties. It also resets both wheels to their first entry.
        var adata = getAdata(mWordBook)
        listA = adata.first
        listB = adata.second
        wheelA.adapter = ArrayWheelAdapter(listA)
        wheelA.currentItem = 0
        wheelB.adapter = ArrayWheelAdapter(listB)
        wheelB.currentItem = 0
    }

    /**
     * 初始化滚轮控件，仅执行一次
     */
    private fun initWheelView() {
        //布局外观
        wheelA.setItemsVisibleCount(itemsVisibleCount)//可见条数
        wheelA.isAlphaGradient = (true)//透明度渐变
        wheelA.setTextSize(itemTextSize.toFloat())//文字大小
        wheelA.isCyclic = (false)//循环(这里不使用)
        wheelA.setDividerColor(mContext.getColor(R.color.transparent))//分割线颜色
        wheelA.setDividerType(WheelView.DividerType.FILL)//分隔线类型
        wheelA.setLineSpacingMultiplier(lineSpace)//条目间距
        wheelA.setTextColorOut(textColorOut)
        wheelA.setTextColorCenter(mContext.getColor(R.color.black))
        wheelA.isCenterLabel(false)//不显示文字标签
        wheelA.adapter = ArrayWheelAdapter<String>(listA)//设置数据集合
        wheelA.setLabel("")//中间标签
        //布局外观
        wheelB.setItemsVisibleCount(itemsVisibleCount)//可见条数
        wheelB.isAlphaGradient = (true)//透明度渐变
        wheelB.setTextSize(itemTextSize.toFloat())//文字大小
        wheelB.isCyclic = (false)//循环(这里不使用)
        wheelB.setDividerColor(mContext.getColor(R.color.transparent))//分割线颜色
        wheelB.setDividerType(WheelView.DividerType.FILL)//分隔线类型
        wheelB.setLineSpacingMultiplier(lineSpace)//条目间距
        wheelB.setTextColorOut(textColorOut)
        wheelB.setTextColorCenter(mContext.getColor(R.color.black))
        wheelB.isCenterLabel(false)//不显示文字标签
        wheelB.adapter = ArrayWheelAdapter<String>(listB)//设置数据集合
        wheelB.setLabel("")//中间标签
        selB = listB.get(cIndexA)
        selA = listA.get(cIndexB)

    }

    /**
     * 获取适配器数据源
     *
     * @param wSize
     * @return Pair（arrayListOf（间隔数）,arrayListOf（总需天数））
     */
    fun getAdata(wSize: Int): Pair<ArrayList<String>, ArrayList<String>> {
        val list = arrayListOf<String>()
        val listB = arrayListOf<String>()
        // Rounds the days up. For wSize 1000 and i 15, 1000/15 is 66 with remainder 10, giving 67;
        // for i 5 it divides exactly to 200. The same index in list and listB forms one pair, and
        // there are 100 pairs in total.
        for (i in 5..500 step 5) {
            val gs = wSize % i
            var ts = wSize / i
            if (gs == 0) {
                listB.add("" + (ts ))
            } else {
                listB.add("" + (ts + 1))
            }
            list.add("" + i)
        }
        return Pair(list, listB)
    }

    /**
     * 这里的选择都有联动关系
     */
    fun initListener() {
        val dlg = this
        findViewById<ImageView>(R.id.ivback).setOnClickListener {
            dlg.dismiss()
        }
        // Reset notifies onRest and closes without writing anything into mySBean.
        tvCz.setOnClickListener(View.OnClickListener {
            mBottomItemClick?.onRest()
            dlg.dismiss()
        })
        tvA.setOnClickListener(View.OnClickListener {
            if (selTiXing != 0) {
                it.background = mContext.getDrawable(R.drawable.bdc_bottom_btn_bg)
                tvB.background =
                    mContext.getDrawable(R.drawable.dialog_bg)
                tvA.setTextColor(Color.parseColor("#ff7565ee"))
                tvB.setTextColor(Color.parseColor("#FF141623"))

                selTiXing = 0
            }
        })
        tvB.setOnClickListener(View.OnClickListener {
            if (selTiXing != 1) {
                it.background = mContext.getDrawable(R.drawable.bdc_bottom_btn_bg)
                tvA.background =
                    mContext.getDrawable(R.drawable.dialog_bg)
                tvB.setTextColor(Color.parseColor("#ff7565ee"))
                tvA.setTextColor(Color.parseColor("#FF141623"))
                selTiXing = 1
            }
        })
        //按钮事件
        tvBtn.setOnClickListener(View.OnClickListener {
            // mySBean is non-null here because onCreate filled it in. The callback receives that
            // same bean with the current selection written into it.
            mySBean?.indexA =cIndexA
            mySBean?.valueA=selA
            mySBean?.indexB =cIndexB
            mySBean?.valueB=selB
            mySBean?.indexC = selTiXing
            mBottomItemClick?.onBottomItemClick(it, mySBean)
            dlg.dismiss()
        })
        //数值滑动
        wheelA.setOnItemSelectedListener(OnItemSelectedListener { index ->
            selA = listA.get(index)
            selB = listB.get(index)
            if (selA == "--") {
                return@OnItemSelectedListener
            }
            // Mirrors the index onto the other wheel so interval and days stay paired. For
            // example, choosing 15 on wheelA with 1000 words moves wheelB to 67.
            dlg.wheelB.currentItem = index
            cIndexA = index
            cIndexB = index
        })
        wheelB.setOnItemSelectedListener(OnItemSelectedListener { index ->
            selB = listB.get(index)
            selA = listA.get(index)
            if (selB == "--") {
                return@OnItemSelectedListener
            }
            dlg.wheelA.currentItem = index
            cIndexA = index
            cIndexB = index
        })

    }

    var selA = ""
    var selB = ""


    /**
     * onBottomItemClick receives the confirm button and the updated bean, and onRest is triggered
     * by tvCz.
     */
    interface BottomItemClick {
        fun onBottomItemClick(v: View, selBean: PlanBean?)
        fun onRest()
    }
}
