package com.talrevo.korean.ui.customizeView

import cn.jzvd.JzvdStd

/** The app's video player view. */
typealias MyJzvdStd = JzvdStd
