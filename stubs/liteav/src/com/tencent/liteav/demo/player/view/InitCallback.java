// Stand-in for the video-player module's init callback (com.tencent.liteav.demo.player), a private
// module that no registry serves: only what the app calls.
package com.tencent.liteav.demo.player.view;

public interface InitCallback {
    void onSuccess(String data);

    void onFailure(int code, String msg);
}
