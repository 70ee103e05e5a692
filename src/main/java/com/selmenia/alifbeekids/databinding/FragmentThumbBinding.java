/*
 * Binds the fragment_thumb layout, whose ConstraintLayout root holds one required ImageView. Both
 * inflate overloads end in bind, which finds ivDialogImg or throws a NullPointerException naming
 * its ID, so a returned binding never holds a null image view.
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

public final class FragmentThumbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogImg;

  private FragmentThumbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogImg) {
    this.rootView = rootView;
    this.ivDialogImg = ivDialogImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root itself; with
    // attachToParent true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThumbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDialogImg;
      ImageView ivDialogImg = rootView.findViewById(id);
      if (ivDialogImg == null) {
        break missingId;
      }

      // The cast is the only type check on the root: a root of any other class throws
      // ClassCastException here.
      return new FragmentThumbBinding((ConstraintLayout) rootView, ivDialogImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
