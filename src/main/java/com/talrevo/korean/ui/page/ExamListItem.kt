/*
 * Draws one paper card as a Compose column and wires its taps to action objects: ShareExamAction
 * for 分享, OpenPaperAction for the records line, and either RecordIdLookupAction or BtnItemCallback
 * for the button drawn by BtnItem. Whether a paper counts as a test is decided only by
 * item.categoryType. The categoryType parameter is only passed on to the share action, and the
 * view model and activity are handed through to the actions.
 */
package com.talrevo.korean.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.talrevo.korean.R
import com.talrevo.korean.bean.ListExamBean
import com.talrevo.korean.ui.viewmodel.ListExamPapersViewModel
import com.talrevo.korean.utils.clickableNoRipple

/**
 * One paper of the list: its name and size, the button that opens it, and for test papers the
 * exam records and the share.
 */
@Composable
fun ExamListItem(item: ListExamBean, categoryType: String, ctx: FragmentActivity, model: ListExamPapersViewModel) {
    // Questionnaires have no report, so they get neither records nor a share.
    val isTestPaper = item.categoryType != "questionnaire"
    // spacedBy(12.dp) puts the same gap between the title row, the count row and the button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // weight(1f) on the paper name keeps 分享 pinned at the right edge however long the name is.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                item.paperName,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.c_141623),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            if (isTestPaper) {
                Text("分享", modifier = Modifier.clickableNoRipple(ShareExamAction(item, categoryType, ctx)), color = Color(0xFFFFA30C), fontSize = 12.sp)
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("共${item.questionCount}题", modifier = Modifier.weight(1f), color = Color(0XFF979797), fontSize = 12.sp)
            // The records line needs both a test paper and hasDone == 1. Any other hasDone value
            // hides it even for test papers.
            if (isTestPaper && item.hasDone == 1) {
                Text("答对${item.latestCorrectCount}题 · 考试记录", modifier = Modifier.clickableNoRipple(OpenPaperAction(ctx, item)), color = Color(0XFF979797), fontSize = 12.sp)
            }
        }
        // A finished questionnaire (flag 5) opens nothing.
        BtnItem(item.btnFlag, if (item.btnFlag == 5) BtnItemCallback else RecordIdLookupAction(item.id, model, item, ctx))
    }
}
