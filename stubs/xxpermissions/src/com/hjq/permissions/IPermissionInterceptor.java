// Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which no registry here serves:
// only what the app calls. Sees a request's outcome before the callback does; by default it hands
// the outcome on unchanged.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {
    default void grantedPermissions(Activity activity, List<String> granted, boolean all, OnPermissionCallback callback) {
        callback.onGranted(granted, all);
    }

    default void deniedPermissions(Activity activity, List<String> denied, boolean never, OnPermissionCallback callback) {
        callback.onDenied(denied, never);
    }
}
