/*
 * Keeps typed references to the views of the layout_child_gender_new layout, rooted at a
 * ConstraintLayout. inflate creates the view tree and forwards its root to bind. bind checks
 * eleven child ids in order and either builds the holder or throws a NullPointerException naming
 * the first missing id. Because the constructor is reachable only through bind, every field of a
 * returned instance refers to a view that was actually found in that one tree.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;

/**
 * Immutable once built: each field is final and points to a view inside the tree whose root
 * getRoot returns.
 */
public final class LayoutChildGenderNewBinding implements ViewBinding {
  /**
   * The bound root, handed back unchanged by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGenderFemale;

  @NonNull
  public final ConstraintLayout clGenderMale;

  @NonNull
  public final ImageView ivChildFemale;

  @NonNull
  public final ImageView ivChildMale;

  @NonNull
  public final ImageView ivFemaleCheck;

  @NonNull
  public final ImageView ivMaleCheck;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final View vGenderFemale;

  @NonNull
  public final View vGenderMale;

  /**
   * Assigns each argument to its field in turn. All validation has already happened in bind.
   */
  private LayoutChildGenderNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGenderFemale, @NonNull ConstraintLayout clGenderMale,
      @NonNull ImageView ivChildFemale, @NonNull ImageView ivChildMale,
      @NonNull ImageView ivFemaleCheck, @NonNull ImageView ivMaleCheck,
      @NonNull LinearLayout linearLayout6, @NonNull TextView tvFemale, @NonNull TextView tvMale,
      @NonNull View vGenderFemale, @NonNull View vGenderMale) {
    this.rootView = rootView;
    this.clGenderFemale = clGenderFemale;
    this.clGenderMale = clGenderMale;
    this.ivChildFemale = ivChildFemale;
    this.ivChildMale = ivChildMale;
    this.ivFemaleCheck = ivFemaleCheck;
    this.ivMaleCheck = ivMaleCheck;
    this.linearLayout6 = linearLayout6;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.vGenderFemale = vGenderFemale;
    this.vGenderMale = vGenderMale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChildGenderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attachment. The returned root has no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChildGenderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root instead of parent.
    // Attachment, if requested, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.layout_child_gender_new, parent, false);
    // This branch dereferences parent, so attachToParent true is only valid together with a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children of rootView by id, one at a time and in declaration order, with
   * findViewById, which also matches rootView itself.
   */
  @NonNull
  public static LayoutChildGenderNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id always holds the id of the lookup that just ran, so breaking out leaves the missing
    // view's id behind for the error message.
    missingId: {
      id = R.id.clGenderFemale;
      ConstraintLayout clGenderFemale = rootView.findViewById(id);
      if (clGenderFemale == null) {
        break missingId;
      }

      id = R.id.clGenderMale;
      ConstraintLayout clGenderMale = rootView.findViewById(id);
      if (clGenderMale == null) {
        break missingId;
      }

      id = R.id.ivChildFemale;
      ImageView ivChildFemale = rootView.findViewById(id);
      if (ivChildFemale == null) {
        break missingId;
      }

      id = R.id.ivChildMale;
      ImageView ivChildMale = rootView.findViewById(id);
      if (ivChildMale == null) {
        break missingId;
      }

      id = R.id.ivFemaleCheck;
      ImageView ivFemaleCheck = rootView.findViewById(id);
      if (ivFemaleCheck == null) {
        break missingId;
      }

      id = R.id.ivMaleCheck;
      ImageView ivMaleCheck = rootView.findViewById(id);
      if (ivMaleCheck == null) {
        break missingId;
      }

      // A view with this id must exist and be a LinearLayout. A view of another type under the
      // same id causes a ClassCastException at this assignment rather than a null.
      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.tvFemale;
      TextView tvFemale = rootView.findViewById(id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvMale;
      TextView tvMale = rootView.findViewById(id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.vGenderFemale;
      View vGenderFemale = rootView.findViewById(id);
      if (vGenderFemale == null) {
        break missingId;
      }

      id = R.id.vGenderMale;
      View vGenderMale = rootView.findViewById(id);
      if (vGenderMale == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. The cast requires the layout root to
      // be a ConstraintLayout.
      return new LayoutChildGenderNewBinding((ConstraintLayout) rootView, clGenderFemale,
          clGenderMale, ivChildFemale, ivChildMale, ivFemaleCheck, ivMaleCheck, linearLayout6,
          tvFemale, tvMale, vGenderFemale, vGenderMale);
    }
    // Example: if the first six lookups succeed but linearLayout6 is absent, id equals
    // R.id.linearLayout6. The message then ends with that entry's resource name, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
