/*
 * Binds the layout_check_current_pwd layout, a ConstraintLayout root with one MyConstraintButton
 * and one MyConstraintEditText. Either inflate overload passes the inflated root to bind, which
 * finds btnNextOldPwd and then clEtOldPassword before calling the private constructor. A missing
 * view ends the lookup with a NullPointerException naming its ID.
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

public final class LayoutCheckCurrentPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyConstraintButton btnNextOldPwd;

  @NonNull
  public final MyConstraintEditText clEtOldPassword;

  private LayoutCheckCurrentPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyConstraintButton btnNextOldPwd, @NonNull MyConstraintEditText clEtOldPassword) {
    this.rootView = rootView;
    this.btnNextOldPwd = btnNextOldPwd;
    this.clEtOldPassword = clEtOldPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckCurrentPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params are applied to the root and nothing attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckCurrentPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_check_current_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckCurrentPwdBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, which the error path below turns into a resource
    // name.
    int id;
    missingId: {
      id = R.id.btnNextOldPwd;
      MyConstraintButton btnNextOldPwd = rootView.findViewById(id);
      if (btnNextOldPwd == null) {
        break missingId;
      }

      id = R.id.clEtOldPassword;
      MyConstraintEditText clEtOldPassword = rootView.findViewById(id);
      if (clEtOldPassword == null) {
        break missingId;
      }

      return new LayoutCheckCurrentPwdBinding((ConstraintLayout) rootView, btnNextOldPwd,
          clEtOldPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With only clEtOldPassword absent, the button lookup passes, id holds R.id.clEtOldPassword,
    // and the message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
