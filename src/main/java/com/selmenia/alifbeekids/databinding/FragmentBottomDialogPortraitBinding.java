/*
 * Holds typed references to the eleven child views of the fragment_bottom_dialog_portrait layout.
 * These are the same views as in FragmentBottomDialogBinding, plus the clBottomBtns and
 * constraintLayout9 containers. inflate produces the tree, and bind resolves each view by id in a
 * fixed order, returning a populated holder or throwing for the first id not found. The class
 * shares no type with FragmentBottomDialogBinding beyond ViewBinding, so code that handles both
 * layouts has to treat the two holders separately.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;

/**
 * Only the static factories create instances, because the constructor is private.
 */
public final class FragmentBottomDialogPortraitBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns this same ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomBtns;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final MyConstraintButton dialogButton;

  @NonNull
  public final MyConstraintButton dialogCancelButton;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LottieAnimationView splashLoader;

  /**
   * Argument order matches the call in bind; swapping two same-typed parameters, such as the two
   * ConstraintLayouts or the two buttons, would still compile but store the wrong views.
   */
  private FragmentBottomDialogPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomBtns, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout constraintLayout9, @NonNull MyConstraintButton dialogButton,
      @NonNull MyConstraintButton dialogCancelButton, @NonNull ImageView dialogImage,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle, @NonNull Guideline guideline5,
      @NonNull LinearLayout llContent, @NonNull LottieAnimationView splashLoader) {
    this.rootView = rootView;
    this.clBottomBtns = clBottomBtns;
    this.closeButton = closeButton;
    this.constraintLayout9 = constraintLayout9;
    this.dialogButton = dialogButton;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogImage = dialogImage;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.guideline5 = guideline5;
    this.llContent = llContent;
    this.splashLoader = splashLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomDialogPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomDialogPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root that bind needs; the parent, if
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_bottom_dialog_portrait, parent, false);
    // When true, parent must not be null; the root is added after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomDialogPortraitBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.clBottomBtns;
      // This is the first lookup, so if this container is absent the exception names clBottomBtns
      // even when later views are missing too.
      ConstraintLayout clBottomBtns = rootView.findViewById(id);
      if (clBottomBtns == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = rootView.findViewById(id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.dialog_button;
      MyConstraintButton dialogButton = rootView.findViewById(id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_cancel_button;
      MyConstraintButton dialogCancelButton = rootView.findViewById(id);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_image;
      ImageView dialogImage = rootView.findViewById(id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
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

      // Every local here was checked non-null, which matches the @NonNull fields.
      return new FragmentBottomDialogPortraitBinding((ConstraintLayout) rootView, clBottomBtns,
          closeButton, constraintLayout9, dialogButton, dialogCancelButton, dialogImage,
          dialogMessage, dialogTitle, guideline5, llContent, splashLoader);
    }
    // id still holds the value of the failed lookup, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException means callers never receive a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
