/*
 * Binds on_boarding_pager_item, a ConstraintLayout holding a single image view, to typed fields.
 * inflate builds the tree, and bind finds ivChildImage by id or fails with a NullPointerException
 * naming it.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;

public final class OnBoardingPagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChildImage;

  /**
   * Reached only from bind after ivChildImage is found, so neither field is null.
   */
  private OnBoardingPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChildImage) {
    this.rootView = rootView;
    this.ivChildImage = ivChildImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.on_boarding_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingPagerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivChildImage;
      ImageView ivChildImage = rootView.findViewById(id);
      if (ivChildImage == null) {
        break missingId;
      }

      // The root is cast only after the image lookup succeeds, so a non-ConstraintLayout root that
      // contains ivChildImage throws ClassCastException here.
      return new OnBoardingPagerItemBinding((ConstraintLayout) rootView, ivChildImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
