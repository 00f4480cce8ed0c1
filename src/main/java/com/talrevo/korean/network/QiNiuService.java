/*
 * Uploads a local file to Qiniu storage through the upload manager held by the wrapper passed in.
 * upload is asynchronous: its completion handler reads the key and hash from the response JSON,
 * logs them, and reports to UploadCallBack. upload2 blocks the calling thread with syncPut and
 * reports the outcome from that same thread. Both methods build the same options, which log upload
 * progress as a percentage.
 */
package com.talrevo.korean.network;

import android.util.Log;

import com.talrevo.korean.utils.Logger;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class QiNiuService {
    /**
     * Holds the wrapper whose getUploadManager is used by every upload. It is public and can be
     * replaced between calls.
     */
    public QiNiuWrapper mOss;
    public QiNiuService(QiNiuWrapper oss) {
        mOss = oss;
    }

    public void upload( String token,String keyname, final String uploadFilePath, final UploadCallBack mUploadCallBack) {
        long time = System.currentTimeMillis();
        // Only a progress handler and a true flag are supplied. The nulls leave the other upload
        // options unset.
        UploadOptions opt = new UploadOptions(null, null, true, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                Log.i("qiniutest", "percent:" + percent);
            }
        },null);
        File data = new File(uploadFilePath);
        // keyname becomes the stored object's key and token authorises the upload. The call
        // returns at once, and the handler below runs when the upload finishes.
        mOss.getUploadManager().put(data, keyname, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        if(info.isOK()) {
                            try {
                                Log.e("zw", res.toString() + info.toString());
                                // getString throws JSONException if the response lacks key or
                                // hash. An upload reported as OK then still ends in onFail with
                                // that exception's message.
                                String fileKey = res.getString("key");
                                String fileHash = res.getString("hash");
                                Logger.INSTANCE.e("File Key: " + fileKey);
                                Logger.INSTANCE.e("File Hash: " + fileHash);
                                Logger.INSTANCE.e("X-Reqid: " + info.reqId);
                                Logger.INSTANCE.e("X-Via: " + info.xvia);
                                Logger.INSTANCE.e("--------------------------------\n" +"上传成功");
                                if (mUploadCallBack != null) {
                                    // Success reports the local path and the requested key name,
                                    // not the key returned by the server.
                                    mUploadCallBack.onSuccess(uploadFilePath,keyname);
                                }

                            }catch (JSONException e){
                                if (mUploadCallBack != null) {
                                    mUploadCallBack.onFail(e.getMessage());
                                }
                                Logger.INSTANCE.e("--------------------------------\n" +"上传失败");
                            }
                        } else {
                            Logger.INSTANCE.e(info.toString());
                            // A failed response may carry no JSON body, so it is logged only when
                            // present. The details passed to onFail come from info instead.
                            if(res != null) {
                                Logger.INSTANCE.e(res.toString());
                            }
                            if (mUploadCallBack != null) {
                                mUploadCallBack.onFail(info.toString());
                            }
                            Logger.INSTANCE.e("--------------------------------\n" +"上传失败");
                        }
                    }
                }, opt);
    }

    public void upload2(String token,String keyname,  final String uploadFilePath,final UploadCallBack string ) {
        long time = System.currentTimeMillis();
        UploadOptions opt = new UploadOptions(null, null, true, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                Log.i("qiniutest", "percent:" + percent);
            }
        },null);
        File data = new File(uploadFilePath);
        // syncPut returns only when the upload has ended. Unlike upload, the callback here is
        // called without a null check, so it must be non-null.
        ResponseInfo responseInfo = mOss.getUploadManager().syncPut(data, keyname, token, opt);
        if (responseInfo.isOK()){
            string.onSuccess(uploadFilePath, keyname);
        } else {
            // Failures report a fixed message, so none of the response details reach the caller.
            string.onFail("upload fail");
        }
    }

    /**
     * Receives the outcome of either upload method. onSuccess gets the local file path and the
     * storage key name.
     */
    public interface UploadCallBack {
        void onSuccess(String path, String keyname);
        void onFail(String message);
    }
}
