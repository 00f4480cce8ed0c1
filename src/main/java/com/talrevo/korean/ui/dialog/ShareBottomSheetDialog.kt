/*
 * Builds a Material bottom sheet whose content is a panel made in code: a title, two share targets
 * that each have an icon and a label, and a cancel button. All of them are placed by hand in a
 * panel fixed at 263dp tall. The dialog wires only the cancel button, which dismisses it. The
 * icons get no listener here and are reachable only through the public view property.
 */
package com.talrevo.korean.ui.dialog

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout
import com.google.android.material.bottomsheet.BottomSheetDialog

class ShareBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    /**
     * This is built when the dialog is constructed, before onCreate runs, so cancel already exists
     * when it is wired.
     */
    val view = ShareBottomSheetDialogView(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Making the decor view transparent leaves only the panel's own drawable visible behind
        // the content.
        window!!.decorView.setBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.transparent, context.resources.newTheme()))

        view.cancel.setOnClickListener {
            dismiss()
        }

        setContentView(view)
    }

    class ShareBottomSheetDialogView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        CustomLayout(context, attrs, defStyleAttr) {

        /**
         * In addView, -1 means MATCH_PARENT and -2 means WRAP_CONTENT. The 263dp height here
         * matches the height forced in onMeasure.
         */
        val bg = View(context).apply {
            background = getDrawable(R.drawable.bottom_dialog_bg)
            addView(this, -1, 263.dp)
        }

        val text = TextView(context).apply {
            text = "分享到"
            textSize = 18f
            setTextColor(getColor(R.color.fifty_tone_home_text))
            addView(this, -2, -2)
        }

        val weChatFriendIcon = ImageView(context).apply {
            setImageResource(R.drawable.icon_share_friends)
            addView(this, 47.dp, 47.dp)
        }

        val weChatMomentIcon = ImageView(context).apply {
            setImageResource(R.drawable.icon_share_wechat_moments)
            addView(this, 47.dp, 47.dp)
        }

        val weChatFriendText = TextView(context).apply {
            text = "微信好友"
            textSize = 12f
            setTextColor(getColor(R.color.fifty_tone_home_text))
            addView(this, -2, -2)
        }

        val weChatMomentText = TextView(context).apply {
            text = "朋友圈"
            textSize = 12f
            setTextColor(getColor(R.color.fifty_tone_home_text))
            addView(this, -2, -2)
        }

        val cancel = Button(context).apply {
            text = "取消"
            textSize = 17f
            background = getDrawable(R.drawable.button_bg_gray_1)
            setTextColor(getColor(R.color.fifty_tone_home_text))
            addView(this, 325.dp, 44.dp)
        }

        /**
         * Child measuring goes to CustomLayout's forEachAutoMeasure, and this override does not
         * use the specs it receives.
         */
        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure()
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // Keeps the width the parent measured but forces the height to 263dp, whatever the
            // height spec allowed.
            setMeasuredDimension(measuredWidth, 263.dp)
        }

        /**
         * Children are placed by offsets from siblings laid out earlier, so the order matters. The
         * title goes at 40dp, the icons at text.bottom plus 20dp, and the moment icon 26dp to the
         * right of the friend icon.
         */
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            text.layout(29.dp, 40.dp)
            weChatFriendIcon.layout(29.dp, text.bottom + 20.dp)
            weChatMomentIcon.layout(weChatFriendIcon.right + 26.dp, weChatFriendIcon.top)

            // Each label's x comes from inControlsCenter, given the label and its icon. Its top
            // sits 21dp below that icon's bottom.
            weChatFriendText.layout(inControlsCenter(weChatFriendText, weChatFriendIcon), weChatFriendIcon.bottom + 21.dp)
            weChatMomentText.layout(inControlsCenter(weChatMomentText, weChatMomentIcon), weChatMomentIcon.bottom + 21.dp)

            // Cancel's top is fixed at 190dp, so with its 44dp height its bottom lands at 234dp,
            // inside the 263dp panel.
            cancel.layout(horizontalCenterX(this, cancel), 190.dp)
        }
    }
}
