/*
 * Binds the layout_change_pwd layout: a MyConstraintButton and two MyConstraintEditText views,
 * clEtNewPwd and clEtConfirmPwd. bind looks up the button, then clEtConfirmPwd, then clEtNewPwd,
 * and constructs the binding only when all three exist. The first missing view ends the search
 * with a NullPointerException naming its ID.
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
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;
import com.selmenia.alifbeekids.ui.kit.MyConstraintEditText;

public final class LayoutChangePwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyConstraintButton btnNextNewPwd;

  @NonNull
  public final MyConstraintEditText clEtConfirmPwd;

  @NonNull
  public final MyConstraintEditText clEtNewPwd;

  /**
   * Reached only from bind after all three lookups succeed; the argument order (button, confirm,
   * new) must line up with the order bind passes them in.
   */
  private LayoutChangePwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyConstraintButton btnNextNewPwd, @NonNull MyConstraintEditText clEtConfirmPwd,
      @NonNull MyConstraintEditText clEtNewPwd) {
    this.rootView = rootView;
    this.btnNextNewPwd = btnNextNewPwd;
    this.clEtConfirmPwd = clEtConfirmPwd;
    this.clEtNewPwd = clEtNewPwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root; the addView below is the only place it gets
    // attached.
    View root = inflater.inflate(R.layout.layout_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangePwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNextNewPwd;
      MyConstraintButton btnNextNewPwd = rootView.findViewById(id);
      if (btnNextNewPwd == null) {
        break missingId;
      }

      // Lookups run in code order, so if both edit texts are missing, the error names
      // clEtConfirmPwd rather than clEtNewPwd.
      id = R.id.clEtConfirmPwd;
      MyConstraintEditText clEtConfirmPwd = rootView.findViewById(id);
      if (clEtConfirmPwd == null) {
        break missingId;
      }

      id = R.id.clEtNewPwd;
      MyConstraintEditText clEtNewPwd = rootView.findViewById(id);
      if (clEtNewPwd == null) {
        break missingId;
      }

      return new LayoutChangePwdBinding((ConstraintLayout) rootView, btnNextNewPwd, clEtConfirmPwd,
          clEtNewPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
