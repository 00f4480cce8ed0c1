/*
 * Runs a paged exam screen: questions from a view model scoped to the application fill a
 * ViewPager2 adapter and a progress bar. Each page change starts the audio of a listening page,
 * updates the counter and description, and rebinds the commit button. Committing sends the
 * adapter's collected answers to the view model, and the saved result decides which result screen
 * opens before this one finishes. Back presses open a confirmation dialog, and only its cancel
 * button closes the screen.
 */
package com.talrevo.korean.ui.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.talrevo.korean.App
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.base.LoadingDialog
import com.talrevo.korean.ui.customizeView.FiftyToneExamDialog
import com.talrevo.korean.ui.customizeView.ListenView
import com.talrevo.korean.ui.view.FiftyToneExamView
import com.talrevo.korean.ui.view.ListenFillView
import com.talrevo.korean.ui.viewmodel.FiftyToneExamViewModel
import com.talrevo.korean.utils.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FiftyToneExamActivity : BaseActivity() {
    val view by lazy { FiftyToneExamView(this) }

    val mLoadingDialog by lazy {
        LoadingDialog(this).apply { setMessage(mContext.getString(R.string.str_loading)) }
    }

    val dialog by lazy { FiftyToneExamDialog(this) }

    /**
     * The view model store is the application object rather than this activity, so the question
     * list and result outlive this screen.
     */
    val viewModel by lazy { ViewModelProvider(application as App)[FiftyToneExamViewModel::class.java] }

    /**
     * Fake-drag distance in pixels; a negative drag moves toward the next page and a positive one
     * toward the previous page.
     */
    val sw by lazy { 200.dp.toFloat() }

    override fun layoutView() = View(this)

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * Question count copied from the latest list. It stays 0 until the list arrives, so the down
     * button's `currentItem < size` check fails and it does nothing until then.
     */
    var size = 0

    /**
     * The last page handled successfully, compared with the new position to tell the drag
     * direction.
     */
    var currentPosition = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.transparentStatusBar(this)
        setContentView(view)
        viewModel.questionList.observe(this) {
            view.viewPagerAdapter.bindData(it)
            view.progressBar.max = it.size
            size = it.size
        }
        viewModel.getExamQuestion()

        view.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                try {
                    //If it is an upward slide
                    if (position <= currentPosition) {
                        // Going back uses the first child of the pager's inner RecyclerView, going
                        // forward the second, and then looks at that page's first child for an
                        // audio view to play. Any failed cast or missing child is caught below,
                        // and currentPosition is then left unchanged.
                        val recyclerView = (view.viewPager.getChildAt(0) as ViewGroup)[0] as ViewGroup
                        when (val view = recyclerView.getChildAt(0)) {
                            is ListenView -> {
                                view.audioPlayView.exoPlayer.play()
                            }

                            is ListenFillView -> {
                                view.audioPlayView.exoPlayer.play()
                            }
                        }
                    } else {
                        val recyclerView = (view.viewPager.getChildAt(0) as ViewGroup)[1] as ViewGroup
                        when (val view = recyclerView.getChildAt(0)) {
                            is ListenView -> {
                                view.audioPlayView.exoPlayer.play()
                            }

                            is ListenFillView -> {
                                view.audioPlayView.exoPlayer.play()
                            }
                        }
                    }
                    currentPosition = position
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // For example, position 0 of a 30-question list shows "1/30" and sets progress to
                // 1.
                view.num.text = "${position + 1}/${view.progressBar.max}"
                view.progressBar.progress = position + 1
                view.text2.text = view.viewPagerAdapter.getDescribe(position)
                if (position == 20) {
                    //Handwritten answers slide
                    lifecycleScope.launch {
                        // The index check and increment make this animation run once per animator.
                        // The move starts, 1500 ms pass on an IO thread, then the move is removed
                        // on the main thread.
                        if (view.examAnimator.index == 0) {
                            view.examAnimator.index += 1
                            view.examAnimator.startMove()
                            withContext(Dispatchers.IO) {
                                Thread.sleep(1500)
                                withContext(Dispatchers.Main) {
                                    view.examAnimator.deleteMove()
                                }
                            }
                        }
                    }
                }
                // On the first page the commit button only drags forward, and hideDouble gets
                // true. On later pages hideDouble gets true only on the last page, and commit
                // saves the answers.
                if (position == 0) {
                    view.commit.text = "下一题"
                    view.commit.setOnClickListener {
                        if (view.viewPager.currentItem < view.viewPager.childCount) {
                            view.viewPager.beginFakeDrag()
                            view.viewPager.fakeDragBy(-sw)
                            view.viewPager.endFakeDrag()
                        }
                    }
                    view.hideDouble(true)
                } else {
                    view.hideDouble(position == size - 1)
                    view.commit.text = "查看答题详情"
                    view.commit.setOnClickListener {
                        // The loading dialog stays up until saveAnswerTestResp delivers a result.
                        mLoadingDialog.show()
                        viewModel.saveAnswer(view.viewPagerAdapter.getAnswer())
                    }
                }
            }

        })
        view.back.setOnClickListener {
            onBackPressed()
        }
        view.up.setOnClickListener {
            if (view.viewPager.currentItem > 0) {
                view.viewPager.beginFakeDrag()
                view.viewPager.fakeDragBy(sw)
                view.viewPager.endFakeDrag()
            }
        }
        view.down.setOnClickListener {
            if (view.viewPager.currentItem < size) {
                view.viewPager.beginFakeDrag()
                view.viewPager.fakeDragBy(-sw)
                view.viewPager.endFakeDrag()
            }
        }

        // The pass mark is 80: a score of 80 opens JieYeOkActivity and 79 opens JieYeFailActivity.
        // Either way the result bean goes under "testResultBean" and this screen finishes.
        viewModel.saveAnswerTestResp.observe(this) {
            mLoadingDialog.dismiss()
            if (it.score >= 80) {
                startActivity(Intent(this, JieYeOkActivity::class.java).apply {
                    putExtra("testResultBean", it)
                })

            } else {
                startActivity(Intent(this, JieYeFailActivity::class.java).apply {
                    putExtra("testResultBean", it)
                })
            }
            finish()
        }

        dialog.view.cancel.setOnClickListener {
            finish()
        }

    }

    /**
     * super is never called, so back never closes the screen directly. It only shows the dialog
     * when the screen is not finishing and the dialog is not already showing.
     */
    override fun onBackPressed() {
        if (dialog != null && !isFinishing && !dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * On every touch down while an EditText has focus, the focus is cleared and the keyboard
     * hidden. The event is still passed to super, so the tap still reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                //隐藏键盘
                val v = currentFocus
                if (v is EditText) {
                    v.clearFocus()
                    val imm =
                        baseContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


}
