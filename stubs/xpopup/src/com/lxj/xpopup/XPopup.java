// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: only what the app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {

    /** Collects options and hands them to the popup given to asCustom. */
    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            popupInfo.setHasShadowBg(hasShadowBg);
            return this;
        }

        /** Kept only: the stand-in's popups do not drag. */
        public Builder enableDrag(boolean enableDrag) {
            popupInfo.setEnableDrag(enableDrag);
            return this;
        }

        /** A popup destroyed on dismiss ends its lifecycle, so observers bound to it are removed. */
        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            popupInfo.setDestroyOnDismiss(isDestroyOnDismiss);
            return this;
        }

        /** A touch outside the popup's content then also reaches the views below it. */
        public Builder isClickThrough(boolean isClickThrough) {
            popupInfo.setClickThrough(isClickThrough);
            return this;
        }

        public Builder isCenterHorizontal(boolean isCenterHorizontal) {
            popupInfo.setCenterHorizontal(isCenterHorizontal);
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.setOffsetY(offsetY);
            return this;
        }

        public Builder atView(View atView) {
            popupInfo.setAtView(atView);
            return this;
        }

        public Builder popupPosition(PopupPosition popupPosition) {
            popupInfo.setPopupPosition(popupPosition);
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            popupInfo.setCallback(callback);
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setPopupInfo(popupInfo);
            return popupView;
        }
    }
}
