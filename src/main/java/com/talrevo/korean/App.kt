/*
 * Sets up the application process. In onCreate it stores the singleton, reads the channel, and
 * starts storage, dialog, audio and animation libraries. Only when the "uminit" preference equals
 * "1" does it also start the QiNiu service, the OAID lookup, one-tap login, push and a background
 * login check. Static fields in the companion object hold the instance and flags that other
 * screens read and write. Network calls go through the lazily created ApiService, a lazily built
 * HttpProxyCacheServer is handed out through StaticParams, and ViewModels kept in the app's store
 * live as long as the process.
 */
package com.talrevo.korean

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import app.rive.runtime.kotlin.core.RendererType
import app.rive.runtime.kotlin.core.Rive
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.talrevo.korean.base.BaseResult
import com.talrevo.korean.bean.GetWxTokenResp
import com.talrevo.korean.common.Constant
import com.talrevo.korean.network.ApiService
import com.talrevo.korean.network.QiNiuService
import com.talrevo.korean.network.QiNiuWrapper
import com.talrevo.korean.network.RetrofitManager
import com.talrevo.korean.utils.Logger
import com.talrevo.korean.utils.MyCacheUtil
import com.talrevo.korean.utils.PushHelper
import com.talrevo.korean.utils.SharedPreferencesHelper
import com.danikula.videocache.HttpProxyCacheServer
import com.geetest.onelogin.OneLoginHelper
import com.kongzue.dialogx.DialogX
import com.lzx.starrysky.StarrySkyInstall
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class App : MultiDexApplication(),ViewModelStoreOwner {


    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    private val appId = "YOUR_ONELOGIN_APP_ID"
    /**
     * Empty until an OAID callback delivers a non-null value; getOAID may also fill it with the
     * device id.
     */
    var mOaid: String = ""
    var wxGetWxTokenResp: GetWxTokenResp? = null
    /**
     * Gives an empty string when no WeChat token response has been stored or the stored one
     * carries no token.
     */
    val wxLoginToken: String
        get() = wxGetWxTokenResp?.data?.token ?: ""


    companion object {
        // 应用实例引用
        lateinit var instance: App
        lateinit var mCHANNEL: String
        lateinit var mQiNiuService: QiNiuService
        var examtotalCount: Int = 0//题库总数
        var bindAddSales:Boolean = false
        // The sales contact still to be recorded; isBindAddSalesSuccess is true while that failed,
        // so MainActivity tries once more.
        var addSalesId: String = ""
        var isBindAddSalesSuccess: Boolean = false
    }

    //网络接口
    val mService: ApiService by lazy { RetrofitManager.getInstance().create() }
    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling others launched in this
     * scope.
     */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)


    object StaticParams  {
         // Builds the proxy on the first call and returns that same instance afterwards; the
         // context's application must be this App, otherwise the cast throws ClassCastException.
         fun getProxy(context: Context): HttpProxyCacheServer? {
            val app = context.applicationContext as App
            if (app.proxy == null) app.proxy = app.newProxy()
            return app.proxy
        }
    }

    val mViewModelStore by lazy {
        ViewModelStore()
    }

    /**
     * Reads the companion instance, so it works only after onCreate has assigned it; falls back to
     * internal cache storage when external files storage is unavailable.
     */
    fun getCacheDirPath(): String {
        val externalFilesDir = instance.getExternalFilesDir(null)
        return if (externalFilesDir != null) externalFilesDir.absolutePath + "/hanyu"
        else instance.cacheDir.absolutePath + "/hanyu"
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first because getCacheDirPath reaches the app through this reference.
        instance = this
        sharedPreferencesHelper = SharedPreferencesHelper(this, "umeng")
        mCHANNEL = MetaDataUtils.getMetaDataInApp("CHANNEL")
        MMKV.initialize(this)
        initEnvironment()
        // initUmengSDK reads sharedPreferencesHelper, so the helper must be assigned above before
        // this call.
        initUmengSDK()
        DialogX.init(this)
        StarrySkyInstall
            .init(this)
            .setAutoManagerFocus(false) //设置是否自动管理音频焦点
            .setOpenCache(false)//是否开启缓存
            .apply()
        Rive.init(applicationContext,RendererType.Rive)
    }

    private fun initEnvironment() {
        Constant.environment = "test"
    }
    private fun initUmengSDK() {
        UMConfigure.setLogEnabled(true);
        //推送组件初始化
        PushHelper.preInit(this);
        val flag=sharedPreferencesHelper.getSharedPreference("uminit","").equals("1")
        Logger.e("flag-->$flag")
        // Everything in this block waits for the "uminit" preference to equal "1"; while it is
        // missing, the default "" leaves these services unstarted for this launch.
        if (sharedPreferencesHelper.getSharedPreference("uminit","").equals("1")){

            mQiNiuService = QiNiuService(QiNiuWrapper.sharedWrapper())
            //获取oaid
            initOAID()
            //一键登录
            initOneLogin()
            //主进程时进行初始化操作
            if (UMUtils.isMainProgress(this)) {
                // Push initialisation runs on a separate plain thread so onCreate does not wait
                // for it.
                Thread {
                    //初始化推送
                    PushHelper.init(applicationContext)
                }.start()
            }
            //校验登录
            if (MyCacheUtil.alreadyLogin()){
                appScope.launch {
                    // A thrown exception or a null result ends the check without touching the
                    // stored login.
                    val baseResult = runCatching { mService.getUserInfo() }.getOrNull() ?: return@launch
                    when (baseResult.code) {
                        // Only these two codes log the user out by clearing the token and cached
                        // user info; any other code keeps them.
                        501, 401 -> {
                            MyCacheUtil.token = ""
                            MyCacheUtil.clearUserInfo()
                        }
                    }
                }
            }
        }
    }
    fun initOAID() {
        UMConfigure.getOaid(
            this
        ) { oaid ->
            if (oaid != null) {
                mOaid = oaid
            }
        }
    }


    fun initOneLogin(){
        OneLoginHelper.with().setLogEnable(false)
            //设置请求超时时间
            .setRequestTimeout(8000,4000)
            .init(this, appId).register("")
    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }


    private fun newProxy(): HttpProxyCacheServer? {
        return HttpProxyCacheServer.Builder(this)
            .maxCacheSize((1024 * 1024 * 1024).toLong()) // 1 Gb for cache
            .maxCacheFilesCount(10000)
            .build()
    }

    private var proxy: HttpProxyCacheServer? = null


    override val viewModelStore: ViewModelStore
        get() = mViewModelStore

    /**
     * Records this device with the sales contact in addSalesId, if there is one.
     */
    suspend fun bindUser() {
        if (addSalesId.isEmpty()) return
        // A thrown call yields a null code, which also differs from SUCCESS, so the contact is
        // kept for another try.
        val code = runCatching { mService.bindAddSales(id = addSalesId).code }.getOrNull()
        isBindAddSalesSuccess = code != BaseResult.SUCCESS
        if (!isBindAddSalesSuccess) addSalesId = ""
    }

    fun getOAID(callOaidBack: (String) -> Unit) {
        try {
            // With an OAID already cached the callback runs at once on the caller's thread;
            // otherwise it runs later from the lookup callback, which falls back to the device id
            // when the returned value is empty.
            if (TextUtils.isEmpty(mOaid)) {
                UMConfigure.getOaid(
                    this
                ) { oaid ->
                    mOaid = if (TextUtils.isEmpty(oaid)) {
                        DeviceUtils.getUniqueDeviceId()
                    } else {
                        oaid
                    }
                    callOaidBack(mOaid)
                }
            } else {
                callOaidBack(mOaid)
            }
        } catch (e: Exception) {
            //不支持oaid的手机
            mOaid = DeviceUtils.getUniqueDeviceId()
            callOaidBack(mOaid)
        }
    }
    /**
     * Returns the stored "mUUID" when it is non-empty; otherwise generates a random UUID, saves it
     * under that key and returns it, so later calls get the same value.
     */
    fun createUUId():String = MyCacheUtil.getStringValue("mUUID").takeIf { !it.isNullOrEmpty() }
        ?: UUID.randomUUID().toString().apply { MyCacheUtil.saveStringValue("mUUID", this) }

}
