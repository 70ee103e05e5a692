/*
 * Binds the layout_back_button layout, whose root is a RelativeLayout rather than a
 * ConstraintLayout, and its one required ImageView. bind finds btn_image under the root or throws
 * a NullPointerException naming that ID, then casts the root to RelativeLayout for getRoot.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;

public final class LayoutBackButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnImage;

  private LayoutBackButtonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnImage) {
    this.rootView = rootView;
    this.btnImage = btnImage;
  }

  /**
   * Typed as RelativeLayout so callers get the root without casting it from View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_back_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_image;
      ImageView btnImage = rootView.findViewById(id);
      if (btnImage == null) {
        break missingId;
      }

      // A layout whose root is any other class, such as a ConstraintLayout, throws
      // ClassCastException here after the image has been found.
      return new LayoutBackButtonBinding((RelativeLayout) rootView, btnImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
