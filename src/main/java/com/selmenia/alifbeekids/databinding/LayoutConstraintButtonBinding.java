/*
 * Gathers the views of the layout_constraint_button layout under a ConstraintLayout root: a
 * MaterialCardView, two ImageViews, a TextView and two RoundedCornerLayout views. inflate creates
 * the tree from that layout and delegates to bind. bind looks up the six children by id in a fixed
 * order and constructs the holder only when all are present. Otherwise it throws a
 * NullPointerException whose message names the first missing id.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.RoundedCornerLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Fields are final and set once, and every one refers to a view that bind found in the same tree
 * as getRoot.
 */
public final class LayoutConstraintButtonBinding implements ViewBinding {
  /**
   * Root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvBtn;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final RoundedCornerLayout vBtnColor;

  @NonNull
  public final RoundedCornerLayout vBtnShadow;

  /**
   * Only bind calls this, after every argument has been confirmed non-null.
   */
  private LayoutConstraintButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvBtn, @NonNull ImageView ivEnd, @NonNull ImageView ivStart,
      @NonNull TextView tvBtn, @NonNull RoundedCornerLayout vBtnColor,
      @NonNull RoundedCornerLayout vBtnShadow) {
    this.rootView = rootView;
    this.cvBtn = cvBtn;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.tvBtn = tvBtn;
    this.vBtnColor = vBtnColor;
    this.vBtnShadow = vBtnShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConstraintButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller owns placing getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConstraintButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the inflated root, not parent. Any attachment happens
    // in the next step.
    View root = inflater.inflate(R.layout.layout_constraint_button, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses findViewById on rootView, which covers rootView and all of its descendants.
   */
  @NonNull
  public static LayoutConstraintButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Before every lookup, id is overwritten with the current view's id, so a break carries out
    // exactly the id that failed.
    missingId: {
      id = R.id.cvBtn;
      MaterialCardView cvBtn = rootView.findViewById(id);
      if (cvBtn == null) {
        break missingId;
      }

      id = R.id.ivEnd;
      ImageView ivEnd = rootView.findViewById(id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.vBtnColor;
      // Both vBtnColor and vBtnShadow must resolve to RoundedCornerLayout instances. A view of
      // another class under either id throws a ClassCastException on assignment.
      RoundedCornerLayout vBtnColor = rootView.findViewById(id);
      if (vBtnColor == null) {
        break missingId;
      }

      id = R.id.vBtnShadow;
      RoundedCornerLayout vBtnShadow = rootView.findViewById(id);
      if (vBtnShadow == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout. Reaching this line means all six lookups
      // succeeded.
      return new LayoutConstraintButtonBinding((ConstraintLayout) rootView, cvBtn, ivEnd, ivStart,
          tvBtn, vBtnColor, vBtnShadow);
    }
    // Example: if cvBtn, ivEnd and ivStart are found but tvBtn is missing, id holds R.id.tvBtn.
    // The message then carries that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
