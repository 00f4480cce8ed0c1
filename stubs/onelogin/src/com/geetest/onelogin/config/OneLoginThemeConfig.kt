// Stand-in for GeeTest OneLogin's sign-in page theme, which no registry here serves: only what the
// app calls. The stand-in never shows that page, so the builder takes the settings and keeps none.
package com.geetest.onelogin.config

class OneLoginThemeConfig private constructor() {

    class Builder {
        fun setLogoImgView(imageName: String, width: Int, height: Int, hidden: Boolean, offsetY: Int, offsetBottomY: Int, offsetX: Int) = this

        fun setLogBtnLayout(imageName: String, uncheckedImageName: String, width: Int, height: Int, offsetY: Int, offsetBottomY: Int, offsetX: Int) = this

        fun setSloganView(color: Int, size: Int, offsetY: Int, offsetBottomY: Int, offsetX: Int) = this

        fun setPrivacyClauseTextStrings(vararg texts: String) = this

        fun setPrivacyClauseView(baseColor: Int, clauseColor: Int, size: Int) = this

        fun setPrivacyCheckBox(uncheckedImageName: String, checkedImageName: String, checked: Boolean, width: Int, height: Int) = this

        fun build() = OneLoginThemeConfig()
    }
}
