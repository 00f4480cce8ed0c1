/*
 * Draws the analysis view of a question's options as a column of rows. Each row is styled as the
 * correct option, as a wrong option the user chose, or as a plain option. AnalysisOptionGroup
 * passes the same user answer string to every row. AnalysisOptionItem alone picks the colors and
 * icon and draws the label, divider, content and an optional trailing icon.
 */
package com.talrevo.korean.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrevo.korean.R
import com.talrevo.korean.bean.Option148
import com.talrevo.korean.ui.correctBackground
import com.talrevo.korean.ui.correctText
import com.talrevo.korean.ui.defaultBackground
import com.talrevo.korean.ui.defaultText
import com.talrevo.korean.ui.wrongBackground
import com.talrevo.korean.ui.wrongText
import com.talrevo.korean.widget.MyImage

@Composable
fun AnalysisOptionGroup(optionList: List<Option148>, userAnswer: String) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Rows follow list order; the index is ignored.
        optionList.forEachIndexed { _, option ->
            AnalysisOptionItem(option.optionKey, option.optionValue, userAnswer, option.isCorrect)
        }
    }
}

@Composable
fun AnalysisOptionItem(optionLabel: String, optionContent: String, userAnswer: String, isCorrect: Boolean) {
    // The correct option is highlighted; an option the user picked (comma-separated answer) but is wrong gets the error style.
    val (bgColor, textColor, icon) = if (isCorrect) {
        Triple(correctBackground, correctText, R.drawable.icon_zhengque222)
    } else if (userAnswer.split(',').map { it.trim().lowercase() }.contains(optionLabel.trim().lowercase())) {
        Triple(wrongBackground, wrongText, R.drawable.icon_analysis_error)
    } else {
        // A null icon means the row ends after the content text.
        Triple(defaultBackground, defaultText, null)
    }

    Row(modifier = Modifier
        .fillMaxWidth()
        .background(bgColor, shape = RoundedCornerShape(16.dp))
        .padding(horizontal = 24.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Text(optionLabel, fontSize = 16.sp, color = textColor, fontWeight = FontWeight.Bold)
        Spacer(Modifier.width(24.dp))
        VerticalDivider(thickness = 1.dp, modifier = Modifier.height(16.dp),
            color = if (textColor == defaultText) Color(0xFFF4F4FB) else textColor)
        Spacer(Modifier.width(20.dp))
        Text(optionContent, fontSize = 14.sp, color = textColor)
        icon?.let {
            // The weighted spacer pushes the icon to the row's end and exists only when there is
            // an icon.
            Spacer(Modifier.weight(1f))
            MyImage(it, 24.dp, 24.dp)
        }
    }
}
