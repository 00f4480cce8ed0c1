/*
 * Shows the detail page of one listening course passed in through the intent. The heading, cover,
 * learner count and up to three avatars come straight from that object. Progress and the section
 * list arrive later from a network call, whose groups are flattened into one list of header and
 * child rows. The adapter draws that list, and the click handler reads rows from it by position.
 * Tapping a child saves its id in the "jingting" preferences as the course's last-opened section,
 * redraws the list so the marker moves, and opens the intensive listening screen for it.
 */
package com.talrevo.korean.ui.page

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.bean.Children
import com.talrevo.korean.bean.ListenCarFullBean
import com.talrevo.korean.bean.OriginalSection
import com.talrevo.korean.network.ApiService
import com.talrevo.korean.network.NetCode
import com.talrevo.korean.network.RetrofitManager
import com.talrevo.korean.utils.MyNumberUtils
import com.talrevo.korean.utils.SharedPreferencesHelper
import com.talrevo.korean.utils.click
import com.talrevo.korean.utils.loadImg
import com.talrevo.korean.utils.setVisible
import kotlinx.coroutines.launch

class JingTingInfoActivity : BaseActivity() {
    private lateinit var tvCover: ImageView
    private lateinit var tvDesc: TextView
    private lateinit var tvTopicName: TextView
    private lateinit var tvProgress: TextView
    private lateinit var ivImageA: ImageView
    private lateinit var ivImageB: ImageView
    private lateinit var ivImageC: ImageView
    private lateinit var tvPeopleLearn: TextView
    private lateinit var rvDesignData: RecyclerView
    private lateinit var toolbar_title: TextView
    private lateinit var toolbar_right: TextView
    private lateinit var llToobarBack: LinearLayout
    /**
     * Set from the "bean" extra in onCreate; the adapter's init reads its id, so it must be
     * assigned before mListAdapter is first touched.
     */
    lateinit var bean: ListenCarFullBean
    /**
     * Also read by the adapter's init, so it too must exist before the lazy adapter is first
     * accessed.
     */
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    /**
     * Flat row list holding each group's header row followed by its children; the adapter is built
     * on it and the click handler looks rows up by adapter position.
     */
    private val mOriginalSectionData = ArrayList<OriginalSection>()
    /**
     * Lazy, so construction waits until the first access in onCreate, after bean and
     * sharedPreferencesHelper are both set.
     */
    private val mListAdapter by lazy { JingTingInfoListAdapter(this, R.layout.item_spoken_jingting_head, R.layout.item_spoken_jingting_order, mOriginalSectionData) }

    override fun layoutView(): View {
        return View(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        BarUtils.transparentStatusBar(this)

        sharedPreferencesHelper = SharedPreferencesHelper(
            this,
            "jingting"
        )

        // A missing "bean" extra makes !! throw, so callers must always supply it.
        bean = intent.getParcelableExtra<ListenCarFullBean>("bean")!!
        setContentView(R.layout.activity_jing_ting_info)

        tvCover = findViewById<ImageView>(R.id.tvCover)
        toolbar_right = findViewById<TextView>(R.id.toolbar_right)
        toolbar_right.setVisible(false)
        tvDesc = findViewById<TextView>(R.id.tvDesc)
        tvTopicName = findViewById<TextView>(R.id.tvTopicName)
        tvProgress = findViewById<TextView>(R.id.tvProgress)
        ivImageA = findViewById<ImageView>(R.id.ivImageA)
        ivImageB = findViewById<ImageView>(R.id.ivImageB)
        ivImageC = findViewById<ImageView>(R.id.ivImageC)
        tvPeopleLearn = findViewById<TextView>(R.id.tvPeopleLearn)
        llToobarBack = findViewById<LinearLayout>(R.id.llToobarBack)
        rvDesignData = findViewById<RecyclerView>(R.id.rvTopic)
        toolbar_title = findViewById<TextView>(R.id.toolbar_title)
        toolbar_title.text = ""
        tvDesc.text = bean.desc
        tvTopicName.text = bean.name
        var backImage = bean.backImage
        // The cover is loaded only when backImage is non-empty; otherwise the view keeps whatever
        // the layout gives it.
        if (!TextUtils.isEmpty(backImage)) {
            loadImg(tvCover, this, backImage!!)
        }
        // The formatted count is placed inside HTML markup so that only the number is coloured.
        var studentsNum = MyNumberUtils.amountConversion(bean.studentsNum)
        var sb = "已有 <font color='#FE6900'>$studentsNum</font> 人学习"
        tvPeopleLearn.text = HtmlCompat.fromHtml(
            sb,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        var avatar = bean.avatar
        if (!avatar.isNullOrEmpty() ) {
            // Only indexes 0 to 2 are matched, so a fourth or later avatar URL is skipped, and a
            // list shorter than three leaves the remaining image views unset.
            avatar.forEachIndexed { index, value ->
                when (index) {
                    0 -> {
                        loadImg(ivImageA, this, value)
                    }

                    1 -> {
                        loadImg(ivImageB, this, value)
                    }

                    2 -> {
                        loadImg(ivImageC, this, value)
                    }
                }
            }
        }

        rvDesignData.adapter = mListAdapter
        mListAdapter.setOnItemClickListener { adapter, view, position ->
            var originalSection = mOriginalSectionData[position]

            // Header rows ignore taps.
            if (!originalSection.isHeader) {
                // This local bean is the tapped Children and shadows the course bean, which is why
                // the preferences key below uses this.bean.
                var bean = originalSection.bean as Children
                // Saving and redrawing happen only when the tapped section differs from the stored
                // one, but the listening screen is opened either way.
                if (mListAdapter.lastId != bean.id){
                    // The key is the course id and the value is the section id, so each course
                    // remembers one last-opened section; the adapter reads the same key when it is
                    // created.
                    sharedPreferencesHelper.put(this.bean.id.toString(),bean.id)
                    mListAdapter.lastId = bean.id
                    mListAdapter.notifyDataSetChanged()
                }
                val newIntent = Intent(this, IntensiveListeningActivity::class.java)
                newIntent.putExtra("SequenceId", bean.id)
                startActivity(newIntent)
            }
        }
        click(llToobarBack) {
            finish()
        }


        // 使用 lifecycleScope 启动一个协程
        lifecycleScope.launch {
            val apiService: ApiService = RetrofitManager.getInstance().create()
            // Any exception from the request ends the coroutine silently, and a non-success code
            // skips the block below; in both cases the progress text stays empty and the list has
            // no rows.
            val result = try {
                apiService.listeningJapanList(bean.id)
            } catch (e: Exception) {
                return@launch
            }
            if (result.code == NetCode.RESP_SUCCESS) {
                var listeningBean = result.data
                // Progress reads as done over total, for example 4/12, with the fraction coloured.
                val sb = "学习进度 <font color='#FE6900'>${listeningBean.userExerciseNum}/${listeningBean.total}</font>"
                tvProgress.text = HtmlCompat.fromHtml(
                    sb,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )

                listeningBean.listeningJapanDOS.forEach {
                    // The header text is the group name alone when title is empty; otherwise it is
                    // title, a space, then name.
                    if (TextUtils.isEmpty(it.title)) {
                        mOriginalSectionData.add(OriginalSection(true, it.name))
                    }else{
                        mOriginalSectionData.add(OriginalSection(true, it.title + " " + it.name))
                    }
                    // Numbering restarts for each group, so a group with three children gives
                    // indexChildren 1, 2, 3.
                    var index = 0
                    it.children.forEach { childrenBean ->
                        index ++
                        val orderBean = OriginalSection(false, childrenBean)
                        orderBean.indexChildren = index
                        mOriginalSectionData.add(orderBean)
                    }
                }

                // Rows were only appended to mOriginalSectionData, so the adapter is told to
                // redraw everything.
                mListAdapter.notifyDataSetChanged()

            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

}
