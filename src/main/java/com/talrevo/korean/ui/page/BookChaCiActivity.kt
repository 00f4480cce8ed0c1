/*
 * Shows one word book in three ViewPager2 pages, each a ChaCiFragmentNew built from the intent's
 * book id and a type string from "1" to "3", and adds bottom actions that open XPopup dialogs. The
 * ll_pinxie and ll_bdc actions fetch the book's word count once through mService.booksCount and
 * cache it in bookCount. They then show a plan dialog, save the chosen PlanBean as JSON in SPUtils
 * under "pingxie_" or "bdc_" plus the book id, and start PinXieActivity or WordActivity. Reset
 * actions post a JSON body to memorizeresetBook and, on success, drop the matching saved plan. The
 * current page index decides ll_shuoming's visibility, the typeId and status extras, and whether
 * canReset is asked before the plan dialog.
 */
package com.talrevo.korean.ui.page

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.bdc.BdcPinXieBottomDlg
import com.talrevo.korean.bdc.BdcPlantBottomDlg
import com.talrevo.korean.bdc.ExitDialog
import com.talrevo.korean.bdc.PinXieActivity
import com.talrevo.korean.bdc.PlanBean
import com.talrevo.korean.bdc.WordActivity
import com.talrevo.korean.bdc.YiBeiTipDlg
import com.talrevo.korean.bdc.ZiCeDlg
import com.talrevo.korean.ui.adpater.MyViewPagerAdapter
import com.talrevo.korean.ui.fragments.ChaCiFragmentNew
import com.talrevo.korean.utils.launchRequest
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class BookChaCiActivity : BaseActivity() {

    /**
     * The returned View is empty; the screen's real layout is set by
     * setContentView(R.layout.activity_book_cha_ci) in onCreate, which also binds every view
     * field.
     */
    override fun layoutView(): View {
        return View(this)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * These lateinit views are assigned only in onCreate, so reading one before onCreate runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var llToobarBackwr: View
    lateinit var ivSearchImg: ImageView
    lateinit var tvbookName: TextView
    lateinit var ll_shuoming: View
    lateinit var ll_pinxie: View

    lateinit var ll_bdc_bottom: View

    lateinit var bdcView: View

    lateinit var zcView: View

    lateinit var tablaout: TabLayout
    lateinit var mViewPager: ViewPager2
    /**
     * Holds the "bookId" int extra (0 when absent); it is sent as bookId in every request and
     * suffixed to the "bdc_" and "pingxie_" preference keys.
     */
    var mType = 0
    /**
     * Built once, on first use, when showPlanDlg finds canReset true on page index 1. Confirming
     * posts a type "2" reset for this book, and on success removes the saved "bdc_" plan.
     * Cancelling does nothing.
     */
    private val exitDlg by lazy {
        ExitDialog.Builder(this).setQXClick {

        }.setMessage("提示").setContentSpannle(
            Html.fromHtml("当前<font color='#FF717B'>无可复习单词</font>,是否<font color='#FE6601'>“重置进度”</font>重新背词")
        ).setQdClickListener {
            lifecycleScope.launch {
                val requestBody = RequestBody.create(
                    "application/json".toMediaTypeOrNull(),
                    "{\"bookId\":\"" + mType + "\",\"type\":\"2\"}"
                )
                // A null result from launchRequest ends the coroutine here, so the saved plan
                // stays, no toast appears and no page reloads.
                launchRequest {
                    mService.memorizeresetBook(requestBody)
                } ?: return@launch
                SPUtils.getInstance().remove("bdc_" + mType)
                ToastUtils.showShort("操作成功")
                // Only the page at index 1 is reloaded, and only if it is still the current page
                // when the request returns; the other pages keep their data.
                if (mViewPager.currentItem == 1) {
                    val fragment = fgs[1]
                    if (fragment is ChaCiFragmentNew) {
                            fragment.reload()
                    }
                }

            }
        }.create()
    }
    var bookname = ""
    /**
     * Order matters: position 0, 1 and 2 map to tab titles, to fragments of type "1", "2" and "3",
     * and to the index checks in hasWords, onPageSelected and showPlanDlg.
     */
    val titles = arrayListOf("全部", "已背", "生词本")

    /**
     * Filled once in onCreate in title order; exitDlg, hasWords and the zice click all index or
     * loop over it by page position.
     */
    val fgs = arrayListOf<Fragment>()

    /**
     * -1 means no choice has been made in ZiCeDlg yet; the last chosen index is passed into each
     * new ZiCeDlg.
     */
    var selIndex = -1;

    /**
     * -1 marks the word count as not loaded. The first successful booksCount call stores it, and
     * later clicks reuse it without a request. A failed call leaves -1, so the next click asks
     * again.
     */
    var bookCount = -1;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent))
        setContentView(R.layout.activity_book_cha_ci)
        llToobarBackwr = findViewById(R.id.llToobarBackwr)
        ivSearchImg = findViewById(R.id.iv_search)
        tvbookName = findViewById(R.id.tv_bookname)
        // The launching intent must carry a "bookname" string extra; the !! throws
        // NullPointerException if it is missing.
        bookname = intent.getStringExtra("bookname")!!
        tvbookName.setText(bookname)
        ll_shuoming = findViewById(R.id.ll_shuoming)
        ll_pinxie = findViewById(R.id.ll_pinxie)
        ll_bdc_bottom = findViewById(R.id.ll_bdc_bottom)
        //防止点击穿透
        ll_bdc_bottom.setOnClickListener {
        }
        mType = intent.getIntExtra("bookId", 0)

        tablaout = findViewById(R.id.anser_tablayout)
        mViewPager = findViewById(R.id.vp_anser)

        for (index in titles.indices) {
            // Example: index 0 creates a fragment of type "1", and index 2 creates one of type
            // "3".
            val fg: Fragment = ChaCiFragmentNew.newInstance(mType, (index + 1).toString())
            fgs.add(fg)
        }

        mViewPager.adapter = MyViewPagerAdapter(this, fgs)
        // ViewPager2 keeps pages within two positions of the current one, which with three pages
        // means all of them. This keeps all fragments in fgs attached for updataAdapter and
        // reload.
        mViewPager.offscreenPageLimit = 2
        // The two true arguments turn on auto-refresh of tabs when the adapter changes, and smooth
        // scrolling when a tab is tapped.
        TabLayoutMediator(tablaout, mViewPager, true, true) { tab: TabLayout.Tab, position: Int ->
            tab.text = titles[position]
        }.attach()

        //监听滑动事件
        mViewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // ll_shuoming shows only on the second page (index 1). INVISIBLE rather than GONE
                // keeps its space in the layout, so the bar does not shift when pages change.
                if(position == 1){
                    ll_shuoming.visibility = View.VISIBLE
                }else{
                    ll_shuoming.visibility = View.INVISIBLE
                }
            }
        })
        ll_shuoming.setOnClickListener {
            XPopup.Builder(this)
                .enableDrag(false)
                .hasShadowBg(true)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                    }
                })
                .asCustom(
                    YiBeiTipDlg(
                        this
                    )
                )
                .show()
        }
        llToobarBackwr.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            finish()
        }

        ivSearchImg.setOnClickListener {
            startActivity(Intent(mContext, ChaCiActivity::class.java))
        }
        ll_pinxie.setOnClickListener {
            // Example: on the first click bookCount is -1, so booksCount is requested. If it
            // returns 120, that value is cached and showPinXie(120) runs. The next click calls
            // showPinXie(120) at once.
            if(-1 !=bookCount){
                showPinXie(bookCount);
            }else{
                lifecycleScope.launch {
                    val booksCount = launchRequest {
                        mService.booksCount(mType)
                    } ?: return@launch

                    bookCount = booksCount
                    showPinXie(booksCount)
                }
            }
        }
        bdcView = findViewById(R.id.ll_bdc)
        bdcView.setOnClickListener {
            // Same caching as ll_pinxie, shared through bookCount, so whichever action loads the
            // count first saves the other a request.
            if(-1 !=bookCount){
                showPlanDlg(bookCount);
            }else{
                lifecycleScope.launch {
                    val booksCount = launchRequest {
                        mService.booksCount(mType)
                    } ?: return@launch

                    bookCount = booksCount
                    showPlanDlg(booksCount)
                }
            }
        }

        zcView = findViewById(R.id.ll_zice)
        zcView.setOnClickListener {
            val xPopupDlg = XPopup.Builder(this)
                .enableDrag(false)
                .hasShadowBg(true)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)

                    }
                })
            // The dialog gets the previous selection, or -1 before any choice.
            val zceView =    ZiCeDlg(this,selIndex);
            zceView.setMDlgItemClick(object: ZiCeDlg.DlgItemClick{
                override fun OnItemClick(index: Int) {
                   // Stores the choice for the next dialog, closes this one and pushes the index
                   // to every ChaCiFragmentNew in fgs, not only the visible page.
                   this@BookChaCiActivity.selIndex = index
                    zceView.dismiss()
                    for (f in fgs) {
                        if (f is ChaCiFragmentNew) {
                            f.updataAdapter(index)
                        }
                    }
                }
            })

            xPopupDlg.asCustom(
                zceView
            )
                .show()
        }
    }

    /**
     * Takes the book's word count and hands it to BdcPinXieBottomDlg. It returns early when the
     * current page has no words, and pre-fills the dialog with the PlanBean saved under "pingxie_"
     * plus the book id, or null if nothing is saved.
     */
    fun showPinXie(it:Int) {
        if (!hasWords()) return
        val planStr: String = SPUtils.getInstance().getString("pingxie_" + mType)
        var planBean: PlanBean? = null
        if (!TextUtils.isEmpty(planStr)) {
            planBean = GsonUtils.fromJson(planStr, PlanBean::class.java)
        }
        val xPopupDlg = XPopup.Builder(this)
            .enableDrag(false)
            .hasShadowBg(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                }
            })
        val dlg = BdcPinXieBottomDlg(this,it, planBean)
        dlg.setMBottomItemClick(object : BdcPinXieBottomDlg.BottomItemClick{
            // Asks for confirmation, then posts a type "1" reset and removes the saved "pingxie_"
            // plan on success. The coroutine runs in the dialog's lifecycleScope, so it follows
            // the dialog's lifecycle, not the activity's.
            override fun onRest() {
                val builder = ExitDialog.Builder(this@BookChaCiActivity)
                .setQXClick {  }
                builder.setQdClickListener {
                    dlg.lifecycleScope.launch {
                        val requestBody = RequestBody.create(
                            "application/json".toMediaTypeOrNull(),
                            "{\"bookId\":\"" + mType + "\",\"type\":\"1\"}"
                        )
                        launchRequest {
                            mService.memorizeresetBook(requestBody)
                        } ?: return@launch
                        SPUtils.getInstance().remove("pingxie_" + mType)
                        ToastUtils.showShort("操作成功")

                    }
                }.setMessage("确定重置进度吗")
                .setContent("重制进度后将所有背词进度清除").create().show()
            }

            override fun onBottomItemClick(v: View, selBean: PlanBean?) {
                // Both valueA and valueB must be non-empty, or the click does nothing. valueA is
                // parsed with toInt, so it must be integer text: "20" gives a wordSizePx of 20.
                if (selBean != null && !TextUtils.isEmpty(selBean.valueA) && !TextUtils.isEmpty(
                        selBean.valueB
                    )
                ) {
                    val jsonStr: String = GsonUtils.toJson(selBean)
                    SPUtils.getInstance().put("pingxie_" + mType, jsonStr)
                    val intent = Intent(this@BookChaCiActivity, PinXieActivity::class.java)
                    intent.putExtra("bookId", mType)
                    if (TextUtils.isEmpty(selBean.valueA)) {
                        intent.putExtra("wordSizePx", 5)
                    } else {
                        intent.putExtra("wordSizePx", selBean.valueA.toInt())
                    }

                    // typeId is the page position plus one as a string, so the third page sends
                    // "3".
                    intent.putExtra("typeId", (mViewPager.currentItem + 1).toString())
                    startActivity(intent)
                }
            }
        })
        xPopupDlg.asCustom(
            dlg
        )
            .show()
    }

    /**
     * Takes the book's word count for BdcPlantBottomDlg. On page index 1 it first asks canReset:
     * true opens exitDlg, false opens the plan dialog. A failed canReset request shows nothing.
     * Other pages open the plan dialog directly. Both plan dialogs read and write the same "bdc_"
     * key.
     */
    fun showPlanDlg(it:Int) {
        if (!hasWords()) return
        if (2 == mViewPager.currentItem + 1) {
            lifecycleScope.launch {
                val canReset =
                    launchRequest {
                        mService.canReset(mType)
                    } ?: return@launch

                if (canReset) {
                    exitDlg.show()
                } else {
                    val planStr: String = SPUtils.getInstance().getString("bdc_" + mType)
                    var planBean: PlanBean? = null
                    if (!TextUtils.isEmpty(planStr)) {
                        planBean = GsonUtils.fromJson(planStr, PlanBean::class.java)
                    }
                    val xPopupDlg = XPopup.Builder(this@BookChaCiActivity)
                        .enableDrag(false)
                        .hasShadowBg(true)
                        .setPopupCallback(object : SimpleCallback() {
                            override fun onDismiss(popupView: BasePopupView?) {
                                super.onDismiss(popupView)
                            }
                        })
                    val dlg = BdcPlantBottomDlg(this@BookChaCiActivity, it, planBean)
                    dlg.setMBottomItemClick(object : BdcPlantBottomDlg.BottomItemClick {
                        override fun onRest() {
                            val builder = ExitDialog.Builder(this@BookChaCiActivity)
                                .setQXClick { }
                            builder.setQdClickListener {
                                dlg.lifecycleScope.launch {
                                    // The page index is read when the reset is confirmed, not when
                                    // the dialog opened, then mapped to a reset type: index 1
                                    // becomes 2, and any other index is sent as it is.
                                    val type = mViewPager.currentItem
                                    var resetType = type
                                    if (1 == type) {
                                        resetType = 2
                                    }
                                    val requestBody = RequestBody.create(
                                        "application/json".toMediaTypeOrNull(),
                                        "{\"bookId\":\"$mType\",\"type\":\"$resetType\"}"
                                    )

                                    launchRequest {
                                        mService.memorizeresetBook(requestBody)
                                    } ?: return@launch
                                    SPUtils.getInstance().remove("bdc_" + mType)
                                    ToastUtils.showShort("操作成功")
                                }
                            }.setMessage("确定重置进度吗")
                                .setContent("重制进度后将所有背词进度清除").create().show()
                        }

                        override fun onBottomItemClick(v: View, selBean: PlanBean?) {
                            if (selBean != null && !TextUtils.isEmpty(selBean.valueA) && !TextUtils.isEmpty(
                                    selBean.valueB
                                )
                            ) {
                                val jsonStr: String = GsonUtils.toJson(selBean)
                                // The plan is saved before WordActivity starts, so the next dialog
                                // for this book opens pre-filled with it.
                                SPUtils.getInstance().put("bdc_" + mType, jsonStr)
                                val intent =
                                    Intent(this@BookChaCiActivity, WordActivity::class.java);
                                intent.putExtra("bookId", mType)
                                // Example: on page index 1, typeId is "2" and status is the raw
                                // index 1.
                                intent.putExtra("typeId", (mViewPager.currentItem + 1).toString())
                                intent.putExtra("status", mViewPager.currentItem)
                                if (TextUtils.isEmpty(selBean.valueA)) {
                                    intent.putExtra("wordSize", 5)
                                } else {
                                    intent.putExtra("wordSize", selBean.valueA.toInt())
                                }

                                startActivity(intent)
                            }
                        }
                    })
                    xPopupDlg.asCustom(
                        dlg
                    )
                        .show()
                }
            }
        } else {
            // Same plan dialog as the canReset-false branch, reached from page index 0 or 2
            // without asking the server.
            val planStr: String = SPUtils.getInstance().getString("bdc_" + mType)
            var planBean: PlanBean? = null
            if (!TextUtils.isEmpty(planStr)) {
                planBean = GsonUtils.fromJson(planStr, PlanBean::class.java)
            }
            val xPopupDlg = XPopup.Builder(this)
                .enableDrag(false)
                .hasShadowBg(true)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                    }
                })
            val dlg =  BdcPlantBottomDlg(this, it,planBean)
            dlg.setMBottomItemClick(object : BdcPlantBottomDlg.BottomItemClick{
                override fun onRest() {
                    val builder = ExitDialog.Builder(this@BookChaCiActivity)
                        .setQXClick {  }
                    builder.setQdClickListener {
                        dlg.lifecycleScope.launch {
                            // Example: confirming on page index 0 sends type "0", and on index 2
                            // sends type "2"; only index 1 is remapped.
                            val type = mViewPager.currentItem
                            var resetType = type
                            if (1 == type) {
                                resetType = 2
                            }
                            val requestBody = RequestBody.create(
                                "application/json".toMediaTypeOrNull(),
                                "{\"bookId\":\"" + mType + "\",\"type\":\"" + resetType + "\"}"
                            )
                            launchRequest {
                                mService.memorizeresetBook(requestBody)
                            } ?: return@launch

                            // Only the saved plan for this book is removed; the fragments are not
                            // reloaded here, unlike in exitDlg.
                            SPUtils.getInstance().remove("bdc_" + mType)
                            ToastUtils.showShort("操作成功")
                        }
                    }.setMessage("确定重置进度吗")
                        .setContent("重制进度后将所有背词进度清除").create().show()
                }

                override fun onBottomItemClick(v: View, selBean: PlanBean?) {
                    if (selBean != null && !TextUtils.isEmpty(selBean.valueA) && !TextUtils.isEmpty(
                            selBean.valueB
                        )
                    ) {
                        val jsonStr: String = GsonUtils.toJson(selBean)
                        SPUtils.getInstance().put("bdc_" + mType, jsonStr)
                        val intent = Intent(this@BookChaCiActivity, WordActivity::class.java)
                        intent.putExtra("bookId", mType)
                        intent.putExtra("typeId", (mViewPager.currentItem + 1).toString())
                        intent.putExtra("status", mViewPager.currentItem)
                        if (TextUtils.isEmpty(selBean.valueA)) {
                            intent.putExtra("wordSize", 5)
                        } else {
                            intent.putExtra("wordSize", selBean.valueA.toInt())
                        }
                        startActivity(intent)
                    }
                }
            })
            xPopupDlg.asCustom(
                dlg
            )
                .show()
        }
    }


    /**
     * The first page (index 0) always counts as having words, without asking its fragment. On
     * other pages the fragment at the current index is cast to ChaCiFragmentNew and asked through
     * hasWord(). If it has none, a toast is shown and false is returned, which stops showPinXie
     * and showPlanDlg.
     */
    fun hasWords(): Boolean {
        if(0 != mViewPager.currentItem){
            val fragment = fgs[mViewPager.currentItem]
         val fg =  fragment as ChaCiFragmentNew;
            if (fg.hasWord()) {
                return true
            }
            showToast("暂无单词")
            return false
        }else{
            return  true
        }

    }
}
