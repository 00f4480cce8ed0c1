/*
 * Shows a paged list of past exam results. The screen collects the view model's paging flow and
 * draws an app bar with back navigation, then a white rounded card. The card holds a header row
 * and a lazy list of rows. Each row shows the correct-answer count, the submission time and a
 * button that opens AnalsisPageActivity with the record's id under the "record_id" extra. The
 * header mirrors the row layout so its labels sit above the matching row columns.
 */
package com.talrevo.korean.ui.page

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import com.talrevo.korean.R
import com.talrevo.korean.bean.ExamRecord
import com.talrevo.korean.ui.viewmodel.ExamViewModel
import com.talrevo.korean.utils.clickableNoRipple
import com.talrevo.korean.widget.MyAppBar

@Composable
fun ExamRecordScreen(viewModel: ExamViewModel) {
    // The paging items are remembered across recompositions, and pages load as the list asks for
    // indices near the end of what has loaded.
    val records = viewModel.examRecords.collectAsLazyPagingItems()
    Column(modifier = Modifier.fillMaxSize()) {
        val context = LocalContext.current
        Box(modifier = Modifier.padding(horizontal = 16.dp)) {
            // The back action casts the context directly, so this screen must be hosted in an
            // Activity or the click throws a ClassCastException.
            MyAppBar("考试记录", 0.dp) {
                (context as Activity).onBackPressed()
            }
        }
        // Padding comes before the background, so the white card is inset 16dp from the screen
        // edges, not filled edge to edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(Color.White, RoundedCornerShape(16.dp))
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("答对", modifier = Modifier.padding(start = 16.dp, top = 14.dp), color = Color(0XFF979797), fontSize = 12.sp)
                Text("答题时间", modifier = Modifier.padding(top = 14.dp), color = Color(0XFF979797), fontSize = 12.sp)
                // This invisible copy of the row button takes the same width, so SpaceBetween
                // places the two header labels above the row's count and time columns.
                Box(modifier = Modifier
                    .padding(end = 16.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(Color.Transparent)) {
                    Text("查看详情", modifier = Modifier.align(Alignment.Center).padding(horizontal = 8.dp, vertical = 4.dp), color = Color.Transparent, fontSize = 12.sp)
                }
            }

            LazyColumn(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Reading records[index] tells paging which index is in view. It returns null for
                // items not loaded yet, and those rows are simply skipped.
                items(records.itemCount) { index ->
                    records[index]?.let { RecordItem(it) }
                }
            }
        }
    }
}

@Composable
private fun RecordItem(record: ExamRecord, showDivider: Boolean = true) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp, 0.dp),
        verticalArrangement = Arrangement.Center
    ) {
        // The context is read during composition because the click lambda runs later, outside
        // composition, where LocalContext cannot be read.
        val ctx = LocalContext.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The count is followed by a counter suffix, so a correctCount of 8 shows as "8道".
            Text(
                "${record.correctCount}道",
                color = colorResource(id = R.color.c_141623),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            Text(
                record.submitTime,
                color = Color(0XFF979797),
                fontSize = 12.sp
            )
            Box(modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .background(Color(0XFFFFF4DE))
                .clickableNoRipple {
                    ctx.startActivity(Intent(ctx, AnalsisPageActivity::class.java).apply {
                        putExtra("record_id", record.id)
                    })
                }) {
                Text(
                    "查看详情",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = Color(0XFFFFA30C),
                    fontSize = 12.sp
                )
            }
        }
        // With the default of true, a 0.5dp divider follows each 64dp row.
        if (showDivider)
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 0.5.dp,
                color = Color(0XFFF1F1F1)
            )
    }
}
