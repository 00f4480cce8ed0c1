/*
 * Zero-argument callback that asks the review view model to load the review page.
 */
package com.talrevo.korean.ui.page

import com.talrevo.korean.ui.viewmodel.SiShiYinReviewViewModel

internal class LoadReviewPage(private val viewModel: SiShiYinReviewViewModel) : () -> Unit { override fun invoke() { viewModel.getReviewPage() } }
