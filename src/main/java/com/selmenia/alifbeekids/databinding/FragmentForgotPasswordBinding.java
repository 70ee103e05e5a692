/*
 * Binds the fragment_forgot_password layout, which holds a toolbar, a ViewFlipper and two included
 * layouts. The included layouts are exposed through their own binding objects rather than as bare
 * views. inflate builds the tree and calls bind, which checks the ids in a fixed order and throws
 * a NullPointerException naming the first one that is absent.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyToolbar;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for an included layout, so its children are reached through this object rather
   * than looked up by this class.
   */
  @NonNull
  public final LayoutForgotPasswordEmailBinding incPassword;

  @NonNull
  public final LayoutForgotPasswordSuccessBinding incSuccess;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutForgotPasswordEmailBinding incPassword,
      @NonNull LayoutForgotPasswordSuccessBinding incSuccess, @NonNull MyToolbar toolbar,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.incPassword = incPassword;
    this.incSuccess = incSuccess;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when asked; otherwise parent just supplies layout
    // params, and it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.incPassword;
      // The lookup uses the include's own id, so the view found is the included layout's root,
      // which is then passed to that layout's bind.
      View incPassword = rootView.findViewById(id);
      if (incPassword == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found and before the later ids are
      // checked, so its work has already run even if a later lookup here fails.
      LayoutForgotPasswordEmailBinding binding_incPassword = LayoutForgotPasswordEmailBinding.bind(incPassword);

      id = R.id.incSuccess;
      View incSuccess = rootView.findViewById(id);
      if (incSuccess == null) {
        break missingId;
      }
      LayoutForgotPasswordSuccessBinding binding_incSuccess = LayoutForgotPasswordSuccessBinding.bind(incSuccess);

      id = R.id.toolbar;
      MyToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, binding_incPassword,
          binding_incSuccess, toolbar, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
