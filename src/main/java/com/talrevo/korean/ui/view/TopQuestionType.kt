/*
 * Draws the header of one analysed question inside a caller's layout. The zero-based position and
 * total become a "current/total" counter, the record's question supplies the type tag, and tapping
 * the toggle calls toggleErrorOnly on the view model. The toggle's square reflects showErrorOnly.
 */
package com.talrevo.korean.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import com.talrevo.korean.R
import com.talrevo.korean.network.resp.UserRecordBean
import com.talrevo.korean.ui.CY_MAIN
import com.talrevo.korean.ui.viewmodel.QuestionViewModel148
import com.talrevo.korean.utils.clickableNoRipple
import com.talrevo.korean.widget.MySpaceHeight

// Header row of an analysed question: question-type tag, position counter and
// the "show wrong questions only" toggle.
@Composable
fun TopQuestionType(
    page: Int,
    size: Int,
    mUserRecordBean: UserRecordBean,
    questionViewModel148: QuestionViewModel148
) {
    // This gap is emitted before the Row as a separate child, so it stacks in the caller's layout
    // and not inside the row.
    MySpaceHeight(14.dp)
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            mUserRecordBean.question.getQuestionTypeName(),
            color = Color(0xFFFE6900),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .background(Color(0xFFFFEFE4), RoundedCornerShape(6.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp)
        )
        Spacer(Modifier.width(12.dp))
        // The page index is zero-based, so page 0 with size 10 reads "1" followed by "/10".
        Text((page + 1).toString(), color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        // The total is its own Text so it can be grey while the current number stays black.
        Text("/" + size, color = colorResource(id = R.color.text_gray), fontSize = 14.sp, fontWeight = FontWeight.Bold)
        // The weighted spacer takes all leftover width, which pushes the toggle to the row's right
        // end.
        Spacer(Modifier.weight(1f))
        // The square and the label share one tap target, which has no ripple.
        Row(
            modifier = Modifier.clickableNoRipple { questionViewModel148.toggleErrorOnly() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The square is filled with CY_MAIN only when showErrorOnly equals 1; any other value
            // shows the pale fill.
            Box(
                modifier = Modifier
                    .size(12.dp)
                    .background(
                        if (questionViewModel148.showErrorOnly == 1) CY_MAIN else Color(0xFFF4F4FB),
                        RoundedCornerShape(3.dp)
                    )
            )
            Text(
                "只看错题",
                modifier = Modifier.padding(start = 6.dp),
                color = colorResource(id = R.color.text_gray),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
