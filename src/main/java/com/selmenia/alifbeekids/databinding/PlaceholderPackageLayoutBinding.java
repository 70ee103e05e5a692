/*
 * Binds placeholder_package_layout, a ConstraintLayout row with a radio button, nested layouts and
 * period and price text views, to typed fields. Its fields overlap those of
 * ListItemPaymentPackageBinding, but it lacks tvBestValue, tvPeriodOldPrice and tvSaveExtra and
 * adds view8. inflate builds the tree and passes it to bind. bind finds nine views by id in order,
 * stops at the first missing one to throw a NullPointerException with its name, and casts the root
 * only after all are found.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;

public final class PlaceholderPackageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RadioButton rbSelector;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPeriodPrice;

  @NonNull
  public final TextView tvTotalPeriod;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View view8;

  /**
   * Only bind calls this, once all nine lookups have succeeded, so every public field is non-null.
   */
  private PlaceholderPackageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout8, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull RadioButton rbSelector,
      @NonNull TextView tvPeriod, @NonNull TextView tvPeriodPrice,
      @NonNull TextView tvTotalPeriod, @NonNull TextView tvTotalPrice, @NonNull View view8) {
    this.rootView = rootView;
    this.constraintLayout8 = constraintLayout8;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.rbSelector = rbSelector;
    this.tvPeriod = tvPeriod;
    this.tvPeriodPrice = tvPeriodPrice;
    this.tvTotalPeriod = tvTotalPeriod;
    this.tvTotalPrice = tvTotalPrice;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderPackageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no parent to build layout params from and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderPackageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below does it instead and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.placeholder_package_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderPackageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The first failing lookup in this order ends the block, so with several ids absent only the
      // earliest is named.
      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = rootView.findViewById(id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.rbSelector;
      RadioButton rbSelector = rootView.findViewById(id);
      if (rbSelector == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvPeriodPrice;
      TextView tvPeriodPrice = rootView.findViewById(id);
      if (tvPeriodPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPeriod;
      TextView tvTotalPeriod = rootView.findViewById(id);
      if (tvTotalPeriod == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every lookup, so a wrongly typed root is
      // detected only once all ids are present.
      return new PlaceholderPackageLayoutBinding((ConstraintLayout) rootView, constraintLayout8,
          linearLayout2, linearLayout3, rbSelector, tvPeriod, tvPeriodPrice, tvTotalPeriod,
          tvTotalPrice, view8);
    }
    // For example, if only view8 is missing, every earlier lookup succeeds and id ends at
    // R.id.view8, so the message names view8.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
