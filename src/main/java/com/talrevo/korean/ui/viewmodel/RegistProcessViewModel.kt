/*
 * Builds the sign-up questionnaire pages and submits the finished guide. getRgBean returns a new
 * RegistProcessBean on each call, with a title, a shared status message, a level key and four
 * options with images covering level, purpose or age. guideInfo hands a GuideBean to
 * BaseViewModel's launch helper, using guide as its LiveData. The pages are built locally, so
 * guide is the only state the instance keeps.
 */
package com.talrevo.korean.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.bean.GuideBean
import com.talrevo.korean.bean.RegistProcessBean
import com.talrevo.korean.bean.RegistProcessListBean

class RegistProcessViewModel : BaseViewModel() {


    /**
     * guideInfo passes this LiveData to launch. It is typed Any, so an observer cannot rely on any
     * particular payload type.
     */
    val guide = MutableLiveData<Any>()


    //0 水平 1 目的 2 身份(年龄)，其他返回空的水平页
    fun getRgBean(index: Int): RegistProcessBean {
        // A new list is made on every call, so later calls never change pages returned earlier.
        // The else branch returns it still empty.
        var rgs = ArrayList<RegistProcessListBean>()

        // Each numbered case adds exactly four options, and the order of the add calls is their
        // order in the list. For example, index 1 gives study abroad/immigration, hobby/idol,
        // certificate, then self-improvement.
        return when (index) {

            0 -> {
                rgs.add(
                    RegistProcessListBean(
                        "零基础",
                        image = R.mipmap.icon_login_foundation,
                    )
                )

                rgs.add(
                    RegistProcessListBean(
                        "仅会一点40音",
                        image = R.mipmap.icon_login_40yin,
                    )
                )

                rgs.add(
                    RegistProcessListBean(
                        "会简单对话",
                        image = R.mipmap.icon_login_talk,
                    )
                )
                rgs.add(
                    RegistProcessListBean(
                        "已经拿了对应证书",
                        image = R.mipmap.icon_login_certificate,
                    )
                )

                // The status text is the same on every page, so only the title and the level key
                // (basics, objective or identity) tell the pages apart.
                RegistProcessBean(
                    registProcessLists = rgs,
                    statuTostive = "😄正在为您提供定制化服务～",
                    title = "你现在的韩语水平是？",
                    level = "basics"
                )
            }

            1 -> {
                rgs.add(
                    RegistProcessListBean(
                        "留学/移民",
                        image = R.mipmap.icon_login_study_abroad,
                    )
                )

                rgs.add(
                    RegistProcessListBean(
                        "兴趣爱好/追星",
                        image = R.mipmap.icon_login_like,
                    )
                )

                rgs.add(
                    RegistProcessListBean(
                        "拿等级证书",
                        image = R.mipmap.icon_login_certificateaa,
                    )
                )
                rgs.add(
                    RegistProcessListBean(
                        "自我能力提升",
                        image = R.mipmap.icon_login_promote,
                    )
                )

                RegistProcessBean(
                    registProcessLists = rgs,
                    statuTostive = "😄正在为您提供定制化服务～",
                    title = "你学习的目的是？",
                    level = "objective"
                )
            }


            2 -> {
                rgs.add(
                    RegistProcessListBean(
                        "工作党",
                        image = R.mipmap.icon_login_worker,
                    )
                )

                rgs.add(
                    RegistProcessListBean(
                        "大学党",
                        image = R.mipmap.icon_login_college_student,
                    )
                )

                rgs.add(
                    RegistProcessListBean(
                        "高中党",
                        image = R.mipmap.icon_highstudent,
                    )
                )
                rgs.add(
                    RegistProcessListBean(
                        "初中及以下",
                        image = R.mipmap.icon_smallstudent,
                    )
                )

                RegistProcessBean(
                    registProcessLists = rgs,
                    statuTostive = "😄正在为您提供定制化服务～",
                    title = "你现在的年龄是？",
                    level = "identity"
                )
            }

            else -> {
                // Any other index, such as -1 or 3, gets the level title and the basics key but
                // zero options. It shares its key with index 0 but offers nothing to pick.
                RegistProcessBean(
                    registProcessLists = rgs,
                    statuTostive = "😄正在为您提供定制化服务～",
                    title = "你现在的韩语水平是？",
                    level = "basics"
                )
            }
        }

    }


    /**
     * 引导结束
     */
    fun guideInfo(guideBean: GuideBean) {
        // The service call is passed as a lambda, so the request runs inside launch rather than
        // here. The third argument is true here, while the daily-phrase lookup passes false.
        launch({ mService.guideInfo(guideBean) }, guide, true)
    }

}
