/*
 * Binds the dialog_alert layout: a ConstraintLayout root and eight required views, among them two
 * MyConstraintButton buttons, a LottieAnimationView and two TextViews. inflate produces the view
 * tree and bind fills the holder. bind fails fast on the first missing ID with a
 * NullPointerException carrying that ID's resource name. A holder that exists therefore has every
 * field set.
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

import com.airbnb.lottie.LottieAnimationView;
import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;

/**
 * The fields are public final, so callers read views directly, while the root is reachable only
 * through getRoot.
 */
public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyConstraintButton btnCancel;

  @NonNull
  public final MyConstraintButton btnDelete;

  @NonNull
  public final ConstraintLayout clBottomBtns;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LottieAnimationView splashLoader;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after its null checks have passed.
   */
  private DialogAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyConstraintButton btnCancel, @NonNull MyConstraintButton btnDelete,
      @NonNull ConstraintLayout clBottomBtns, @NonNull ConstraintLayout constraintLayout9,
      @NonNull TextView dialogMessage, @NonNull LinearLayout llContent,
      @NonNull LottieAnimationView splashLoader, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.clBottomBtns = clBottomBtns;
    this.constraintLayout9 = constraintLayout9;
    this.dialogMessage = dialogMessage;
    this.llContent = llContent;
    this.splashLoader = splashLoader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false in all cases. The parent only shapes the root's
    // layout params, and the manual addView below needs it non-null when attaching.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Kept outside the label so the error path can read the last ID tried.
    int id;
    missingId: {
      // Lookups go in field order. If both btnCancel and tvTitle were absent, the exception would
      // name btnCancel, because the first null breaks out at once.
      id = R.id.btnCancel;
      MyConstraintButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      MyConstraintButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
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

      id = R.id.dialog_message;
      TextView dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.splash_loader;
      // Because findViewById is generic, a view with this ID that is not a LottieAnimationView
      // throws ClassCastException on assignment instead of reaching the null check.
      LottieAnimationView splashLoader = rootView.findViewById(id);
      if (splashLoader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all eight lookups found a view. The cast requires the bound root to be a
      // ConstraintLayout.
      return new DialogAlertBinding((ConstraintLayout) rootView, btnCancel, btnDelete,
          clBottomBtns, constraintLayout9, dialogMessage, llContent, splashLoader, tvTitle);
    }
    // getResourceName turns the ID into package:type/entry text. An ID unknown to these resources
    // raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
