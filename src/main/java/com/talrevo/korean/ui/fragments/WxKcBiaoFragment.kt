/*
 * Builds a study-calendar screen in Compose: a calendar header, a view-based calendar widget, and
 * the list of lessons for one chosen day. StudyCalendarScreen owns the selected-date label and
 * renders the day's lessons, while CalendarView hosts the widget through AndroidView and turns its
 * month changes and date clicks into MineViewModel fetches. Both composables share one
 * MineViewModel: CalendarView triggers fetchLiveDays and fetchDayChapters, and StudyCalendarScreen
 * reads the resulting flows. Each lesson row is drawn by VideoItem, which uses VerticalDashedLine
 * as its divider.
 */
package com.talrevo.korean.ui.fragments

import android.app.Activity
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.blankj.utilcode.util.ToastUtils
import com.talrevo.korean.R
import com.talrevo.korean.bean.DayChapterBean
import com.talrevo.korean.bean.UiEvent
import com.talrevo.korean.ui.viewmodel.MineViewModel
import com.talrevo.korean.utils.clickableNoRipple
import com.talrevo.korean.widget.calendarView.Calendar
import com.talrevo.korean.widget.calendarView.CalendarView
import com.talrevo.korean.widget.calendarView.custom.single.MyCustomWeekBar
import com.talrevo.korean.widget.calendarView.custom.single.SingleMonthView
import com.talrevo.korean.widget.calendarView.custom.single.SingleWeekView
import java.time.LocalDate

/**
 * Puts the calendar above the lessons for the selected day, and switches between a spinner, an
 * empty message and the list based on the view model's loading flag and list. The label date is
 * only held here; CalendarView sets it through onDateSelected and loads the lessons for that day
 * itself.
 */
@Composable
fun StudyCalendarScreen(
    type: Int,
    token: String,
    fansid: Int,
    phone: String,
    studyCalendarViewModel: MineViewModel = viewModel()
) {
    val context = LocalContext.current
    // Null when the Compose context is not an Activity; the finish call and the class-start
    // callback below then receive or act on nothing.
    val activity = context as? Activity

    // Both values are filled by the fetchDayChapters calls that CalendarView makes, so this screen
    // never requests lessons directly.
    val dayChaptersList by studyCalendarViewModel.dayChaptersList.collectAsState()
    val isChaptersLoading by studyCalendarViewModel.isChaptersLoading.collectAsState()

    // 💡 订阅全局事件流
    val uiEvent by studyCalendarViewModel.uiEvent.collectAsState()

    // 💡 监听事件流，只要收到 ClosePage 就处理页面退出
    LaunchedEffect(uiEvent) {
        // The effect restarts only when the collected event value changes, so it reacts once for
        // each distinct value observed.
        if (uiEvent == UiEvent.ClosePage) {
            ToastUtils.showShort("当前操作已过期，请重新登陆")
            activity?.finish()
        }
    }

    // Starts as today, zero-padded to match the date sent by CalendarView's initial
    // fetchDayChapters call; for example, month 3 and day 5 become 03 and 05.
    var selectedDateStr by remember {
        val current = LocalDate.now()
        mutableStateOf(
            String.format("%d-%02d-%02d", current.year, current.monthValue, current.dayOfMonth)
        )
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 日历组件，并获取当前年月
        CalendarView(
            type = type,
            token = token,
            fansid = fansid,
            studyCalendarViewModel = studyCalendarViewModel,
            onDateSelected = { dateStr -> selectedDateStr = dateStr }
        )

        // 2. 动态显示当前选中日期和直播课安排
        Spacer(modifier = Modifier.height(40.dp))
        // 直播课安排
        Text(
            text = "$selectedDateStr 直播课",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start
        )
        // The loading check comes before the empty check, so an empty list does not show "no
        // lessons" while a request is still running.
        if(isChaptersLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(36.dp),
                    color = Color(0xFF00B3FD)
                )
            }
        } else {
            // Each Box fills the rest of the Column, so the centred message or spinner sits in the
            // area below the date label.
            if(dayChaptersList.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    Text(
                        text = "暂无课程",
                        modifier = Modifier.align(Alignment.Center),
                        color = Color(0xFF111111).copy(alpha = 0.32f),
                        fontSize = 14.sp
                    )
                }
            } else {
                // 3. 动态课程列表
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(start = 20.dp, top = 14.dp, end = 20.dp, bottom = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // The index is passed down only to number rows; VideoItem shows index 0 as 01.
                    itemsIndexed(
                        items = dayChaptersList
                    ) { index, video ->
                        VideoItem(
                            bean = video,
                            index = index
                        ) {
                            // Available same-day items only show a toast; every other item asks
                            // the view model to start the class by its id and forwards the
                            // callback's url and flag, along with the item's status, to
                            // onStartClassSuccess.
                            if (video.isTodayAndAvailable) {
                                ToastUtils.showShort("去课堂")
                            } else {
                                studyCalendarViewModel.fetchStartClass(token, phone, video.id!!,
                                    onResult = { url, isNecessary ->
                                        onStartClassSuccess(activity, video.status, url, isNecessary)
                                    })
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Wraps the widget so that its displayed year and month live in Compose state. Changing that state
 * refetches the month's live days, which are then marked on the widget; clicking a date reports it
 * upward and fetches that day's lessons.
 */
@Composable
fun CalendarView(
    type: Int,
    token: String,
    fansid: Int,
    studyCalendarViewModel: MineViewModel,
    onDateSelected: (String) -> Unit,
) {
    // Set from inside the AndroidView factory, so it stays null during the first composition;
    // until then, the marking effect and the arrow clicks do nothing.
    var calendarView: CalendarView? by remember { mutableStateOf(null) }
    // 记录当前显示的年月（用于“X年X月”标题展示，动态更新）
    var currentYear by remember { mutableStateOf(LocalDate.now().year) }
    // Month values are 1 to 12, from java.time; the widget's listener writes its own month values
    // into the same state.
    var currentMonth by remember { mutableStateOf(LocalDate.now().month.value) }

    // 💡 监听当前年月，发生改变时重新拉取直播日期
    LaunchedEffect(currentYear, currentMonth) {
        // The effect is keyed on both values, so it runs on first composition and again each time
        // the widget's month listener or the factory changes either one.
        studyCalendarViewModel.fetchLiveDays(
            token = token,
            fansid = fansid,
            year = currentYear,
            month = currentMonth
        )
    }

    // Remembered once, so it does not update if the screen stays open past midnight.
    val todayDateStr = remember {
        val current = LocalDate.now()
        String.format("%d-%02d-%02d", current.year, current.monthValue, current.dayOfMonth)
    }

    // 💡 初始加载今日的课程列表
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the effect runs only once per composition lifetime; later days are
        // loaded by the select listener below.
        studyCalendarViewModel.fetchDayChapters(token, fansid, todayDateStr)
    }

    val liveDaysList by studyCalendarViewModel.liveDaysList.collectAsState()

    // 监听直播日期列表的变化，动态更新日历打点
    LaunchedEffect(liveDaysList) {
        // A new map is built on every change and handed over whole, so marks from the previous
        // list are replaced rather than merged.
        val map = HashMap<String, Calendar>()
        liveDaysList.forEach { day ->
            // 创建日历对象并打上马甲 "课" 和对应的主颜色
            val calendar = Calendar().apply {
                // Each listed day is stamped with the year and month held at the moment the effect
                // runs, so the list is taken to belong to the month currently shown.
                year = currentYear
                month = currentMonth
                this.day = day
                scheme = "课"
                schemeColor = 0xFF4A90E2.toInt()
            }
            // The key comes from Calendar.toString(), which the widget uses to match these marks
            // to its cells.
            map[calendar.toString()] = calendar
        }
        // When the view does not exist yet, the call is skipped, and the effect runs again only
        // when liveDaysList changes.
        calendarView?.setSchemeDate(map)
    }

    // False shows the month pager and true shows the week pager, as set in the AndroidView update
    // block below.
    var isMonthMode by remember { mutableStateOf(false) }

    // --- 3. 顶部日历头部 ---
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 左侧年月显示（动态绑定currentMonth）
        Row(
            modifier = Modifier.padding(start = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "${currentYear}年${currentMonth}月",
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.misans_heavy))
            )
            Spacer(modifier = Modifier.width(12.dp))
            Image(
                painter = painterResource(id = R.drawable.icon_rili_previous),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickableNoRipple {
                        // 点击切换上一月（内部逻辑已联动，事件监听会帮我们加载新的直播数据）
                        calendarView?.scrollToPre()
                    }
            )
            Spacer(modifier = Modifier.width(24.dp))
            Image(
                painter = painterResource(id = R.drawable.icon_beici_next_wx),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickableNoRipple {
                        calendarView?.scrollToNext()
                    }
            )

            // The weight pushes the toggle to the right edge while the title and arrows stay on
            // the left.
            Spacer(modifier = Modifier.weight(1f))

            // 右侧展开/收起按钮
            Row(
                modifier = Modifier
                    .padding(end = 20.dp)
                    .background(
                        color = Color(0x0A111111),
                        shape = RoundedCornerShape(15.dp)
                    )
                    .padding(start = 4.dp, top = 3.dp, end = 8.dp, bottom = 3.dp)
                    .clickableNoRipple { isMonthMode = !isMonthMode },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon and label are chosen from the same flag the update block reads, so they
                // always agree with the visible pager.
                Image(
                    painter = painterResource(
                        id = if (!isMonthMode) R.drawable.icon_rili_shouqi else R.drawable.icon_zhankai
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
                Text(
                    text = if (!isMonthMode) "收起" else "展开",
                    color = Color(0xFF8F919F),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // --- 4. android保留日历集成 ---
        AndroidView(
            factory = { context ->
                CalendarView(context).apply {
                    // Wrap-content height lets the widget's height follow whichever pager is
                    // visible.
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    // These setters run in order on a fresh view; when two setters set the same
                    // option, the later call is applied last.
                    setOnlyCurrentMode()
                    setWeekStarWithMon()
                    setMonthViewScrollable(false)
                    setWeekStarWithSun()
                    setSelectSingleMode()
                    // The month, week and week-bar views are passed as classes, for the widget to
                    // create itself.
                    setMonthView(SingleMonthView::class.java)
                    setWeekView(SingleWeekView::class.java)
                    setWeekBar(MyCustomWeekBar::class.java)

                    // 初始化当前显示的年月
                    currentYear = curYear
                    // Copying the widget's starting year and month into state keeps the title and
                    // the live-days fetch in step with the widget, even if they differ from
                    // LocalDate.now().
                    currentMonth = curMonth

                    // 监听月份变化并更新状态
                    setOnMonthChangeListener { year, month ->
                        currentYear = year
                        currentMonth = month
                    }

                    // Only the select callback is used; selections outside the allowed range are
                    // ignored.
                    setOnCalendarSelectListener(object : OnCalendarSelectListener {
                        override fun onCalendarOutOfRange(calendar: Calendar?) {}
                        override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                            // Only user clicks update the label and fetch lessons; selections the
                            // widget makes on its own are skipped.
                            if(isClick) {
                                val selectedDateStr = String.format("%d-%02d-%02d",
                                    calendar!!.year, calendar.month, calendar.day)
                                onDateSelected(selectedDateStr)
                                // 请求课程列表
                                studyCalendarViewModel.fetchDayChapters(
                                    token = token,
                                    fansid = fansid,
                                    beginDate = selectedDateStr
                                )
                            }
                        }
                    })
                    // Publishing the view into state is what enables the arrows and the
                    // scheme-marking effect.
                    calendarView = this
                }
            },
            update = { view ->
                val transition = AutoTransition().apply { duration = 200 }
                TransitionManager.beginDelayedTransition(view as ViewGroup, transition)
                if (isMonthMode) {
                    // The update block reruns whenever isMonthMode changes; beginDelayedTransition
                    // before the visibility swap animates the height change over 200 ms.
                    view.monthViewPager.visibility = View.GONE
                    view.weekViewPager.visibility = View.VISIBLE
                } else {
                    // Exactly one pager is visible in each branch.
                    view.monthViewPager.visibility = View.VISIBLE
                    view.weekViewPager.visibility = View.GONE
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
        )
    }
}

// 全部课程列表
@Composable
fun VideoItem(
    bean: DayChapterBean,
    index: Int,
    onClick: () -> Unit
) {
    // Status codes map to colours and labels: 1 is pending, 2 is in class, 3 is ended, and any
    // other code falls back to grey and an unknown label.
    val statusColor = when (bean.status) {
        1 -> Color(0xFF00B3FD)
        2 -> Color(0x99FF2D2D)
        3 -> Color(0x475F5F5F)
        else -> Color.Gray
    }
    val statusText = when (bean.status) {
        1 -> "待上课"
        2 -> "进入课堂"
        3 -> "已结束"
        else -> "未知状态"
    }
    // Null times become empty strings before they reach formatTimeRange.
    val startTime = bean.startTime ?: ""
    val endTime = bean.endTime ?: ""

    // 这里一定要有 `.fillMaxWidth()`
    Row(
        modifier = Modifier
            .clickableNoRipple { onClick() }
            .background(
                color = Color.White,
                shape = RoundedCornerShape(10.dp))
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 序号
        if(bean.status != 2) {
            // The number is zero-padded to two digits, so index 0 shows as 01 and index 11 as 12;
            // from index 99 onward it grows to three digits.
            Text(
                text = String.format("%02d", index + 1),
                modifier = Modifier.padding(horizontal = 14.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        } else {
            // Status 2 swaps the number for a red dot of the same horizontal padding, so the
            // divider stays aligned across rows.
            Box(
                modifier = Modifier
                    .padding(horizontal = 14.dp)
                    .size(20.dp)
                    .background(
                        color = Color(0x99FF2D2D),
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                AndroidView(
                    factory = { context -> View(context) },
                    modifier = Modifier
                        .align(Alignment.Center)
                        .width(16.dp)
                        .height(16.dp)
                )
            }
        }

        // 竖纹
        VerticalDashedLine(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp)
                .padding(vertical = 18.dp)
        )
        // Weight 1 lets the text column take the width left over after the number and the status
        // badge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 14.dp, top = 18.dp, end = 12.dp, bottom = 18.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // 文本
                val lessonName = bean.name ?: ""
                // Names longer than two lines are cut off with an ellipsis, and a missing name
                // shows as blank.
                androidx.compose.material.Text(
                    text = lessonName,
                    color = Color(0xFF111111),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_shijian7),
                        contentDescription = "",
                        modifier = Modifier.size(10.dp)
                    )
                    // The clock icon and the time range share a row; the text is built by the bean
                    // from the two null-safe strings above.
                    Text(
                        text = bean.formatTimeRange(startTime, endTime),
                        modifier = Modifier
                            .padding(start = 4.dp),
                        color = Color(0xFF111111).copy(alpha = 0.32f),
                        fontSize = 11.sp
                    )
                }
            }
        }
        // 待上课，进入课堂，已结束
        Text(
            modifier = Modifier
                .padding(end = 12.dp)
                .background(statusColor, RoundedCornerShape(10.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp),
            text = statusText,
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Draws a single dashed vertical line with dashHeight-long dashes and dashGap-long gaps, repeating
 * from the top.
 */
@Composable
fun VerticalDashedLine(
    modifier: Modifier = Modifier,
    color: Color = Color(0xFFDDDDDD),
    strokeWidth: Dp = 1.dp,
    dashHeight: Dp = 4.dp,
    dashGap: Dp = 4.dp
) {
    // The line is drawn at half the canvas width, so with the default 1 dp stroke it sits centred
    // at 0.5 dp; its height depends on a parent that gives it a measured height, such as the
    // IntrinsicSize.Max row in VideoItem.
    Canvas(modifier = modifier.fillMaxHeight().width(strokeWidth)) {
        // 画一条垂直的虚线
        drawLine(
            color = color,
            start = Offset(size.width / 2, 0f),       // 从顶部开始
            end = Offset(size.width / 2, size.height), // 画到底部
            strokeWidth = strokeWidth.toPx(),
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(dashHeight.toPx(), dashGap.toPx()),
                phase = 0f
            )
        )
    }
}
