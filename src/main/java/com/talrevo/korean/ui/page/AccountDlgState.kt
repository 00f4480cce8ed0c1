package com.talrevo.korean.ui.page

/**
 * The password sheet of WxSettingActivity: whether it is open (replacePhoneFlag), and the warning
 * (warmStr) that takes the place of the get-code button while showWarm is set.
 */
data class AccountDlgState(
    val replacePhoneFlag: Boolean = false,
    val showWarm: Boolean = false,
    val warmStr: String = ""
)
