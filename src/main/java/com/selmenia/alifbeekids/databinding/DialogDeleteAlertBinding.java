/*
 * Wraps the dialog_delete_alert layout, which has the same views as the plain alert dialog plus a
 * MaterialCheckBox, cbAskAgain, in a typed holder with a private ConstraintLayout root. inflate
 * creates the view tree and passes it to bind. bind can also wrap a view inflated elsewhere. bind
 * resolves nine required IDs in a fixed order and throws a NullPointerException naming the first
 * missing one. The holder is built only when all nine are found.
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
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Fields are final and assigned once, so a holder keeps pointing at the same views even if the
 * tree changes later.
 */
public final class DialogDeleteAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyConstraintButton btnCancel;

  @NonNull
  public final MyConstraintButton btnDelete;

  @NonNull
  public final MaterialCheckBox cbAskAgain;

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
   * Private, so construction goes only through bind, which guarantees every argument is non-null.
   */
  private DialogDeleteAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyConstraintButton btnCancel, @NonNull MyConstraintButton btnDelete,
      @NonNull MaterialCheckBox cbAskAgain, @NonNull ConstraintLayout clBottomBtns,
      @NonNull ConstraintLayout constraintLayout9, @NonNull TextView dialogMessage,
      @NonNull LinearLayout llContent, @NonNull LottieAnimationView splashLoader,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.cbAskAgain = cbAskAgain;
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
   * Same as the three-argument form with a null parent, so no layout params come from a container.
   */
  @NonNull
  public static DialogDeleteAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached whatever attachToParent says. The manual addView below does the
    // attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAlertBinding bind(@NonNull View rootView) {
    // Declared before the label so its last value survives a break and reaches the error path.
    int id;
    missingId: {
      // The first null lookup ends the search. For example, if cbAskAgain and tvTitle were both
      // absent, the exception would name cbAskAgain, the third ID tried.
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

      id = R.id.cbAskAgain;
      // findViewById's generic result is cast to MaterialCheckBox on assignment. A view with this
      // ID of another type throws ClassCastException rather than being reported as missing.
      MaterialCheckBox cbAskAgain = rootView.findViewById(id);
      if (cbAskAgain == null) {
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
      LottieAnimationView splashLoader = rootView.findViewById(id);
      if (splashLoader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The root must be a ConstraintLayout or the
      // cast throws.
      return new DialogDeleteAlertBinding((ConstraintLayout) rootView, btnCancel, btnDelete,
          cbAskAgain, clBottomBtns, constraintLayout9, dialogMessage, llContent, splashLoader,
          tvTitle);
    }
    // getResourceName supplies the package:id/entry text for the message, or throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
