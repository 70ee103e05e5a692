/*
 * Binds the list_item_payment_package layout, a ConstraintLayout row built around a radio button
 * with several price and period text views, to typed fields. inflate creates the tree and
 * delegates to bind. bind finds eleven views by id in a fixed order and stops at the first one
 * missing, throwing a NullPointerException that names it. It casts the root only after all are
 * found. The returned object keeps these references for its lifetime and exposes the root through
 * getRoot.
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

public final class ListItemPaymentPackageBinding implements ViewBinding {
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
  public final TextView tvBestValue;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPeriodOldPrice;

  @NonNull
  public final TextView tvPeriodPrice;

  @NonNull
  public final TextView tvSaveExtra;

  @NonNull
  public final TextView tvTotalPeriod;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Reached only from bind once all eleven lookups have returned non-null, so no public field of
   * an instance is ever null.
   */
  private ListItemPaymentPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout8, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull RadioButton rbSelector,
      @NonNull TextView tvBestValue, @NonNull TextView tvPeriod,
      @NonNull TextView tvPeriodOldPrice, @NonNull TextView tvPeriodPrice,
      @NonNull TextView tvSaveExtra, @NonNull TextView tvTotalPeriod,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.constraintLayout8 = constraintLayout8;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.rbSelector = rbSelector;
    this.tvBestValue = tvBestValue;
    this.tvPeriod = tvPeriod;
    this.tvPeriodOldPrice = tvPeriodOldPrice;
    this.tvPeriodPrice = tvPeriodPrice;
    this.tvSaveExtra = tvSaveExtra;
    this.tvTotalPeriod = tvTotalPeriod;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, yet with a parent given the root still gets layout
    // params built from it. The addView below attaches when requested and needs parent to be
    // non-null then.
    View root = inflater.inflate(R.layout.list_item_payment_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentPackageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for the error. If both tvBestValue and tvSaveExtra are missing, the
      // break at tvBestValue leaves id there, so only tvBestValue is named.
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
      // A view found under this id but not a RadioButton throws ClassCastException at this
      // assignment, not the missing-view exception.
      RadioButton rbSelector = rootView.findViewById(id);
      if (rbSelector == null) {
        break missingId;
      }

      id = R.id.tvBestValue;
      TextView tvBestValue = rootView.findViewById(id);
      if (tvBestValue == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvPeriodOldPrice;
      TextView tvPeriodOldPrice = rootView.findViewById(id);
      if (tvPeriodOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPeriodPrice;
      TextView tvPeriodPrice = rootView.findViewById(id);
      if (tvPeriodPrice == null) {
        break missingId;
      }

      id = R.id.tvSaveExtra;
      TextView tvSaveExtra = rootView.findViewById(id);
      if (tvSaveExtra == null) {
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

      // rootView is cast to ConstraintLayout only here, so a wrongly typed root surfaces as
      // ClassCastException only once every id is present.
      return new ListItemPaymentPackageBinding((ConstraintLayout) rootView, constraintLayout8,
          linearLayout2, linearLayout3, rbSelector, tvBestValue, tvPeriod, tvPeriodOldPrice,
          tvPeriodPrice, tvSaveExtra, tvTotalPeriod, tvTotalPrice);
    }
    // getResourceName maps id back to its package:type/entry string for the message. The error
    // raised is a NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
