/*
 * Draws a fixed-size share card that summarises one practice session, combining the caller's
 * arguments with the user profile read from MyCacheUtil. The score chooses a star image,
 * correctNum, errNum and time fill three stat tiles, and textStr fills a speech bubble above a
 * picture. Profile fields are read again each time the composable recomposes. The outer Box stacks
 * a top-aligned Column of content under a bottom-aligned footer image, so where they meet the
 * footer is drawn over the column.
 */
package com.talrevo.korean.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.talrevo.korean.R
import com.talrevo.korean.ui.CY_MAIN
import com.talrevo.korean.utils.MyCacheUtil

/*
 * Share card: the user's avatar and name, the score image, the correct and
 * wrong counts, the time taken and the footer.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ShareView(score: Float, time: String, correctNum: Int, errNum: Int, textStr: String) {
    // Kotlin compares the Float with each literal by value, so only exactly 1, 2 or 3 pick their
    // own image; 2.5f, 0f or 4f all fall to else and show the one-star image, the same as a score
    // of 1.
    val resId = when (score) {
        1f -> R.drawable.img_test_share_star1
        2f -> R.drawable.img_test_share_star2
        3f -> R.drawable.img_test_share_star3
        else -> R.drawable.img_test_share_star1
    }
    // The card is always 360 by 640 dp whatever the screen size, and CY_MAIN fills it as the
    // background.
    Box(
        modifier = Modifier
            .width(360.dp)
            .height(640.dp)
            .background(CY_MAIN)
    ) {
        // The Column is pinned to the top centre, while the footer image is pinned to the bottom
        // centre later in this Box, so tall content can run under the footer.
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
        ) {
            // Modifier order matters here: the 30dp top padding comes before the width, so it
            // stays outside the pill, and the 2dp padding comes after the background, so it sits
            // inside the rounded shape. Alpha 0x1A is 26 of 255, about 10% black.
            Row(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 30.dp)
                    .width(103.dp)
                    .background(
                        color = Color(0x1A000000),
                        RoundedCornerShape(17.dp)
                    )
                    .padding(2.dp),
            ) {
                // A null avatar becomes an empty model string, and the avatar_test drawable is
                // shown whenever Glide reports a failed load; the 30dp image is clipped to a
                // circle.
                GlideImage(
                    model = MyCacheUtil.getUserInfo().avatar ?: "",
                    contentDescription = "",
                    modifier = Modifier
                        .size(30.dp)
                        .clip(CircleShape),
                    failure = placeholder(R.drawable.avatar_test),
                )
                Column(
                    Modifier
                        .padding(start = 5.dp)
                        .align(Alignment.CenterVertically)
                ) {
                    // A null nickname shows as an empty line, and the label row below still keeps
                    // its place.
                    Text(
                        text = MyCacheUtil.getUserInfo().nickName ?: "",
                        fontSize = 10.sp, color = Color.White, fontWeight = FontWeight.Bold
                    )
                    // Three Texts make one line: a dim fixed label, the study-day count padded
                    // with spaces on both sides, and a dim unit. Alpha 0x66 is 40% white, while
                    // the number is full white so it stands out.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = "在冲鸭",
                            fontSize = 8.sp,
                            color = Color(0x66FFFFFF),
                        )
                        Text(
                            text = " ${MyCacheUtil.getUserInfo().studyDays} ",
                            fontSize = 8.sp,
                            color = Color.White
                        )
                        Text(
                            text = "天",
                            fontSize = 8.sp,
                            color = Color(0x66FFFFFF),
                        )
                    }

                }
            }
            // The title image sits 21dp below the profile pill at a fixed 214 by 80 dp.
            Image(
                painter = painterResource(id = R.drawable.img_test_share_title),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 21.dp)
                    .align(Alignment.CenterHorizontally)
                    .size(214.dp, 80.dp)
            )

            // The star image and the result card share this 310dp-wide Box, and later children are
            // drawn on top of earlier ones.
            Box(
                modifier = Modifier
                    .padding(top = 15.dp)
                    .width(310.dp)
            ) {
                // The image chosen by resId is 75dp tall and placed at the top centre of the box.
                Image(
                    painter = painterResource(id = resId),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .size(210.dp, 75.dp)
                )
                // The 50dp top padding starts the white card 25dp before the star image ends (75
                // minus 50). The card is drawn later, so it covers the bottom 25dp of the stars.
                Column(
                    modifier = Modifier
                        .padding(top = 50.dp)
                ) {
                    // wrapContentHeight lets the card grow to fit its text and tiles, and every
                    // child is centred horizontally.
                    Column(
                        modifier = Modifier
                            .background(Color.White, shape = RoundedCornerShape(25.dp))
                            .width(310.dp)
                            .wrapContentHeight(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // The heading uses alpha 0x4D, about 30% black, so it reads as a muted
                        // caption.
                        Text(
                            text = "练习结果",
                            modifier = Modifier.padding(top = 15.dp),
                            fontSize = 10.sp,
                            color = Color(0x4D000000),
                            fontWeight = FontWeight.Bold
                        )
                        // Two fixed strings share one line, and the second is coloured CY_MAIN to
                        // highlight it against the black first part.
                        Row {
                            Text(
                                text = "我正在学四十音",
                                fontSize = 15.sp,
                                modifier = Modifier.padding(top = 2.dp),
                                color = Color(0xff000000)
                            )
                            Text(
                                text = "单元音", fontSize = 15.sp,
                                modifier = Modifier.padding(top = 2.dp),
                                color = CY_MAIN
                            )
                        }


                        // Three 85dp tiles with two 10dp gaps take 275dp, which fits inside the
                        // 310dp card. The parent centres the row, leaving about 17.5dp free on
                        // each side.
                        Row(
                            Modifier
                                .padding(top = 15.dp, bottom = 15.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            // The correct-count tile is tinted with the same green as its text at
                            // 10% alpha. Large counts at 30sp may not fit the 85dp width.
                            Box(
                                modifier = Modifier
                                    .width(85.dp)
                                    .height(80.dp)
                                    .background(Color(0x1A50CC70), shape = RoundedCornerShape(15.dp))
                            ) {
                                Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                                    Text(
                                        text = correctNum.toString(),
                                        fontSize = 30.sp,
                                        modifier = Modifier.padding(top = 12.dp),
                                        color = Color(0xff50cc70),
                                        fontWeight = FontWeight.Bold
                                    )
                                    Text(
                                        text = "正确",
                                        fontSize = 12.sp,
                                        color = Color(0xff50cc70)
                                    )
                                }

                            }
                            // The wrong-count tile follows the same pattern in red and takes
                            // errNum exactly as passed.
                            Box(
                                modifier = Modifier
                                    .width(85.dp)
                                    .height(80.dp)
                                    .background(Color(0x1AE65055), shape = RoundedCornerShape(15.dp))
                            ) {
                                Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                                    Text(
                                        text = errNum.toString(),
                                        fontSize = 30.sp,
                                        modifier = Modifier.padding(top = 12.dp),
                                        color = Color(0xffe65055),
                                        fontWeight = FontWeight.Bold
                                    )
                                    Text(
                                        text = "错误",
                                        fontSize = 12.sp,
                                        color = Color(0xffe65055)
                                    )
                                }

                            }
                            // The time tile shows the caller's already formatted string, so no
                            // duration formatting happens here.
                            Box(
                                modifier = Modifier
                                    .width(85.dp)
                                    .height(80.dp)
                                    .background(Color(0x1A1CB0F4), shape = RoundedCornerShape(15.dp))
                            ) {
                                Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                                    // The time uses 20sp with 19dp top padding, smaller than the
                                    // 30sp counts at 12dp, so longer strings still fit the tile.
                                    Text(
                                        text = time,
                                        fontSize = 20.sp,
                                        modifier = Modifier.padding(top = 19.dp),
                                        color = Color(0xff17b3f0),
                                        fontWeight = FontWeight.Bold
                                    )
                                    Text(
                                        text = "用时",
                                        fontSize = 12.sp,
                                        modifier = Modifier.padding(top = 6.dp),
                                        color = Color(0xff17b3f0)
                                    )
                                }

                            }
                        }

                    }
                }
            }
            // The footer group is centred under the card, 15dp below it.
            Box(
                modifier = Modifier.padding(top = 15.dp).align(Alignment.CenterHorizontally)
            ) {
                // The bubble's size comes from textStr plus 15dp of horizontal padding and 6dp of
                // vertical padding on each side, on an orange rounded background.
                Box(
                    modifier = Modifier.align(Alignment.TopCenter)
                        .background(Color(0xfffe9852), shape = RoundedCornerShape(15.dp))
                        .padding(horizontal = 15.dp, vertical = 6.dp)
                ) {
                    Text(text = textStr, fontSize = 10.sp, color = Color.White)
                }

                // The 200dp picture starts 20dp below the top of the group and is drawn after the
                // bubble, so it covers any part of a bubble taller than 20dp.
                Image(
                    painter = painterResource(id = R.drawable.img_test_share_ip),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .align(Alignment.TopCenter)
                        .size(200.dp)
                )
            }

        }
        // The footer image spans the full 360dp width at 120dp high and is anchored to the bottom.
        // It is the last child, so it draws over any column content that reaches the bottom 120dp.
        Image(
            painter = painterResource(id = R.drawable.img_test_share_qrcode),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .align(Alignment.BottomCenter),
        )
    }

}
