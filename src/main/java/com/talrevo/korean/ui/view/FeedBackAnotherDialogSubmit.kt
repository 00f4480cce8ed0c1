/*
 * Handles the feedback dialog's submit click. Empty text only shows a toast. Otherwise a save runs
 * on the IO dispatcher: it writes the text into the bean, sends it through the view model, uploads
 * each image path, then calls cancel(true) on Main.
 */
package com.talrevo.korean.ui.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.blankj.utilcode.util.ToastUtils
import com.talrevo.korean.bean.FeedBackBean
import com.talrevo.korean.ui.viewmodel.SiShiYinPracticeViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The text in str is read when the click happens, not when the handler is built, so the check sees
 * the latest input.
 */
internal class FeedBackAnotherDialogSubmit(private val coroutineScope: CoroutineScope, private val str: MutableState<String>, private val viewModel: SiShiYinPracticeViewModel, private val images: SnapshotStateList<String>, private val feedback: FeedBackBean, private val cancel: (Boolean) -> Unit): () -> Unit {
    override fun invoke() {
        if (str.value.length == 0) {
            ToastUtils.showShort("请输入反馈内容")
        } else {
            // The click returns at once, and all later work runs in FeedBackAnotherDialogSave on
            // the IO dispatcher.
            coroutineScope.launch(Dispatchers.IO, block = FeedBackAnotherDialogSave(viewModel, images, feedback, cancel, str))
        }
    }
}

/**
 * The save that FeedBackAnotherDialogSubmit starts: sends the typed text as the feedback, uploads
 * each picked image, then closes the dialog with true.
 */
internal class FeedBackAnotherDialogSave(private val viewModel: SiShiYinPracticeViewModel, private val images: SnapshotStateList<String>, private val feedback: FeedBackBean, private val cancel: (Boolean) -> Unit, private val str: MutableState<String>): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This changes the bean object that was passed in, so the caller's reference sees the new
        // content.
        feedback.feedbackContent = str.value
        viewModel.feedback(feedback)
        // toList copies the paths first, so changes to the state list during upload do not affect
        // this loop, which calls uploadImage once per path in list order.
        images.toList().forEach { viewModel.uploadImage(File(it)) }
        // cancel runs on the Main dispatcher only after the feedback and upload calls have
        // returned.
        withContext(Dispatchers.Main) {
            cancel(true)
        }
    }
}
