/*
 * Binds the item_listen_carfully layout, a LinearLayout root with one ImageView and two TextViews.
 * inflate builds the tree and passes the root to bind. bind checks the three ids in order and
 * either builds the binding through the private constructor or throws a NullPointerException
 * naming the first missing id, so no field of a returned binding is ever null.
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

public final class ItemListenCarfullyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView shImgOne;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView tvBookName;

    private ItemListenCarfullyBinding(@NonNull LinearLayout rootView, @NonNull ImageView shImgOne,
                                      @NonNull TextView textOne, @NonNull TextView tvBookName) {
        this.rootView = rootView;
        this.shImgOne = shImgOne;
        this.textOne = textOne;
        this.tvBookName = tvBookName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListenCarfullyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attachToRoot false, so it only supplies layout params.
     * addView attaches the root only when attachToParent is true, which requires parent to be
     * non-null.
     */
    @NonNull
    public static ItemListenCarfullyBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_listen_carfully, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListenCarfullyBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        // Order matters for the error: with both textOne and tvBookName missing, the message names
        // textOne, because the block is left at the first null.
        missingId: {
            id = R.id.shImgOne;
            ImageView shImgOne = ViewBindings.findChildViewById(rootView, id);
            if (shImgOne == null) {
                break missingId;
            }

            id = R.id.textOne;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.tvBookName;
            TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after all three lookups, so a root of another
            // class fails here with ClassCastException.
            return new ItemListenCarfullyBinding((LinearLayout) rootView, shImgOne, textOne,
                    tvBookName);
        }
        // id keeps the value of the failed lookup, converted to its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
