/*
 * Binds the list_item_category layout: a FrameLayout root holding four image views and a title
 * text view. inflate creates the tree and passes it to bind. bind resolves ivCat0 to ivCat3 in
 * order, takes mainLayout from the root itself, then resolves tvCatTitle. The resulting object
 * exposes the root both as getRoot() and as mainLayout.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;

public final class ListItemCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The four image fields are filled from ids ivCat0 to ivCat3 in that order, and each may be any
   * ImageView subclass.
   */
  @NonNull
  public final ImageView ivCat0;

  @NonNull
  public final ImageView ivCat1;

  @NonNull
  public final ImageView ivCat2;

  @NonNull
  public final ImageView ivCat3;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final TextView tvCatTitle;

  private ListItemCategoryBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCat0,
      @NonNull ImageView ivCat1, @NonNull ImageView ivCat2, @NonNull ImageView ivCat3,
      @NonNull FrameLayout mainLayout, @NonNull TextView tvCatTitle) {
    this.rootView = rootView;
    this.ivCat0 = ivCat0;
    this.ivCat1 = ivCat1;
    this.ivCat2 = ivCat2;
    this.ivCat3 = ivCat3;
    this.mainLayout = mainLayout;
    this.tvCatTitle = tvCatTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView, so the value handed to bind is always the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.list_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCategoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.ivCat0;
      ImageView ivCat0 = rootView.findViewById(id);
      if (ivCat0 == null) {
        break missingId;
      }

      id = R.id.ivCat1;
      ImageView ivCat1 = rootView.findViewById(id);
      if (ivCat1 == null) {
        break missingId;
      }

      id = R.id.ivCat2;
      ImageView ivCat2 = rootView.findViewById(id);
      if (ivCat2 == null) {
        break missingId;
      }

      id = R.id.ivCat3;
      ImageView ivCat3 = rootView.findViewById(id);
      if (ivCat3 == null) {
        break missingId;
      }

      // Cast rather than looked up, so a non-FrameLayout root throws ClassCastException here. That
      // happens after the four image checks but before tvCatTitle, so a missing title is reported
      // by name only when the root type is right.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.tvCatTitle;
      TextView tvCatTitle = rootView.findViewById(id);
      if (tvCatTitle == null) {
        break missingId;
      }

      return new ListItemCategoryBinding((FrameLayout) rootView, ivCat0, ivCat1, ivCat2, ivCat3,
          mainLayout, tvCatTitle);
    }
    // For example, if ivCat2 is absent, id holds R.id.ivCat2 when the break occurs, and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
