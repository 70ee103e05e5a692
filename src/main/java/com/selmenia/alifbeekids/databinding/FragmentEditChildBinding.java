/*
 * Binds the edit-child layout, exposing twenty-eight child views plus the root ConstraintLayout as
 * final fields. The children are ConstraintLayout containers, a MyConstraintEditText, a
 * MyConstraintButton, images, a MyToolbar, TextViews and plain Views. inflate builds the tree and
 * hands its root to bind; bind checks the children in a fixed order and then calls the private
 * constructor with all of them. The constructor is reached only after all twenty-eight lookups
 * succeed, so code holding an instance can use any field without a null check.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;
import com.selmenia.alifbeekids.ui.kit.MyConstraintEditText;
import com.selmenia.alifbeekids.ui.kit.MyToolbar;

public final class FragmentEditChildBinding implements ViewBinding {
  /**
   * This is the view getRoot returns: the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAge0;

  @NonNull
  public final ConstraintLayout clAge1;

  @NonNull
  public final ConstraintLayout clAge2;

  @NonNull
  public final MyConstraintEditText clEtChildName;

  @NonNull
  public final ConstraintLayout clGenderFemale;

  @NonNull
  public final ConstraintLayout clGenderMale;

  @NonNull
  public final MyConstraintButton clSaveChanges;

  @NonNull
  public final ImageView ivCard0;

  @NonNull
  public final ImageView ivCard1;

  @NonNull
  public final ImageView ivCard2;

  @NonNull
  public final ImageView ivChildFemale;

  @NonNull
  public final ImageView ivChildMale;

  @NonNull
  public final ImageView ivFemaleCheck;

  @NonNull
  public final ImageView ivFiveOldCheck;

  @NonNull
  public final ImageView ivMaleCheck;

  @NonNull
  public final ImageView ivThreeOldCheck;

  @NonNull
  public final ImageView ivTwoOldCheck;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvAgeLabel;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvGenderLabel;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final View vAge0;

  @NonNull
  public final View vAge1;

  @NonNull
  public final View vAge2;

  @NonNull
  public final View vGenderFemale;

  @NonNull
  public final View vGenderMale;

  private FragmentEditChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAge0, @NonNull ConstraintLayout clAge1,
      @NonNull ConstraintLayout clAge2, @NonNull MyConstraintEditText clEtChildName,
      @NonNull ConstraintLayout clGenderFemale, @NonNull ConstraintLayout clGenderMale,
      @NonNull MyConstraintButton clSaveChanges, @NonNull ImageView ivCard0,
      @NonNull ImageView ivCard1, @NonNull ImageView ivCard2, @NonNull ImageView ivChildFemale,
      @NonNull ImageView ivChildMale, @NonNull ImageView ivFemaleCheck,
      @NonNull ImageView ivFiveOldCheck, @NonNull ImageView ivMaleCheck,
      @NonNull ImageView ivThreeOldCheck, @NonNull ImageView ivTwoOldCheck,
      @NonNull MyToolbar toolbar, @NonNull TextView tvAgeLabel, @NonNull TextView tvFemale,
      @NonNull TextView tvGenderLabel, @NonNull TextView tvMale, @NonNull TextView tvNameLabel,
      @NonNull View vAge0, @NonNull View vAge1, @NonNull View vAge2, @NonNull View vGenderFemale,
      @NonNull View vGenderMale) {
    this.rootView = rootView;
    this.clAge0 = clAge0;
    this.clAge1 = clAge1;
    this.clAge2 = clAge2;
    this.clEtChildName = clEtChildName;
    this.clGenderFemale = clGenderFemale;
    this.clGenderMale = clGenderMale;
    this.clSaveChanges = clSaveChanges;
    this.ivCard0 = ivCard0;
    this.ivCard1 = ivCard1;
    this.ivCard2 = ivCard2;
    this.ivChildFemale = ivChildFemale;
    this.ivChildMale = ivChildMale;
    this.ivFemaleCheck = ivFemaleCheck;
    this.ivFiveOldCheck = ivFiveOldCheck;
    this.ivMaleCheck = ivMaleCheck;
    this.ivThreeOldCheck = ivThreeOldCheck;
    this.ivTwoOldCheck = ivTwoOldCheck;
    this.toolbar = toolbar;
    this.tvAgeLabel = tvAgeLabel;
    this.tvFemale = tvFemale;
    this.tvGenderLabel = tvGenderLabel;
    this.tvMale = tvMale;
    this.tvNameLabel = tvNameLabel;
    this.vAge0 = vAge0;
    this.vAge1 = vAge1;
    this.vAge2 = vAge2;
    this.vGenderFemale = vGenderFemale;
    this.vGenderMale = vGenderMale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute the root's layout params for that container.
    // attachToRoot false keeps the return value the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_edit_child, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the exception names the
      // earliest in this sequence. With both clAge1 and vGenderMale absent, clAge1 is reported.
      id = R.id.clAge0;
      ConstraintLayout clAge0 = rootView.findViewById(id);
      if (clAge0 == null) {
        break missingId;
      }

      id = R.id.clAge1;
      ConstraintLayout clAge1 = rootView.findViewById(id);
      if (clAge1 == null) {
        break missingId;
      }

      id = R.id.clAge2;
      ConstraintLayout clAge2 = rootView.findViewById(id);
      if (clAge2 == null) {
        break missingId;
      }

      id = R.id.clEtChildName;
      // A view with this id that is not a MyConstraintEditText makes this assignment throw
      // ClassCastException rather than taking the break path.
      MyConstraintEditText clEtChildName = rootView.findViewById(id);
      if (clEtChildName == null) {
        break missingId;
      }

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

      id = R.id.clSaveChanges;
      // The same type rule applies here: the lookup result is cast to MyConstraintButton at the
      // assignment.
      MyConstraintButton clSaveChanges = rootView.findViewById(id);
      if (clSaveChanges == null) {
        break missingId;
      }

      id = R.id.ivCard0;
      ImageView ivCard0 = rootView.findViewById(id);
      if (ivCard0 == null) {
        break missingId;
      }

      id = R.id.ivCard1;
      ImageView ivCard1 = rootView.findViewById(id);
      if (ivCard1 == null) {
        break missingId;
      }

      id = R.id.ivCard2;
      ImageView ivCard2 = rootView.findViewById(id);
      if (ivCard2 == null) {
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

      id = R.id.ivFiveOldCheck;
      ImageView ivFiveOldCheck = rootView.findViewById(id);
      if (ivFiveOldCheck == null) {
        break missingId;
      }

      id = R.id.ivMaleCheck;
      ImageView ivMaleCheck = rootView.findViewById(id);
      if (ivMaleCheck == null) {
        break missingId;
      }

      id = R.id.ivThreeOldCheck;
      ImageView ivThreeOldCheck = rootView.findViewById(id);
      if (ivThreeOldCheck == null) {
        break missingId;
      }

      id = R.id.ivTwoOldCheck;
      ImageView ivTwoOldCheck = rootView.findViewById(id);
      if (ivTwoOldCheck == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Each break exits the whole labeled block, so none of the views already found are kept when
      // a later one is missing.
      MyToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAgeLabel;
      TextView tvAgeLabel = rootView.findViewById(id);
      if (tvAgeLabel == null) {
        break missingId;
      }

      id = R.id.tvFemale;
      TextView tvFemale = rootView.findViewById(id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvGenderLabel;
      TextView tvGenderLabel = rootView.findViewById(id);
      if (tvGenderLabel == null) {
        break missingId;
      }

      id = R.id.tvMale;
      TextView tvMale = rootView.findViewById(id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      TextView tvNameLabel = rootView.findViewById(id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.vAge0;
      // vAge0 through vGenderMale are typed as plain View, so any widget with these ids passes;
      // only a null result fails.
      View vAge0 = rootView.findViewById(id);
      if (vAge0 == null) {
        break missingId;
      }

      id = R.id.vAge1;
      View vAge1 = rootView.findViewById(id);
      if (vAge1 == null) {
        break missingId;
      }

      id = R.id.vAge2;
      View vAge2 = rootView.findViewById(id);
      if (vAge2 == null) {
        break missingId;
      }

      id = R.id.vGenderFemale;
      View vGenderFemale = rootView.findViewById(id);
      if (vGenderFemale == null) {
        break missingId;
      }

      id = R.id.vGenderMale;
      // This is the last of the twenty-eight checks, and getting past it is the only way to reach
      // the constructor call.
      View vGenderMale = rootView.findViewById(id);
      if (vGenderMale == null) {
        break missingId;
      }

      // The cast to ConstraintLayout applies to the root that was passed in, not to a child. bind
      // on a root of another type therefore throws ClassCastException even after all lookups pass.
      return new FragmentEditChildBinding((ConstraintLayout) rootView, clAge0, clAge1, clAge2,
          clEtChildName, clGenderFemale, clGenderMale, clSaveChanges, ivCard0, ivCard1, ivCard2,
          ivChildFemale, ivChildMale, ivFemaleCheck, ivFiveOldCheck, ivMaleCheck, ivThreeOldCheck,
          ivTwoOldCheck, toolbar, tvAgeLabel, tvFemale, tvGenderLabel, tvMale, tvNameLabel, vAge0,
          vAge1, vAge2, vGenderFemale, vGenderMale);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into a
    // readable name such as package:id/clEtChildName for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the fixed prefix plus that name, so the failure
    // points at a layout that lacks the id rather than at a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
