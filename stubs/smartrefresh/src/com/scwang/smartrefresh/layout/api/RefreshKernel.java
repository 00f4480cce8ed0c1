// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves:
// only what the app calls. The handle a header or footer is given on onInitialized; the app's
// parts call nothing on it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
