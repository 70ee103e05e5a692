/*
 * Builds a typed holder over the dialog_custom_msg layout: a private ConstraintLayout root and
 * seven public views, namely a MyConstraintButton, two ConstraintLayouts, an ImageView, a
 * LinearLayout, a LottieAnimationView and a TextView. Either inflate overload ends in bind. bind
 * checks each required ID in turn and constructs the holder only if all are present. The first
 * absent ID is reported in a NullPointerException.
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

import com.airbnb.lottie.LottieAnimationView;
import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;

public final class DialogCustomMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyConstraintButton btnBack;

  @NonNull
  public final ConstraintLayout clBottomBtns;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ImageView ivChild;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LottieAnimationView splashLoader;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private constructor, reached only from bind once every argument has been checked.
   */
  private DialogCustomMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyConstraintButton btnBack, @NonNull ConstraintLayout clBottomBtns,
      @NonNull ConstraintLayout constraintLayout9, @NonNull ImageView ivChild,
      @NonNull LinearLayout llContent, @NonNull LottieAnimationView splashLoader,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clBottomBtns = clBottomBtns;
    this.constraintLayout9 = constraintLayout9;
    this.ivChild = ivChild;
    this.llContent = llContent;
    this.splashLoader = splashLoader;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent or attachment, so the root lacks container-derived layout params.
   */
  @NonNull
  public static DialogCustomMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. With attachToParent true the addView call below
    // attaches it, and a null parent would throw there.
    View root = inflater.inflate(R.layout.dialog_custom_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomMsgBinding bind(@NonNull View rootView) {
    // Visible after the labeled block, so it names the failing lookup on the error path.
    int id;
    missingId: {
      // Order matters for error reporting: with btnBack and tvMsg both missing, only btnBack is
      // named.
      id = R.id.btnBack;
      MyConstraintButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clBottomBtns;
      ConstraintLayout clBottomBtns = rootView.findViewById(id);
      if (clBottomBtns == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = rootView.findViewById(id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.ivChild;
      // The generic findViewById result is cast to ImageView, so a differently typed view with
      // this ID throws ClassCastException here.
      ImageView ivChild = rootView.findViewById(id);
      if (ivChild == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.splash_loader;
      LottieAnimationView splashLoader = rootView.findViewById(id);
      if (splashLoader == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root cast fails with ClassCastException
      // if bind got a view that is not a ConstraintLayout.
      return new DialogCustomMsgBinding((ConstraintLayout) rootView, btnBack, clBottomBtns,
          constraintLayout9, ivChild, llContent, splashLoader, tvMsg);
    }
    // The message joins a fixed prefix with the package:id/entry name, for example ending in
    // id/ivChild when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
