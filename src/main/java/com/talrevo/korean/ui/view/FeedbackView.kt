/*
 * Compose screens for reporting problems: a bottom-sheet chooser of problem types, a one-button
 * confirmation sheet, and a free-text dialog that can attach up to three gallery images, plus
 * shared button styles, a tip bubble and bitmap file helpers. The chooser only reports the user's
 * choice through checkDialog or showDialog, so the caller decides which follow-up dialog to show.
 * Both follow-up dialogs build a FeedBackBean from romanToneId, pass it to
 * SiShiYinPracticeViewModel.feedback and then call cancel(true). Every close without a submission
 * calls cancel(false). Picked images go from URI to decoded bitmap to a saved file path, and on
 * submit each path is uploaded through the view model.
 */
package com.talrevo.korean.ui.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.talrevo.korean.R
import com.talrevo.korean.bean.FeedBackBean
import com.talrevo.korean.ui.CY_MAIN
import com.talrevo.korean.ui.viewmodel.SiShiYinPracticeViewModel
import com.talrevo.korean.utils.clickableNoRipple
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Bottom sheet listing four problem types. Three of them call checkDialog with a category string
 * and the fourth calls showDialog. The string passed is not always the button label: the picture
 * option shows 图片错误 but passes 图片问题, so callers matching on the value must use the passed strings.
 */
@Composable
fun FeedBackDialog(
    showType: Boolean,
    cancel: (Boolean) -> Unit = {},
    showDialog: () -> Unit = {},
    checkDialog: (selectType: String) -> Unit = {},
) {
    // Starts false so AnimatedVisibility first composes hidden. The LaunchedEffect below then
    // flips it to true after the first frame, which is what plays the slide-in; starting at true
    // would show the sheet with no enter animation.
    val visible = remember { mutableStateOf(false) }

    // 控制进入动画的触发
    LaunchedEffect(Unit) {
        visible.value = true
    }

    // Back press or a platform outside tap first hides the sheet so the exit slide plays while the
    // dialog is still attached. cancel(false) fires only after 300 ms, which matches tween(300);
    // calling cancel at once would remove the dialog mid-animation.
    Dialog(onDismissRequest = {
        visible.value = false
        // 延迟一段时间后关闭对话框
        MainScope().launch {
            delay(300) // 等待退出动画完成
            cancel(false)
        }
    }) {

        // Full-screen layer behind the sheet catches taps on the empty area and runs the same
        // hide-then-cancel sequence as onDismissRequest. indication = null keeps the backdrop from
        // showing a ripple.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember {
                        MutableInteractionSource()
                    },
                    indication = null,
                    onClick = {
                        visible.value = false
                        MainScope().launch {
                            delay(300)
                            cancel(false)
                        }
                    }
                )) {

            // 使用 AnimatedVisibility 实现 BottomSheet 的动画
            AnimatedVisibility(
                visible = visible.value,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = slideInVertically(
                    animationSpec = tween(300),
                    initialOffsetY = { fullHeight -> fullHeight }),
                exit = slideOutVertically(
                    animationSpec = tween(300),
                    targetOffsetY = { fullHeight -> fullHeight }
                )
            ) {
                // The empty clickableNoRipple on the sheet consumes taps inside it, so they never
                // reach the outer Box and close the dialog. Only the top corners are rounded so
                // the sheet sits flush with the screen bottom.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(
                            Color.White, shape = RoundedCornerShape(
                                topStart = 25.dp, topEnd = 25.dp, bottomStart = 0.dp, bottomEnd = 0.dp
                            )
                        )
                        .clickableNoRipple { }
                        .padding(horizontal = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // 标题
                    Text(
                        text = "请选择要反馈的问题",
                        modifier = Modifier.padding(top = 30.dp),
                        fontWeight = FontWeight(600),
                        fontSize = 20.sp
                    )

                    // 选项 1
                    FeedBackButton(
                        text = "四声音节问题",
                        modifier = Modifier.padding(top = 50.dp),
                        onClick = {
                            checkDialog("四声音节问题")
                        })

                    // 选项 2
                    FeedBackButton(
                        text = "图片错误",
                        modifier = Modifier.padding(top = 15.dp),
                        onClick = {
                            checkDialog("图片问题")
                        }
                    )

                    // 选项 3
                    FeedBackButton(
                        text = "音频问题",
                        modifier = Modifier.padding(top = 15.dp),
                        onClick = {
                            checkDialog("音频问题")
                        }
                    )

                    // 选项 4
                    FeedBackButton(
                        text = "其他问题",
                        modifier = Modifier.padding(top = 15.dp),
                        onClick = {
                            showDialog()
                        }
                    )

                    // Fixed empty space below the last option keeps it clear of the screen's
                    // bottom edge.
                    Spacer(modifier = Modifier.height(63.dp))
                }
            }
        }
    }
}


/**
 * Composes FeedBackCheckDialog with romanToneId 1 and title "111", using a
 * SiShiYinPracticeViewModel obtained from the current ViewModel owner.
 */
@Composable
fun ShowPre(){
    val viewModel: SiShiYinPracticeViewModel = viewModel()
    FeedBackCheckDialog(1,"111",viewModel)
}
/**
 * Confirmation sheet titled with feedbackStr and a single button. Tapping it records the fixed
 * text 该图片正确 on a bean for romanToneId, sends it through viewModel.feedback and calls cancel(true)
 * at once, with no exit animation, unlike the dismiss paths, which wait 300 ms.
 */
@Composable
fun FeedBackCheckDialog(
    romanToneId: Int,
    feedbackStr: String,
    viewModel: SiShiYinPracticeViewModel,
    cancel: (Boolean) -> Unit = {}
) {
    //传入全局 viewmodel
    val bean = FeedBackBean("", romanToneId)
    // Same delayed enter and exit scheme as FeedBackDialog: it starts false and is set true after
    // first composition, and it is set false 300 ms before cancel(false).
    val visible = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        visible.value = true
    }
    Dialog(onDismissRequest = {
        visible.value = false
        // 延迟一段时间后关闭对话框
        MainScope().launch {
            delay(300) // 等待退出动画完成
            cancel(false)
        }
    }) {
        // Here the backdrop uses clickableNoRipple instead of clickable with a null indication,
        // but the close sequence is the same.
        Box(modifier = Modifier
            .fillMaxSize()
            .clickableNoRipple {
                visible.value = false
                MainScope().launch {
                    delay(300)
                    cancel(false)
                }
            }
        ) {

            AnimatedVisibility(
                visible = visible.value,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = slideInVertically(
                    animationSpec = tween(300),
                    initialOffsetY = { fullHeight -> fullHeight }),
                exit = slideOutVertically(
                    animationSpec = tween(300),
                    targetOffsetY = { fullHeight -> fullHeight }
                )
            ) {
                // Unlike the chooser sheet, this one has no horizontal padding. Its empty
                // clickableNoRipple again stops inside taps from closing the sheet.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(
                            Color.White, shape = RoundedCornerShape(
                                topStart = 25.dp, topEnd = 25.dp, bottomStart = 0.dp, bottomEnd = 0.dp
                            )
                        ).clickableNoRipple { },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // 标题
                    Text(
                        text = feedbackStr,
                        modifier = Modifier.padding(top = 30.dp,),
                        fontWeight = FontWeight(600),
                        fontSize = 20.sp
                    )

                    // 选项 2
                    FeedBackButton(
                        text = "该图片正确",
                        modifier = Modifier.padding(top = 25.dp),
                        onClick = {
                            bean.feedbackContent = "该图片正确"
                            viewModel.feedback(bean)
                            cancel(true)
                        }
                    )

                    // Bottom spacing that sets the sheet's height below the single button.
                    Spacer(modifier = Modifier.height(73.dp))
                }
            }

        }
    }
}


/**
 * Centered fixed-width dialog for free-text feedback with optional images. It has no slide
 * animation, so dismissing calls cancel(false) immediately.
 */
@Composable
fun FeedBackAnotherDialog(
    romanToneId: Int,
    viewModel: SiShiYinPracticeViewModel,
    cancel: (Boolean) -> Unit = {}
) {
    val context = LocalContext.current
    val textInfo = remember { mutableStateOf("") }
    // A new bean is built on every recomposition. feedbackContent is set just before submitting, so
    // the current text is what gets sent.
    val bean = FeedBackBean("", romanToneId)
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Paths of the saved image copies. It is a snapshot list, so adding or removing a path
    // recomposes the thumbnail row.
    val imagePathList = remember{ mutableStateListOf<String>() }
    // True while fewer than three images are attached. For example, after a third path is added
    // the size becomes 3 and the picker tile disappears; deleting one brings the tile back, which
    // caps attachments at three through the UI.
    val imageVisible by remember(imagePathList) { derivedStateOf { imagePathList.size < 3 } }
    // Handles the gallery pick result. Only RESULT_OK with a data URI is used; the image is
    // decoded, re-saved to a local file and its path appended. An IOException from either step is
    // swallowed, so a failed pick simply adds nothing.
    val galleryLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult() ) {result ->
        if(result.resultCode == Activity.RESULT_OK){
            result.data?.let { intent->
                intent.data?.let {uri ->
                    try {
                        val bitmap = getBitmapFromUri(uri,context)
                        val pathStr = com.talrevo.korean.ui.view.saveBitmap(bitmap,context)
                        // saveBitmap returns an empty string on failure, so this check keeps
                        // failed saves out of the list.
                        if (pathStr.isNotEmpty()) imagePathList.add(pathStr)
                    } catch (e: IOException) {
                    }
                }
            }
        }
    }

    // 获取焦点并弹出键盘
    LaunchedEffect(Unit) {
        // Runs once when the dialog enters composition: it focuses the text field so the keyboard
        // opens on it straight away. keyboardController may be null, hence the safe call.
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    // The text and picked images live in this composable's remembered state, so closing the dialog
    // discards them.
    Dialog(onDismissRequest = { cancel(false) }) {
        Column(
            modifier = Modifier
                .width(315.dp)
                .wrapContentHeight()
                .background(Color.White, shape = RoundedCornerShape(25.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 标题
            Text(
                text = "其他问题",
                modifier = Modifier.padding(top = 30.dp),
                fontWeight = FontWeight.Bold,
                fontSize = 20.sp
            )
            // 描述
            Text(
                text = "请简单描述具体问题",
                modifier = Modifier.padding(top = 5.dp, bottom = 30.dp),
                color = Color(0x4D000000),
                fontSize = 12.sp
            )

            // 输入框
            BasicTextField(
                value = textInfo.value,
                onValueChange = { textInfo.value = it },
                modifier = Modifier.focusRequester(focusRequester),
                textStyle = TextStyle(
                    fontSize = 12.sp
                ),
                singleLine = true,
                maxLines = 20,
                decorationBox = { innerTextField ->
                    if (textInfo.value.isEmpty()) {
                        // The hint is drawn only while the text is empty, in the same decoration
                        // box as innerTextField, so it disappears on the first typed character.
                        Text(
                            text = "请输入反馈信息",
                            modifier = Modifier.alpha(0.5f),
                            fontSize = 14.sp
                        )
                    }
                    innerTextField()
                }
            )

            // 选择图片
            Row(
                modifier = Modifier.padding(top = 15.dp).fillMaxWidth().padding(horizontal = 20.dp),
                verticalAlignment = Alignment.Top
            ) {
                // One 50 dp tile per attached image. The delete icon in the top-end corner removes
                // that path from the list by value, which drops the first entry equal to it.
                imagePathList.forEach {imagePath->
                    Box(modifier = Modifier.padding(start = 10.dp)
                        .size(50.dp)
                        .background(Color(0x08000000),RoundedCornerShape(10.dp))){
                        // The same drawable serves as the loading placeholder and the error image
                        // when the file cannot be loaded.
                        val image = painterResource(id = R.drawable.avatar_test)
                        AsyncImage(modifier = Modifier.align(Alignment.Center).padding(2.dp),
                            model = imagePath, contentDescription = "",
                            placeholder = image, error = image, contentScale = ContentScale.Fit)
                        Image(painter = painterResource(id = R.drawable.icon_feedback_deleteimg), contentDescription = "",
                            modifier = Modifier.clickableNoRipple { imagePathList.remove(imagePath) }.size(15.dp)
                                .align(Alignment.TopEnd))
                    }
                }
                // The picker tile gets a 10 dp start gap only when thumbnails precede it, so it
                // lines up with the thumbnails' own start padding.
                if (imageVisible){
                    Box(modifier = Modifier
                        .padding(start = if (imagePathList.size > 0) 10.dp else 0.dp)
                        .size(50.dp)
                        .background(Color(0x08000000), RoundedCornerShape(10.dp))
                        .clickable { galleryLauncher.launch(Intent(Intent.ACTION_PICK).apply { setDataAndType(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*")
                        }) }

                    ){
                        Image(painter = painterResource(id = R.drawable.icon_feedback_inputimg), contentDescription = "",
                            modifier = Modifier.align(Alignment.Center).size(16.dp))
                    }
                }
            }

            // Scope tied to this dialog's composition; work launched in it is cancelled if the
            // dialog leaves composition.
            val coroutineScope = rememberCoroutineScope()
            // 提交
            FeedBackCancelButton(
                text = "提交",
                modifier = Modifier.padding(vertical = 20.dp),
                onClick = {
                    bean.feedbackContent = textInfo.value
                    viewModel.feedback(bean)
                    coroutineScope.launch {
                        // feedback(bean) is called before any upload. Uploads are started one path
                        // after another, and cancel(true) runs only after the loop over every
                        // attached path has finished.
                        imagePathList.forEach {
                            viewModel.uploadImage(File(it))
                        }
                        cancel(true)
                    }
                }
            )
        }
    }
}

/**
 * Rounded 275×50 dp option tile. The remembered interaction source drives both the click and the
 * pressed state, which switches the background from 0x08 to 0x1A black alpha. The caller's
 * modifier is applied first, so its padding sits outside the background.
 */
@Composable
fun FeedBackButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // 添加交互源
    val interactionSource = remember { MutableInteractionSource() }
    // 获取按压状态
    val isPressed = interactionSource.collectIsPressedAsState().value

    Box(
        modifier = modifier
            .background(
                if (isPressed) Color(0x1A000000) else Color(0x08000000),
                shape = RoundedCornerShape(15.dp)
            )
            .width(275.dp)
            .height(50.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = Color(0x99000000),
            fontSize = 14.sp
        )
    }
}

/**
 * Same tile and pressed-state behaviour as FeedBackButton, but with bold 16 sp text in CY_MAIN for
 * the dialog's main action.
 */
@Composable
fun FeedBackCancelButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // 添加交互源
    val interactionSource = remember { MutableInteractionSource() }
    // 获取按压状态
    val isPressed = interactionSource.collectIsPressedAsState().value
    val coroutineScope = rememberCoroutineScope()

    Box(
        modifier = modifier
            .background(
                if (isPressed) Color(0x1A000000) else Color(0x08000000),
                shape = RoundedCornerShape(15.dp)
            )
            .width(275.dp)
            .height(50.dp)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
    ) {
        Text(
            text = text,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = CY_MAIN,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/**
 * Full-screen dialog whose onDismissRequest does nothing and whose backdrop click is empty, so
 * neither back nor an outside tap closes it from here. It shows a small bubble with the text
 * 点击去提交反馈.
 */
@Composable
fun FeedBackTips() {
    Dialog(onDismissRequest = {}) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable { }
        ) {
            // The bubble area is placed at a fixed offset and rotated 180°, so Triangle is drawn
            // flipped. The text box inside is rotated back by 180° so its label reads upright.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 107.dp, start = 155.dp)
                    .size(100.dp)
                    .rotate(180f),
            ) {
                Column(modifier = Modifier.align(Alignment.TopCenter)) {
                    Triangle()
                    Box(
                        modifier = Modifier
                            .rotate(180f)
                            .background(CY_MAIN, shape = RoundedCornerShape(10.dp))
                            .padding(5.dp)
                    ) {
                        Text(
                            text = "点击去提交反馈",
                            fontSize = 12.sp,
                            color = Color.White
                        )
                    }
                }
            }
        }
    }
}

/**
 * Opens the URI read-only through the content resolver, decodes the full image and closes the
 * descriptor via use. It throws IOException when the descriptor cannot be opened or decoding
 * returns null, and the gallery launcher catches that exception.
 */
private fun getBitmapFromUri(uri: Uri,ct:Context):Bitmap{
    val parcelFileDescriptor = ct.contentResolver.openFileDescriptor(uri,"r")
        ?: throw IOException("Cannot open image")
    return parcelFileDescriptor.use { BitmapFactory.decodeFileDescriptor(it.fileDescriptor) }
        ?: throw IOException("Cannot decode image")
}

/**
 * Writes the bitmap to the app's external files directory under its Music subfolder. The file is
 * named by the current time in milliseconds, and the method returns the full path.
 */
fun saveBitmap(bitmap: Bitmap, ct:Context): String {
    val bitmapPath =  "${ct.getExternalFilesDir(Environment.DIRECTORY_MUSIC)}/${System.currentTimeMillis()}.png"
    try {
        File(bitmapPath).run {
            // Parent folders and the file are created only when the path does not exist yet.
            if (!exists()){
                parentFile.mkdirs()
                createNewFile()
            }
            // use closes the stream even if compress or flush throws; the IOException is then
            // caught below.
            FileOutputStream(this).use {
                bitmap.compress(Bitmap.CompressFormat.JPEG,100,it)
                it.flush()
            }
        }
    }catch (e: IOException){
        // Any I/O failure is reported as an empty string instead of an exception, and callers must
        // test for it.
        return ""
    }
    // Reached only when the write succeeded.
    return bitmapPath
}
