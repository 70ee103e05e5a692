/*
 * Binds the layout_act_thumb layout, a ConstraintLayout root holding a close ImageView, a
 * FragmentContainerView and a RelativeLayout. The root is exposed twice: clBackground is the root
 * view itself, taken by cast rather than by lookup. bind then finds the three children in order
 * and throws a NullPointerException naming the first missing ID.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;

public final class LayoutActThumbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object that getRoot returns, so changes made through either reference affect the one
   * root view.
   */
  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ImageView dialogCloseBtn;

  @NonNull
  public final FragmentContainerView dialogFragment;

  @NonNull
  public final RelativeLayout rlContent;

  private LayoutActThumbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackground, @NonNull ImageView dialogCloseBtn,
      @NonNull FragmentContainerView dialogFragment, @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogFragment = dialogFragment;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_act_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActThumbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // even when every child is present.
      ConstraintLayout clBackground = (ConstraintLayout) rootView;

      // The resource ID uses underscores while the field is camel case; the lookup goes by
      // R.id.dialog_close_btn, and that is the name an error would report.
      id = R.id.dialog_close_btn;
      ImageView dialogCloseBtn = rootView.findViewById(id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialogFragment;
      FragmentContainerView dialogFragment = rootView.findViewById(id);
      if (dialogFragment == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      return new LayoutActThumbBinding((ConstraintLayout) rootView, clBackground, dialogCloseBtn,
          dialogFragment, rlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
