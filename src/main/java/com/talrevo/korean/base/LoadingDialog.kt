package com.talrevo.korean.base

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.talrevo.korean.R
import com.talrevo.korean.databinding.DialogLoadingBinding

/**
 * A spinner with a message, shown while a request runs. cancelable lets Back close it.
 */
class LoadingDialog(context: Context, cancelable: Boolean = true) : Dialog(context, R.style.loading_dialog) {

    private val binding = DialogLoadingBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(false)
    }

    fun setMessage(message: String) {
        binding.dialogMsg.text = message
    }
}
