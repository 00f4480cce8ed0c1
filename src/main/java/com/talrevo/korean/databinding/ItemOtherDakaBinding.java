/*
 * Binds the item_other_daka layout, whose root is a CardView, to ten typed children: images, two
 * LinearLayouts, a ProgressBar and four TextViews. inflate builds the tree and calls bind. bind
 * looks each child up by id in field order and stops at the first missing one with a
 * NullPointerException naming it. Only a complete set reaches the private constructor, so every
 * public field of a binding is non-null.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemOtherDakaBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivAudio;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final ShapeableImageView ivUserHead;

    @NonNull
    public final LinearLayout llLike;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final ProgressBar sbPlay;

    @NonNull
    public final TextView tvAudioTime;

    @NonNull
    public final TextView tvLikeNum;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUserName;

    /**
     * Private, so instances exist only through bind. It stores the views as passed and relies on
     * bind to have rejected nulls.
     */
    private ItemOtherDakaBinding(@NonNull CardView rootView, @NonNull ImageView ivAudio,
                                 @NonNull ImageView ivLike, @NonNull ShapeableImageView ivUserHead,
                                 @NonNull LinearLayout llLike, @NonNull LinearLayout llShare,
                                 @NonNull ProgressBar sbPlay, @NonNull TextView tvAudioTime,
                                 @NonNull TextView tvLikeNum, @NonNull TextView tvTime,
                                 @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivAudio = ivAudio;
        this.ivLike = ivLike;
        this.ivUserHead = ivUserHead;
        this.llLike = llLike;
        this.llShare = llShare;
        this.sbPlay = sbPlay;
        this.tvAudioTime = tvAudioTime;
        this.tvLikeNum = tvLikeNum;
        this.tvTime = tvTime;
        this.tvUserName = tvUserName;
    }

    /**
     * Narrows the return type to CardView, so card-specific methods can be called on the root
     * without a cast.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOtherDakaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always receives attachToRoot false, so the parent only shapes the root's layout
     * params. addView attaches it when attachToParent is true, and that case needs a non-null
     * parent. The new root is then handed to bind either way.
     */
    @NonNull
    public static ItemOtherDakaBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_other_daka, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOtherDakaBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        // The ten lookups run in field order, from ivAudio through tvUserName. If ivLike and
        // tvTime are both absent, the error names ivLike and the later lookups never run.
        missingId: {
            id = R.id.ivAudio;
            ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
            if (ivAudio == null) {
                break missingId;
            }

            id = R.id.ivLike;
            ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.ivUserHead;
            ShapeableImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
            if (ivUserHead == null) {
                break missingId;
            }

            // Container views are found the same way as leaf views. Because the lookup is generic,
            // a view with this id that is not a LinearLayout throws ClassCastException here.
            id = R.id.llLike;
            LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
            if (llLike == null) {
                break missingId;
            }

            id = R.id.llShare;
            LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
            if (llShare == null) {
                break missingId;
            }

            // The declared type is ProgressBar, so any view with this id must be a ProgressBar or
            // one of its subclasses to pass the implicit cast.
            id = R.id.sbPlay;
            ProgressBar sbPlay = ViewBindings.findChildViewById(rootView, id);
            if (sbPlay == null) {
                break missingId;
            }

            id = R.id.tvAudioTime;
            TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioTime == null) {
                break missingId;
            }

            id = R.id.tvLikeNum;
            TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeNum == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // The root is cast to CardView only after all ten children resolve, so a root of
            // another class fails here with ClassCastException.
            return new ItemOtherDakaBinding((CardView) rootView, ivAudio, ivLike, ivUserHead, llLike,
                    llShare, sbPlay, tvAudioTime, tvLikeNum, tvTime, tvUserName);
        }
        // id still holds the lookup that broke out, reported by its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
