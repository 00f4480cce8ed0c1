/*
 * Shows the review summary for the forty-sound drills and launches review or completion-test
 * activities from it. ReviewScreen reads reviewPageBean LiveData from SiShiYinReviewViewModel and
 * asks the model to reload it on first composition and through a lifecycle observer. The reviewed
 * and total counts feed a custom ProgressBarViewNew and several labels. A two-column grid of
 * ReviewItem tiles writes the chosen question-type index into local state, and the start button
 * passes that index to PracticeActivity. A clear button opens ReviewClearDialog, whose confirm
 * calls the model's reviewReset before dismissing.
 */
package com.talrevo.korean.ui.page

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.blankj.utilcode.util.ToastUtils
import com.talrevo.korean.R
import com.talrevo.korean.ui.CY_MAIN
import com.talrevo.korean.ui.CY_MAIN_HOVER
import com.talrevo.korean.ui.GREEN_1
import com.talrevo.korean.ui.GREEN_1_HOVER
import com.talrevo.korean.ui.customizeView.ProgressBarViewNew
import com.talrevo.korean.ui.dialog.ReviewClearDialog
import com.talrevo.korean.ui.rootBg
import com.talrevo.korean.ui.view.PressButton
import com.talrevo.korean.ui.viewmodel.SiShiYinReviewViewModel

/**
 * Takes the view model from viewModel() by default, so it is scoped to the hosting owner and keeps
 * reviewPageBean across recompositions.
 */
@Composable
fun ReviewScreen(
    model: SiShiYinReviewViewModel = viewModel()
) {
    var lifecycleOwner = LocalLifecycleOwner.current
    var hapticFeedback = LocalHapticFeedback.current
    // Keyed on lifecycleOwner, so if the owner changes, the old observer is disposed and a new one
    // is registered on the new lifecycle.
    DisposableEffect(lifecycleOwner){
        // reload the review page whenever the screen resumes
        var observer = ResumeObserver { model.getReviewPage() };
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when the screen leaves composition stops later lifecycle events
        // from calling getReviewPage on a screen that is no longer shown.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Runs once each time the screen enters composition, requesting data in addition to whatever
    // the resume observer triggers.
    LaunchedEffect(Unit) {
        model.getReviewPage()
    }

    // The state value is null until the LiveData has emitted, so every read below either falls
    // back to 0 or skips its work.
    var reviewPageBean = model.reviewPageBean.observeAsState()

    var back = remember{MutableInteractionSource()};
    var backClean = remember{MutableInteractionSource()};

    // Tints each circular header button darker while it is pressed, switching from 0x08 to 0x1A
    // alpha black; the clickables pass a null indication, so this tint is the only press feedback.
    var backColor = if (back.collectIsPressedAsState().value) Color(0x1A000000) else Color(0x08000000);
    var backColorClean = if (backClean.collectIsPressedAsState().value) Color(0x1A000000) else Color(0x08000000);
    // Index of the selected question-type tile, starting at 0 so the first tile is selected. It
    // survives recomposition but resets when the screen leaves composition.
    var selectStr = remember {
        mutableStateOf(0)
    }
    // Every click handler casts this context to Activity, so the screen must be hosted directly by
    // an Activity or the cast throws.
    var activity = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize().background(rootBg).statusBarsPadding()
    ) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)){
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 35.dp).size(30.dp).background(backColor, CircleShape).clickable(back, null) {
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove);
                        (activity as Activity).finish();
                    }
            ){
                Image(painter = painterResource(id = R.drawable.icon_back), contentDescription = "", modifier = Modifier.align(Alignment.Center).size(18.dp))
            }
            Text(text = "复习", color = Color.Black, modifier = Modifier.align(Alignment.Center), fontSize = 15.sp, fontWeight = FontWeight.Bold)

            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 35.dp).size(30.dp).background(backColorClean, CircleShape).clickable(backClean, null) {
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove);
                        // A new dialog is built on each tap. Only confirm is wired here: it resets
                        // review progress through the model, and the refreshed LiveData then
                        // redraws the counts.
                        var reviewClearDialog = ReviewClearDialog(activity as Activity)
                        reviewClearDialog.view.confirm.setOnClickListener{
                            model.reviewReset();
                            reviewClearDialog.dismiss()
                        }
                        reviewClearDialog.show()
                    }
            ){
                Image(painter = painterResource(id = R.drawable.icon_fuxi_clean), contentDescription = "", modifier = Modifier.align(Alignment.Center).size(18.dp))
            }
        };
        Column(
            modifier = Modifier.padding(top = 10.dp).verticalScroll(rememberScrollState())
        ) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp, start = 16.dp, end = 16.dp)
                .background(color = Color.White, shape = RoundedCornerShape(20.dp)), horizontalAlignment =
                Alignment.CenterHorizontally
            ) {
                Box(modifier = Modifier.padding(top = 30.dp).size(220.dp)){
                    // The factory runs once and sets the fixed sum plus the counts available at
                    // creation. The update lambda reads reviewPageBean, so it reruns on
                    // recomposition and keeps the bar in step with later emissions.
                    AndroidView(
                        factory = { context ->
                            ProgressBarViewNew(context).apply {
                                setSum(104)
                                setReviewProgress(reviewPageBean.value?.reviewCount?.reviewed ?: 0)
                                setStudyProgress(reviewPageBean.value?.reviewCount?.totalNum ?: 0)
                            }
                        },
                        modifier = Modifier.size(220.dp),
                        update = { ProgressBarViewNew ->
                            // 在这里可以进行视图更新操作
                            ProgressBarViewNew.setReviewProgress(reviewPageBean.value?.reviewCount?.reviewed ?: 0)
                            ProgressBarViewNew.setStudyProgress(reviewPageBean.value?.reviewCount?.totalNum ?: 0)
                        }
                    );

                    Row(modifier = Modifier.align(Alignment.TopCenter).padding(top = 60.dp), verticalAlignment = Alignment.CenterVertically){
                        Box(modifier = Modifier.size(6.dp).background(Color(0xFF50DCA8), CircleShape))
                        Text(text = "已复习/个", color = Color.Black, fontSize = 12.sp, modifier = Modifier.padding(start = 2.dp), fontWeight = FontWeight.Bold)
                    }

                    // The large reviewed count, and the "已学N个" badge below it, show 0 until data
                    // arrives.
                    Text(text = (reviewPageBean.value?.reviewCount?.reviewed ?: 0).toString(), fontSize = 50.sp, modifier = Modifier.align(Alignment.TopCenter).padding(top = 76.dp),
                        fontWeight = FontWeight.Bold
                    )

                    Box(modifier = Modifier.padding(top = 167.dp).align(Alignment.TopCenter).size(63.dp, 23.dp).background(Color(0x1AFE6900), RoundedCornerShape(11.dp))){
                        Text(text = "已学${reviewPageBean.value?.reviewCount?.totalNum ?: 0}个", color = Color(0xFFFE6900), fontSize = 10.sp, modifier = Modifier.align(Alignment.Center),
                            fontWeight = FontWeight.Bold
                        )
                    }


                }

                PressButton("开始复习", 14.sp, Color.White, GREEN_1_HOVER, GREEN_1, {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove);
                    // Does nothing while data is still null. With reviewed 10 and totalNum 46,
                    // practice starts. With 46 and 46, or 0 and 0, the toast appears instead.
                    if (reviewPageBean.value != null) {
                        if (reviewPageBean.value!!.reviewCount.reviewed < reviewPageBean.value!!.reviewCount.totalNum) {
                            var context = activity as Activity
                            var intent = Intent(context, PracticeActivity::class.java)
                            // The extra is one-based and a string: selecting the second tile,
                            // index 1, sends "2". The other two extras are fixed strings.
                            intent.putExtra("reViewId", (selectStr.value + 1).toString())
                            intent.putExtra("testType", "2")
                            intent.putExtra("type", "2")
                            context.startActivity(intent)
                        } else {
                            ToastUtils.showShort("还没有四十音需要复习,请先去学习！")
                        }
                    }
                }, Modifier.size(303.dp, 50.dp))

                // Starts the completion test without checking the loaded counts, so it works even
                // before data arrives.
                PressButton("四十音结业测试", 14.sp, Color.White, CY_MAIN_HOVER, CY_MAIN, {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove);
                    var context = activity as Activity
                    context.startActivity(Intent(context, CompletionTestActivity::class.java))
                }, Modifier.padding(top = 10.dp).size(303.dp, 50.dp))

                Row(modifier = Modifier.padding(top = 30.dp).width(303.dp).height(16.dp), verticalAlignment = Alignment.CenterVertically){
                    Spacer(modifier = Modifier.size(100.dp, 2.dp).background(Color(0x08000000)))
                    Text(text = "复习题型选择", color = Color(0x1A000000), fontSize = 12.sp, modifier = Modifier.padding(start = 15.dp, end = 15.dp))
                    Spacer(modifier = Modifier.size(100.dp, 2.dp).background(Color(0x08000000)))
                }

                // Two fixed columns of 146dp tiles plus 10dp spacing need 302dp, which fits the
                // 303dp width. The fixed 125dp height shows about three rows of 35dp tiles before
                // the grid scrolls internally.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.padding(top = 20.dp).width(303.dp).height(125.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // The grid stays empty until the bean is loaded. itemsIndexed supplies the
                    // same positional index that selectStr stores, so the highlight and the
                    // launched reViewId refer to the same tile.
                    reviewPageBean.value?.let { bean ->
                        itemsIndexed(bean.questionTypeList) { index, item ->
                            ReviewItem(item.title, selectStr.value == index) {
                                selectStr.value = index
                            }
                        }
                    }
                }

                Box(modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 10.dp, bottom = 20.dp)
                    .size(303.dp, 46.dp)
                    .background(Color(0x1AFFCF2E), RoundedCornerShape(15.dp))){
                    Row(modifier = Modifier.align(Alignment.CenterStart)){
                        Image(painter = painterResource(id = R.drawable.icon_tip), contentDescription = "", modifier = Modifier.padding(start = 15.dp).align(Alignment.CenterVertically).size(20.dp))
                        Text(text = "仅随机混合题型作为复习是否完成依据其他题型作单项突破用", color = Color(0x4D000000), fontSize = 10.sp, modifier = Modifier.padding(start = 10.dp).width(215.dp).align(Alignment.CenterVertically))
                    }
                }
            }

        }

    }
}
/**
 * A stateless tile: the caller owns the selection and decides what a click does, so ReviewItem
 * only renders isSelect and forwards onClick.
 */
@Composable
fun ReviewItem(text:String = "",isSelect:Boolean = false,onClick:()->Unit = {}){
    var textColor = if(isSelect) Color(0xFFFFFFFF) else Color(0x4D000000);
    // This interaction source is not read for a pressed state. It only satisfies clickable, which
    // is given a null indication, so no ripple is drawn.
    var isForceActive = remember{MutableInteractionSource()};
    // The selected tile uses the main brand color with white text. Unselected tiles use faint
    // black fills and grey text.
    var backColor = if(isSelect) CY_MAIN else Color(0x08000000);
    Box(modifier = Modifier
        .size(146.dp, 35.dp)
        .background(backColor, RoundedCornerShape(10.dp))
        .clickable(isForceActive, null, onClick = onClick)){
        Text(text = text, color = textColor, fontSize = 12.sp, modifier = Modifier.align(
            Alignment.CenterStart).padding(start = 10.dp), fontWeight = FontWeight.Bold)
        // Both branches occupy the same 21dp slot at the end, so toggling selection swaps the
        // check icon for an empty circle without shifting the title.
        if(isSelect){
            Image(painter = painterResource(id = R.drawable.icon_fuxi_selected), contentDescription = "", modifier = Modifier.align(Alignment.CenterEnd).padding(end = 10.dp).size(21.dp))
        }else{
            Box(modifier = Modifier.align(Alignment.CenterEnd).padding(end = 10.dp).size(21.dp).background(Color(0x08000000), CircleShape))
        }
    }
    
}
