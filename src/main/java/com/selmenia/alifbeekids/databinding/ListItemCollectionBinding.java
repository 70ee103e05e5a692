/*
 * Holds typed references to the views of the list_item_collection layout, so callers need no
 * lookups of their own. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds six views by id and hands them, with the root, to the private constructor. bind can
 * also be called directly on a tree inflated elsewhere. getRoot returns the ConstraintLayout that
 * must head the layout.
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
import com.selmenia.alifbeekids.ui.kit.MyProgressBar;
import com.google.android.material.card.MaterialCardView;

public final class ListItemCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollectionImage;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MyProgressBar pbProgress;

  @NonNull
  public final TextView tvCollectionName;

  @NonNull
  public final TextView tvCollectionProgressNumber;

  @NonNull
  public final View vCardGuide;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each public field
   * is non-null once an instance exists.
   */
  private ListItemCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCollectionImage, @NonNull MaterialCardView materialCardView,
      @NonNull MyProgressBar pbProgress, @NonNull TextView tvCollectionName,
      @NonNull TextView tvCollectionProgressNumber, @NonNull View vCardGuide) {
    this.rootView = rootView;
    this.ivCollectionImage = ivCollectionImage;
    this.materialCardView = materialCardView;
    this.pbProgress = pbProgress;
    this.tvCollectionName = tvCollectionName;
    this.tvCollectionProgressNumber = tvCollectionProgressNumber;
    this.vCardGuide = vCardGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to resolve layout params
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a given parent supply layout params without attaching. Attaching is done
    // by the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first view not found, so only that first missing
      // id is reported even when later ones are absent too.
      id = R.id.ivCollectionImage;
      // Assigning to a typed local inserts a cast, so a view with this id but another class throws
      // ClassCastException here instead of being reported as missing.
      ImageView ivCollectionImage = rootView.findViewById(id);
      if (ivCollectionImage == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = rootView.findViewById(id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      MyProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvCollectionName;
      TextView tvCollectionName = rootView.findViewById(id);
      if (tvCollectionName == null) {
        break missingId;
      }

      id = R.id.tvCollectionProgressNumber;
      TextView tvCollectionProgressNumber = rootView.findViewById(id);
      if (tvCollectionProgressNumber == null) {
        break missingId;
      }

      id = R.id.vCardGuide;
      View vCardGuide = rootView.findViewById(id);
      if (vCardGuide == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view exception.
      return new ListItemCollectionBinding((ConstraintLayout) rootView, ivCollectionImage,
          materialCardView, pbProgress, tvCollectionName, tvCollectionProgressNumber, vCardGuide);
    }
    // id still holds the failed lookup. For example, if only pbProgress is absent, the break
    // leaves id equal to R.id.pbProgress, and getResourceName turns it into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
