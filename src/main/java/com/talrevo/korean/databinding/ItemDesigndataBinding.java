/*
 * Binds the item_designdata layout, whose root is a ShapeLinearLayout, to seventeen typed child
 * views. inflate builds the tree and hands the root to bind. bind finds each child by id in field
 * order and stops at the first one missing, throwing a NullPointerException that names it. Only
 * when all seventeen are found does it cast the root and call the private constructor, so a
 * binding never holds a null field.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemDesigndataBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final ShapeableImageView ivItemA;

    @NonNull
    public final ShapeableImageView ivItemB;

    @NonNull
    public final ShapeableImageView ivItemC;

    @NonNull
    public final ShapeTextView shGetData;

    @NonNull
    public final ImageView shImgFive;

    @NonNull
    public final ImageView shImgFour;

    @NonNull
    public final ImageView shImgOne;

    @NonNull
    public final ImageView shImgThree;

    @NonNull
    public final ImageView shImgTwo;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView tvItemDesignContent;

    @NonNull
    public final TextView tvItemDesignName;

    @NonNull
    public final TextView tvNumGet;

    /**
     * Private, so bind is the only caller. It stores each view as given without checks, because
     * bind has already excluded nulls.
     */
    private ItemDesigndataBinding(@NonNull ShapeLinearLayout rootView,
                                  @NonNull ShapeableImageView ivItemA, @NonNull ShapeableImageView ivItemB,
                                  @NonNull ShapeableImageView ivItemC, @NonNull ShapeTextView shGetData,
                                  @NonNull ImageView shImgFive, @NonNull ImageView shImgFour,
                                  @NonNull ImageView shImgOne, @NonNull ImageView shImgThree,
                                  @NonNull ImageView shImgTwo, @NonNull TextView textFive,
                                  @NonNull TextView textFour, @NonNull TextView textOne,
                                  @NonNull TextView textThree, @NonNull TextView textTwo,
                                  @NonNull TextView tvItemDesignContent, @NonNull TextView tvItemDesignName,
                                  @NonNull TextView tvNumGet) {
        this.rootView = rootView;
        this.ivItemA = ivItemA;
        this.ivItemB = ivItemB;
        this.ivItemC = ivItemC;
        this.shGetData = shGetData;
        this.shImgFive = shImgFive;
        this.shImgFour = shImgFour;
        this.shImgOne = shImgOne;
        this.shImgThree = shImgThree;
        this.shImgTwo = shImgTwo;
        this.textFive = textFive;
        this.textFour = textFour;
        this.textOne = textOne;
        this.textThree = textThree;
        this.textTwo = textTwo;
        this.tvItemDesignContent = tvItemDesignContent;
        this.tvItemDesignName = tvItemDesignName;
        this.tvNumGet = tvNumGet;
    }

    /**
     * Narrows the return type to ShapeLinearLayout, so callers can use that class's own methods on
     * the root without casting.
     */
    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with no parent and no attaching, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    public static ItemDesigndataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed with attachToRoot false, so it only supplies layout params for the
     * root. addView attaches the root afterwards when attachToParent is true, which requires a
     * non-null parent. bind then runs on the new root in both cases.
     */
    @NonNull
    public static ItemDesigndataBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_designdata, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDesigndataBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        // Lookups follow the field order: ivItemA through ivItemC, then shGetData, the five
        // images, the five texts and the last three TextViews. If textOne and tvNumGet are both
        // missing, only textOne is reported, because the break happens at the first null.
        missingId: {
            id = R.id.ivItemA;
            ShapeableImageView ivItemA = ViewBindings.findChildViewById(rootView, id);
            if (ivItemA == null) {
                break missingId;
            }

            id = R.id.ivItemB;
            ShapeableImageView ivItemB = ViewBindings.findChildViewById(rootView, id);
            if (ivItemB == null) {
                break missingId;
            }

            id = R.id.ivItemC;
            ShapeableImageView ivItemC = ViewBindings.findChildViewById(rootView, id);
            if (ivItemC == null) {
                break missingId;
            }

            // findChildViewById is generic, so the declared type here decides the cast. A view
            // with this id that is not a ShapeTextView fails with ClassCastException at this
            // assignment instead of yielding null.
            id = R.id.shGetData;
            ShapeTextView shGetData = ViewBindings.findChildViewById(rootView, id);
            if (shGetData == null) {
                break missingId;
            }

            id = R.id.shImgFive;
            ImageView shImgFive = ViewBindings.findChildViewById(rootView, id);
            if (shImgFive == null) {
                break missingId;
            }

            id = R.id.shImgFour;
            ImageView shImgFour = ViewBindings.findChildViewById(rootView, id);
            if (shImgFour == null) {
                break missingId;
            }

            id = R.id.shImgOne;
            ImageView shImgOne = ViewBindings.findChildViewById(rootView, id);
            if (shImgOne == null) {
                break missingId;
            }

            id = R.id.shImgThree;
            ImageView shImgThree = ViewBindings.findChildViewById(rootView, id);
            if (shImgThree == null) {
                break missingId;
            }

            id = R.id.shImgTwo;
            ImageView shImgTwo = ViewBindings.findChildViewById(rootView, id);
            if (shImgTwo == null) {
                break missingId;
            }

            // The five text lookups follow the same rule as the images: each must resolve to a
            // TextView, or the block exits with id set to that entry.
            id = R.id.textFive;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = R.id.textFour;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.textOne;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.textThree;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.textTwo;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.tvItemDesignContent;
            TextView tvItemDesignContent = ViewBindings.findChildViewById(rootView, id);
            if (tvItemDesignContent == null) {
                break missingId;
            }

            id = R.id.tvItemDesignName;
            TextView tvItemDesignName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemDesignName == null) {
                break missingId;
            }

            id = R.id.tvNumGet;
            TextView tvNumGet = ViewBindings.findChildViewById(rootView, id);
            if (tvNumGet == null) {
                break missingId;
            }

            // The root's class is checked only by this cast. A root that is not a
            // ShapeLinearLayout throws ClassCastException only after all seventeen children have
            // been found.
            return new ItemDesigndataBinding((ShapeLinearLayout) rootView, ivItemA, ivItemB, ivItemC,
                    shGetData, shImgFive, shImgFour, shImgOne, shImgThree, shImgTwo, textFive,
                    textFour, textOne, textThree, textTwo, tvItemDesignContent, tvItemDesignName,
                    tvNumGet);
        }
        // id is whichever id was last assigned before the break, turned into a package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
