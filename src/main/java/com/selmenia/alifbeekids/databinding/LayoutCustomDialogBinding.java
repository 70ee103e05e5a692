/*
 * Binds the layout_custom_dialog layout: a ConstraintLayout root holding a FragmentContainerView
 * and a MaterialCardView. inflate creates the tree and passes its root to bind. bind finds both
 * children by id or throws a NullPointerException naming the missing one, so a returned instance
 * always has both.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Constructed only by bind, and its final fields never change afterwards.
 */
public final class LayoutCustomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a FragmentContainerView in the layout. Another view class under this id throws a
   * ClassCastException at lookup.
   */
  @NonNull
  public final FragmentContainerView fragContent;

  @NonNull
  public final MaterialCardView imageFrame;

  /**
   * Assigns the two found children and the root without further checks.
   */
  private LayoutCustomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragContent, @NonNull MaterialCardView imageFrame) {
    this.rootView = rootView;
    this.fragContent = fragContent;
    this.imageFrame = imageFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the dialog layout's root rather
    // than parent.
    View root = inflater.inflate(R.layout.layout_custom_dialog, parent, false);
    // parent is dereferenced here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // fragContent is checked before imageFrame. When both are missing, only fragContent is
    // reported.
    missingId: {
      id = R.id.fragContent;
      FragmentContainerView fragContent = rootView.findViewById(id);
      if (fragContent == null) {
        break missingId;
      }

      id = R.id.imageFrame;
      MaterialCardView imageFrame = rootView.findViewById(id);
      if (imageFrame == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutCustomDialogBinding((ConstraintLayout) rootView, fragContent, imageFrame);
    }
    // id holds whichever of the two ids failed, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
