/*
 * Holds direct references to the views of the layout_child_age_new layout so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind finds each required child by id and hands them all to the private
 * constructor. If an id cannot be found, bind throws a NullPointerException naming it, so a
 * finished instance has every field filled. Each instance belongs to the single view tree it was
 * bound to and shares no state with other instances.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;

/**
 * Instances come only from bind, because the constructor is private. The public final fields never
 * change after construction and all point into one view tree.
 */
public final class LayoutChildAgeNewBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and exposed through getRoot, which returns it typed as a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clAge0;

  @NonNull
  public final ConstraintLayout clAge1;

  @NonNull
  public final ConstraintLayout clAge2;

  @NonNull
  public final ImageView ivCard0;

  @NonNull
  public final ImageView ivCard1;

  @NonNull
  public final ImageView ivCard2;

  @NonNull
  public final ImageView ivFiveOldCheck;

  @NonNull
  public final ImageView ivThreeOldCheck;

  @NonNull
  public final ImageView ivTwoOldCheck;

  @NonNull
  public final TextView tvChildAgeQst;

  @NonNull
  public final View vAge0;

  @NonNull
  public final View vAge1;

  @NonNull
  public final View vAge2;

  /**
   * Stores the views exactly as given and checks nothing itself. The non-null guarantee therefore
   * depends on bind having found each view first.
   */
  private LayoutChildAgeNewBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout clAge0,
      @NonNull ConstraintLayout clAge1, @NonNull ConstraintLayout clAge2,
      @NonNull ImageView ivCard0, @NonNull ImageView ivCard1, @NonNull ImageView ivCard2,
      @NonNull ImageView ivFiveOldCheck, @NonNull ImageView ivThreeOldCheck,
      @NonNull ImageView ivTwoOldCheck, @NonNull TextView tvChildAgeQst, @NonNull View vAge0,
      @NonNull View vAge1, @NonNull View vAge2) {
    this.rootView = rootView;
    this.clAge0 = clAge0;
    this.clAge1 = clAge1;
    this.clAge2 = clAge2;
    this.ivCard0 = ivCard0;
    this.ivCard1 = ivCard1;
    this.ivCard2 = ivCard2;
    this.ivFiveOldCheck = ivFiveOldCheck;
    this.ivThreeOldCheck = ivThreeOldCheck;
    this.ivTwoOldCheck = ivTwoOldCheck;
    this.tvChildAgeQst = tvChildAgeQst;
    this.vAge0 = vAge0;
    this.vAge1 = vAge1;
    this.vAge2 = vAge2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same root object that bind received, with no new lookup.
    return rootView;
  }

  @NonNull
  public static LayoutChildAgeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters come from a container and nothing is attached. The
    // caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChildAgeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater returns the layout's own root
    // rather than the parent, which bind needs. When parent is not null, it still supplies the
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_child_age_new, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child with findViewById, which searches rootView and its descendants. The
   * lookups run in a fixed order and stop at the first child that is absent.
   */
  @NonNull
  public static LayoutChildAgeNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step writes its id into id before the lookup, so on break id names exactly the missing
    // view. If several views are missing, only the first in this order is reported.
    missingId: {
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

      id = R.id.ivFiveOldCheck;
      ImageView ivFiveOldCheck = rootView.findViewById(id);
      if (ivFiveOldCheck == null) {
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

      id = R.id.tvChildAgeQst;
      TextView tvChildAgeQst = rootView.findViewById(id);
      if (tvChildAgeQst == null) {
        break missingId;
      }

      id = R.id.vAge0;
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

      // The cast expects the layout's root to be a ScrollView. Any other root type fails here with
      // a ClassCastException, even when every child was found.
      return new LayoutChildAgeNewBinding((ScrollView) rootView, clAge0, clAge1, clAge2, ivCard0,
          ivCard1, ivCard2, ivFiveOldCheck, ivThreeOldCheck, ivTwoOldCheck, tvChildAgeQst, vAge0,
          vAge1, vAge2);
    }
    // Example: if clAge0 and clAge1 are found but clAge2 is not, id still holds R.id.clAge2.
    // getResourceName then returns a name in package:type/entry form ending in id/clAge2, and that
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
