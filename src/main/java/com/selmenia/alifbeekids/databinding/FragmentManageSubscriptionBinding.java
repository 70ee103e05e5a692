/*
 * Binds the fragment_manage_subscription layout: a cancel button, a banner LinearLayout, a toolbar
 * and two payment text views. inflate builds the tree and calls bind. bind finds the five ids in a
 * fixed order under the root and passes them to the private constructor. If any id is absent, it
 * throws a NullPointerException naming the first one missing, so no partial binding is returned.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;
import com.selmenia.alifbeekids.ui.kit.MyToolbar;

public final class FragmentManageSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyConstraintButton btnCancelSubscription;

  @NonNull
  public final LinearLayout llPremiumBanner;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvPaymentRenews;

  @NonNull
  public final TextView tvPaymentTitle;

  /**
   * Private, so only bind creates instances, after every view is confirmed present; the two
   * TextView parameters share a type, so the order of their arguments in bind must match this
   * list.
   */
  private FragmentManageSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyConstraintButton btnCancelSubscription, @NonNull LinearLayout llPremiumBanner,
      @NonNull MyToolbar toolbar, @NonNull TextView tvPaymentRenews,
      @NonNull TextView tvPaymentTitle) {
    this.rootView = rootView;
    this.btnCancelSubscription = btnCancelSubscription;
    this.llPremiumBanner = llPremiumBanner;
    this.toolbar = toolbar;
    this.tvPaymentRenews = tvPaymentRenews;
    this.tvPaymentTitle = tvPaymentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the root is added to parent afterwards only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_manage_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageSubscriptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The lookup order fixes the report: if btnCancelSubscription and tvPaymentRenews are both
      // absent, the message names btnCancelSubscription.
      id = R.id.btnCancelSubscription;
      MyConstraintButton btnCancelSubscription = rootView.findViewById(id);
      if (btnCancelSubscription == null) {
        break missingId;
      }

      id = R.id.llPremiumBanner;
      LinearLayout llPremiumBanner = rootView.findViewById(id);
      if (llPremiumBanner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPaymentRenews;
      TextView tvPaymentRenews = rootView.findViewById(id);
      if (tvPaymentRenews == null) {
        break missingId;
      }

      id = R.id.tvPaymentTitle;
      TextView tvPaymentTitle = rootView.findViewById(id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      // Runs only when all five views were found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentManageSubscriptionBinding((ConstraintLayout) rootView,
          btnCancelSubscription, llPremiumBanner, toolbar, tvPaymentRenews, tvPaymentTitle);
    }
    // Converts the failed numeric id into its resource name so the exception message is readable;
    // reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
