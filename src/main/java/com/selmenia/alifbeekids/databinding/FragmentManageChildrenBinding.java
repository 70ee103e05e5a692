/*
 * Binds the fragment_manage_children layout: an add-child button, two LinearLayouts, a toolbar and
 * a payment title text. inflate builds the tree and calls bind. bind finds the five ids in order
 * under the root and builds an immutable binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentManageChildrenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyConstraintButton btnAddChild;

  @NonNull
  public final LinearLayout llChildren;

  @NonNull
  public final LinearLayout llPremiumBanner;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvPaymentTitle;

  /**
   * Private, so instances come only from bind after every view has been found; the two
   * LinearLayout parameters share a type, so their argument order in bind must match this list.
   */
  private FragmentManageChildrenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyConstraintButton btnAddChild, @NonNull LinearLayout llChildren,
      @NonNull LinearLayout llPremiumBanner, @NonNull MyToolbar toolbar,
      @NonNull TextView tvPaymentTitle) {
    this.rootView = rootView;
    this.btnAddChild = btnAddChild;
    this.llChildren = llChildren;
    this.llPremiumBanner = llPremiumBanner;
    this.toolbar = toolbar;
    this.tvPaymentTitle = tvPaymentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root by hand means parent only supplies layout params during
    // inflation; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_manage_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageChildrenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The lookup order fixes which id is reported: if btnAddChild and tvPaymentTitle are both
      // absent, the message names btnAddChild.
      id = R.id.btnAddChild;
      MyConstraintButton btnAddChild = rootView.findViewById(id);
      if (btnAddChild == null) {
        break missingId;
      }

      id = R.id.llChildren;
      LinearLayout llChildren = rootView.findViewById(id);
      if (llChildren == null) {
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

      id = R.id.tvPaymentTitle;
      TextView tvPaymentTitle = rootView.findViewById(id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast needs a ConstraintLayout root.
      return new FragmentManageChildrenBinding((ConstraintLayout) rootView, btnAddChild, llChildren,
          llPremiumBanner, toolbar, tvPaymentTitle);
    }
    // The name comes back in package:type/entry form, for example
    // com.selmenia.alifbeekids:id/btnAddChild.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
