// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves:
// only what the app calls. The part above the content that is pulled down to refresh.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
