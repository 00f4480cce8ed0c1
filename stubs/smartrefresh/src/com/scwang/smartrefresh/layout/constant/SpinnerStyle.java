// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves:
// only what the app calls. How a header or footer moves: Translate moves it with the content (the
// only style the app's parts use, and the only one this stand-in lays out).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate,
}
