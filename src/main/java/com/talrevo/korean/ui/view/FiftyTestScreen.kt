/*
 * Runs a practice or test session as a single composable. It loads a question list from the view
 * model and shows one question at a time, indexed by nowIndex. Each question card gets the shared
 * visibility flag, index and counters through an answer handler. In review mode it turns each
 * group of five answers into a Review entry. Once the index passes the end, it computes a star
 * level, saves the score in the way testType selects, and shows the share screen.
 */
package com.talrevo.korean.ui.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import com.talrevo.korean.bean.Review
import com.talrevo.korean.bean.ReviewAnswerBean
import com.talrevo.korean.ui.rootBg
import com.talrevo.korean.ui.viewmodel.SiShiYinPracticeViewModel
import kotlinx.coroutines.delay
import java.util.ArrayList

@Composable
fun FiftyTestScreen(model: SiShiYinPracticeViewModel = viewModel(), rowProperties: String? = null,id:String? = null,reViewId:String? = null,type:String? = null,status:String="",testType:String="0") {
    // Only the first non-null source is loaded, checked in the order id, rowProperties, reViewId.
    // The rowProperties path also requires type to be non-null, or the !! throws.
    LaunchedEffect(Unit) {
        if (id!=null){
            model.getExercises(id)
        }else if (rowProperties!=null){
            model.getTestList(rowProperties,type!!)
        }else if(reViewId!=null){
            model.getReviewQuestions(reViewId)
        }
    }
    // The initial value is an empty list, so every read below is guarded by a size check until the
    // view model delivers data.
    val list = model.list.observeAsState(initial = ArrayList())
    var beginTime by remember {
        mutableStateOf(0L)
    }
    // The start time is recorded once, on first composition. The end screen subtracts it to get
    // the elapsed time.
    LaunchedEffect(key1 = Unit, block = {
        beginTime = System.currentTimeMillis()
    })
    val nowIndex = remember {
        mutableIntStateOf(0)
    }
    // After the last answer, nowIndex equals size, and the last question is returned instead. This
    // keeps the feedback dialogs that read questionBean working.
    val questionBean = remember (list.value,nowIndex.intValue){
        derivedStateOf {
            if (nowIndex.intValue<list.value.size){
                list.value[nowIndex.intValue]
            }else{
                list.value[list.value.size-1]
            }
        }
    }
    //正确数量
    val trueNum = remember{
        mutableStateOf(0)
    }
    //错误数量
    val errNum = remember {
        mutableStateOf(0)
    }


    //反馈弹窗
    val showFeedback = remember {
        mutableStateOf(false)
    }
    //问题和答案的反馈弹窗
    val showCheckFeedback = remember {
        mutableStateOf(false)
    }
    //核对反馈弹窗
    val showAnotherDialog = remember {
        mutableStateOf(false)
    }
    //反馈提示
    val showFeedBackTips = remember {
        mutableStateOf(false)
    }
    //复习结果
    val reviewList = remember {
        mutableStateOf(ArrayList<Review>())
    }
    //本组答题计数
    val indexSum = remember {
        mutableStateOf(0)
    }
    //本组正确数量
    val practiceCorrect = remember {
        mutableStateOf(0)
    }

    //答案的反馈内容
    val feedbackStr = remember {
        mutableStateOf("")
    }
    //是否显示
    val isVisible = remember {
        mutableStateOf(false)
    }

    //复习
    if (type=="2"){
        // indexSum counts answers in the current group of the review. At 5 it resets and picks a
        // level from practiceCorrect over 4: 4 correct gives 3, 2 correct gives 2 (2/4 = 0.5), and
        // 1 correct gives 1.
        LaunchedEffect(key1 = indexSum.value) {
            if (indexSum.value==5){
                //重置答题数
                indexSum.value=0
                val startLevel=when{
                    practiceCorrect.value==4->3
                    practiceCorrect.value/4f>=0.5f->2
                    else->1
                }
                // nowIndex - 1 is used because the index has already moved past the question that
                // completed the group.
                val review = Review(
                    list.value[nowIndex.intValue - 1].romanToneId,
                    startLevel
                )
                // The list is mutated in place, so this does not trigger recomposition. It is only
                // read when the review result is saved.
                reviewList.value.add(review)
                practiceCorrect.value=0
            }
        }
    }


    // showType is true only for question types 1 and 2. A true result from cancel shows the tips.
    // The trailing lambda keeps the entered text and opens the check dialog.
    if (showFeedback.value){
        FeedBackDialog(showType = questionBean.value.type!=3&&questionBean.value.type!=0, cancel = {
            showFeedback.value=false
            if (it){
                showFeedBackTips.value=true
            }
        }, showDialog = {
            showAnotherDialog.value=true
        }) {
            feedbackStr.value=it
            showCheckFeedback.value=true
        }
    }
    //反馈表单
    if (showCheckFeedback.value){
        FeedBackCheckDialog(questionBean.value.romanToneId,feedbackStr.value,model) {
            showCheckFeedback.value=false
            if (it){
                showFeedBackTips.value=true
            }
        }
    }
    if (showAnotherDialog.value){
        // This reads the list directly at nowIndex rather than through questionBean, so it has no
        // fallback to the last item.
        FeedBackAnotherDialog(list.value[nowIndex.intValue].romanToneId,model){
            showAnotherDialog.value=false
            showFeedBackTips.value=it
        }
    }

    // Because the effect is keyed on the flag, every switch to true restarts a 600 ms timer that
    // hides the tips again.
    LaunchedEffect(key1 = showFeedBackTips.value, block = {
        if (showFeedBackTips.value){
            //倒计时
            delay(600)
            showFeedBackTips.value=false
        }
    })

    if (showFeedBackTips.value){
        FeedBackTips()
    }


    // When the index changes while the card is hidden, the card is shown again after 200 ms, which
    // replays the enter animation. The first question appears the same way.
    LaunchedEffect(key1 = nowIndex.intValue, block = {
        if (!isVisible.value){
            delay(200)
            isVisible.value=true
        }
    })


    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(rootBg),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){

        // The same test covers two cases. It shows the current question, and once the list is used
        // up it switches to the result branch.
        if (nowIndex.intValue<list.value.size) {
            // The top bar shows the position 1-based, for example "1" of 10 at index 0.
            PracticeTopBar(nowIndex.intValue + 1,list.value.size) {
                showFeedback.value = true
            }
            AnimatedVisibility(
                isVisible.value,
                enter = scaleIn(initialScale = 0.94f) + fadeIn(initialAlpha = 0f),
                exit = scaleOut(targetScale = 0.94f) + fadeOut(targetAlpha = 0f)
            ) {
                // Keying on the bean gives each question fresh composition state, so answers from
                // the previous card do not carry over.
                key(questionBean.value) {
                    // A type other than 0 to 3 renders nothing inside the card.
                    when (questionBean.value.type) {
                        0 -> {
                            // Type 0 gets a handler without trueNum, errNum or practiceCorrect, so
                            // these questions do not change the score.
                            QuestionTypeZero(
                                questionBean.value,
                                FiftyTestHideAndLaunch(coroutineScope, isVisible, 300, nowIndex, indexSum)
                            )
                        }

                        1 -> {
                            QuestionTypeOne(
                                questionBean.value,
                                isVisible.value,
                                QuestionTypeOneAnswerHandler(
                                    coroutineScope,
                                    isVisible,
                                    300,
                                    trueNum,
                                    practiceCorrect,
                                    errNum,
                                    nowIndex,
                                    indexSum
                                )
                            )
                        }

                        2 -> {
                            QuestionTypeTwo(
                                questionBean.value,
                                QuestionTypeTwoAnswerHandler(
                                    coroutineScope,
                                    isVisible,
                                    300,
                                    trueNum,
                                    practiceCorrect,
                                    errNum,
                                    nowIndex,
                                    indexSum
                                )
                            )
                        }

                        3 -> {
                            QuestionTypeThree(
                                questionBean.value,
                                QuestionTypeThreeAnswerHandler(
                                    coroutineScope,
                                    isVisible,
                                    300,
                                    trueNum,
                                    practiceCorrect,
                                    errNum,
                                    nowIndex,
                                    indexSum
                                )
                            )
                        }
                    }
                }
            }
        }else{
            // An index of 0 means the list is still empty and nothing has been answered, so no
            // result is shown yet.
            if (nowIndex.intValue>0){
                //星星等级
                val startLevel=when{
                    // Three stars only when there are no errors. For example, 6 right and 2 wrong
                    // gives 0.75, which is two stars, while 5 right and 3 wrong gives one star.
                    // With no scored answers, 0 equals 0 and gives three stars.
                    trueNum.value==trueNum.value+errNum.value->3
                    trueNum.value.toDouble()/(trueNum.value+errNum.value)>=0.75->2
                    else->1
                }
                // The effect runs once when this branch enters composition, so the score is saved
                // a single time. Each testType needs its matching argument to be non-null.
                LaunchedEffect(Unit) {
                when (testType) {
                    "0" -> {//目录练习
                        model.wordUserScoreSave(id!!,startLevel,"1")
                    }
                    "1" -> {//课程练习
                        model.rowUserScoreSave(rowProperties!!,startLevel)
                    }
                    "2" -> {
                        //复习
                        val reviewAnswerBean= ReviewAnswerBean(
                            id = reViewId!!,
                            review = reviewList.value
                        )
                        model.review(trueNum.value,errNum.value,reviewAnswerBean)
                    }
                }
                }


                 // testType must be a numeric string for toInt. The elapsed time is measured again
                 // on each recomposition of this branch.
                 ShareScreen(startLevel.toFloat(),formatTime(System.currentTimeMillis()-beginTime),trueNum.value,errNum.value,
                    testType.toInt()
                 )
            }
        }
    }

}
