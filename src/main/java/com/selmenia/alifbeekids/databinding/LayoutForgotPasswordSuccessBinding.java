/*
 * Wraps the forgot-password success layout, whose root is a ConstraintLayout, and holds typed
 * references to its back-to-login button, Lottie animation and two text views. Callers either
 * inflate the layout through an inflate overload or pass an existing view to bind. Both paths end
 * in bind, which looks up each required child by ID. It then either builds the holder or throws
 * with the first ID it could not find. The fields are final, so a given instance keeps pointing at
 * the same views for its whole life.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;

public final class LayoutForgotPasswordSuccessBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the passed view to
   * ConstraintLayout, so any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyConstraintButton btnBackToLogin;

  @NonNull
  public final LottieAnimationView lottieFlute;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  private LayoutForgotPasswordSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyConstraintButton btnBackToLogin, @NonNull LottieAnimationView lottieFlute,
      @NonNull TextView textView22, @NonNull TextView textView23) {
    this.rootView = rootView;
    this.btnBackToLogin = btnBackToLogin;
    this.lottieFlute = lottieFlute;
    this.textView22 = textView22;
    this.textView23 = textView23;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForgotPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForgotPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent, while
    // the returned view stays the layout root rather than parent. Attaching is then done by hand,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_forgot_password_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForgotPasswordSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btnBackToLogin;
      MyConstraintButton btnBackToLogin = rootView.findViewById(id);
      if (btnBackToLogin == null) {
        break missingId;
      }

      id = R.id.lottieFlute;
      LottieAnimationView lottieFlute = rootView.findViewById(id);
      if (lottieFlute == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      return new LayoutForgotPasswordSuccessBinding((ConstraintLayout) rootView, btnBackToLogin,
          lottieFlute, textView22, textView23);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
