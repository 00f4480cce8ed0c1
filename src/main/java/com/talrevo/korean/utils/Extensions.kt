/*
 * Gathers app-wide Kotlin extensions for Android views, resources, navigation, media and
 * coroutines, so screens can convert units, size and show views, load images with Glide, throttle
 * clicks, set up Toolbars and launch activities. mStartActivity converts its Map of extras through
 * toBundle before starting the Intent. Shared state lives in three places: the global border
 * transform reused by every circular image load, the view tag behind lastClickTime that both
 * singleClick overloads read and write, and a cached date string that limits the low-volume toast
 * to one a day. Both audio helpers drive the "playing" and "loading" inputs of a Rive state
 * machine named "main". The @JvmName wrappers give Java callers the same behaviour under distinct
 * static names.
 */
package com.talrevo.korean.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.rive.runtime.kotlin.RiveAnimationView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talrevo.korean.App
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseResult
import com.google.android.material.imageview.ShapeableImageView
import com.talrevo.korean.network.NetCode
import java.io.File
import java.io.Serializable
import java.lang.reflect.ParameterizedType
import java.math.BigDecimal
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

// 将 GlideCircleWithBorder 实例保留为全局变量
var mGlideCircleWithBorder: GlideCircleWithBorder? = null


/**
 * Uses the system display metrics rather than a Context's, so per-context configuration overrides
 * are ignored; 4f.dp at density 2.5 gives 10f.
 */
val Float.dp: Float
    get() = android.util.TypedValue.applyDimension(
        android.util.TypedValue.COMPLEX_UNIT_DIP,
        this,
        android.content.res.Resources.getSystem().displayMetrics
    )

/**
 * Same conversion, truncated toward zero: 3.dp at density 2.625 is 7.875, returned as 7.
 */
val Int.dp: Int
    get() = android.util.TypedValue.applyDimension(
        android.util.TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        android.content.res.Resources.getSystem().displayMetrics
    ).toInt()

/**
 * Scales the value in proportion to 375 units of screen width: 375.px returns the full width in
 * pixels, and on a 1080-pixel-wide screen 100.px gives 288.
 */
val Int.px: Int
    get() = (this / 375.0f * android.content.res.Resources.getSystem().displayMetrics.widthPixels).toInt()

/**
 * Divides by scaledDensity, so with scaledDensity 3 the value 30 yields 10f; the Float divisor
 * keeps the fraction.
 */
val Int.sp: Float
    get() = this / android.content.res.Resources.getSystem().displayMetrics.scaledDensity

@SuppressLint("UseCompatLoadingForColorStateLists")
@ColorInt
fun Context.loadColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Context.loadDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

// 扩展函数，用于设置 View 的可见性
fun <T : View> T.setVisible(show: Boolean?): T = apply {
    // Null and false both give GONE, which also releases the view's layout space; only an explicit
    // true shows it.
    visibility = if (show == true) View.VISIBLE else View.GONE
}

@JvmName("setVisibleOf")
fun setVisible(view: View, show: Boolean?) = view.setVisible(show)

/*启动新页面*/
inline fun <reified T : Activity> Context.mStartActivity(
    pars: Map<String, Any>? = null, flag: Int? = null
) {
    // ActivityNotFoundException and NullPointerException are swallowed with no log, so a missing
    // target fails silently; other exceptions, such as toBundle rejecting a value, still
    // propagate.
    try {
        val intent = Intent(this, T::class.java)
        pars?.takeIf { it.isNotEmpty() }?.let { intent.putExtras(it.toBundle()) }
        pars?.takeIf { it.isNotEmpty() }?.let { intent.putExtras(it.toBundle()) }
        // Assigning flags replaces every flag already on the Intent instead of adding to them.
        flag?.let { intent.flags = it }
        startActivity(intent)
    } catch (ex: ActivityNotFoundException) {

    } catch (ex: NullPointerException) {

    }
}


/**
 * 处理map变参
 */
fun Map<String, Any?>.toBundle(): Bundle {
    // Branch order matters: String is tested before CharSequence and Parcelable, and Serializable
    // comes near the end, so boxed primitives and Strings get their typed put calls rather than
    // being stored as Serializable.
    val bundle = Bundle()
    forEach { (key, value) ->
        when (value) {
            // A null value is still written under its key, as a null Serializable, so containsKey
            // reports it.
            null -> bundle.putSerializable(key, null)
            is Boolean -> bundle.putBoolean(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Short -> bundle.putShort(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is String -> bundle.putString(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)

            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)

            is Collection<*> -> value.toList().let { list ->
                if (list.isNotEmpty()) {
                    // The element type is judged by the first element alone: listOf("a", "b")
                    // becomes a String ArrayList. An empty collection, or one whose first element
                    // matches none of the four types, adds nothing for the key and raises no
                    // error.
                    when (list[0]) {
                        is String -> bundle.putStringArrayList(
                            key, ArrayList(list) as ArrayList<String>
                        )
                        is Int -> bundle.putIntegerArrayList(
                            key, ArrayList(list) as ArrayList<Int>
                        )
                        is Parcelable -> bundle.putParcelableArrayList(
                            key, ArrayList(list) as ArrayList<Parcelable>
                        )
                        is CharSequence -> bundle.putCharSequenceArrayList(
                            key, ArrayList(list) as ArrayList<CharSequence>
                        )
                    }
                }
            }

            is Array<*> -> when {
                // Object arrays are matched by their runtime component type; an array matching
                // none of these branches throws.
                value.isArrayOf<Parcelable>() -> bundle.putParcelableArray(
                    key, value as Array<out Parcelable>
                )
                value.isArrayOf<CharSequence>() -> bundle.putCharSequenceArray(
                    key, value as Array<out CharSequence>
                )
                value.isArrayOf<String>() -> bundle.putStringArray(
                    key, value as Array<out String>
                )
                else -> throw Exception("Unsupported bundle component (${value.javaClass})")
            }

            is ShortArray -> bundle.putShortArray(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            is Bundle -> bundle.putBundle(key, value)
            else -> throw Exception("Unsupported bundle component (${value.javaClass})")
        }
    }
    return bundle
}

/*加载图片*/
fun ImageView.loadImg(mContext: Context, id: Int) {
    // Visibility is checked only at call time, so a view that is GONE or INVISIBLE now is never
    // loaded, even if it is shown later.
    if (visibility == View.VISIBLE) {
        Glide.with(mContext).load(id).into(this)
    }
}

/*点击的水波纹也会消失*/
@Composable
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier {
    // Remembering the interaction source keeps one instance across recompositions; indication =
    // null removes the ripple while clicks still reach onClick.
    val interactionSource = remember { MutableInteractionSource() }
    return this.then(
        Modifier.clickable(
            interactionSource = interactionSource, indication = null
        ) {
            onClick()
        }
    )
}

/**
 * R.drawable.anim_paly_black must be an AnimationDrawable, or the cast below throws
 * ClassCastException. Calling stop before start makes a running animation restart from its first
 * frame, because start alone has no effect while it runs.
 */
fun View.playDayVocieBlack() {
    // 设置新的动画资源
    background = context.loadDrawable(R.drawable.anim_paly_black)
    // 刷新动画资源
    val ad = background as AnimationDrawable
    // 重新启动动画
    ad.stop()
    ad.start()
}

@JvmName("playDayVocieBlackOf")
fun playDayVocieBlack(view: View) = view.playDayVocieBlack()

fun ImageView.loadCircleImg(mContext: Context, imgUrl: String, ) {
    // The border transform is built once from the first caller's context and then reused by every
    // later call in the process, whichever context those calls pass.
    if (mGlideCircleWithBorder == null) {
        mGlideCircleWithBorder =GlideCircleWithBorder(mContext, 1, mContext.getColor(R.color.white))
    }

    if (visibility == View.VISIBLE) {
        // Caches both source and transformed images on disk, crops to a circle and then applies
        // the border transform; dontAnimate skips Glide's transition.
        Glide.with(mContext).load(imgUrl).apply(
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop()
                .transform(mGlideCircleWithBorder!!)
                .dontAnimate()
        ).into(this)
    }
}

@JvmName("loadCircleImgOf")
fun loadCircleImg(imageView: ImageView, mContext: Context, imgUrl: String) = imageView.loadCircleImg(mContext, imgUrl)

/**
 * 增大View的触摸和点击响应范围,最大不超过其父View范围
 */
fun expendTouchArea(view: View?, expendSize: Int) {
    if (view != null) {
        // The parent must be a View, so a detached view makes this cast throw. Posting defers the
        // hit-rect read to a later UI-thread message, after pending layout has had a chance to
        // run.
        val parentView = view.parent as View
        parentView.post {
            val rect = Rect()
            view.getHitRect(rect)
            // Each side grows by expendSize in parent coordinates: a hit rect (0,0,40,40) with
            // expendSize 10 becomes (-10,-10,50,50).
            rect.left -= expendSize
            rect.top -= expendSize
            rect.right += expendSize
            rect.bottom += expendSize
            // A parent holds a single TouchDelegate, so expanding a second child of the same
            // parent replaces the first child's delegate.
            parentView.touchDelegate = TouchDelegate(rect, view)
        }
    }
}

@JvmName("expendTouchAreaOf")
fun View.expendTouchArea(expendSize: Int) = expendTouchArea(this, expendSize)


fun Context.getMyDrawable(@DrawableRes id: Int): Drawable? {
    // newTheme() gives an empty theme, so theme attributes inside the drawable resolve against it
    // rather than against the Activity's theme.
    return ResourcesCompat.getDrawable(resources, id, resources.newTheme())
}


/*加载图片*/
fun ImageView.loadImgRoundedCorners(mContext: Context, imgUrl: String?, mCorners: Int) {
    if (TextUtils.isEmpty(imgUrl)) {
        return
    }
    // 使用圆角
    Glide.with(mContext).load(imgUrl).apply(RequestOptions.bitmapTransform(RoundedCorners(mCorners))).into(this)
}


fun Context.getColorDrawable(@DrawableRes id: Int, @ColorRes tintId: Int): Drawable {
    // The non-null assertion throws if the drawable cannot be loaded; tinting with a
    // ColorStateList keeps state-dependent colors.
    return getMyDrawable(id)!!.also { DrawableCompat.setTintList(it, getColorList(tintId)) }
}


fun Context.getColorList(@ColorRes id: Int): ColorStateList {
    // Like getMyDrawable, this resolves the color list against a new empty theme.
    return resources.getColorStateList(id, resources.newTheme())
}

/**
 * time:次数
 * next：每次回调
 * start：开始回调
 * end：结束回调
 * Fragment 倒计时
 */
fun Fragment.countDown(time: Long, start: (CoroutineScope) -> Unit, end: () -> Unit, next: (Long) -> Unit) {

    // Runs in the Fragment's lifecycleScope, so destroying the Fragment cancels it. The loop emits
    // time+1 values, each after a one-second delay: time = 3 emits 3, 2, 1, 0 over about four
    // seconds, the first arriving one second after start.
    lifecycleScope.launch {
        flow {
            for (i in time downTo 0) {
                //每次延迟任务 1秒/次
                delay(1000)
                emit(i)
            }
        }.onStart {
            // start receives the launching coroutine's scope, so callers can start related work in
            // it or cancel the countdown.
            start(this@launch)
        }.onCompletion {
            // onCompletion runs end on normal finish, on cancellation and on error, so end also
            // fires when the Fragment is destroyed mid-countdown; the catch below then swallows
            // any error.
            end()
        }.catch {

        }.collect {
            next(it)
        }
    }
}


/*下拉刷新的默认样式*/
fun SwipeRefreshLayout.init() {
    // The same color is passed three times, so the spinner keeps one color; the trigger distance
    // of 100 is in pixels.
    setColorSchemeColors(
        context.loadColor(R.color.c_FFFE6900), context.loadColor(R.color.c_FFFE6900), context.loadColor(R.color.c_FFFE6900)
    )
    setProgressBackgroundColorSchemeColor(Color.WHITE)
    setSize(SwipeRefreshLayout.DEFAULT)
    setDistanceToTriggerSync(100)
}

// 显示软键盘
fun showSoftKeyboard(activity: Activity?) {
    if (activity == null) return
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // toggleSoftInput runs only while the input method manager reports itself active, and it
    // toggles the keyboard's state rather than forcing it open.
    if (imm.isActive) {
        imm.toggleSoftInput(
            InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS
        )
    }
}

fun hideSoftKeyboard(activity: Activity?) {
    if (activity == null) return
    // The window token comes from the focused view; with no focused view, nothing is hidden.
    val view = activity.currentFocus
    view?.let {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            it.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }
}


// Toolbar bar
fun Toolbar.initBar(onBack: Toolbar.() -> Unit) = apply {
    setBackgroundColor(resources.getColor(R.color.black))
    setNavigationIcon(R.mipmap.back_white)
    // onBack runs with the Toolbar as its receiver, so the caller's lambda can reach Toolbar
    // members directly.
    setNavigationOnClickListener {
        onBack()
    }
}

fun Toolbar.initBarBgColor( bgColorId: Int) = apply {
    setBackgroundColor(resources.getColor(bgColorId))
}



// Toolbar bar
fun Toolbar.initCustomBar(onBack: Toolbar.() -> Unit) = apply {
    // Requires a child with id llToobarBack in this Toolbar's subtree. The Toolbar plays the
    // haptic tick before onBack runs.
    findViewById<View>(R.id.llToobarBack).click {
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        onBack()
    }
}

@JvmName("initCustomBarOf")
fun initCustomBar(toolbar: Toolbar, onBack: Toolbar.() -> Unit) = toolbar.initCustomBar(onBack)

fun <T : View> T.click(block: T.() -> Unit) {
    setOnClickListener {
        // The cast to T holds because the listener sits on this same view, so the clicked view is
        // always the receiver.
        block(it as T)
    }
}

@JvmName("clickOf")
fun <T : View> click(view: T, block: T.() -> Unit) = view.click(block)



fun Toolbar.initBarBackImg(onBack: Toolbar.() -> Unit, backImg: Int) = apply {
    setNavigationIcon(backImg)
    setNavigationOnClickListener {
        onBack()
    }
}

fun Toolbar.init(titleStr: String = "") = apply {
    setBackgroundColor(resources.getColor(R.color.black))
    // The default empty title clears any title already shown.
    title = titleStr
}

fun Toolbar.initCenterTitle(cTitle: String) = apply {
    // Requires a TextView with id toolbar_title in the Toolbar's layout; the right-title helpers
    // below likewise need toolbar_right.
    findViewById<TextView>(R.id.toolbar_title).text = cTitle
}


fun Toolbar.initRightTitleColor(pColorId:Int) = apply {
    findViewById<TextView>(R.id.toolbar_right).setTextColor(resources.getColor(pColorId))
}

fun Toolbar.initRightTitle(strId: Int) = apply {
    // Resolves the string resource and delegates to the String overload.
    initRightTitle(resources.getString(strId))
}

fun Toolbar.initRightTitle(cTitle: String) = apply {
    findViewById<TextView>(R.id.toolbar_right).text = cTitle
}

fun Toolbar.setRightTitleClick(action: () -> Unit) = apply {
    findViewById<TextView>(R.id.toolbar_right).click {
        action()
    }
}

fun Toolbar.initCenterTitleColor(pColorId:Int) = apply {
    findViewById<TextView>(R.id.toolbar_title).setTextColor(resources.getColor(pColorId))
}

fun Toolbar.initCenterTitle(strId: Int) = apply {
    initCenterTitle(resources.getString(strId))
}

/**
 * Keeps the last accepted click time in a view tag under a fixed key, so every singleClick
 * listener on the same view shares it; an unset or non-Long tag reads as 0.
 */
var <T : View> T.lastClickTime: Long
    set(value) = setTag(1766613352, value)
    get() = getTag(1766613352) as? Long ?: 0


fun <T : View> T.singleClick(time: Long = 800, block: (T) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            val currentTimeMillis = System.currentTimeMillis()
            // Checkable views skip the interval so every toggle is handled. With time 800, clicks
            // at t, t+500 and t+900 run the block for the first and third only, since 500 is not
            // above 800 but 900 is. The first click passes because the stored time starts at 0.
            if (currentTimeMillis - lastClickTime > time || this@singleClick is Checkable) {
                lastClickTime = currentTimeMillis
                block(this@singleClick)
            }
        }
    })
}

fun <T : View> T.singleClick(onClickListener: View.OnClickListener, time: Long = 1000) {
    this.setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        // Same rule with a 1000 ms default; both overloads share the tag, so mixing them on one
        // view shares one interval.
        if (currentTimeMillis - this.lastClickTime > time || this is Checkable) {
            this.lastClickTime = currentTimeMillis
            onClickListener.onClick(this)
        }
    }
}

fun <VM> getVmClazz(obj: Any): VM {
    // Reads the first type argument of the object's direct superclass, such as VM in a class
    // extending Base<VM>. It throws ClassCastException when that superclass is not parameterized,
    // and returns a java.lang.reflect.Type cast unchecked to VM.
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
}

val File.duration: Long
    get() = this.absolutePath.mediaDuration


/*加载图片*/
fun ImageView.loadImg(mContext: Context, imgUrl: String) {
    if (visibility == View.VISIBLE) {
        Glide.with(mContext).load(imgUrl).apply(
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        ).into(this)
    }
}

@JvmName("loadImgOf")
fun loadImg(imageView: ImageView, mContext: Context, imgUrl: String) = imageView.loadImg(mContext, imgUrl)


/*加载图片*/
fun ShapeableImageView.loadImg(mContext: Context, imgUrl: String) {
    if (visibility == View.VISIBLE) {
        Glide.with(mContext).load(imgUrl).apply(
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        ).into(this)
    }
}


val String.mediaDuration: Long
    get() {
        // Returns 0 for an empty path or a missing file, before any retriever is created.
        if (this.isEmpty() || !FileUtils.isFileExists(this)) {
            return 0
        }
        val retriever = MediaMetadataRetriever()
        return try {
            // The duration metadata is in milliseconds; missing metadata, a non-numeric value or
            // any exception also gives 0, and release runs in finally on every path.
            retriever.setDataSource(this)
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            duration?.toLong() ?: 0L
        } catch (e: Exception) {
            0
        } finally {
            retriever.release()
        }
    }

fun formatBigDecimal(bigDecimal: BigDecimal): String {
    // Works on the Double value: 2.00 yields "2" and 2.5 yields "2.5", so a zero fractional part
    // prints without a decimal point.
    val doubleValue = bigDecimal.toDouble()
    // 检查小数部分是否为零
    return if (doubleValue.roundToInt() - doubleValue == 0.0) {
        // 如果小数部分为零，只显示整数部分
        doubleValue.toInt().toString()
    } else {
        // 如果小数部分不为零，显示原值
        doubleValue.toString()
    }
}


fun md5(string: String): String {
    if (TextUtils.isEmpty(string)) {
        return ""
    }
    var md5: MessageDigest? = null
    try {
        md5 = MessageDigest.getInstance("MD5")
        // Kotlin's toByteArray defaults to UTF-8, so the digest covers the string's UTF-8 bytes.
        val bytes = md5.digest(string.toByteArray())
        val result = StringBuilder()
        for (b in bytes) {
            // Masking with 0xff maps a negative byte into 0..255, and single hex digits are
            // zero-padded, so every byte gives two lowercase hex characters: -1 becomes "ff" and
            // 10 becomes "0a".
            var temp = Integer.toHexString(b.toInt() and 0xff)
            if (temp.length == 1) {
                temp = "0$temp"
            }
            result.append(temp)
        }
        return result.toString()

    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }

    return ""
}

fun TextView.setColor(string: String) {
    // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
    setTextColor(Color.parseColor(string))
}

@JvmName("setColorOf")
fun setColor(textView: TextView, string: String) = textView.setColor(string)

fun TextView.isXueXi(mText: String, z: Boolean) {
    textSize = 20f
    text = mText
    typeface = resources.getFont(R.font.nanumgothicbold)

    // z selects the first of the two fixed colors and false the second; text size and font are set
    // the same way in both cases.
    if (z) {
        setColor("#FE6900")
    } else {
        setColor("#141623")
    }
    setPadding(0, 0, 8.dp, 0)
}

@JvmName("isXueXiOf")
fun isXueXi(textView: TextView, mText: String, z: Boolean) = textView.isXueXi(mText, z)


fun View.margin(
    leftMargin: Int = Int.MAX_VALUE,
    topMargin: Int = Int.MAX_VALUE,
    rightMargin: Int = Int.MAX_VALUE,
    bottomMargin: Int = Int.MAX_VALUE): View {
    // Requires existing MarginLayoutParams, or this cast throws. Int.MAX_VALUE marks a side to
    // leave unchanged, so margin(topMargin = 8) changes only the top margin.
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams

    layoutParams.takeIf {
        leftMargin != Int.MAX_VALUE
    }?.apply {
        layoutParams.leftMargin = leftMargin
    }
    layoutParams.takeIf {
        topMargin != Int.MAX_VALUE
    }?.apply {
        layoutParams.topMargin = topMargin
    }
    layoutParams.takeIf {
        rightMargin != Int.MAX_VALUE
    }?.apply {
        layoutParams.rightMargin = rightMargin
    }
    layoutParams.takeIf {
        bottomMargin != Int.MAX_VALUE
    }?.apply {
        layoutParams.bottomMargin = bottomMargin
    }

    // Reassigning the params requests a new layout, so the changed margins take effect.
    setLayoutParams(layoutParams)
    return this
}


fun View.widthAndHeight(width: Int, height: Int): View {
    // A view without layout params first gets MATCH_PARENT by WRAP_CONTENT defaults, which the
    // given size then overwrites; the other size helpers below use the same fallback.
    val layoutParams = this.layoutParams ?: ViewGroup.LayoutParams(
        ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT)
    layoutParams.width = width
    layoutParams.height = height
    this.layoutParams = layoutParams
    return this
}

fun View.height(height: Int): View {
    val layoutParams = this.layoutParams ?: ViewGroup.LayoutParams(
        ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT)
    layoutParams.height = height
    this.layoutParams = layoutParams
    return this
}

/**
 * 限制View的最小和最大高度
 */
fun View.limitHeight(h: Int, min: Int, max: Int): View {
    val layoutParams = this.layoutParams ?: ViewGroup.LayoutParams(
        ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT)
    // Clamps h into [min, max]: with min 100 and max 300, h 50 gives 100, h 400 gives 300, and h
    // 200 stays 200.
    when {
        h < min -> layoutParams.height = min
        h > max -> layoutParams.height = max
        else -> layoutParams.height = h
    }
    this.layoutParams = layoutParams
    return this
}

fun View.width(width: Int): View {
    val layoutParams = this.layoutParams ?: ViewGroup.LayoutParams(
        ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT)
    layoutParams.width = width
    this.layoutParams = layoutParams
    return this
}

fun View.limitWidth(w: Int, min: Int, max: Int): View {
    val layoutParams = this.layoutParams ?: ViewGroup.LayoutParams(
        ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT)
    // Same clamp as limitHeight, applied to the width.
    when {
        w < min -> layoutParams.width = min
        w > max -> layoutParams.width = max
        else -> layoutParams.width = w
    }
    this.layoutParams = layoutParams
    return this
}

fun String.show(context: Context) {
    // Builds a custom toast view, white 16sp text on the toast_bg_layout background, shown 90 dp
    // above the bottom edge for the short duration.
    val toast = Toast(context)
    val textView = TextView(context)
    textView.setBackgroundResource(R.drawable.toast_bg_layout)
    textView.setTextColor(Color.WHITE)
    textView.textSize = 16f
    textView.text = this
    textView.setPadding(20.dp, 10.dp, 20.dp, 10.dp)
    val offset = 90.dp
    toast.setGravity(Gravity.BOTTOM, 0, offset)
    toast.view = textView
    toast.duration = Toast.LENGTH_SHORT
    toast.show()
}

@JvmName("showOf")
fun show(text: String, context: Context) = text.show(context)


/**
 * 启动挂起请求
 * @param request 接口调用
 */
suspend fun <T> launchRequest(
    request: suspend () -> BaseResult<T>
): T? {
    // Passes an empty failure callback, so a thrown exception just yields null.
    return launchRequest(request) {}
}

/**
 * 启动挂起请求
 * @param request 接口调用
 * @param onFailureMethod 失败时触发的方法
 */
suspend fun <T> launchRequest(
    request: suspend () -> BaseResult<T>, onFailureMethod: () -> Unit
): T? {
    // runCatching catches any exception from request, after which onFailureMethod runs and null is
    // returned. A code other than NetCode.RESP_SUCCESS also returns null but skips
    // onFailureMethod, and a success with null data returns null too.
    runCatching {
        request()
    }.onFailure {
        onFailureMethod()
    }.getOrNull()?.let { response ->
        when (response.code) {
            NetCode.RESP_SUCCESS -> {
                return response.data
            }
            else -> {
                return null
            }
        }
    }
    return null
}



/**
 * 音量监测判断，音量过低时每天最多弹出一次toast
 */
fun Context.showVolumeTip() {
    // The check and the save share the "last_toast_date" key. The date is saved only when the
    // toast actually shows, so on a day with normal volume the check runs again on every call.
    if (!shouldShowToast()) return

    val audioManager = getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager
    val maxVolume = audioManager.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC)
    val currentVolume = audioManager.getStreamVolume(android.media.AudioManager.STREAM_MUSIC)
    
    // Takes volume as a percentage of the music stream maximum: with max 15, volume 5 gives 33 and
    // shows the tip, while volume 6 gives 40 and does not.
    val volumeRatio = (currentVolume.toFloat() / maxVolume * 100).toInt()
    
    if (volumeRatio < 35) {
        ToastUtils.showShort("请调大音量/关闭静音，以确保能听清音频")
        updateLastToastDate()
    }
}

private fun shouldShowToast(): Boolean {
    val lastToastDate = MyCacheUtil.getStringValue("last_toast_date")
    val currentDate = getCurrentDate()
    return lastToastDate != currentDate
}

private fun updateLastToastDate() {
    val currentDate = getCurrentDate()
    MyCacheUtil.saveStringValue("last_toast_date", currentDate)
}

private fun getCurrentDate(): String {
    // Dates compare as yyyy-MM-dd strings in the default time zone, so the once-a-day limit resets
    // at local midnight.
    val dateFormat = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
    return dateFormat.format(java.util.Date())
}


/**
 * Creates a new MediaPlayer per call and mirrors its progress onto the Rive inputs. A 3000 ms
 * CountDownTimer ticking every 100 ms runs during preparation: once more than 1000 ms pass without
 * playback, "loading" turns on; if playback has not started at 3000 ms, the player is released and
 * both inputs are cleared.
 */
fun RiveAnimationView.playAnimator_(url: String) {
    context.showVolumeTip()
    try {
        val mediaPlayer = MediaPlayer()
        // 使用 CountDownTimer 模拟 3 秒后的判断
        val timer = object : CountDownTimer(3000L, 100) {
            override fun onTick(millisUntilFinished: Long) {
                // 在计时过程中，如果已超过 1 秒且音频仍未播放
                if ((3000L - millisUntilFinished) > 1000L && !mediaPlayer.isPlaying) {
                    // 处理音频的加载状态，例如显示加载中
                    setBooleanState("main", "loading", true)
                }
            }
            override fun onFinish() {
                if (!mediaPlayer.isPlaying) {
                    // 在计时结束后，如果音频仍未播放，表示音频加载超时
                    mediaPlayer.stop()
                    mediaPlayer.reset()
                    mediaPlayer.release()
                    // 停止播放
                    setBooleanState("main", "playing", false)
                    // 重置音频加载状态
                    setBooleanState("main", "loading", false)
                }
            }
        }
        // 启动计时器
        timer.start()
        // The source passes through proxyUrl, and prepareAsync returns at once; MediaPlayer
        // delivers its callbacks through the creating thread's looper, so the listeners set below
        // are in place by then.
        mediaPlayer.setDataSource(url.proxyUrl())
        mediaPlayer.prepareAsync()
        //播放完的回调
        mediaPlayer.setOnCompletionListener {
            // Completion clears both inputs and releases the player, ending its use for this call.
            setBooleanState("main", "playing", false)
            setBooleanState("main", "loading", false)
            mediaPlayer.release()
        }
        //准备完的回调
        mediaPlayer.setOnPreparedListener {
            // Cancelling the timer keeps the timeout path from releasing a player that has just
            // become ready.
            timer.cancel()
            mediaPlayer.start()
            setBooleanState("main", "playing", true)
            setBooleanState("main", "loading", false)
        }
        //监听播放时发生的错误
        mediaPlayer.setOnErrorListener { _, _, _ ->
            timer.cancel()
            setBooleanState("main", "playing", false)
            setBooleanState("main", "loading", false)
            mediaPlayer.release()
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            true
        }
    } catch (throwable: Exception) {
        //异常捕获
        setBooleanState("main", "playing", false)
    }
}



fun RiveAnimationView.playAnimator(url: String) {
    // Plays through the shared AppPlayer instance and PlayerListener callbacks instead of a local
    // MediaPlayer; Loading ignores progress, and onTimeOut only raises "loading", leaving
    // "playing" untouched.
    AppPlayer.instance().playByUrl(url.proxyUrl(), object : PlayerListener {
        override fun Loading(mediaPlayer: AppMediaPlay, percent: Int) {

        }

        override fun LoadSuccess(mediaPlayer: AppMediaPlay) {
            mediaPlayer.start()
            setBooleanState("main", "playing", true)
            setBooleanState("main", "loading", false)
        }

        override fun onCompletion(mediaPlayer: AppMediaPlay) {
            setBooleanState("main", "playing", false)
            setBooleanState("main", "loading", false)
        }

        override fun onError() {
            setBooleanState("main", "playing", false)
            setBooleanState("main", "loading", false)
        }

        override fun onTimeOut() {
            setBooleanState("main", "loading", true)
        }
    })


}

@JvmName("playAnimatorOf")
fun playAnimator(view: RiveAnimationView, url: String) = view.playAnimator(url)


@Composable
fun composeClick(time:Int = 600, onClick: () -> Unit): () -> Unit {
    // The last click time is remembered state, so it survives recomposition. With time 600, clicks
    // at t and t+599 run onClick once, and a third at t+600 runs it again.
    var lastClickTime by remember { mutableStateOf(0L) }

    return {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - time >= lastClickTime) {
            onClick()
            lastClickTime = currentTimeMillis
        }
    }
}


/**
 * 防抖View的扩展函数
 *
 * @param duration 防抖的时间间隔，默认为400毫秒
 * @param block 点击事件的处理函数
 */
fun View.debouncedClick(duration: Long = 400L, block: () -> Unit) {
    // 标记上次点击的时间
    var lastClickTime = 0L

    // 设置点击事件的监听器
    setOnClickListener(object : View.OnClickListener {
        // The timestamp lives in this call's closure, not the view tag, so it is separate from
        // singleClick and starts over each time debouncedClick is called. A click exactly 400 ms
        // after the last accepted one passes because the test uses >=.
        override fun onClick(v: View) {
            // 当前点击的时间戳
            val clickTime = System.currentTimeMillis()

            // 如果当前点击时间距离上次点击时间的间隔不小于指定的防抖时间间隔
            // 则触发点击事件的处理函数
            if (clickTime - lastClickTime >= duration) {
                lastClickTime = clickTime
                block()
            }
        }
    })
}



fun String.proxyUrl(): String {
    // When getProxy returns null, or maps the URL to an empty string, the original URL is returned
    // unchanged; both paths log the URL through Logger.e.
    val proxy = App.StaticParams.getProxy(App.instance)
    if (proxy != null) {
        val proxyUrl = proxy.getProxyUrl(this)
        Logger.e("proxyUrl->缓存${proxyUrl}")
        return if (TextUtils.isEmpty(proxyUrl)) this else proxyUrl
    } else {
        Logger.e("proxyUrl->无缓存${this}")
        return this
    }

}

@JvmName("proxyUrlOf")
fun proxyUrl(url: String) = url.proxyUrl()










fun <T> LiveData<T>.asStateFlow(lifecycleOwner: LifecycleOwner): StateFlow<T> {
    // Starts from the LiveData's current value, which is null if none was ever set. Updates arrive
    // only while the owner is at least STARTED, and the observer is removed when the owner is
    // destroyed.
    val stateFlow = MutableStateFlow(value as T)
    this.observe(lifecycleOwner) {
        stateFlow.value = it//当live data数据发生变化时，同时更新flow中的数据
    }
    //将StateFlow转化为只读的对外提供
    return stateFlow.asStateFlow()
}

fun <T> StateFlow<T>.asLiveData(): LiveData<T> {
    // Starts from the StateFlow's value at creation. Collection begins in onActive when an
    // observer becomes active and is cancelled in onInactive, so nothing is collected without
    // active observers; postValue hands each value to the main thread.
    val liveData = object : MutableLiveData<T>(this@asLiveData.value) {
        private var job: Job? = null

        override fun onActive() {
            job = CoroutineScope(Dispatchers.Main.immediate).launch {
                this@asLiveData.collect {
                    postValue(it)
                }
            }
        }

        override fun onInactive() {
            job?.cancel()
        }
    }
    return liveData
}
