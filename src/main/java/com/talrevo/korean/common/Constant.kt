package com.talrevo.korean.common

object Constant {
    var environment = ""
    val url: String
        get() {
            System.getProperty("korean.api.url")?.let { return it }
            // Read on every access, so changing environment later changes the result. Only the
            // exact string "test" selects the first host; any other value selects the second.
            return if (environment == "test") {
                "https://korean.site.example/"
            } else {
                "https://www.baidu.com"
            }
        }
    const val dir = "hanyu"
    const val imgUrl1 = "https://korean.site.example/h5/all.png"


    const val userAgreement = "https://korean.site.example/h5/userAgreement.html"//用户协议
    const val privacyUrl = "https://korean.site.example/h5/privacy.html"//隐私协议
    const val firstClassUrl = "https://korean.site.example/h5/firstlesson.html"//课程
    const val scbUrl = "https://korean.site.example/h5/quickCheck.html"
    const val ADMISSIONTESTSHARING = "https://site.example/admissionTestSharing.html"//入学测试


    const val qiniuUrl = "https://file.site.example/"

    /** Where uploaded files are served by their key; a system property points it elsewhere, as with url. */
    val cdnUrl: String
        get() = System.getProperty("korean.cdn.url") ?: "https://cdn.example/"

    /** The same setting for the promotion's pictures, whose default host is their own. */
    val promoteCdnUrl: String
        get() = System.getProperty("korean.cdn.url") ?: "https://files.cdn-host.example/"

    const val app_url = "https://korean.site.example/h5/guide.html"

    const val WXPre = "https://korean.site.example/h5/wx"//网校

    const val appreciate = "https://api.design.example/design/appreciate.html"//赏

}
