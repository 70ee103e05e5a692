/*
 * Binds the email registration layout, whose root is a ScrollView, and exposes two
 * MyConstraintEditText inputs, three MyConstraintButton actions, three text views and a plain
 * View. Both inflate overloads produce layout_register_email and go through bind. bind checks the
 * nine children in a fixed order and builds the holder only if all are found. Otherwise it throws
 * a NullPointerException with the resource name of the first missing ID, so code holding an
 * instance can use every field without null checks.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;
import com.selmenia.alifbeekids.ui.kit.MyConstraintEditText;

public final class LayoutRegisterEmailBinding implements ViewBinding {
  /**
   * Typed as ScrollView, and bind casts the passed root to it, so this holder can only wrap a tree
   * whose top view is a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The two inputs and three buttons are project kit types. findViewById's result is cast to them
   * on assignment, so a view of another class under these IDs throws ClassCastException in bind.
   */
  @NonNull
  public final MyConstraintEditText clEtEmail;

  @NonNull
  public final MyConstraintEditText clEtPassword;

  @NonNull
  public final MyConstraintButton clFacebook;

  @NonNull
  public final MyConstraintButton clGoogle;

  @NonNull
  public final MyConstraintButton clRegister;

  @NonNull
  public final TextView tvOrText;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvTermsService;

  @NonNull
  public final View view3;

  private LayoutRegisterEmailBinding(@NonNull ScrollView rootView,
      @NonNull MyConstraintEditText clEtEmail, @NonNull MyConstraintEditText clEtPassword,
      @NonNull MyConstraintButton clFacebook, @NonNull MyConstraintButton clGoogle,
      @NonNull MyConstraintButton clRegister, @NonNull TextView tvOrText,
      @NonNull TextView tvPolicy, @NonNull TextView tvTermsService, @NonNull View view3) {
    this.rootView = rootView;
    this.clEtEmail = clEtEmail;
    this.clEtPassword = clEtPassword;
    this.clFacebook = clFacebook;
    this.clGoogle = clGoogle;
    this.clRegister = clRegister;
    this.tvOrText = tvOrText;
    this.tvPolicy = tvPolicy;
    this.tvTermsService = tvTermsService;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the ScrollView itself instead of parent, keeping
    // bind's cast valid; attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_register_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: with clGoogle and view3 both absent, the exception names
      // clGoogle.
      id = R.id.clEtEmail;
      MyConstraintEditText clEtEmail = rootView.findViewById(id);
      if (clEtEmail == null) {
        break missingId;
      }

      id = R.id.clEtPassword;
      MyConstraintEditText clEtPassword = rootView.findViewById(id);
      if (clEtPassword == null) {
        break missingId;
      }

      id = R.id.clFacebook;
      MyConstraintButton clFacebook = rootView.findViewById(id);
      if (clFacebook == null) {
        break missingId;
      }

      id = R.id.clGoogle;
      MyConstraintButton clGoogle = rootView.findViewById(id);
      if (clGoogle == null) {
        break missingId;
      }

      id = R.id.clRegister;
      MyConstraintButton clRegister = rootView.findViewById(id);
      if (clRegister == null) {
        break missingId;
      }

      id = R.id.tvOrText;
      TextView tvOrText = rootView.findViewById(id);
      if (tvOrText == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvTermsService;
      TextView tvTermsService = rootView.findViewById(id);
      if (tvTermsService == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // All nine lookups passed, so the ScrollView cast is the last step that can fail.
      return new LayoutRegisterEmailBinding((ScrollView) rootView, clEtEmail, clEtPassword,
          clFacebook, clGoogle, clRegister, tvOrText, tvPolicy, tvTermsService, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
