// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves:
// only what the app calls. What a header and a footer have in common: SmartRefreshLayout tells them
// of the pull, the release, the state and the finish.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

public interface RefreshInternal extends OnStateChangedListener {
    View getView();

    SpinnerStyle getSpinnerStyle();

    /** The refresh or load has finished; returns how long (ms) to stay open before closing. */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    default void setPrimaryColors(int... colors) {
    }

    /** When the layout takes this part or sets its height: its height and the furthest it can be dragged (px). */
    default void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    /** While the finger drags: percent is offset / height (1 = the trigger point at rate 1). */
    default void onPulling(float percent, int offset, int height, int maxDragHeight) {
    }

    /** While the part springs back or out after the finger let go. */
    default void onReleasing(float percent, int offset, int height, int maxDragHeight) {
    }

    /** The finger let go past the trigger point. */
    default void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    /** The refresh or load has started. */
    default void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    /** This layout scrolls vertically only: it never calls this. */
    default void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    default boolean isSupportHorizontalDrag() {
        return false;
    }
}
