/*
 * Holds typed references to the views of the fragment_change_password layout, whose root is a
 * ScrollView rather than a ConstraintLayout. bind finds the two included sub-layouts and wraps
 * each in its own binding object. It then finds the toolbar and the vfForms ViewFlipper, and
 * returns a holder only when all four are present. getRoot returns the ScrollView type, so callers
 * get it without a cast.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyToolbar;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Nested binding for the included incCurrPwd layout; its own views are reached through this
   * object.
   */
  @NonNull
  public final LayoutCheckCurrentPwdBinding incCurrPwd;

  @NonNull
  public final LayoutChangePwdBinding incNewPwd;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final ViewFlipper vfForms;

  private FragmentChangePasswordBinding(@NonNull ScrollView rootView,
      @NonNull LayoutCheckCurrentPwdBinding incCurrPwd,
      @NonNull LayoutChangePwdBinding incNewPwd, @NonNull MyToolbar toolbar,
      @NonNull ViewFlipper vfForms) {
    this.rootView = rootView;
    this.incCurrPwd = incCurrPwd;
    this.incNewPwd = incNewPwd;
    this.toolbar = toolbar;
    this.vfForms = vfForms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ScrollView root comes back for bind; attaching, if requested,
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.incCurrPwd;
      View incCurrPwd = rootView.findViewById(id);
      if (incCurrPwd == null) {
        break missingId;
      }
      // The nested bind does its own lookups and may throw for an id inside the included layout
      // before incNewPwd is checked.
      LayoutCheckCurrentPwdBinding binding_incCurrPwd = LayoutCheckCurrentPwdBinding.bind(incCurrPwd);

      id = R.id.incNewPwd;
      View incNewPwd = rootView.findViewById(id);
      if (incNewPwd == null) {
        break missingId;
      }
      LayoutChangePwdBinding binding_incNewPwd = LayoutChangePwdBinding.bind(incNewPwd);

      id = R.id.toolbar;
      MyToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vfForms;
      ViewFlipper vfForms = rootView.findViewById(id);
      if (vfForms == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast with ClassCastException.
      return new FragmentChangePasswordBinding((ScrollView) rootView, binding_incCurrPwd,
          binding_incNewPwd, toolbar, vfForms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
