/*
 * Declares for Retrofit every HTTP call the app makes to its backend. Each method's annotations
 * give the verb, the path, and where each argument goes: query string, path segment, serialized
 * body, form field or multipart part. Retrofit builds the implementation at runtime. Every method
 * is a suspend function, so callers run it in a coroutine and get back the decoded body, or an
 * exception when the request fails or the status is not 2xx. Most replies are wrapped in
 * BaseResult, while a few are decoded straight into their own types. Paths that begin with a slash
 * resolve from the host root, and the others from the base URL's path.
 */
package com.talrevo.korean.network

import com.talrevo.korean.base.BaseResult
import com.talrevo.korean.bdc.BookWorsListBean
import com.talrevo.korean.bdc.SaveWordBean
import com.talrevo.korean.bdc.TodayLianXiBean
import com.talrevo.korean.bean.ActivateReq
import com.talrevo.korean.bean.AnswerRecordResp
import com.talrevo.korean.bean.BannerBean
import com.talrevo.korean.bean.BookTypeBean
import com.talrevo.korean.bean.BookWorsCCResp
import com.talrevo.korean.bean.BookWorsListResp
import com.talrevo.korean.bean.ChangYongCiListBean
import com.talrevo.korean.bean.CheckText
import com.talrevo.korean.bean.CityPhoneBean
import com.talrevo.korean.bean.CourseListInfoBean
import com.talrevo.korean.bean.FeedBackBean
import com.talrevo.korean.bean.FiftyExamAnswerBean
import com.talrevo.korean.bean.FiftyToneExamListBean
import com.talrevo.korean.bean.GetImageBean
import com.talrevo.korean.bean.GetJopUrlBean
import com.talrevo.korean.bean.GetWxTokenResp
import com.talrevo.korean.bean.GuideBean
import com.talrevo.korean.bean.HomeResp
import com.talrevo.korean.bean.IntensiveBean
import com.talrevo.korean.bean.InterestClassPageBean
import com.talrevo.korean.bean.ListExamPapersResp
import com.talrevo.korean.bean.ListenCarFullBean
import com.talrevo.korean.bean.ListeningJapanlistResp
import com.talrevo.korean.bean.LoginBean
import com.talrevo.korean.bean.NumberDateDetailedBean
import com.talrevo.korean.bean.OnePassTokenBean
import com.talrevo.korean.bean.PopListBean
import com.talrevo.korean.bean.Question148
import com.talrevo.korean.bean.RainbowBean
import com.talrevo.korean.bean.RespData
import com.talrevo.korean.bean.ReviewAnswerBean
import com.talrevo.korean.bean.ReviewPageBean
import com.talrevo.korean.bean.RiChangYongYuNeiYeBean
import com.talrevo.korean.bean.SaveAnswerTestResp
import com.talrevo.korean.bean.SubmitAdmissionTestReq
import com.talrevo.korean.bean.Syllables
import com.talrevo.korean.bean.TagGroupBean
import com.talrevo.korean.bean.TagUpdateBean
import com.talrevo.korean.bean.TestListBean
import com.talrevo.korean.bean.ThyLoginBean
import com.talrevo.korean.bean.UserInfoBean
import com.talrevo.korean.bean.VerBean
import com.talrevo.korean.bean.VersionBean
import com.talrevo.korean.bean.WanLiuBean
import com.talrevo.korean.bean.WordBookInfo
import com.talrevo.korean.bean.WxClassBean
import com.talrevo.korean.bean.XueXiLieBiaoBean
import com.talrevo.korean.bean.YuanFuYinListBean
import com.talrevo.korean.bean.ZhongCaoBean
import com.talrevo.korean.bean.courseListBean.CourseListBean
import com.talrevo.korean.network.req.PromoteReviewSaveReq
import com.talrevo.korean.network.req.WXPathBody
import com.talrevo.korean.network.resp.AnswerRecordInfoResp
import com.talrevo.korean.network.resp.DesignDataResp
import com.talrevo.korean.network.resp.FollowReadData
import com.talrevo.korean.network.resp.PracticeBean
import com.talrevo.korean.network.resp.QuWeiResp
import com.talrevo.korean.network.resp.RankingResp
import com.talrevo.korean.network.resp.UpdateUserReq
import com.talrevo.korean.network.resp.WeChatShareEntity

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit reads each method's annotations on their own, so methods can share a path and differ
 * only in parameters. Both uploadHelp overloads post to data/record/save, and wordList and
 * getBWordList both query app/word/list.
 */
interface ApiService {
    /**
     * Text-only form of the upload: a multipart request with two named parts, text and jx, each
     * carrying whatever content type the caller gave its RequestBody.
     */
    @Multipart
    @POST("data/record/save")
    suspend fun uploadHelp(
        @Part("text") description: RequestBody, @Part("jx") type: RequestBody
    ): BaseResult<out Any?>

    /**
     * The file part has no name in the annotation, so the MultipartBody.Part must carry its own
     * Content-Disposition, as MultipartBody.Part.createFormData builds it.
     */
    @Multipart
    @POST("data/record/save")
    suspend fun uploadHelp(
        @Part file: MultipartBody.Part,
        @Part("text") description: RequestBody, @Part("jx") type: RequestBody
    ): BaseResult<out Any?>

    /**
     * The leading slash makes this resolve against the host root, dropping any path segment of the
     * base URL. The same holds for getWanLiu, getCheckText, signOut and feedback.
     */
    @GET("/app/ver")
    suspend fun getVer(): BaseResult<VerBean>

    /**
     * Both the list and its items are declared nullable, so a successful envelope can still hold
     * no list or null entries.
     */
    @GET("/app/retain/list")
    suspend fun getWanLiu(@Query("progressMade") progressMade: String): BaseResult<out List<WanLiuBean?>?>

    /**
     * encoded = false is Retrofit's default: probability is percent-encoded before sending, and
     * page is sent as its decimal string.
     */
    @GET("/app/hint/list")
    suspend fun getCheckText(
        @Query(
            "probability",
            encoded = false
        ) probability: String,
        @Query("page", encoded = false) page: Int
    ): BaseResult<CheckText>

    @GET("app/version")
    suspend fun getVersion(): BaseResult<VersionBean>

    /**
     * A POST with no body at all, so the server can only identify the user from headers the client
     * adds elsewhere.
     */
    @POST("app/user/info")
    suspend fun getUserInfo(): BaseResult<UserInfoBean>

    /**
     * The body passes through unchanged; its media type and format come entirely from how the
     * caller built the RequestBody.
     */
    @POST("SMSCaptcha")
    suspend fun requestVerificationCode(@Body rowProperties: RequestBody): BaseResult<out Any>

    // 网校 (the class centre): its login token, classes, watch history and password. The token and
    // the history come back without the code/msg envelope.
    @GET("wx/getAccessToken")
    suspend fun getWxAccessToken(@Query("token") token: String, @Query("phone") phone: String): GetWxTokenResp

    /**
     * Both token and fansId go in the query string, and the list may be null inside an otherwise
     * successful envelope.
     */
    @GET("wx/classList")
    suspend fun wxClassList(@Query("token") token: String, @Query("fansId") fansId: Int): BaseResult<out List<WxClassBean>?>

    @GET("wx/historyList")
    suspend fun wxHistoryList(@Query("token") token: String, @Query("fansId") fansId: Int): RespData

    /**
     * These three password calls share one shape: a caller-built body goes in, and an envelope
     * with an untyped payload comes out, so success can only be read from the envelope's own
     * fields.
     */
    @POST("wx/SMSCaptchaChangePwd")
    suspend fun wxSMSCaptchaChangePwd(@Body body: RequestBody): BaseResult<Any?>

    @POST("wx/SMSVerifyChangePwd")
    suspend fun wxSMSVerifyChangePwd(@Body body: RequestBody): BaseResult<Any?>

    @POST("wx/changePwd")
    suspend fun wxChangePwd(@Body body: RequestBody): BaseResult<Any?>

    /**
     * The RequestBody is sent as built, and the reply payload is decoded into LoginBean by the
     * converter the Retrofit instance uses.
     */
    @POST("app/login")
    suspend fun userLogin(@Body body: RequestBody): BaseResult<LoginBean>

    /**
     * Sent as DELETE to the host-root path /logout, unlike logOut further down, which POSTs to
     * app/logout under the base path.
     */
    @DELETE("/logout")
    suspend fun signOut(): BaseResult<out Any>

    /**
     * A typed body such as GuideBean is serialized by the Retrofit instance's converter, not by
     * the caller.
     */
    @POST("system/register/insert")
    suspend fun guideInfo(@Body guideBean: GuideBean): BaseResult<out Any>

    //    精品课
    @GET("app/course/list")
    suspend fun getCourseList(): BaseResult<CourseListBean>

    //    精品课列表
    @GET("app/course/courseList/{id}")
    suspend fun getCourseListInfo(@Path("id") id: String): BaseResult<out List<CourseListInfoBean>>

    //练习测试列表
    @POST("app/practise")
    suspend fun getPractise(@Body rowProperties: RequestBody): BaseResult<out List<TestListBean>>

    /**
     * Takes and returns the same shapes as getPractise, but hits app/testList instead of
     * app/practise.
     */
    @POST("app/testList")
    suspend fun getTestList(@Body rowProperties: RequestBody): BaseResult<out List<TestListBean>>

    //    听力专项
    @GET("app/listeningType/list")
    suspend fun listeningTypeList(): BaseResult<out List<ListenCarFullBean>>

    //    听力专项列表
    @GET("app/listening/book")
    suspend fun listeningJapanList(@Query("id") id: Int): BaseResult<ListeningJapanlistResp>

    //    兴趣班
    @GET("app/course/interestClassPage")
    suspend fun getInterestClassPage(): BaseResult<out List<InterestClassPageBean?>?>

    //    学习路线列表
    @GET("app/learning/list")
    suspend fun getXueXiLieBiao(): BaseResult<out List<XueXiLieBiaoBean>>

    /**
     * type travels as an integer query value, for example type=1.
     */
    @GET("app/vowel/consonant")
    suspend fun getYuanFuYinList(@Query("type") type: Int): BaseResult<out List<YuanFuYinListBean>>

    @GET("app/practice/summarize")
    suspend fun getPractice(@Query("subjectId") id: Int): BaseResult<PracticeBean>

    //首页公告
    @GET("app/popList")
    suspend fun getPopList(): BaseResult<out List<PopListBean?>?>

    /**
     * Like wordUserScoreSave, the save reply is decoded as RainbowBean rather than an untyped
     * envelope.
     */
    @POST("app/testList/save")
    suspend fun rowUserScoreSave(@Body rowProperties: RequestBody): BaseResult<RainbowBean>

    //更换一批
    @POST("app/changeBatch")
    suspend fun changeBatch(): BaseResult<QuWeiResp>

    @GET("app/promote/v1/list")
    suspend fun getZhongCao(): BaseResult<ZhongCaoBean>

    /**
     * PromoteReviewSaveReq is serialized as the body; only the envelope of the reply is typed.
     */
    @POST("app/promote/v1/save")
    suspend fun promoteReviewSave(@Body req: PromoteReviewSaveReq): BaseResult<out Any>

    //    练习更新接口
    @POST("app/practise/save")
    suspend fun wordUserScoreSave(@Body body: RequestBody): BaseResult<RainbowBean>

    //    获取听力精听的数据
    @GET("app/listening/info")
    suspend fun getIntensive(@Query("id") id: Int): BaseResult<out ArrayList<IntensiveBean?>?>

    /**
     * The save reply carries no typed payload, so callers can only check the envelope.
     */
    @POST("app/listening/save")
    suspend fun saveAudio(@Body body: RequestBody): BaseResult<out Any>

    //    图片
    @GET("app/getImage")
    suspend fun getImage(): BaseResult<GetImageBean>

    @GET("app/home")
    suspend fun home(): BaseResult<HomeResp>

    /**
     * Null bookId or word values are left out of the query string. reasonable defaults to false at
     * Kotlin call sites, so it is sent unless a caller passes null. For example, wordList(pageNum
     * = 1, pageSize = 20, type = "a") yields pageNum=1&pageSize=20&type=a&reasonable=false.
     */
    @GET("app/word/list")
    suspend fun wordList(
        @Query("bookId") bookId: Int? = null,    //词库文档id
        @Query("pageNum", encoded = false) pageNum: Int,//当前的页数
        @Query("pageSize", encoded = false) pageSize: Int,//每页的数量
        @Query("type", encoded = false) type: String,
        @Query("word") word: String? = null,
        @Query("reasonable") reasonable: Boolean? = false
    ): BaseResult<out ArrayList<com.talrevo.korean.bean.BookWorsListBean?>?>

    /**
     * Same paging parameters as wordList but with no type or reasonable, and the reply is one
     * BookWorsListResp instead of a list.
     */
    @GET("word/list/wordDetails")
    suspend fun jpwordList(
        @Query("bookId") bookId: Int? = null,    //词库文档id
        @Query("pageNum", encoded = false) pageNum: Int,//当前的页数
        @Query("pageSize", encoded = false) pageSize: Int,//每页的数量
        @Query("word") word: String? = null
    ): BaseResult<BookWorsListResp>

    //    登录方式
    @POST("app/phoneLogin")
    suspend fun onePass(@Body loginBody: OnePassTokenBean?): BaseResult<LoginBean>

    //    登录方式
    @POST("app/thyLogin")
    suspend fun thyLogin(): BaseResult<ThyLoginBean>


    /**
     * Form-encoded: the argument is written into the body as the field named field, and a null
     * argument makes Retrofit omit the field entirely.
     */
    @POST("app/review")
    @FormUrlEncoded
    suspend fun getReviewPage(@Field("field") type: String? = ""): BaseResult<ReviewPageBean>

    @POST("app/reviewQuestions")
    suspend fun getReviewQuestions(@Body body: RequestBody): BaseResult<out List<TestListBean>>

    @POST("app/learning/deep")
    suspend fun deepLearning(@Body body: RequestBody): BaseResult<out ArrayList<Syllables>>

    /**
     * The payload type is nullable, so a successful save may return no RainbowBean.
     */
    @POST("app/review/save")
    suspend fun wordUserScore(@Body body: ReviewAnswerBean): BaseResult<RainbowBean?>

    /**
     * A body-less POST whose reply is decoded into ReviewPageBean, the same type getReviewPage
     * returns.
     */
    @POST("app/review/reset")
    suspend fun reviewReset(): BaseResult<ReviewPageBean>

    //获取日常用语的接口
    @GET("api/daily/findDailyGroup")
    suspend fun findDailyGroup(): BaseResult<out ArrayList<ChangYongCiListBean>?>

    //    根据点击获取到 获取常见词语内页
    @GET("api/daily/findDailyById")
    suspend fun findDailyById(
        @Query("tagBranchId") tagBranchId: Int,
    ): BaseResult<ArrayList<RiChangYongYuNeiYeBean>>

    /**
     * The payload is a Boolean in the envelope, so it is separate from the envelope's own success
     * status.
     */
    @POST("api/daily/saveLike")
    suspend fun like(@Body body: RequestBody): BaseResult<Boolean>

    //    上传录音
    @POST("api/daily/saveAudio")
    @Multipart
    suspend fun saveAudioGenDu(
        @Part file: MultipartBody.Part,
        @Part("tagBranchId") tagBranchId: RequestBody,
        @Part("dailyId") dailyId: RequestBody,
        @Part("duration") duration: RequestBody
    ): BaseResult<String>

    //    获取到录音列表
    @GET("api/daily/findAuidoList")
    suspend fun findAuidoList(
        @Query("pageNum", encoded = false) pageNum: Int,
        @Query("pageSize", encoded = false) pageSize: Int,
        @Query("dailyId") dailyId: Int,
    ): BaseResult<FollowReadData>

    /**
     * A single multipart part whose field name comes from the part itself; the reply payload is
     * untyped.
     */
    @POST("oss/upload")
    @Multipart
    suspend fun saveFile(
        @Part zipFile: MultipartBody.Part
    ): BaseResult<out Any>

    /**
     * A body-less POST whose payload is a plain String.
     */
    @POST("common/getAuth")
    suspend fun getAuth(): BaseResult<String>

    /**
     * The list inside the envelope may be null.
     */
    @GET("data/data/apiList")
    suspend fun getDesignData(): BaseResult<out java.util.ArrayList<DesignDataResp>?>

    @POST("data/data/saveNum")
    suspend fun saveNum(@Body body: RequestBody): BaseResult<out Any?>

    @GET("api/question/findList")
    suspend fun getFiftyToneQuestion(): BaseResult<ArrayList<FiftyToneExamListBean>>

    /**
     * FiftyExamAnswerBean is serialized as the body, and the result comes back as
     * SaveAnswerTestResp.
     */
    @POST("api/answer/saveAnswer")
    suspend fun saveTestMyAnswer(@Body body: FiftyExamAnswerBean): BaseResult<SaveAnswerTestResp>

    @GET("api/tagBranch/findTagGroup")
    suspend fun findNumberAndDateTagGroup(): BaseResult<out List<TagGroupBean>?>

    /**
     * tagBranchId is sent as an integer query value, and the returned list may be null.
     */
    @GET("api/tagBranch/findById")
    suspend fun findNumberAndDateById(@Query("tagBranchId") tagBranchId: Int): BaseResult<out List<NumberDateDetailedBean>?>

    /**
     * TagUpdateBean is serialized as the body; only the envelope of the reply is typed.
     */
    @POST("api/tagBranch/saveStatus")
    suspend fun saveStatus(@Body body: TagUpdateBean): BaseResult<out Any>

    /**
     * The first argument is sent as pageNum and the second as pageSize, whatever their Kotlin
     * names say: ranking(1, 20) produces pageNum=1&pageSize=20.
     */
    @GET("api/question/ranking")
    suspend fun ranking(
        @Query("pageNum", encoded = false) limit: Int,
        @Query("pageSize", encoded = false) page: Int
    ): BaseResult<RankingResp>

    /**
     * A GET with no parameters whose payload is a Boolean.
     */
    @GET("app/student/inside")
    suspend fun inside(

    ): BaseResult<Boolean>

    /**
     * The list and its entries are both nullable.
     */
    @GET("word/lexicon/findBook")
    suspend fun getBookInfo(@Query("type") type: String): BaseResult<out ArrayList<WordBookInfo?>?>

    @GET("word/lexicon/findBookType")
    suspend fun booksType(): BaseResult<out ArrayList<BookTypeBean?>?>

    /**
     * Shares app/word/list with wordList. It adds typeId in place of word, and its pageState
     * argument is sent under the type query name. A null typeId or bookId is omitted.
     */
    @GET("app/word/list")
    suspend fun getBWordList(
        @Query("bookId") bookId: Int? = null,    //词库文档id
        @Query("pageNum", encoded = false) pageNum: Int,//当前的页数
        @Query("pageSize", encoded = false) pageSize: Int,//每页的数量
        @Query("type", encoded = false) pageState: String,
        @Query("typeId") typeId: String? = null,
        @Query("reasonable") reasonable: Boolean? = false
    ): BaseResult<out ArrayList<BookWorsListBean?>?>

    /**
     * 已掌握疑似保存
     */
    @POST("word/memorized/saveAlreadyMemorized")
    suspend fun saveWord(@Body body: SaveWordBean): BaseResult<out Any>

    /**
     * The RequestBody is built by the caller and sent unchanged.
     */
    @POST("word/memorized/resetBook")
    suspend fun memorizeresetBook(@Body body: RequestBody): BaseResult<out Any>

    /**
     * The first argument goes out as pageNum, not under its own name, and a null word is omitted
     * from the query.
     */
    @GET("word/query/findWord")
    suspend fun findWord(
        @Query("pageNum", encoded = false) lastId: Int,//当前的分页数量
        @Query("pageSize", encoded = false) pageSize: Int,//每页的数量
        @Query("word") word: String? = null//搜索内容
    ): BaseResult<BookWorsCCResp>

    /**
     * 统计小语种单词库数量
     */
    @GET("app/books/count")
    suspend fun booksCount(
        @Query("bookId") bookId: Int,
    ): BaseResult<Int>


    /**
     * 获取考级列表
     */
    @POST("app/admissionTest/listExamPapers")
    suspend fun listExamPapers(@Body body: RequestBody): BaseResult<ListExamPapersResp>

    /**
     * 创建考级的recordId
     */
    @GET("app/admissionTest/create/{id}")
    suspend fun createRecordId(
        @Path("id") id: Int
    ): BaseResult<Int>

    /**
     * 获取考级结果之前保存的结果
     */
    @GET("app/admissionTest/getAnswerRecordInfo/{id}")
    suspend fun getAnswerRecordInfo(
        @Path("id") id: Int
    ): BaseResult<AnswerRecordInfoResp?>

    /**
     * 获取入学测试
     */
    @GET("app/admissionTest/questions/{id}")
    suspend fun getQuestion148(
        @Path("id") id: Int
    ): BaseResult<out ArrayList<Question148>>

    /**
     * SubmitAdmissionTestReq is serialized as the body; the reply payload is untyped.
     */
    @POST("app/admissionTest/submit")
    suspend fun admissionTestSubmit(
        @Body body: SubmitAdmissionTestReq
    ): BaseResult<out Any>

    /**
     * Unlike the admission-test GETs above, this one is a POST with a caller-built body.
     */
    @POST("app/admissionTest/getAnswerRecord")
    suspend fun getExamRecords(@Body req: RequestBody): BaseResult<AnswerRecordResp>

    @GET("app/homeAllBanner")
    suspend fun homeAllBanner(): BaseResult<out java.util.ArrayList<BannerBean>>

    /**
     * The argument named type is sent as the bookId query value.
     */
    @GET("app/isReset")
    suspend fun canReset(
        @Query("bookId") type: Int,
    ): BaseResult<Boolean>

    /**
     * Both ids go in the query string; only the envelope of the reply is typed.
     */
    @GET("app/clickBanner")
    suspend fun clickBanner(
        @Query("id") id: Int,
        @Query("type") type: Int
    ): BaseResult<out Any>


    /**
     * id is sent as bookId and type as type, for example bookId=3&type=a.
     */
    @GET("app/findBookData")
    suspend fun findBookData(
        @Query("bookId") id: Int,
        @Query("type") type: String
    ): BaseResult<TodayLianXiBean>

    /**
     * Takes the same SaveWordBean body as saveWord, but posts it to a different path.
     */
    @POST("word/memorized/saveSpell")
    suspend fun savePinXie(@Body body: SaveWordBean): BaseResult<out Any>

    @GET("card/BusinessScheme/isBindAddSales")
    suspend fun isBindAddSales(): BaseResult<Boolean>

    /**
     * id is a String here and goes in the query string as given.
     */
    @GET("card/BusinessScheme/bindAddSales")
    suspend fun bindAddSales(@Query("id") id: String): BaseResult<out Any?>

    /**
     * The caller-built body is sent unchanged, and the payload may be null.
     */
    @POST("app/stayTime")
    suspend fun uploadStayTime(@Body body: RequestBody): BaseResult<out Any?>

    @GET("app/student/getJopUrl")
    suspend fun getJopUrl(): BaseResult<GetJopUrlBean>

    //   反馈
    @POST("/app/feedback/save")
    suspend fun feedback(@Body body: FeedBackBean): BaseResult<out Any>


    /**
     * Decoded directly as WeChatShareEntity with no BaseResult envelope, so no code or message
     * fields are read from this reply.
     */
    @POST("card/BusinessScheme/getScheme")
    suspend fun getScheme(@Body wxPathBody: WXPathBody): WeChatShareEntity

    /**
     * The argument named type is sent as the code query value.
     */
    @GET("app/exchangeCode")
    suspend fun exchangeCode(@Query("code") type: String): BaseResult<out Any?>

    @POST("app/appPayments")
    suspend fun appPayments(@Body body: ActivateReq): BaseResult<out Any?>

    /**
     * A body-less POST to app/logout under the base path, separate from signOut's DELETE to
     * /logout.
     */
    @POST("app/logout")
    suspend fun logOut(): BaseResult<out Any?>

    @GET("app/binding")
    suspend fun bindingSb(): BaseResult<Boolean>

    /**
     * UpdateUserReq is serialized as the body.
     */
    @POST("app/user/update")
    suspend fun appUpdateUser(@Body updateUserReq: UpdateUserReq): BaseResult<out Any?>

    @GET("api/internationalCode/list")
    suspend fun internationalCode(): BaseResult<out java.util.ArrayList<CityPhoneBean>>

    /**
     * The payload is an Int in the envelope.
     */
    @POST("word/glossary/saveGlossary")
    suspend fun saveGlossary(@Body body: RequestBody): BaseResult<Int>

    /**
     * Paging here uses limit and page as query names. bookId is a String, unlike the Int bookId
     * the other calls send, and any null optional argument is omitted.
     */
    @GET("api/memorize/list")
    suspend fun memorize(
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("type") type: String? = null,
        @Query("search") search: String? = null,
        @Query("bookId") bookId: String? = null
    ): BaseResult<out java.util.ArrayList<BookWorsListBean>>
}
