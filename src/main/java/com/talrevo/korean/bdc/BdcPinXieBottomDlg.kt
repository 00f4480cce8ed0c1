/*
 * Shows a bottom popup with two linked wheels for splitting a word book of bookCout words into
 * groups: the left wheel offers group sizes and the right one the matching group count. onCreate
 * binds the views, builds both lists through getAdata, styles the wheels, wires listeners and
 * restores the indexes saved in mySBean. Picking a row on either wheel moves the other to the same
 * index, so both always describe one split. Confirm copies indexes and texts into mySBean and
 * passes it to the BottomItemClick listener; reset only calls onRest.
 */
package com.talrevo.korean.bdc

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talrevo.korean.R
import com.contrarywind.view.WheelView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopupext.adapter.ArrayWheelAdapter

/**
 * bookCout is the total word count fed to getAdata; mySBean carries the saved selection in and the
 * chosen one out.
 */
class BdcPinXieBottomDlg(
    val mContext: Context,
    var bookCout: Int = 1000,
    var mySBean: PlanBean? = null
) : BottomPopupView(mContext) {

    val itemsVisibleCount = 3 //条目数量
    val itemTextSize = 18
    val lineSpace = 2.8f
    val textColorOut = 0xffa8a8a8.toInt()
    private var mBottomItemClick: BottomItemClick? = null
    fun setMBottomItemClick(listener: BottomItemClick) { mBottomItemClick = listener }
    lateinit var wheelA: WheelView
    lateinit var wheelB: WheelView
    lateinit var tvBtn: TextView
    lateinit var tvCz: TextView
    interface BottomItemClick {
        fun onBottomItemClick(v: View, selBean: PlanBean?)
        fun onRest()
    }

    /**
     * Placeholder rows shown until setWordBookData replaces them; the wheel listeners skip syncing
     * when they land on "--".
     */
    var listA: ArrayList<String> = arrayListOf("--", "--", "--")
    var listB: ArrayList<String> = arrayListOf("--", "--", "--")

    var selA = ""
    var selB = ""

    var selTiXing = 0
    override fun getImplLayoutId(): Int {
        return R.layout.bdc_pingxie_dlg
    }

    override fun onCreate() {
        // Ensures initMyView and the confirm handler always have a bean to read and write.
        if (mySBean == null) mySBean = PlanBean()
        wheelA = findViewById(R.id.a)
        wheelB = findViewById(R.id.b)
        tvBtn = findViewById(R.id.tvBtn)
        tvCz = findViewById(R.id.tvCz)

        // Must follow the findViewById calls because it sets adapters on the lateinit wheels.
        setWordBookData(bookCout)



        initWheelView()
        initListener()
        initMyView()
    }

    var cIndexA = 0
    var cIndexB = 0
    private fun initMyView() {
        if (mySBean != null) {
            // Saved indexes must lie within 0..99, the size of the generated lists.
            cIndexA = mySBean!!.indexA
            cIndexB = mySBean!!.indexB
            selB = listB[cIndexA]
            selA = listA[cIndexB]
            wheelA.currentItem = cIndexA
            wheelB.currentItem = cIndexB

        }
    }

    /**
     * Rebuilds both lists for a new word count and puts both wheels back on the first row (size
     * 5).
     */
    fun setWordBookData(mWordBook: Int) {
        val adata = getAdata(mWordBook)
        listA = adata.first
        listB = adata.second
        wheelA.adapter = ArrayWheelAdapter(listA)
        wheelA.currentItem = 0
        wheelB.adapter = ArrayWheelAdapter(listB)
        wheelB.currentItem = 0
    }

    private fun initWheelView() {
        wheelA.setItemsVisibleCount(itemsVisibleCount)
        wheelA.setAlphaGradient(true)
        wheelA.textSize = itemTextSize.toFloat()
        wheelA.setCyclic(false)
        wheelA.dividerColor = mContext.getColor(R.color.transparent)
        wheelA.dividerType = WheelView.DividerType.FILL
        wheelA.lineSpacingMultiplier = lineSpace
        wheelA.setTextColorOut(textColorOut)
        wheelA.setTextColorCenter(mContext.getColor(R.color.black))
        wheelA.isCenterLabel(false)

        wheelA.adapter = ArrayWheelAdapter(listA)
        wheelA.setLabel("")


        wheelB.setItemsVisibleCount(itemsVisibleCount)
        wheelB.setAlphaGradient(true)
        wheelB.textSize = itemTextSize.toFloat()
        wheelB.setCyclic(false)
        wheelB.dividerColor = mContext.getColor(R.color.transparent)
        wheelB.dividerType = WheelView.DividerType.FILL
        wheelB.lineSpacingMultiplier = lineSpace
        wheelB.setTextColorOut(textColorOut)
        wheelB.setTextColorCenter(mContext.getColor(R.color.black))
        wheelB.isCenterLabel(false)

        wheelB.adapter = ArrayWheelAdapter(listB)
        wheelB.setLabel("")


        // cIndexA and cIndexB are still 0 here, so this picks the first row until initMyView
        // restores the saved indexes.
        selB = listB[cIndexA]
        selA = listA[cIndexB]

    }

    //返回值first是每组的数量（5到500，步长5），second是对应需要的组数
    fun getAdata(wSize: Int): Pair<ArrayList<String>, ArrayList<String>> {
        val listA: ArrayList<String> = ArrayList()
        val listB: ArrayList<String> = ArrayList()
        // Produces 100 rows; the count is a ceiling division: for 1000 words and size 15, 1000 %
        // 15 = 10, so 1000 / 15 + 1 = 67 groups, while size 20 divides exactly into 50.
        for (item in 5..500 step 5) {
            val isCs = (wSize % item == 0)
            val sCs = if (isCs) {
                wSize / item
            } else {
                wSize / item + 1
            }
            listB.add("" + sCs)
            listA.add("" + item)

        }
        return Pair(listA, listB)
    }

    fun initListener() {
        findViewById<ImageView>(R.id.ivback).setOnClickListener {
            this.dismiss()
        }
        tvCz.setOnClickListener {
            mBottomItemClick?.onRest()
            this.dismiss()
        }
        // Writes the current selection into mySBean before notifying, so the listener receives the
        // updated bean.
        tvBtn.setOnClickListener { v ->
            mySBean?.indexA = cIndexA
            mySBean?.valueA = selA

            mySBean?.indexB = cIndexB
            mySBean?.valueB = selB

            mySBean?.indexC = selTiXing
            mBottomItemClick?.onBottomItemClick(v, mySBean)
            this.dismiss()
        }




        // Moves the count wheel to the same row and sets both indexes to it, so size and count
        // always belong together.
        wheelA.setOnItemSelectedListener { index ->
            selA = listA[index]
            selB = listB[index]
            if ("--" == selA) {
                return@setOnItemSelectedListener
            }
            wheelB.currentItem = index
            cIndexA = index
            cIndexB = index

        }

        // Mirror of the left wheel's handler, driving the size wheel from the count wheel.
        wheelB.setOnItemSelectedListener { index ->
            selB = listB[index]
            selA = listA[index]
            if ("--" == selB) {
                return@setOnItemSelectedListener
            }
            wheelA.currentItem = index
            cIndexA = index
            cIndexB = index

        }
    }
}
