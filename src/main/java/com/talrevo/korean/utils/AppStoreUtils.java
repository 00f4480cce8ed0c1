package com.talrevo.korean.utils;

import android.content.Intent;
import android.net.Uri;

import com.talrevo.korean.App;

public class AppStoreUtils {

    /**
     * Opens this app's page in the app store, or null when no store is installed.
     */
    public static Intent getAppStoreIntent() {
        return getAppStoreIntent(App.instance.getPackageName());
    }

    /**
     * Opens packageName's page in the app store, or null when no store is installed.
     */
    public static Intent getAppStoreIntent(String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent.resolveActivity(App.instance.getPackageManager()) != null ? intent : null;
    }
}
