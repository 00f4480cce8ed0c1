/*
 * Builds a fixed-size card from child views of a CustomLayout: a banner picture, a title row with
 * a divider and a red label that both start hidden, a status badge, three overlapping avatar icons
 * with a participant count, and a gradient button background with its label. The constructor adds
 * each child with a fixed or wrap-content size. onMeasure forces the card to 343dp by 215dp, and
 * onLayout places the children one after another, because each position is read from the bounds of
 * views placed earlier. Avatar images are filled in later through setIconImage, which starts a
 * Glide request on the view it is given.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout
import com.talrevo.korean.utils.GlideCircleWithBorder

class TrainingCampView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attrs, defStyleAttr) {
	val picture = ImageView(context).apply { adjustViewBounds = true;scaleType = ImageView.ScaleType.FIT_XY }
	val title = TextView(context).apply { 
		text = "零基础3天快速入营"
		textSize = 15f
		setTextColor(getColor(R.color.fifty_tone_home_text))
	}
	/**
	 * The divider and the label start hidden. onLayout positions them beside the title regardless
	 * of visibility, so showing them needs only isVisible and text to be set.
	 */
	val line = View(context).apply { setBackgroundColor(getColor(R.color.line_color));isVisible = false }
	val copywritingToll = TextView(context).apply {
		text = ""
		textSize = 14f
		isVisible = false
		setTextColor(getColor(R.color.red))
	}
	val leftBg = View(context).apply { setBackground(getDrawable(R.drawable.trainig_camp_bg)) }
	val leftText = TextView(context).apply {
		text = "开营中"
		textSize = 9f
		setTextColor(getColor(R.color.white))
	}
	val icon1 = ImageView(context)
	val icon2 = ImageView(context)
	val icon3 = ImageView(context)
	val joinPeople = TextView(context).apply {
		text = "7.6w人已参加"
		textSize = 12f
		setTextColor(getColor(R.color.fifty_tone_home_text_gray1))
	}
	val buttonBg = View(context).apply { setBackground(getDrawable(R.drawable.button_radius_gradient1)) }
	val buttonText = TextView(context).apply {
		text = "我要参加"
		textSize = 12f
		setTextColor(getColor(R.color.white))
	}
	init {
		setBackground(getDrawable(R.drawable.web_bg_1))
		// The picture is as wide as the 343dp card that onMeasure forces.
		addView(picture, 343.dp, 140.dp)
		addView(title, WRAP_CONTENT, WRAP_CONTENT)
		addView(line, 1.dp, 15.dp)
		addView(copywritingToll, WRAP_CONTENT, WRAP_CONTENT)
		addView(leftBg, 36.dp, 17.dp)
		addView(leftText, WRAP_CONTENT, WRAP_CONTENT)
		addView(icon1, 18.dp, 18.dp)
		addView(icon2, 18.dp, 18.dp)
		addView(icon3, 18.dp, 18.dp)
		addView(joinPeople, WRAP_CONTENT, WRAP_CONTENT)
		addView(buttonBg, 75.dp, 30.dp)
		addView(buttonText, WRAP_CONTENT, WRAP_CONTENT)
	}
	
	override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		forEachAutoMeasure()
	}
	
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		context.setCustomDensity()
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		// This replaces the size set by super with a fixed 343dp by 215dp, whatever the parent's
		// specs allow.
		setMeasuredDimension(
			View.MeasureSpec.makeMeasureSpec(343.dp, View.MeasureSpec.EXACTLY),
			View.MeasureSpec.makeMeasureSpec(215.dp, View.MeasureSpec.EXACTLY)
		)
	}
	
	/**
	 * Keep this call order: each child's position reads right, bottom or left from a sibling
	 * placed just before it, and moving a call would make it read stale bounds.
	 */
	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		picture.layout(horizontalCenterX(picture), 0)
		// The title's top is 10.5dp below the 140dp picture, so 150.5dp from the card's top.
		title.layout(10.dp, picture.bottom + 10.5.dp)
		line.layout(title.right + 11.dp, line.inControlsVerticalCenter(title))
		copywritingToll.layout(line.right + 11.dp, copywritingToll.inControlsVerticalCenter(line))
		leftBg.layout(10.dp, title.bottom + 11.5.dp)
		leftText.layout(leftText.inControlsCenter(leftBg), leftText.inControlsVerticalCenter(leftBg))
		// The first avatar starts 9dp to the right of the badge and is centred on it vertically.
		icon1.layout(leftBg.right + 9.dp, icon1.inControlsVerticalCenter(leftBg))
		// Each avatar is 18dp wide but starts only 10dp after the previous one, so neighbours
		// overlap by 8dp and the three together span 38dp.
		icon2.layout(icon1.left + 10.dp, icon2.inControlsVerticalCenter(icon1))
		icon3.layout(icon2.left + 10.dp, icon3.inControlsVerticalCenter(icon2))
		joinPeople.layout(icon3.right + 5.dp, joinPeople.inControlsVerticalCenter(icon3))
		// The button top is 140dp + 31.5dp = 171.5dp, so its 30dp height ends at 201.5dp, inside
		// the 215dp card.
		buttonBg.layout(12.dp, picture.bottom + 31.5.dp, true)
		buttonText.layout(buttonText.inControlsCenter(buttonBg), buttonText.inControlsVerticalCenter(buttonBg))
	}
	
	/**
	 * The request is bound to the ImageView's lifecycle through Glide.with, and a border width of
	 * 2 and a white colour are passed to GlideCircleWithBorder.
	 */
	private fun loadIconImage(imageView: ImageView, path: String) {
		//circle image view by glide
		Glide.with(imageView).load(path)
			.apply(RequestOptions.bitmapTransform(CircleCrop()))
			.transform(GlideCircleWithBorder(imageView.context, 2, Color.parseColor("#ffffff")))
			.into(imageView)
	}
	
	/**
	 * url1 goes straight to Glide as the load path, and the target can be any ImageView, such as
	 * icon1, icon2 or icon3.
	 */
	fun setIconImage(url1: String, view: ImageView) {
		loadIconImage(view, url1)
	}
}
