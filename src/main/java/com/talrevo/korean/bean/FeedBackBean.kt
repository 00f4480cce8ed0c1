/*
 * A mutable feedback record; imageUrl has a default, so callers may omit it.
 */
package com.talrevo.korean.bean

data class FeedBackBean(
        var feedbackContent: String,
        var romanToneId: Int,
        var imageUrl: String = ""
) {
}
