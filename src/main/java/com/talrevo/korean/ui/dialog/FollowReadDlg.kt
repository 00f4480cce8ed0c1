/*
 * Shows a bottom sheet with two lists of recorded answers, the user's own and everyone else's,
 * each driven by its own RecordAdapter. Like taps go through the view model and, on success, flip
 * the item's like state and count locally before redrawing that row. Share taps open a share
 * sheet. Starting playback in one list stops the player in the other, and closing the sheet stops
 * both. Reaching the bottom of the other-answers list requests the next page, and adddQitaData
 * appends a delivered page and rechecks whether more remain.
 */
package com.talrevo.korean.ui.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrevo.korean.R
import com.talrevo.korean.bean.FollowReadListBean
import com.talrevo.korean.network.MyHttpCallBack
import com.talrevo.korean.network.req.GenDuJiReq
import com.talrevo.korean.ui.adpater.RecordAdapter
import com.talrevo.korean.ui.viewmodel.GenDuJiViewModel
import com.talrevo.korean.utils.setVisible
import com.talrevo.korean.widget.ScrollLinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

/**
 * Both lists are held by reference and handed straight to the adapters, so appending to qitaList
 * changes what rvQiTa shows once it is notified; gdjNum is the total that qitaList's size is
 * compared against.
 */
class FollowReadDlg(val mContext: Context,
                    val req: GenDuJiReq,
                    val gdjNum: Long,
                    val myHuiDaList: ArrayList<FollowReadListBean>,
                    val qitaList: ArrayList<FollowReadListBean>,
                    val mViewModel: GenDuJiViewModel) : BottomPopupView(mContext), OnLoadMoreListener {
    /**
     * All views are bound in onCreate, so stopPlay, dissmissRefresh or adddQitaData called before
     * then would throw on an uninitialized lateinit.
     */
    lateinit var sl_water: SmartRefreshLayout
    lateinit var rvQiTa: RecyclerView
    lateinit var llQita:LinearLayout
    lateinit var rvMy:RecyclerView
    lateinit var tvGenduNum: TextView
    lateinit var llMyhuida: LinearLayout
    override fun getImplLayoutId(): Int {
        return R.layout.dlg_follow_read
    }

    override fun onCreate() {
        sl_water = findViewById(R.id.sl_water)
        rvQiTa = findViewById(R.id.rv_qita_answer)
        llQita = findViewById(R.id.ll_qita)
        rvMy = findViewById(R.id.rv_my_answer)

        sl_water.setRefreshHeader(ClassicsHeader(mContext))
        sl_water.setHeaderHeight(60f)
        sl_water.setRefreshFooter(ClassicsFooter(mContext))
        sl_water.setOnLoadMoreListener(this)
        sl_water.setEnableAutoLoadMore(true)
        sl_water.setEnableRefresh(false)
        sl_water.setEnableLoadMoreWhenContentNotFull(false)
            // Loading stops only when the counts match exactly, e.g. 20 loaded of gdjNum 20 shows
            // no-more-data, while 10 of 20 keeps auto load-more on.
            sl_water.setNoMoreData(qitaList.size.toLong() == gdjNum)
        tvGenduNum = findViewById(R.id.tv_gendu_num)
        // A zero total hides the count label instead of showing "0".
        if (0L != gdjNum) {
            tvGenduNum.setVisible(true)
            tvGenduNum.text = gdjNum.toString()
        } else {
            tvGenduNum.setVisible(false)
        }

        llMyhuida = findViewById(R.id.ll_my_huida)
        // The own-answers section shows only when that list has entries.
        llMyhuida.setVisible(!myHuiDaList.isEmpty())
        rvMy.layoutManager = ScrollLinearLayoutManager(mContext)
        // With no item animator, notifyItemChanged after a like redraws the row without
        // RecyclerView's default change cross-fade.
        rvMy.itemAnimator = null
        rvQiTa.itemAnimator = null

        val myAdapter = RecordAdapter(true, myHuiDaList, mContext, R.layout.my_daka)
        // Captures the dialog, because inside the apply block below `this` is the adapter.
        val d = this
        myAdapter.setmLLItemClick { type, pos, bean, _ ->
            if (type == 0) {
                //点赞
                mViewModel.like(bean.id, object : MyHttpCallBack<Boolean> {
                    override fun onSuccess(data: Boolean, msg: String) {
                        // The server result is not read; the local state is simply toggled, with
                        // likeTag 1 meaning liked. Unliking at likeNum 0 gives -1, which is
                        // clamped back to 0.
                        if (bean.likeTag == 1) {
                            //取消点赞
                            bean.likeNum = bean.likeNum - 1
                            if (bean.likeNum <= 0) {
                                bean.likeNum = 0
                            }
                            bean.likeTag = 0
                        } else {
                            //点赞
                            bean.likeNum = bean.likeNum + 1
                            bean.likeTag = 1
                        }
                        myAdapter.notifyItemChanged(pos)
                    }

                    override fun onFail(msg: String?) {

                    }

                })
            } else if (1 == type) {
                //分享
                d.showShareDlg()
            }
        }
        myAdapter.setmOnPlayClickLister { pos, bean ->
            val adapter = d.rvQiTa.adapter as RecordAdapter
            adapter.stopPlayer()
        }
        rvMy.adapter = myAdapter

        // Inside apply, the setters and notifyItemChanged below act on this new adapter.
        rvQiTa.adapter = RecordAdapter(false, qitaList, mContext, R.layout.item_other_daka).apply {
            setmLLItemClick { type, pos, bean, _ ->
                if (type == 0) {
                    //点赞
                    mViewModel.like(bean.id, object : MyHttpCallBack<Boolean> {
                        override fun onSuccess(data: Boolean, msg: String) {
                            if (bean.likeTag == 1) {
                                //取消点赞
                                bean.likeNum = bean.likeNum - 1
                                if (bean.likeNum <= 0) {
                                    bean.likeNum = 0
                                }
                                bean.likeTag = 0
                            } else {
                                //点赞
                                bean.likeNum = bean.likeNum + 1
                                bean.likeTag = 1
                            }
                            notifyItemChanged(pos)
                        }

                        override fun onFail(msg: String?) {

                        }

                    })
                } else if (1 == type) {
                    //分享
                    d.showShareDlg()
                }
            }
            setmOnPlayClickLister { pos, bean ->
                val adapter = d.rvMy.adapter as RecordAdapter
                adapter.stopPlayer()
            }
        }
    }

    private fun showShareDlg() {
        val builder = XPopup.Builder(mContext)
                .enableDrag(false).hasShadowBg(true)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView) {
                        super.onDismiss(popupView)
                    }
                })
        val shareDlg = ShareBottomDlg(mContext)
        shareDlg.setMBottomItemClick(object : ShareBottomDlg.BottomItemClick {
            override fun onBottomItemClick(view: View, position: Int) {
                // Item 0 calls doShare(1) and item 1 calls doShare(2); any other position just
                // closes the sheet.
                when (position) {
                    0 -> {
                        doShare(1)
                    }
                    1 -> {
                        doShare(2)
                    }
                }
                shareDlg.dismiss()
            }

        })
        builder.asCustom(shareDlg).show()
    }

    /**
     * Stops any audio still playing in either list when the sheet closes.
     */
    override fun onDismiss() {
        super.onDismiss()
        stopPlay()
    }

    fun stopPlay() {
        val adapter = rvQiTa.adapter as RecordAdapter
        adapter.stopPlayer()
        val adapter1 = rvMy.adapter as RecordAdapter
        adapter1.stopPlayer()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    /**
     * Ends both the refresh and load-more indicators as successful.
     */
    fun dissmissRefresh() {
        sl_water.finishRefresh(true)
        sl_water.finishLoadMore(true)
    }

    /**
     * Sets the view model's mLoadMore flag before fetching. Page 1 is used for a fresh load, and
     * load-more steps on from the current page, e.g. 2 becomes 3. finishLoadMore(300) closes the
     * footer after 300 ms whatever the result.
     */
    private fun loadData(loadMore: Boolean) {
        mViewModel.mLoadMore = loadMore
        if (!loadMore) {
            req.pageNum = 1
        } else {
            req.pageNum = req.pageNum + 1
        }
        sl_water.finishLoadMore(300)
        mViewModel.findAuidoList(req, false)
    }

    /**
     * Appends the page, rechecks the no-more-data state against gdjNum, then redraws the whole
     * list.
     */
    fun adddQitaData(qDatas: ArrayList<FollowReadListBean>) {
        qitaList.addAll(qDatas)
        sl_water.setNoMoreData(qitaList.size.toLong() == gdjNum)
        rvQiTa.adapter?.notifyDataSetChanged()
    }

    private fun doShare(flag: Int) {
    }

}
