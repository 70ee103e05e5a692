/*
 * Binds the views of the fragment_sign_in layout to typed final fields. Both inflate overloads
 * inflate the layout detached and hand the new view to bind. bind resolves each ID in order and
 * throws NullPointerException naming the first missing view; otherwise it builds the binding,
 * whose getRoot returns the tree's top view.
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

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;
import com.selmenia.alifbeekids.ui.kit.MyConstraintEditText;
import com.selmenia.alifbeekids.ui.kit.MyToolbar;

/** {@link ViewBinding} for {@link R.layout#fragment_sign_in}. */
public final class FragmentSignInBinding implements ViewBinding {
  /** {@link MyConstraintButton}. */
  @NonNull
  public final MyConstraintButton btnFacebookSignIn;
  @NonNull
  public final MyConstraintButton btnGoogleSignIn;

  /** {@link MyConstraintEditText}. */
  @NonNull
  public final MyConstraintEditText clEtEmail;
  @NonNull
  public final MyConstraintEditText clEtPassword;

  /** {@link TextView}. */
  @NonNull
  public final TextView forgetPasswordTextView;

  /** {@link MyConstraintButton}. */
  @NonNull
  public final MyConstraintButton signInButton;

  /** {@link MyToolbar}. */
  @NonNull
  public final MyToolbar toolbar;

  /** {@link TextView}. */
  @NonNull
  public final TextView tvOrText;

  /** {@link View}. */
  @NonNull
  public final View view3;

  /**
   * Kept private and exposed through getRoot; bind's cast guarantees it is a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Called only from bind once all nine lookups have succeeded. Four
   * MyConstraintButton/MyConstraintEditText pairs share types, so the argument order must match
   * bind.
   */
  private FragmentSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyConstraintButton btnFacebookSignIn, @NonNull MyConstraintButton btnGoogleSignIn,
      @NonNull MyConstraintEditText clEtEmail, @NonNull MyConstraintEditText clEtPassword,
      @NonNull TextView forgetPasswordTextView, @NonNull MyConstraintButton signInButton,
      @NonNull MyToolbar toolbar, @NonNull TextView tvOrText, @NonNull View view3) {
    this.rootView = rootView;
    this.btnFacebookSignIn = btnFacebookSignIn;
    this.btnGoogleSignIn = btnGoogleSignIn;
    this.clEtEmail = clEtEmail;
    this.clEtPassword = clEtPassword;
    this.forgetPasswordTextView = forgetPasswordTextView;
    this.signInButton = signInButton;
    this.toolbar = toolbar;
    this.tvOrText = tvOrText;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the new view, not parent. If
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so after a break the message names exactly the view that was
    // missing.
    missingId: {
      id = R.id.btnFacebookSignIn;
      MyConstraintButton btnFacebookSignIn = rootView.findViewById(id);
      if (btnFacebookSignIn == null) {
        break missingId;
      }

      id = R.id.btnGoogleSignIn;
      MyConstraintButton btnGoogleSignIn = rootView.findViewById(id);
      if (btnGoogleSignIn == null) {
        break missingId;
      }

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

      // This ID is snake_case while the field is camelCase, so renaming one does not rename the
      // other; search by the ID when changing the layout.
      id = R.id.forget_password_textView;
      TextView forgetPasswordTextView = rootView.findViewById(id);
      if (forgetPasswordTextView == null) {
        break missingId;
      }

      // sign_in_button maps to signInButton in the same way; the lookup fails at runtime if the
      // layout ID changes.
      id = R.id.sign_in_button;
      MyConstraintButton signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvOrText;
      TextView tvOrText = rootView.findViewById(id);
      if (tvOrText == null) {
        break missingId;
      }

      // view3 is typed as plain View, so any view class with this ID is accepted without a cast
      // failure.
      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child lookup has passed.
      return new FragmentSignInBinding((ConstraintLayout) rootView, btnFacebookSignIn,
          btnGoogleSignIn, clEtEmail, clEtPassword, forgetPasswordTextView, signInButton, toolbar,
          tvOrText, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
