/*
 * Holds typed references to the nine child views of the fragment_bottom_dialog layout, plus its
 * ConstraintLayout root. Either inflate overload builds the tree and passes its root to bind. bind
 * resolves the views one by one in a fixed order and either returns a fully populated holder or
 * throws, naming the first id it could not find. All fields are final, so the references do not
 * change after binding.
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

public final class FragmentBottomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Snake_case ids in the layout map to camelCase fields, so the view with id close_button is
   * stored here as closeButton.
   */
  @NonNull
  public final ImageView closeButton;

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

  private FragmentBottomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull MyConstraintButton dialogButton,
      @NonNull MyConstraintButton dialogCancelButton, @NonNull ImageView dialogImage,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle, @NonNull Guideline guideline5,
      @NonNull LinearLayout llContent, @NonNull LottieAnimationView splashLoader) {
    this.rootView = rootView;
    this.closeButton = closeButton;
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
  public static FragmentBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value instead of the parent, and still
    // lets the parent shape its layout params.
    View root = inflater.inflate(R.layout.fragment_bottom_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialog_button;
      // findViewById takes its type from the assignment, so a view of another class under
      // dialog_button would throw ClassCastException rather than return null.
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

      // Checked last, so a layout missing only splash_loader passes the eight lookups above and
      // fails here, and the exception names splash_loader.
      id = R.id.splash_loader;
      LottieAnimationView splashLoader = rootView.findViewById(id);
      if (splashLoader == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new FragmentBottomDialogBinding((ConstraintLayout) rootView, closeButton, dialogButton,
          dialogCancelButton, dialogImage, dialogMessage, dialogTitle, guideline5, llContent,
          splashLoader);
    }
    // Turns the numeric id left by the break into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
