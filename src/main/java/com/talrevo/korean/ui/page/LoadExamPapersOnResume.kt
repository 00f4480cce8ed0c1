/*
 * Suspending hook that reloads the exam paper list through the view model.
 */
package com.talrevo.korean.ui.page

import com.talrevo.korean.ui.viewmodel.ListExamPapersViewModel

internal suspend fun loadExamPapersOnResume(viewModel: ListExamPapersViewModel) {
    viewModel.listExamPapers()
}
