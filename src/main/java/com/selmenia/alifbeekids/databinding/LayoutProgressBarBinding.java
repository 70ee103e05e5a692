/*
 * Binds the progress-bar layout, whose root is a MaterialCardView rather than a ConstraintLayout,
 * and exposes an inner ConstraintLayout, a second card and three plain views. inflate creates
 * layout_progress_bar and calls bind. bind looks up mainLayout, mainProgress, vBig, vSmall and
 * vSpace by ID, but takes mcvBack from the root itself instead of searching for it. As a result
 * getRoot and mcvBack return the same object, and a missing child yields a NullPointerException
 * naming the first absent ID.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutProgressBarBinding implements ViewBinding {
  /**
   * Same instance as mcvBack, so a change made through either reference shows through the other.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final MaterialCardView mainProgress;

  @NonNull
  public final MaterialCardView mcvBack;

  /**
   * vBig, vSmall and vSpace are bare View references; bind checks only that views with these IDs
   * exist, not their subclass.
   */
  @NonNull
  public final View vBig;

  @NonNull
  public final View vSmall;

  @NonNull
  public final View vSpace;

  private LayoutProgressBarBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull MaterialCardView mainProgress,
      @NonNull MaterialCardView mcvBack, @NonNull View vBig, @NonNull View vSmall,
      @NonNull View vSpace) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.mainProgress = mainProgress;
    this.mcvBack = mcvBack;
    this.vBig = vBig;
    this.vSmall = vSmall;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.mainLayout;
      ConstraintLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mainProgress;
      MaterialCardView mainProgress = rootView.findViewById(id);
      if (mainProgress == null) {
        break missingId;
      }

      // The root card itself is the back card.
      MaterialCardView mcvBack = (MaterialCardView) rootView;

      // The root is cast to MaterialCardView before this lookup, so a root of another type throws
      // ClassCastException even if vBig, vSmall or vSpace is also missing.
      id = R.id.vBig;
      View vBig = rootView.findViewById(id);
      if (vBig == null) {
        break missingId;
      }

      id = R.id.vSmall;
      View vSmall = rootView.findViewById(id);
      if (vSmall == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      return new LayoutProgressBarBinding((MaterialCardView) rootView, mainLayout, mainProgress,
          mcvBack, vBig, vSmall, vSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
