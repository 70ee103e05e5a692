/*
 * Binds the fragment_category_filter layout, whose ConstraintLayout root must contain a RadioGroup
 * with id rgRadioGroup, and exposes that group and the root.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;

public final class FragmentCategoryFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup rgRadioGroup;

  private FragmentCategoryFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup rgRadioGroup) {
    this.rootView = rootView;
    this.rgRadioGroup = rgRadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for bind; attaching
    // happens below and requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_category_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryFilterBinding bind(@NonNull View rootView) {
    // Looks up the required view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.rgRadioGroup;
      // With a single lookup, any failure here reports rgRadioGroup.
      RadioGroup rgRadioGroup = rootView.findViewById(id);
      if (rgRadioGroup == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, before any holder exists.
      return new FragmentCategoryFilterBinding((ConstraintLayout) rootView, rgRadioGroup);
    }
    // Converts the integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
