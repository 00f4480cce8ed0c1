/*
 * Shows a bottom sheet with one word's details: the word, its pseudonym, word type, translation
 * and, when present, example sentences. onCreate binds the views, fills them from BookWorsListBean
 * and wires the back icon to dismiss. With a null bean the views keep their layout content and
 * only the close action is set.
 */
package com.talrevo.korean.bdc

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.talrevo.korean.R
import com.talrevo.korean.utils.setVisible
import com.lxj.xpopup.core.BottomPopupView

/**
 * 词条详情
 */
class BdcWordInfoBottomDlg (
    val mContext: Context,
    val mBookWorsListBean: BookWorsListBean?,
) : BottomPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.bdc_wordinfo_dlg
    }

    lateinit var ivback: View
    lateinit var tv_word: TextView
    lateinit var tv_info: TextView
    lateinit var v_line: View
    lateinit var ll_liju: View
    lateinit var tvpos : TextView
    lateinit var tv_sentences: TextView
    lateinit var tv_definition: TextView


    override fun onCreate() {
        ivback = findViewById(R.id.ivback)
        tv_word = findViewById(R.id.tv_word)
        tv_info = findViewById(R.id.tv_info)
        v_line = findViewById(R.id.v_line)
        ll_liju = findViewById(R.id.ll_liju)
        tvpos = findViewById(R.id.tvpos)
        tv_sentences = findViewById(R.id.tv_sentences)
        tv_definition = findViewById(R.id.tv_definition)
        if(null!=mBookWorsListBean) {
            tv_word.setText(mBookWorsListBean.word)
            tv_info.setText(mBookWorsListBean.pseudonym)
            tvpos.setText(mBookWorsListBean.wordtype)
            tv_definition.setText(mBookWorsListBean.translate)
            // v_line takes the width tvpos reports once it has been laid out. It is not updated if tvpos
            // resizes later.
            tvpos.post {
                var w = tvpos.width
                var lp = v_line.layoutParams
                lp.width = w
                v_line.setLayoutParams(lp)
            }
            // Empty or null sentences hide the whole example block rather than showing a blank
            // section.
            if (TextUtils.isEmpty(mBookWorsListBean.sentences)) {
                ll_liju.setVisible(false)
            } else {
                ll_liju.setVisible(true)
                tv_sentences.setText(mBookWorsListBean.sentences)
            }
        }
        // The listener is added whether or not a bean was given, so the sheet can always be closed
        // from ivback.
        val dlg = this
        ivback.setOnClickListener {
            dlg.dismiss()

        }
    }





}
