/*
 * Holds the three required children of the loading layout beneath a ConstraintLayout root: a
 * background ImageView, a Lottie loader and a MyRelativeLayout back control. inflate builds the
 * view tree from layout_loading and passes its root to bind, which is also the entry point for a
 * tree that already exists. bind resolves ivCollectionBg, loader and rlBackBtn in that order. It
 * either returns a holder with all three or throws a NullPointerException naming the first absent
 * ID.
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

import com.airbnb.lottie.LottieAnimationView;
import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyRelativeLayout;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollectionBg;

  @NonNull
  public final LottieAnimationView loader;

  /**
   * Declared as MyRelativeLayout, so the view with this ID must be that class or a subclass.
   * findViewById's generic result is cast at the assignment in bind, and a mismatch throws
   * ClassCastException there.
   */
  @NonNull
  public final MyRelativeLayout rlBackBtn;

  private LayoutLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCollectionBg, @NonNull LottieAnimationView loader,
      @NonNull MyRelativeLayout rlBackBtn) {
    this.rootView = rootView;
    this.ivCollectionBg = ivCollectionBg;
    this.loader = loader;
    this.rlBackBtn = rlBackBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    // Adding happens only after inflation; attachToParent true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCollectionBg;
      ImageView ivCollectionBg = rootView.findViewById(id);
      if (ivCollectionBg == null) {
        break missingId;
      }

      id = R.id.loader;
      LottieAnimationView loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.rlBackBtn;
      MyRelativeLayout rlBackBtn = rootView.findViewById(id);
      if (rlBackBtn == null) {
        break missingId;
      }

      return new LayoutLoadingBinding((ConstraintLayout) rootView, ivCollectionBg, loader,
          rlBackBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
