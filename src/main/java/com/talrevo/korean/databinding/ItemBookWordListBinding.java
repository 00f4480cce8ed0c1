/*
 * Binds the item_book_word_list layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which finds six child views by id and passes them, with the root cast to
 * LinearLayout, to the private constructor. Since instances come only from bind, every public
 * field is set once and all of them belong to the same tree. A lookup that returns null ends in a
 * NullPointerException naming the missing id.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class ItemBookWordListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAudioIcon;

    @NonNull
    public final ImageView ivDanciMsk;

    @NonNull
    public final ImageView ivIconFanyiMsk;

    /**
     * Not found by id: bind fills it with the root view itself, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout llItemRoot;

    @NonNull
    public final TextView tvYb;

    @NonNull
    public final TextView tvpseudonym;

    @NonNull
    public final TextView tvtranslate;

    private ItemBookWordListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAudioIcon,
                                    @NonNull ImageView ivDanciMsk, @NonNull ImageView ivIconFanyiMsk,
                                    @NonNull LinearLayout llItemRoot, @NonNull TextView tvYb,
                                    @NonNull TextView tvpseudonym, @NonNull TextView tvtranslate) {
        this.rootView = rootView;
        this.ivAudioIcon = ivAudioIcon;
        this.ivDanciMsk = ivDanciMsk;
        this.ivIconFanyiMsk = ivIconFanyiMsk;
        this.llItemRoot = llItemRoot;
        this.tvYb = tvYb;
        this.tvpseudonym = tvpseudonym;
        this.tvtranslate = tvtranslate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookWordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attachToRoot false, so it only supplies layout params
     * for the root. Attaching is done afterwards by addView, and only when attachToParent is true,
     * which then requires a non-null parent.
     */
    @NonNull
    public static ItemBookWordListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_book_word_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookWordListBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        // Lookups run in field order and the first null stops them, so only one id is ever
        // reported: if iv_danci_msk is absent, the error names it and iv_icon_fanyi_msk is never
        // searched.
        missingId: {
            id = R.id.iv_audio_icon;
            ImageView ivAudioIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAudioIcon == null) {
                break missingId;
            }

            id = R.id.iv_danci_msk;
            ImageView ivDanciMsk = ViewBindings.findChildViewById(rootView, id);
            if (ivDanciMsk == null) {
                break missingId;
            }

            id = R.id.iv_icon_fanyi_msk;
            ImageView ivIconFanyiMsk = ViewBindings.findChildViewById(rootView, id);
            if (ivIconFanyiMsk == null) {
                break missingId;
            }

            // The root is cast only here, after three lookups. A root that is not a LinearLayout
            // throws ClassCastException, unless an earlier missing view has already broken out of
            // the block.
            LinearLayout llItemRoot = (LinearLayout) rootView;

            id = R.id.tv_yb;
            TextView tvYb = ViewBindings.findChildViewById(rootView, id);
            if (tvYb == null) {
                break missingId;
            }

            id = R.id.tvpseudonym;
            TextView tvpseudonym = ViewBindings.findChildViewById(rootView, id);
            if (tvpseudonym == null) {
                break missingId;
            }

            id = R.id.tvtranslate;
            TextView tvtranslate = ViewBindings.findChildViewById(rootView, id);
            if (tvtranslate == null) {
                break missingId;
            }

            return new ItemBookWordListBinding((LinearLayout) rootView, ivAudioIcon, ivDanciMsk,
                    ivIconFanyiMsk, llItemRoot, tvYb, tvpseudonym, tvtranslate);
        }
        // getResourceName returns the id as package:type/entry, so the message shows the exact
        // entry name that was absent rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
