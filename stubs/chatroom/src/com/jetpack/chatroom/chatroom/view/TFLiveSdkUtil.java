// Stand-in for the live-classroom module's entry point (com.jetpack.chatroom), a private module
// that no registry serves: only what the app calls. The live classroom is not here, so entering a
// room tells the user that it is not available.
package com.jetpack.chatroom.chatroom.view;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.jetpack.chatroom.chatroom.bean.TFClassConfig;

public class TFLiveSdkUtil {
    private static final TFLiveSdkUtil instance = new TFLiveSdkUtil();

    public static TFLiveSdkUtil getInstance() {
        return instance;
    }

    public void interRoomWithId(Activity activity, TFClassConfig config) {
        Log.w("TFLiveSdkUtil", "live classroom not available, room " + config.roomId);
        // The page's JavaScript bridge calls in on its own thread.
        activity.runOnUiThread(() -> Toast.makeText(activity, "直播课堂暂不可用", Toast.LENGTH_SHORT).show());
    }
}
