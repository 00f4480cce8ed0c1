/*
 * Shows a settings page whose single entry opens a bottom sheet for changing the password with an
 * SMS code. SettingScreen keeps one AccountDlgState and composes ReplacePhoneDlg only while its
 * replacePhoneFlag is set. ReplacePhoneDlg holds the text of the phone, code and password fields
 * plus a 60-second resend countdown. It reports the user's actions back through callbacks.
 * GeManBottomDlg wraps any content in the styled ModalBottomSheet that ReplacePhoneDlg uses, and
 * on confirm SettingScreen passes the three values to LoginViewModel.
 */
package com.talrevo.korean.ui.page

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.talrevo.korean.R
import com.talrevo.korean.ui.fragments.WxSetting
import com.talrevo.korean.ui.viewmodel.LoginViewModel
import com.talrevo.korean.utils.clickableNoRipple
import com.talrevo.korean.widget.MyAppBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SettingScreen(
    phone :String,
    token :String,
    fansId :Int,
    viewModel: LoginViewModel = viewModel(),
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height with no
    // half-expanded stop. The same state object is reused each time the sheet is shown.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // All dialog flags live in one MutableState, and every change replaces the whole value through
    // copy so that reading .value triggers recomposition. The var is never reassigned; only .value
    // changes.
    var mAccountDlgState = remember { mutableStateOf(AccountDlgState()) }
    // The sheet exists only while replacePhoneFlag is true, so clearing the flag removes it from
    // composition. This discards everything ReplacePhoneDlg remembered: typed text and the
    // countdown start fresh on the next open.
    if (mAccountDlgState.value.replacePhoneFlag) {
        // Dismissing by swipe or outside tap clears only replacePhoneFlag and leaves showWarm as
        // it was. Cancel clears both. Confirm closes the sheet before the view model is called, so
        // the entered values are passed on as arguments rather than read back from the fields.
        ReplacePhoneDlg(
            title = "修改密码",
            phone = phone,
            sheetState = sheetState,
            mAccountDlgState = mAccountDlgState.value,
            onDismissRequest = { mAccountDlgState.value = mAccountDlgState.value.copy(replacePhoneFlag = false) },
            onLeftClick = { mAccountDlgState.value = mAccountDlgState.value.copy(replacePhoneFlag = false,showWarm = false) },
            onRightClick = { phoneNum,code,psw ->
                mAccountDlgState.value = mAccountDlgState.value.copy(replacePhoneFlag = false,showWarm = false)
                viewModel.SMSVerifyChangePwd(phoneNum, code, {
                    // changePwd runs inside the callback given as the third argument to
                    // SMSVerifyChangePwd. It uses this screen's token and fansId together with the
                    // password captured from the sheet.
                    viewModel.changePwd(token, fansId, psw)
                    // showWarm is reset again here because the flag may have been set while
                    // verification was running. The sheet is already closed at this point.
                    mAccountDlgState.value = mAccountDlgState.value.copy(showWarm = false)
                }) {
                }
            },
            onPhoneFocusChange = { },
            onGetPhoneNumber = { },
            onCodeFocusChange = { },
            onCodeChange = { },
            onGetCodeClick = {
                viewModel.SMSCaptchaChangePwd(phone)
            }
        )
    }
    // systemBarsPadding keeps the column clear of the status and navigation bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(), // 避开系统UI
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val context = LocalContext.current
        // Back finishes the host only when LocalContext is an Activity; for any other context the
        // safe cast yields null and the tap does nothing.
        MyAppBar("设置", onBack = { (context as? Activity)?.finish() })

        Spacer(modifier = Modifier.height(16.dp))
        // A white rounded card holds the setting rows. The outer padding sets the margin and the
        // inner padding spaces the content inside the card.
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(14.dp))
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(34.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Tapping this row only raises replacePhoneFlag, which makes the if-block above
            // compose the sheet on the next recomposition.
            WxSetting(-1, "修改密码", onClick = {
                mAccountDlgState.value = mAccountDlgState.value.copy(replacePhoneFlag = true)
            })
        }

    }
}


/**
 * Builds the sheet body: a read-only phone field, a code field with a get-code button, a password
 * field, and Cancel/Confirm buttons. The field text and the countdown are remembered inside the
 * sheet content, so they last only while the sheet stays composed. The phone and code fields
 * report edits and focus changes through their callbacks. The password is passed out only when
 * Confirm hands all three current texts to onRightClick. Whether the warning replaces the get-code
 * button comes from mAccountDlgState, which the caller owns.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReplacePhoneDlg(
    title: String,
    phone: String,
    sheetState: SheetState,
    mAccountDlgState: AccountDlgState,
    onDismissRequest: () -> Unit,
    onLeftClick: () -> Unit = { },
    onRightClick: (phone: String,code : String,psw : String) -> Unit = { _,_,_ -> },
    onPhoneFocusChange: (Boolean) -> Unit = { _ -> },
    onGetPhoneNumber: (String) -> Unit,
    onCodeFocusChange: (Boolean) -> Unit = { _ -> },
    onCodeChange: (String) -> Unit,
    onGetCodeClick: () -> Unit
) {
    GeManBottomDlg(sheetState, onDismissRequest) {
        // The field starts with the phone passed in and is read-only below, so on confirm it
        // normally still holds that number.
        var mPhoneNum = remember { mutableStateOf(TextFieldValue(phone)) }
        var mCode = remember { mutableStateOf(TextFieldValue("")) }
        var mPsw = remember { mutableStateOf(TextFieldValue("")) }
        // Seconds left before another code may be requested; 0 means the button is idle.
        val mCountDownTimeState = remember { mutableIntStateOf(0) }
        val coroutineScope = rememberCoroutineScope()
        val interactionSource = remember { MutableInteractionSource() }
        // Both values are derived from the countdown on each recomposition. The button is enabled
        // and black only at 0, and disabled and gray while counting.
        val isIdle = mCountDownTimeState.intValue == 0
        val color1 = if(mCountDownTimeState.intValue > 0){Color.Gray}else{Color.Black}

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.padding(start = 20.dp, top = 20.dp),
                text = title, color = Color.Black, fontSize = 16.sp
            )
            Spacer(modifier = Modifier.height(30.dp))
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(30.dp)) // Clip the box with rounded corners
                    .background(color = Color.White) // Set the background color
                    .padding(horizontal = 20.dp, vertical = 20.5.dp), // Padding around the row
                verticalAlignment = Alignment.CenterVertically // Vertically center the elements
            ) {
                // readOnly blocks editing, so onGetPhoneNumber is only a pass-through for whatever
                // value changes the field still reports.
                BasicTextField(
                    value = mPhoneNum.value,
                    onValueChange = {
                        mPhoneNum.value = it
                        onGetPhoneNumber(it.text)
                    },
                    modifier = Modifier
                        .weight(1f) // Take up all available width
                        .padding(start = 8.dp)
                        .onFocusChanged {
                            onPhoneFocusChange(it.hasFocus)
                        },
                    readOnly = true,
                    textStyle = TextStyle(
                        color = Color.Black,
                        fontSize = 14.sp,
                    ), // Set text color and font size
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number, imeAction = ImeAction.Next
                    ),
                    singleLine = true,
                    maxLines = 1,
                    decorationBox = { innerTextField ->
                        if (mPhoneNum.value.text.isEmpty()) {
                            // The placeholder is drawn under the inner field only while the text
                            // is empty, so it disappears with the first character.
                            Text(
                                text = "请输入手机号",
                                color = Color(0xFF999999),
                                fontSize = 14.sp
                            )
                        }
                        innerTextField() // This is where the actual input happens
                    },
                )
            }
            Spacer(modifier = Modifier.height(15.dp))
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(30.dp)) // Clip the box with rounded corners
                    .background(color = Color.White) // Set the background color
                    .padding(horizontal = 20.dp, vertical = 20.5.dp), // Padding around the row
                verticalAlignment = Alignment.CenterVertically // Vertically center the elements
            ) {
                BasicTextField(
                    value = mCode.value,
                    onValueChange = {
                        mCode.value = it
                        onCodeChange(it.text)
                    },
                    modifier = Modifier
                        .weight(1f) // Take up all available width
                        .padding(start = 8.dp)
                        .onFocusChanged {
                            // Focus changes of the code field are forwarded so the caller can
                            // react; SettingScreen passes an empty lambda.
                            onCodeFocusChange(it.hasFocus)
                        },
                    textStyle = TextStyle(
                        color = Color.Black,
                        fontSize = 14.sp,
                    ), // Set text color and font size
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number, imeAction = ImeAction.Next
                    ),
                    singleLine = true,
                    maxLines = 1,
                    cursorBrush = SolidColor(Color.Black),
                    decorationBox = { innerTextField ->
                        if (mCode.value.text.isEmpty()) {
                            Text(
                                text = "请输入验证码",
                                color = Color(0xFF999999),
                                fontSize = 14.sp
                            )
                        }
                        innerTextField() // This is where the actual input happens
                    },
                )
                // view is read here but not used by either branch below.
                val view = LocalView.current
                // While showWarm is true, the red warning takes the get-code button's place, so no
                // code can be requested until the caller clears the flag.
                if(mAccountDlgState.showWarm){
                    Text(
                        text = mAccountDlgState.warmStr,
                        modifier = Modifier,
                        color = Color.Red,
                        fontSize = 14.sp
                    )
                }else{
                    // The label shows the remaining seconds, for example "获取验证码 42s" when 42 is
                    // left, and the plain text once the count returns to 0.
                    Text(
                        text = if (mCountDownTimeState.intValue > 0) "获取验证码 ${mCountDownTimeState.intValue}s" else "获取验证码",
                        modifier = Modifier
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                enabled = isIdle,
                                onClick = {
                                    onGetCodeClick()
                                    // count down before another code can be requested
                                    coroutineScope.launch {
                                        // Setting 60 before the loop disables the button at once.
                                        // Each pass waits 1000 ms and subtracts 1, so it reaches 0
                                        // after 60 passes, about one minute.
                                        mCountDownTimeState.intValue = 60
                                        while (mCountDownTimeState.intValue > 0) {
                                            delay(1000)
                                            // The coroutine comes from rememberCoroutineScope, so
                                            // it is cancelled when the sheet leaves composition.
                                            // Reopening the sheet starts again at 0.
                                            mCountDownTimeState.intValue = mCountDownTimeState.intValue - 1
                                        }
                                    }
                                })
                            .hoverable(interactionSource = interactionSource),
                        color = color1,
                        fontSize = 14.sp
                    )
                }
            }

            // Two 15 dp spacers in a row make a 30 dp gap above the password field, twice the gap
            // between the other fields.
            Spacer(modifier = Modifier.height(15.dp))
            Spacer(modifier = Modifier.height(15.dp))
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(30.dp)) // Clip the box with rounded corners
                    .background(color = Color.White) // Set the background color
                    .padding(horizontal = 20.dp, vertical = 20.5.dp), // Padding around the row
                verticalAlignment = Alignment.CenterVertically // Vertically center the elements
            ) {
                // Password edits stay local and are not reported through a callback; the text is
                // only read when Confirm is tapped.
                BasicTextField(
                    value = mPsw.value,
                    onValueChange = {
                        mPsw.value = it
                    },
                    modifier = Modifier
                        .weight(1f) // Take up all available width
                        .padding(start = 8.dp),
                    textStyle = TextStyle(
                        color = Color.Black,
                        fontSize = 14.sp,
                    ), // Set text color and font size
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password, imeAction = ImeAction.Done
                    ),
                    singleLine = true,
                    maxLines = 1,
                    cursorBrush = SolidColor(Color.Black),
                    decorationBox = { innerTextField ->
                        if (mPsw.value.text.isEmpty()) {
                            Text(
                                text = "请输入密码",
                                color = Color(0xFF999999),
                                fontSize = 14.sp
                            )
                        }
                        innerTextField() // This is where the actual input happens
                    },
                )
            }
            Spacer(modifier = Modifier.height(15.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both buttons use weight(1f), so they split the row equally around the 10 dp
                // spacer.
                Box(
                    modifier = Modifier
                        .clickableNoRipple {
                            // Cancel only calls back; closing the sheet depends on the caller
                            // clearing replacePhoneFlag.
                            onLeftClick()
                        }
                        .fillMaxWidth()
                        .weight(1f)
                        .background(Color.White, RoundedCornerShape(30.dp))
                ) {
                    Text(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(vertical = 16.dp),
                        text = "取消",
                        color = colorResource(id = R.color.text_gray),
                        fontSize = 16.sp
                    )
                }
                Spacer(modifier = Modifier.width(10.dp))
                Box(
                    modifier = Modifier
                        .clickableNoRipple {
                            // Reads the three fields at the moment of the tap and passes them
                            // without any check, so empty code or password strings reach the
                            // caller unchanged.
                            onRightClick(mPhoneNum.value.text,mCode.value.text,mPsw.value.text)
                        }
                        .fillMaxWidth()
                        .weight(1f)
                        .background(Color(0xFF00B3FD), RoundedCornerShape(30.dp))
                ) {
                    Text(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(vertical = 16.dp),
                        text = "确认",
                        color = colorResource(id = R.color.white),
                        fontSize = 16.sp
                    )
                }

            }
            // The 52 dp spacer leaves space below the buttons at the bottom of the sheet.
            Spacer(modifier = Modifier.height(52.dp))
        }
    }
}

/**
 * Shows content in a full-width ModalBottomSheet with rounded top corners and the dl_bg
 * background. It uses the given SheetState and forwards dismiss requests to the caller, who
 * decides whether to stop composing the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GeManBottomDlg(
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit
) {
    // The empty dragHandle lambda replaces the default handle, so nothing is drawn at the top of
    // the sheet.
    ModalBottomSheet(
        onDismissRequest = { onDismissRequest() },
        modifier = Modifier.fillMaxWidth(),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp),
        containerColor = colorResource(id = R.color.dl_bg),
        dragHandle = { }
    ) {
        // The content is placed directly in the sheet's column scope; ReplacePhoneDlg supplies its
        // own full-width Column.
        content()
    }
}
