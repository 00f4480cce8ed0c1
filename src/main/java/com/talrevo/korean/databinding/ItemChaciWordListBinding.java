/*
 * Binds the item_chaci_word_list layout to typed fields. inflate creates the root and passes it to
 * bind, which finds three children by id, reuses the root as llItemRoot and builds the binding
 * through the private constructor. A missing child stops binding with a NullPointerException that
 * names its id, so a returned binding always has every field filled.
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

public final class ItemChaciWordListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAudioIcon;

    /**
     * Holds the root itself, cast in bind, so it and getRoot refer to the same LinearLayout.
     */
    @NonNull
    public final LinearLayout llItemRoot;

    @NonNull
    public final TextView tvpseudonym;

    @NonNull
    public final TextView tvtranslate;

    private ItemChaciWordListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAudioIcon,
                                     @NonNull LinearLayout llItemRoot, @NonNull TextView tvpseudonym,
                                     @NonNull TextView tvtranslate) {
        this.rootView = rootView;
        this.ivAudioIcon = ivAudioIcon;
        this.llItemRoot = llItemRoot;
        this.tvpseudonym = tvpseudonym;
        this.tvtranslate = tvtranslate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChaciWordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only provides layout params during inflation, because attachToRoot is always
     * passed as false. addView attaches the root when attachToParent is true, so that case needs a
     * non-null parent.
     */
    @NonNull
    public static ItemChaciWordListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chaci_word_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChaciWordListBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.iv_audio_icon;
            ImageView ivAudioIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAudioIcon == null) {
                break missingId;
            }

            // This cast runs after the iv_audio_icon lookup. A root of another class therefore
            // fails with ClassCastException only if that first view was found.
            LinearLayout llItemRoot = (LinearLayout) rootView;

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

            return new ItemChaciWordListBinding((LinearLayout) rootView, ivAudioIcon, llItemRoot,
                    tvpseudonym, tvtranslate);
        }
        // The name comes from the id left by the last lookup before the break, given in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
