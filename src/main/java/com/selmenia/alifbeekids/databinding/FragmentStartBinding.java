/*
 * Binds the six views of the fragment_start layout to typed final fields. Both inflate overloads
 * inflate the layout detached and pass it to bind, which checks each ID in turn. It throws on the
 * first one absent; otherwise it constructs the binding that getRoot exposes.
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

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;

/** {@link ViewBinding} for {@link R.layout#fragment_start}. */
public final class FragmentStartBinding implements ViewBinding {
  /** {@link MyConstraintButton}. */
  @NonNull
  public final MyConstraintButton clRegisterNow;

  /** {@link ConstraintLayout}. */
  @NonNull
  public final ConstraintLayout container;

  /** {@link ImageView}. */
  @NonNull
  public final ImageView imageView7;

  /** {@link LinearLayout}. */
  @NonNull
  public final LinearLayout llLangList;
  @NonNull
  public final LinearLayout llPlaceHolder;

  /** {@link TextView}. */
  @NonNull
  public final TextView tvSkipBtn;

  private final ConstraintLayout rootView;

  /**
   * Only bind calls this, so every field is non-null. The outer rootView and the inner container
   * are both ConstraintLayout, and they must not be swapped.
   */
  private FragmentStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyConstraintButton clRegisterNow, @NonNull ConstraintLayout container,
      @NonNull ImageView imageView7, @NonNull LinearLayout llLangList,
      @NonNull LinearLayout llPlaceHolder, @NonNull TextView tvSkipBtn) {
    this.rootView = rootView;
    this.clRegisterNow = clRegisterNow;
    this.container = container;
    this.imageView7 = imageView7;
    this.llLangList = llLangList;
    this.llPlaceHolder = llPlaceHolder;
    this.tvSkipBtn = tvSkipBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated view, not parent, reaches bind. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks to the throw, with id still set to the ID that failed.
    missingId: {
      id = R.id.clRegisterNow;
      MyConstraintButton clRegisterNow = rootView.findViewById(id);
      if (clRegisterNow == null) {
        break missingId;
      }

      id = R.id.container;
      // Looked up separately from rootView; findViewById also matches the root itself, so this
      // returns rootView if the root carries this ID.
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.llLangList;
      LinearLayout llLangList = rootView.findViewById(id);
      if (llLangList == null) {
        break missingId;
      }

      id = R.id.llPlaceHolder;
      LinearLayout llPlaceHolder = rootView.findViewById(id);
      if (llPlaceHolder == null) {
        break missingId;
      }

      id = R.id.tvSkipBtn;
      TextView tvSkipBtn = rootView.findViewById(id);
      if (tvSkipBtn == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires a ConstraintLayout root.
      return new FragmentStartBinding((ConstraintLayout) rootView, clRegisterNow, container,
          imageView7, llLangList, llPlaceHolder, tvSkipBtn);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
