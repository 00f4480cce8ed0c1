/*
 * Runs a spelling drill that shows one word at a time, checks the typed answer and moves on until
 * the list is used up, then hands the list to TodayStudyActivity. Words come from the launching
 * Intent's "list" extra or from the view model's pinxieList after a request by bookId. getWord
 * draws the entry at currentIndex - 1 and records it in mBookWorsListBean and currentUrl. The
 * check, glossary and tips listeners read that shared state.
 */
package com.talrevo.korean.bdc

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.utils.launchRequest
import com.lzx.starrysky.StarrySky
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class PinXieActivity : BaseActivity() {

    /**
     * Built on first access, so layoutView and the listeners all share one instance.
     */
    val view by lazy { PinXieActivityView(this) }
    var typeId: String? = "1"

    override fun layoutView(): View {
        return view
    }

    val viewModel by viewModels<WordsViewModel>()

    private val wordsList = arrayListOf<BookWorsListBean>()
    /**
     * One-based position that is also shown in the counter; the list entry is always
     * wordsList[currentIndex - 1].
     */
    private var currentIndex = 1

    var wordSizePx = 5

    /**
     * Passed to the view model and into every SaveWordBean sent on a correct answer.
     */
    var status = 2

    var mBookWorsListBean: BookWorsListBean? = null


    override fun initData() {

        wordSizePx = intent.getIntExtra("wordSizePx", wordSizePx)
        viewModel.wordSizePx = wordSizePx
        typeId = intent.getStringExtra("typeId")
        viewModel.typeId = typeId

        status = intent.getIntExtra("status", 2)
        viewModel.status = status
        // A passed-in list is used as is; otherwise words arrive through pinxieList, and each
        // emission is appended before getWord runs again.
        if ((intent.hasExtra("list"))) {
            viewModel.bookId = intent.getIntExtra("bookId", viewModel.bookId)
            val list = intent.getParcelableArrayListExtra<BookWorsListBean>("list")
            if (list != null) {
                wordsList.addAll(list)
                getWord()
            }
        } else {

            if (intent.hasExtra("bookId")) {
                val bookId = intent.getIntExtra("bookId", -1)
                viewModel.getPinXieList(bookId.toString())
            }

            // The observer is registered even without a bookId extra, so the list stays empty
            // until the view model emits.
            viewModel.pinxieList.observe(this) {
                wordsList.addAll(it)
                getWord()
            }
        }
    }



    /**
     * With 10 words and currentIndex 3, this shows entry 2, progress 3 of 10 and "3/10". Once
     * currentIndex reaches 11, or if the list is empty on the first call, it opens
     * TodayStudyActivity with the list, including its errorTimes counts, and finishes.
     */
    fun getWord() {
        if (currentIndex - 1 < wordsList.size) {
            val bookWorsListBean = wordsList[currentIndex - 1]
            mBookWorsListBean = bookWorsListBean
            if (bookWorsListBean.glossary) {
                view.more.setImageResource(R.drawable.icon_jiesuan_shengciben_selected)
            } else {
                view.more.setImageResource(R.drawable.icon_jiesuan_shengciben)
            }
            view.word.text = bookWorsListBean.word
            view.translation.text = bookWorsListBean.translate.toString()
            view.progressBar.progress = currentIndex
            view.progressBar.max = wordsList.size
            view.numText.text = "${currentIndex}/${(wordsList.size)}"
            // Keeps the tips button playing the audio of the word now on screen.
            currentUrl = bookWorsListBean.baudio
        } else {
            val intent = Intent(
                this@PinXieActivity,
                TodayStudyActivity::class.java
            )
            intent.putParcelableArrayListExtra("list", wordsList)
            intent.putExtra("bookId", viewModel.bookId)
            intent.putExtra("mTypeQFlag", "1")
            startActivity(intent)
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the root view's bottom margin to the keyboard height so the layout stays above it;
        // CONSUMED stops the insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(
            view
        ) { v: View, windowInsets: WindowInsetsCompat ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            val mlp = v.layoutParams as ViewGroup.MarginLayoutParams
            mlp.bottomMargin = insets.bottom
            v.layoutParams = mlp
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun initLister() {
        view.more.setOnClickListener {

            lifecycleScope.launch {
                // The word is captured before the request suspends, so its glossary flag is
                // updated even if the user moves on. The icon changes only while that word is
                // still displayed.
                val bookWorsListBean = mBookWorsListBean ?: return@launch
                val requestBody = ("{\"bookId\":\"" + viewModel.bookId + "\",\"wordId\":\"" + bookWorsListBean.id + "\"}")
                    .toRequestBody("application/json".toMediaTypeOrNull())
                //生词本操作
                val i = launchRequest {
                    mService.saveGlossary(
                        requestBody
                    )
                }
                // A null result changes nothing, 1 marks the word as added, and any other value
                // marks it as removed.
                i?.let {
                    if( 1 == i){
                        if (bookWorsListBean === mBookWorsListBean) view.more.setImageResource(R.drawable.icon_jiesuan_shengciben_selected)
                        ToastUtils.showShort("加入生词本成功")
                        bookWorsListBean.glossary = true
                    }else{
                        if (bookWorsListBean === mBookWorsListBean) view.more.setImageResource(R.drawable.icon_jiesuan_shengciben)
                        ToastUtils.showShort("移除生词本成功")
                        bookWorsListBean.glossary = false
                    }
                }
            }
        }

        view.clear.setOnClickListener {
            view.inputView.setText("")
        }

        view.tips.setOnClickListener {
            playSound()
        }

        view.back.setOnClickListener {
            finish()
        }

        view.check.setOnClickListener {
            // Ignores taps once the index has passed the end of the list.
            if (currentIndex - 1 >= wordsList.size) return@setOnClickListener


            val checkAnswer = view.checkAnswer()

            // A correct answer saves progress, advances and clears the input. A wrong one only
            // adds to errorTimes and keeps the same word.
            if (checkAnswer) {
                viewModel.savePinXie(
                    SaveWordBean(
                        wordsList[currentIndex - 1].bookid,
                        wordsList[currentIndex - 1].id,
                        status
                    )
                )
                currentIndex++
                getWord()
                view.inputView.setText("")
            } else {
                wordsList[currentIndex - 1].errorTimes = wordsList[currentIndex - 1].errorTimes + 1
            }
        }
    }

    var currentUrl = ""

    fun playSound() {
        StarrySky.with().setRepeatMode(100, false)
        StarrySky.with().playMusicByUrl(currentUrl)
    }

    override fun onResume() {
        super.onResume()
        // The soft keyboard is reopened every time the screen resumes.
        KeyboardUtils.showSoftInput()
    }
}
