/*
 * Shows a signed-in user's courses and watch history in two tabs. The fragment reads a token and
 * id from its arguments, asks MineViewModel to load both lists, and hosts XueXiScreen in a
 * ComposeView. XueXiScreen holds a two-page pager that changes page only through JtAppBar taps.
 * AllKcScreen draws the courses as a two-column grid of QuanBuItem cards, and LsScreen draws the
 * history as ListItem rows or a placeholder. Every screen reads the same view model's flows, and a
 * ClosePage event from it shows an expired-login toast and closes the host activity.
 */
package com.talrevo.korean.ui.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import coil.compose.AsyncImage
import com.blankj.utilcode.util.ToastUtils
import com.talrevo.korean.R
import com.talrevo.korean.bean.HistoryBean
import com.talrevo.korean.bean.UiEvent
import com.talrevo.korean.bean.WxClassBean
import com.talrevo.korean.ui.viewmodel.MineViewModel
import com.talrevo.korean.utils.clickableNoRipple
import kotlinx.coroutines.launch

/**
 * The first tab of WxMainActivity: all the classes and the watch history of the class-centre user
 * that token and id name.
 */
class XueXiFragment : Fragment() {
    companion object {
        /**
         * Stores the values under the keys "token", "id" and "phone". onCreateView reads back
         * "token" and "id", and requireArguments throws if the fragment was built without an
         * arguments bundle.
         */
        fun newInstance(token: String, id: Int, phone: String) = XueXiFragment().apply {
            arguments = Bundle().apply {
                putString("token", token)
                putInt("id", id)
                putString("phone", phone)
            }
        }
    }

    /**
     * Returns a ComposeView instead of inflating a layout, so XueXiScreen draws the whole tab.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives view
        // recreation and every composable below shares this one instance.
        val viewModel = ViewModelProvider(this)[MineViewModel::class.java]
        // A missing token becomes an empty string and a missing id becomes -1, and both are passed
        // to the loads unchanged.
        val token = requireArguments().getString("token", "")
        val id = requireArguments().getInt("id", -1)
        // Both loads start each time the fragment builds its view, before any composable collects
        // the results. The screens draw whatever the flows hold until the data arrives.
        viewModel.getCourses(token, id)
        viewModel.getHistorys(token, id)
        return ComposeView(requireContext()).apply {
            setContent { XueXiScreen(viewModel) }
        }
    }
}

/**
 * Stacks a 10dp gap, the tab bar and the pager, and watches the view model's uiEvent for a forced
 * close.
 */
@Composable
internal fun XueXiScreen(viewModel: MineViewModel) {
    // pageCount is a lambda that returns 2, so the pager has exactly two pages: courses and
    // history.
    val state = rememberPagerState(initialPage = 0, pageCount = { 2 })
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val activity = context as? Activity
    val uiEvent by viewModel.uiEvent.collectAsState()

    // The effect is keyed on the event value, so it restarts whenever uiEvent changes. On
    // ClosePage it shows a toast saying the operation has expired and asking the user to log in
    // again, then finishes the activity. If the context is not an Activity, only the toast
    // appears.
    LaunchedEffect(uiEvent) {
        val event = uiEvent
        if (event is UiEvent.ClosePage) {
            ToastUtils.showShort("当前操作已过期，请重新登陆")
            activity?.finish()
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(10.dp))
        // The bar highlights state.currentPage. A tap jumps straight to the chosen page without
        // animation, and because scrollToPage suspends it runs in the composition's coroutine
        // scope.
        JtAppBar(state.currentPage) {
            coroutineScope.launch {
                state.scrollToPage(it)
            }
        }
        // User swiping is disabled, so pages change only through the JtAppBar taps.
        // beyondViewportPageCount of 2 keeps both pages composed, so switching tabs keeps each
        // list's state. pageCount is 2, so page is 0 or 1 and the else branch is the history page.
        HorizontalPager(
            state = state,
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            beyondViewportPageCount = 2,
            userScrollEnabled = false
        ) { page ->
            if (page == 0) {
                AllKcScreen(viewModel)
            } else {
                LsScreen(viewModel)
            }
        }
    }
}

/**
 * Draws two pill-shaped labels, all courses and watch history, inside a white rounded row.
 * selected decides which label gets the black background and white semibold text, and a tap
 * reports index 0 or 1 through onSelected.
 */
@Composable
fun JtAppBar(selected: Int, onSelected: (Int) -> Unit) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(20.dp)
                )
                .padding(2.dp)
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Keying remember on onSelected keeps the same click lambda across recompositions
            // until a new callback arrives, so clickableNoRipple receives a stable argument.
            val onFirst = remember(onSelected) { { onSelected(0) } }
            Column(
                modifier = Modifier
                    .background(
                        color = if (selected == 0) Color.Black else Color.Transparent,
                        shape = RoundedCornerShape(20.dp)
                    )
                    .clickableNoRipple(onFirst),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "全部课程",
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 9.dp),
                    color = if (selected == 0) colorResource(R.color.white) else Color(0x66111111),
                    fontSize = 13.sp,
                    fontWeight = if (selected == 0) FontWeight.SemiBold else FontWeight.Normal
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            // This does the same as onFirst but reports index 1, which XueXiScreen maps to the
            // history page.
            val onSecond = remember(onSelected) { { onSelected(1) } }
            Column(
                modifier = Modifier
                    .background(
                        color = if (selected == 1) Color.Black else Color.Transparent,
                        shape = RoundedCornerShape(20.dp)
                    )
                    .clickableNoRipple(onSecond),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "历史观看",
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 9.dp),
                    color = if (selected == 1) colorResource(R.color.white) else Color(0x66111111),
                    fontSize = 13.sp,
                    fontWeight = if (selected == 1) FontWeight.SemiBold else FontWeight.Medium
                )
            }
        }
    }
}

/**
 * Lays the collected courses out in a fixed two-column grid with 7dp gaps and 20dp outer padding.
 * An empty list renders an empty grid with no placeholder.
 */
@Composable
fun AllKcScreen(viewModel: MineViewModel) {
    val courses by viewModel.courses.collectAsState()
    val context = LocalContext.current
    LazyVerticalGrid(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(7.dp),
        horizontalArrangement = Arrangement.spacedBy(7.dp),
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(20.dp),
    ) {
        items(courses) { item ->
            QuanBuItem(kc = item) {}
        }
    }
}

@Composable
private fun LsScreen(viewModel: MineViewModel) {
    // Because collectAsState starts from an empty list, the first frame shows the placeholder
    // until historys emits. The list may also be null, so both checks below allow for that.
    val historyList by viewModel.historys.collectAsState(initial = emptyList())
    val context = LocalContext.current

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Rows appear only for a non-null, non-empty list. Both null and empty fall through to the
        // placeholder.
        if (!historyList.isNullOrEmpty()) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
                contentPadding = PaddingValues(20.dp)
            ) {
                items(historyList ?: emptyList()) { item ->
                    ListItem(item = item) {}
                }
            }
        } else {
            // The placeholder is the launcher icon above a "no data" caption, pinned 140dp below
            // the top of the page.
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 140.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.ic_launcher),
                    contentDescription = "",
                    modifier = Modifier
                        .size(80.dp)
                        .clip(RoundedCornerShape(16.dp))
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = "暂无数据",
                    color = Color(0xFF111111).copy(alpha = 0.32f),
                    fontSize = 14.sp
                )
            }
        }
    }
}

/**
 * Draws one course card. A 102dp cover fills the card's width, then the name, period and start
 * time each sit on one ellipsized line, and a blue start-learning button calls onClick when
 * tapped.
 */
@Composable
fun QuanBuItem(kc: WxClassBean, onClick: () -> Unit = {}) {
    Card(
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
    ) {
        Column(
            modifier = Modifier.padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(102.dp)) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(102.dp)
                ) {
                    // Coil loads kc.cover asynchronously. FillBounds stretches the image to the
                    // 102dp box without keeping its aspect ratio, and only the top corners are
                    // rounded to match the card.
                    AsyncImage(
                        model = kc.cover,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(102.dp)
                            .clip(
                                RoundedCornerShape(
                                    topStart = 12.dp,
                                    topEnd = 12.dp
                                )
                            ),
                        contentScale = ContentScale.FillBounds
                    )
                }
            }
            Column(
                modifier = Modifier.padding(horizontal = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = kc.name,
                    fontSize = 14.sp,
                    color = Color.Black,
                    overflow = TextOverflow.Ellipsis,
                    lineHeight = 20.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(10.dp))
                // A null period becomes an empty line, which still takes its space, so the card
                // height stays the same.
                Text(
                    text = kc.period ?: "",
                    fontSize = 10.sp,
                    color = Color.Black.copy(alpha = 0.3f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(10.dp))
                // A null start_time leaves the course-start label with nothing after it.
                Text(
                    text = "开课：" + (kc.start_time ?: ""),
                    fontSize = 10.sp,
                    color = Color.Black.copy(alpha = 0.3f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(14.dp))
                // Only the button box takes taps, not the whole card.
                val onClickItem = remember(onClick) { { onClick() } }
                Box(
                    modifier = Modifier
                        .clickableNoRipple(onClickItem)
                        .fillMaxWidth()
                        .background(
                            color = Color(0xFF0094FF),
                            shape = RoundedCornerShape(25.dp)
                        )
                        .padding(vertical = 9.dp)
                ) {
                    Text(
                        text = "开始学习",
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontWeight = FontWeight.Medium,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}

/**
 * Draws one 104dp history row. A 134 by 84dp thumbnail sits on the left, and the right side holds
 * the name in up to two lines, the watched time with the percent, and a thin progress bar. A tap
 * anywhere on the row calls function.
 */
@Composable
internal fun ListItem(item: HistoryBean, function: () -> Unit) {
    val onItemClick = remember(function) { { function() } }
    Row(
        modifier = Modifier
            .clickableNoRipple(onItemClick)
            .fillMaxWidth()
            .height(104.dp)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(start = 10.dp, top = 10.dp, end = 12.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = item.img,
            contentDescription = "",
            modifier = Modifier
                .width(134.dp)
                .height(84.dp)
                .clip(RoundedCornerShape(10.dp)),
            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null name falls back to the unknown-course label.
            Text(
                text = item.name ?: "未知课程",
                fontSize = 14.sp,
                color = Color.Black,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // The weighted spacer takes the column's leftover height. This pushes the time row and
            // progress bar to the bottom however many lines the name uses.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The time text takes all the width the percent label leaves, so a long time is
                // ellipsized instead of pushing the percent off the row.
                Text(
                    text = "已观看到 " + formatSeconds(item.viewTime),
                    fontSize = 10.sp,
                    color = Color.Black.copy(alpha = 0.4f),
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    maxLines = 1
                )
                // A null percent shows nothing. Otherwise the value gets a % suffix, so 45 shows
                // as "45%".
                Text(
                    text = item.percent?.let { "$it%" } ?: "",
                    fontSize = 11.sp,
                    color = Color.Black.copy(alpha = 0.4f)
                )
            }
            Spacer(modifier = Modifier.height(5.dp))
            // The update lambda is remembered per item, so the AndroidView applies the progress
            // again when the row receives a different item. A null percent sets the bar to 0,
            // measured against ProgressBar's default maximum of 100.
            val updateProgress = remember(item) {
                { progress: ProgressBar ->
                    progress.progress = item.percent?.toInt() ?: 0
                }
            }
            // factory builds the platform horizontal-style ProgressBar once for this row, and
            // update then writes its progress value.
            AndroidView(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(5.dp),
                factory = { ProgressBar(it, null, android.R.attr.progressBarStyleHorizontal) },
                update = updateProgress
            )
        }
    }
}

/**
 * Turns a count of seconds into hours:minutes:seconds with two-digit fields, and null, zero or
 * negative input gives "00:00:00". For 3725: 3725/3600 = 1 hour, (3725%3600)/60 = 125/60 = 2
 * minutes, and 3725%60 = 5 seconds, giving "01:02:05". Hours do not wrap at 24, so 90000 gives
 * "25:00:00".
 */
fun formatSeconds(seconds: Long?): String {
    if (seconds == null || seconds <= 0) return "00:00:00"
    return String.format(
        "%02d:%02d:%02d",
        seconds / 3600,
        (seconds % 3600)/60,
        seconds % 60
    )
}
