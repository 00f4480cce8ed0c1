/*
 * Shows a flat list that mixes section titles and pronunciation rows, and each entry's itemType
 * picks which holder and layout it gets. A row shows its syllables, a medal for a test result and
 * a progress bar. Its buttons open SiShiYinStudyActivity or PracticeActivity for that row.
 * bindData loads the list and builds tabPosition, which getTag and getPosition use to map between
 * list positions and titles.
 */
package com.talrevo.korean.ui.adpater

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.korean.bean.XueXiLieBiao
import com.talrevo.korean.ui.customizeView.RecyclerViewItem
import com.talrevo.korean.ui.page.PracticeActivity
import com.talrevo.korean.ui.page.SiShiYinStudyActivity
import com.talrevo.korean.ui.view.FiftyToneStudyRecyclerViewTextItem
import com.talrevo.korean.utils.isXueXi

class XueXiLieBiaoAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * type is the value returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder.
     */
    enum class ItemType(val type:Int){
        TITLE(0),
        ITEM(1)
    }
    val list = ArrayList<XueXiLieBiao>()
    // title -> index of that title among all titles
    val tabPosition = HashMap<String,Int>()
    class TitleViewHolder(itemView:FiftyToneStudyRecyclerViewTextItem): RecyclerView.ViewHolder(itemView) {
        val view = itemView
        fun bindData(string: String){
            view.text.text = string
        }
    }

    class ItemViewHolder(itemView:RecyclerViewItem): RecyclerView.ViewHolder(itemView) {
        val view = itemView
        fun bindData(bean: XueXiLieBiao.XueXiLieBiaoFaYinBean){
            view.row.text = bean.name
            // Clears the TextViews left from the row this recycled holder showed before, so
            // syllables from different rows don't pile up.
            view.lineLayout.removeAllViews()
            for (syllables in bean.syllablesList) {
                view.lineLayout.addView(
                    TextView(itemView.context).apply {
                        isXueXi(syllables.syllables, syllables.isLearned)
                    }
                )
            }
            // A result of 0 hides the medal; any other value is handed to setMedal.
            if (bean.testResults == 0){
                view.hideMedal()
            }else{
                view.setMedal(bean.testResults)
            }
            // schedule is scaled by 100 and truncated, so 0.456 gives progress 45.
            view.progressBar.progress = (bean.schedule * 100).toInt()

        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TITLE gets an item holder.
        return if (viewType == ItemType.TITLE.type) {
            TitleViewHolder(FiftyToneStudyRecyclerViewTextItem(parent.context))
        }else{
            ItemViewHolder(RecyclerViewItem(parent.context))
        }
    }

    override fun getItemCount(): Int {
       return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on every TITLE entry being an XueXiLieBiaoTitle and every ITEM entry an
        // XueXiLieBiaoFaYinBean. A mismatch throws ClassCastException.
        when(getItemViewType(position)){
            ItemType.TITLE.type -> {
                val titleViewHolder = holder as TitleViewHolder
                titleViewHolder.bindData((list[position] as XueXiLieBiao.XueXiLieBiaoTitle).title)
            }

            ItemType.ITEM.type -> {
                val itemViewHolder = holder as ItemViewHolder
                itemViewHolder.bindData(list[position] as XueXiLieBiao.XueXiLieBiaoFaYinBean)
                // The click listeners read list[position] using the position from bind time.
                itemViewHolder.view.study.setOnClickListener {
                    val context = holder.itemView.context
                    val intent = Intent(context, SiShiYinStudyActivity::class.java)
                    intent.putParcelableArrayListExtra("data",(list[position] as XueXiLieBiao.XueXiLieBiaoFaYinBean).syllablesList)
                    context.startActivity(intent)
                }
                itemViewHolder.view.test.setOnClickListener {
                    val context = holder.itemView.context
                    val intent = Intent(context, PracticeActivity::class.java)
                    intent.putExtra("rowProperties",(list[position] as XueXiLieBiao.XueXiLieBiaoFaYinBean).name)
                    // Reads the type of the first syllable, so tapping test on a row with an empty
                    // syllablesList throws here.
                    intent.putExtra("type",(list[position] as XueXiLieBiao.XueXiLieBiaoFaYinBean).syllablesList[0].type.toString())
                    intent.putExtra("testType","1")
                    context.startActivity(intent)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (list.size > 0) {
            return list[position].itemType.type
        }
        return super.getItemViewType(position)
    }

    fun bindData(list: List<XueXiLieBiao>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
        // Titles are numbered in list order from 0. For titles "a" then "b", tabPosition holds a=0
        // and b=1, and a repeated title keeps its later number.
        tabPosition.clear()
        var count = 0
        list.forEach {
            if (it.itemType == ItemType.TITLE){
                tabPosition[(it as XueXiLieBiao.XueXiLieBiaoTitle).title] = count++
            }
        }

    }

    /**
     * Returns the matching title's list index plus 2, or null when no title matches. For [title a,
     * item, item, title b], getPosition("b") is 5.
     */
    fun getPosition(title:String): Int? {
        list.forEachIndexed { index, xueXiLieBiao ->
            if (xueXiLieBiao.itemType == ItemType.TITLE){
                if (title == (xueXiLieBiao as XueXiLieBiao.XueXiLieBiaoTitle).title){
                    return index+2
                }
            }
        }
        return null
    }

    /**
     * Maps a row to the number of the title named by its tag. Title rows and tags missing from
     * tabPosition give 0. With the list above, an item tagged "a" gives 0.
     */
    fun getTag(position: Int):Int{

        if (list[position].itemType == ItemType.ITEM){
            return tabPosition[(list[position] as XueXiLieBiao.XueXiLieBiaoFaYinBean).tag] ?: 0
        }
        return 0
    }
}
