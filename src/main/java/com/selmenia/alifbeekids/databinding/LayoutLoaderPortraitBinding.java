/*
 * Inflates layout_loader_portrait and checks that its root is a ConstraintLayout holding a
 * LottieAnimationView with ID loader. Both inflate overloads end in bind, which resolves that one
 * view or throws a NullPointerException carrying its resource name.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selmenia.alifbeekids.R;

public final class LayoutLoaderPortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the same ID that LayoutLoaderBinding uses, so this layout must keep a view with
   * that ID of this type for bind to succeed.
   */
  @NonNull
  public final LottieAnimationView loader;

  private LayoutLoaderPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loader) {
    this.rootView = rootView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoaderPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoaderPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; parent only supplies layout params
    // unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.layout_loader_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoaderPortraitBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.loader;
      LottieAnimationView loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      return new LayoutLoaderPortraitBinding((ConstraintLayout) rootView, loader);
    }
    // Reached only through the break, with id still holding the loader ID that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
