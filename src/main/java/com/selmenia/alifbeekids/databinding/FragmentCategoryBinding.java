/*
 * Holds typed references to the views of the fragment_category layout under a ConstraintLayout
 * root: two guidelines, two MyRelativeLayout views, a MySyllabusToolbar and a ViewPager2. inflate
 * builds the tree, and bind looks up the six views by id in a fixed order. It either returns a
 * holder with every final field set or throws for the first id it cannot find.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyRelativeLayout;
import com.selmenia.alifbeekids.ui.kit.MySyllabusToolbar;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final MyRelativeLayout mrlLeftBtn;

  @NonNull
  public final MyRelativeLayout mrlRightBtn;

  @NonNull
  public final MySyllabusToolbar mySyllabusToolbar;

  @NonNull
  public final ViewPager2 vpCategory;

  private FragmentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull MyRelativeLayout mrlLeftBtn, @NonNull MyRelativeLayout mrlRightBtn,
      @NonNull MySyllabusToolbar mySyllabusToolbar, @NonNull ViewPager2 vpCategory) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.mrlLeftBtn = mrlLeftBtn;
    this.mrlRightBtn = mrlRightBtn;
    this.mySyllabusToolbar = mySyllabusToolbar;
    this.vpCategory = vpCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root and not the parent;
    // attaching, when requested, follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // Each lookup overwrites id first, so after a break id matches the view that was null; a
      // layout lacking only guideline2 fails here and reports guideline2.
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.mrlLeftBtn;
      MyRelativeLayout mrlLeftBtn = rootView.findViewById(id);
      if (mrlLeftBtn == null) {
        break missingId;
      }

      id = R.id.mrlRightBtn;
      MyRelativeLayout mrlRightBtn = rootView.findViewById(id);
      if (mrlRightBtn == null) {
        break missingId;
      }

      id = R.id.mySyllabusToolbar;
      MySyllabusToolbar mySyllabusToolbar = rootView.findViewById(id);
      if (mySyllabusToolbar == null) {
        break missingId;
      }

      id = R.id.vpCategory;
      // The type comes from the assignment target, so a view under vpCategory that is not a
      // ViewPager2 throws ClassCastException instead of breaking out.
      ViewPager2 vpCategory = rootView.findViewById(id);
      if (vpCategory == null) {
        break missingId;
      }

      // The cast assumes the fragment_category root is a ConstraintLayout.
      return new FragmentCategoryBinding((ConstraintLayout) rootView, guideline, guideline2,
          mrlLeftBtn, mrlRightBtn, mySyllabusToolbar, vpCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
