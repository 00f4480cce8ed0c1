/*
 * Holds the views of the fragment_cha_ci layout. inflate builds the tree and passes its root to
 * bind, which finds both RecyclerView children by ID and stores them with the LinearLayout root.
 * Callers reach the whole tree through getRoot and the lists through the public fields.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.korean.R;

public final class FragmentChaCiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBooksType;

  @NonNull
  public final RecyclerView rvBookswords;

  /**
   * Private, so only bind creates instances, and every field is non-null once an instance is
   * built.
   */
  private FragmentChaCiBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvBooksType,
      @NonNull RecyclerView rvBookswords) {
    this.rootView = rootView;
    this.rvBooksType = rvBooksType;
    this.rvBookswords = rvBookswords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChaCiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChaCiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters,
    // and attaching happens as a separate step. If attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_cha_ci, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChaCiBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first view not found.
    // rv_booksType is checked before rv_bookswords, so it is the one reported if both are missing.
    missingId: {
      id = R.id.rv_booksType;
      RecyclerView rvBooksType = ViewBindings.findChildViewById(rootView, id);
      if (rvBooksType == null) {
        break missingId;
      }

      id = R.id.rv_bookswords;
      RecyclerView rvBookswords = ViewBindings.findChildViewById(rootView, id);
      if (rvBookswords == null) {
        break missingId;
      }

      return new FragmentChaCiBinding((LinearLayout) rootView, rvBooksType, rvBookswords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
