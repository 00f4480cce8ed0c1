// Stand-in for the video-player module's entry point (com.tencent.liteav.demo.player), a private
// module that no registry serves: only what the app calls. The player is not here, so signing in
// reports failure through the callback and a play request tells the user it is not available.
package com.tencent.liteav.demo.player;

import android.content.Context;
import android.widget.Toast;

import com.tencent.liteav.demo.player.view.InitCallback;

public class TFVideoSdkUtil {
    /** This stand-in's error code for "the player is not available". */
    public static final int NOT_AVAILABLE = -1;

    private static final TFVideoSdkUtil instance = new TFVideoSdkUtil();

    public static TFVideoSdkUtil getInstance() {
        return instance;
    }

    public void initUserInfo(Context context, String token, InitCallback callback) {
        callback.onFailure(NOT_AVAILABLE, "video player not available");
    }

    public void startVideoPlayActivity(Context context, TFVideoConfig config) {
        Toast.makeText(context, "视频播放暂不可用", Toast.LENGTH_SHORT).show();
    }
}
