/*
 * Shows the answer-card screen and, on a tap, a detail view for the chosen question. It loads
 * records once from the view model and shows them as Compose state. Local showDialog state
 * switches between the two views. Both views get the same record list and model.
 */
package com.talrevo.korean.ui.view

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.talrevo.korean.ui.viewmodel.QuestionViewModel148

@Composable
fun AnalysisPage(model: QuestionViewModel148 = viewModel()) {
    // True while the detail view is shown in place of the card list.
    var showDialog by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Keyed on Unit, so the load runs once when the page enters composition and not on each
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        model.getAnswerRecordInfo()
    }
    // Starts as an empty list, so the card screen first renders with no items until the model
    // posts records.
    val questionList = model.mUserRecordBeans.observeAsState(initial = emptyList())
    model.allScore.observeAsState(initial = -1)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        AnalysisAnswerCardScreen(mUserRecordBeans = questionList.value, model, {
            if (context is Activity) {
                context.onBackPressed()
            }
        }, {
            // The model's index is set before the detail view opens. This callback starts at
            // question 0; the trailing one uses the tapped position, so tapping 3 sets index 3.
            model.clickAnalysisPageIndex = 0
            showDialog = true
        }) { position ->
            model.clickAnalysisPageIndex = position
            showDialog = true
        }
    }
    BackHandler(enabled = false) {
        // 处理系统返回事件
        if (showDialog) {
            showDialog = false
            return@BackHandler
        }
        if (context is Activity) {
            context.finish()
        }
    }

    if (showDialog) {
        val back: () -> Unit = { (context as Activity).onBackPressed() }
        // Keyed on showDialog, so the close lambda stays the same instance while the detail view
        // is open; calling it returns to the card list.
        val clickAnswerCard = remember(showDialog) {
            {
                // 关闭答对或者解析详情页
                showDialog = false
            }
        }
        AnalysisPageInner(questionList.value, model, back, clickAnswerCard)
    }
}
