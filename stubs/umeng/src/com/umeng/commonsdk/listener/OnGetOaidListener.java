// Stand-in for the UMeng common SDK (com.umeng.umsdk:common), whose class files fail the JVM's
// verifier: only what the app calls.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    /** oaid: null where the device has no OAID service. */
    void onGetOaid(String oaid);
}
