/*
 * Binds the layout_forgot_password_email layout, a LinearLayout root with two required
 * app-specific children. inflate creates the tree and forwards the root to bind. bind resolves
 * each child by id, builds the holder when both exist, and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;
import com.selmenia.alifbeekids.ui.kit.MyConstraintEditText;

/**
 * Only bind creates instances, so both public fields are non-null and belong to the tree that
 * getRoot returns.
 */
public final class LayoutForgotPasswordEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyConstraintEditText clEtEmail;

  @NonNull
  public final MyConstraintButton sendButton;

  /**
   * Stores the root and both children, which bind has already checked.
   */
  private LayoutForgotPasswordEmailBinding(@NonNull LinearLayout rootView,
      @NonNull MyConstraintEditText clEtEmail, @NonNull MyConstraintButton sendButton) {
    this.rootView = rootView;
    this.clEtEmail = clEtEmail;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForgotPasswordEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForgotPasswordEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, not parent, so bind receives the view it
    // expects.
    View root = inflater.inflate(R.layout.layout_forgot_password_email, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForgotPasswordEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups go clEtEmail first, then the button, and the first null decides the reported id.
    missingId: {
      id = R.id.clEtEmail;
      MyConstraintEditText clEtEmail = rootView.findViewById(id);
      if (clEtEmail == null) {
        break missingId;
      }

      // The resource id is send_button even though the field is sendButton, so an error for this
      // view names send_button.
      id = R.id.send_button;
      MyConstraintButton sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayout, or this cast throws after both lookups
      // succeed.
      return new LayoutForgotPasswordEmailBinding((LinearLayout) rootView, clEtEmail, sendButton);
    }
    // Example: if clEtEmail is found but no view has send_button, id holds R.id.send_button, whose
    // resource name then appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
