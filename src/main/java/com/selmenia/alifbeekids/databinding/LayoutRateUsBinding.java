/*
 * Gives typed access to the rate-us layout under a ConstraintLayout root: cancel and submit
 * buttons, an app icon, five star images, a LinearLayout and two text views. inflate builds
 * layout_rate_us and delegates to bind, which resolves the eleven required children one by one in
 * declaration order. The first lookup that returns null stops the chain, and its resource name
 * goes into a NullPointerException. Only when all eleven are present is the root cast to
 * ConstraintLayout and the holder built.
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
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;

public final class LayoutRateUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyConstraintButton btnCancel;

  @NonNull
  public final MyConstraintButton btnSubmit;

  @NonNull
  public final ImageView ivAppIcon;

  /**
   * These are five separate fields rather than an array, so code that picks one by number must map
   * it itself, for example index 3 to ivRating3.
   */
  @NonNull
  public final ImageView ivRating1;

  @NonNull
  public final ImageView ivRating2;

  @NonNull
  public final ImageView ivRating3;

  @NonNull
  public final ImageView ivRating4;

  @NonNull
  public final ImageView ivRating5;

  /**
   * bind searches the whole tree from the root, so the star images are found whether or not they
   * sit inside llStars.
   */
  @NonNull
  public final LinearLayout llStars;

  @NonNull
  public final TextView tvEnjoyApp;

  @NonNull
  public final TextView tvTapToRate;

  private LayoutRateUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyConstraintButton btnCancel, @NonNull MyConstraintButton btnSubmit,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivRating1, @NonNull ImageView ivRating2,
      @NonNull ImageView ivRating3, @NonNull ImageView ivRating4, @NonNull ImageView ivRating5,
      @NonNull LinearLayout llStars, @NonNull TextView tvEnjoyApp, @NonNull TextView tvTapToRate) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.ivAppIcon = ivAppIcon;
    this.ivRating1 = ivRating1;
    this.ivRating2 = ivRating2;
    this.ivRating3 = ivRating3;
    this.ivRating4 = ivRating4;
    this.ivRating5 = ivRating5;
    this.llStars = llStars;
    this.tvEnjoyApp = tvEnjoyApp;
    this.tvTapToRate = tvTapToRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind expects. parent only
    // supplies layout params, and attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.layout_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MyConstraintButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MyConstraintButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      // A missing star stops the chain here. For example, if ivRating2 and tvTapToRate are both
      // absent, the message names ivRating2 and the later IDs are never checked.
      id = R.id.ivRating1;
      ImageView ivRating1 = rootView.findViewById(id);
      if (ivRating1 == null) {
        break missingId;
      }

      id = R.id.ivRating2;
      ImageView ivRating2 = rootView.findViewById(id);
      if (ivRating2 == null) {
        break missingId;
      }

      id = R.id.ivRating3;
      ImageView ivRating3 = rootView.findViewById(id);
      if (ivRating3 == null) {
        break missingId;
      }

      id = R.id.ivRating4;
      ImageView ivRating4 = rootView.findViewById(id);
      if (ivRating4 == null) {
        break missingId;
      }

      id = R.id.ivRating5;
      ImageView ivRating5 = rootView.findViewById(id);
      if (ivRating5 == null) {
        break missingId;
      }

      id = R.id.llStars;
      LinearLayout llStars = rootView.findViewById(id);
      if (llStars == null) {
        break missingId;
      }

      id = R.id.tvEnjoyApp;
      TextView tvEnjoyApp = rootView.findViewById(id);
      if (tvEnjoyApp == null) {
        break missingId;
      }

      id = R.id.tvTapToRate;
      TextView tvTapToRate = rootView.findViewById(id);
      if (tvTapToRate == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast to ConstraintLayout can still
      // throw if the root type differs.
      return new LayoutRateUsBinding((ConstraintLayout) rootView, btnCancel, btnSubmit, ivAppIcon,
          ivRating1, ivRating2, ivRating3, ivRating4, ivRating5, llStars, tvEnjoyApp, tvTapToRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
