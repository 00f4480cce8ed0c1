/*
 * Draws a white rounded card that asks the user which of four learner groups they belong to and
 * reports the chosen one through a callback. A single remembered index drives every piece of
 * selection styling, so tapping any card recolours all four cards in the same recomposition. Taps
 * on the cards only change that index. Nothing leaves the card until the bottom button is tapped,
 * which passes the current index to onConfirm.
 */
package com.talrevo.korean.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrevo.korean.R
import com.talrevo.korean.utils.clickableNoRipple

/**
 * Private, so it can only be shown from inside this file. onConfirm is its only output. Closing or
 * dismissing the container that hosts it is left to the caller.
 */
@Composable
private fun SlkmScreen(
    onConfirm: (positionIndex: Int) -> Unit
) {
    // -1 means nothing is selected yet, and 0 to 3 match the four cards in reading order: first
    // row 0 and 1, second row 2 and 3. Because this uses remember rather than rememberSaveable,
    // the choice is kept across recompositions but not across a configuration change.
    var selectedIndex by remember { mutableStateOf(-1) }

    // padding comes before width and background, so the 30 dp side margins sit outside the white
    // shape. The card is 305 dp wide and the whole column takes 30 + 305 + 30 = 365 dp.
    Column(
        modifier = Modifier
            .padding(start = 30.dp, top = 20.dp, end = 30.dp, bottom = 40.dp)
            .width(305.dp)
            .wrapContentHeight()
            .background(color = Color.White, shape = RoundedCornerShape(25.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier
                .padding(top = 30.dp)
                .fillMaxWidth(),
            text = "请问你当前的身份是?",
            color = Color.Black,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // The alpha byte 0x4D is 77, and 77 / 255 is about 0.30, so this subtitle is black at
        // roughly 30 percent opacity.
        Text(
            modifier = Modifier
                .padding(top = 5.dp)
                .fillMaxWidth(),
            text = "不同的身份将匹配不同的韩语学习路径与内容，\n请准确选择，以便我们为您进行精准推荐。",
            color = Color(0x4D000000),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(5.dp))
        // Each row has 305 - 20 - 20 = 265 dp for content. The two 130 dp images take 260 dp, so
        // SpaceBetween leaves a 5 dp gap between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 14.dp, end = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Each option repeats the same pattern of image plus label, with only the icon, label
            // and index changing. A new option needs all of these edited together and a new index
            // that onConfirm's receiver understands.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // An unselected card gets a 0 dp transparent border rather than no border
                // modifier. The modifier chain keeps the same shape, and selecting a card only
                // changes the width and colour values.
                Image(
                    painter = painterResource(id = R.mipmap.icon1),
                    contentDescription = "",
                    Modifier
                        .size(130.dp)
                        .border(
                            width = if (selectedIndex == 0) 2.dp else 0.dp,
                            color = if (selectedIndex == 0) colorResource(id = R.color.color_FE6601) else Color.Transparent,
                            shape = RoundedCornerShape(24.dp)
                        )
                        .clickableNoRipple {
                            // Re-tapping the selected card leaves the index at 0. Nothing here
                            // sets the index back to -1, so once a card is chosen some card always
                            // stays selected.
                            selectedIndex = 0
                        }
                )
                // The label uses the same accent colour as the border whenever this index is
                // selected, so image and text highlight together.
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = "工作党",
                    color = if (selectedIndex == 0) colorResource(id = R.color.color_FE6601) else Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.icon2),
                    contentDescription = "",
                    Modifier
                        .size(130.dp)
                        .border(
                            width = if (selectedIndex == 1) 2.dp else 0.dp,
                            color = if (selectedIndex == 1) colorResource(id = R.color.color_FE6601) else Color.Transparent,
                            shape = RoundedCornerShape(24.dp)
                        )
                        .clickableNoRipple {
                            selectedIndex = 1
                        }
                )
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = "大学党",
                    color = if (selectedIndex == 1) colorResource(id = R.color.color_FE6601) else Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }

        // Same layout as the first row, with the top padding raised from 14 to 16 dp. This row
        // holds indices 2 and 3.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 16.dp, end = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.icon3),
                    contentDescription = "",
                    Modifier
                        .size(130.dp)
                        .border(
                            width = if (selectedIndex == 2) 2.dp else 0.dp,
                            color = if (selectedIndex == 2) colorResource(id = R.color.color_FE6601) else Color.Transparent,
                            shape = RoundedCornerShape(24.dp)
                        )
                        .clickableNoRipple {
                            selectedIndex = 2
                        }
                )
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = "高中党",
                    color = if (selectedIndex == 2) colorResource(id = R.color.color_FE6601) else Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.icon4),
                    contentDescription = "",
                    Modifier
                        .size(130.dp)
                        .border(
                            width = if (selectedIndex == 3) 2.dp else 0.dp,
                            color = if (selectedIndex == 3) colorResource(id = R.color.color_FE6601) else Color.Transparent,
                            shape = RoundedCornerShape(24.dp)
                        )
                        .clickableNoRipple {
                            selectedIndex = 3
                        }
                )
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = "初中及以下",
                    color = if (selectedIndex == 3) colorResource(id = R.color.color_FE6601) else Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
        // Here background comes after padding, so the black rounded fill is drawn only inside the
        // 20 dp side and bottom margins. The fill is 50 dp tall.
        Box(
            modifier = Modifier
                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 20.dp)
                .background(colorResource(id = R.color.black), RoundedCornerShape(15.dp))
                .width(275.dp)
                .height(50.dp)
                .clickableNoRipple {
                    // The index is passed as it stands. Tapping the button before choosing any
                    // card calls onConfirm(-1).
                    onConfirm(selectedIndex)
                }
        ) {
            // Align.Center places the label in the middle of the 50 dp black area whatever the
            // box's final width.
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = "选好啦",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
