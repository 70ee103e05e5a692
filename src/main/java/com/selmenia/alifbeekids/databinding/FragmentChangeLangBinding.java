/*
 * Holds typed references to the eight child views of the fragment_change_lang layout under a
 * ConstraintLayout root. These are two MyConstraintButton buttons, the ImageView ivExit, three
 * LinearLayout rows, the TextView tvTitle and the plain View vIndicator. inflate creates the tree,
 * and bind finds the views in a fixed order. It returns a holder whose final fields are all set,
 * or throws with the name of the first absent id.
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

public final class FragmentChangeLangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyConstraintButton btnCancel;

  @NonNull
  public final MyConstraintButton btnSubmit;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final LinearLayout llArabic;

  @NonNull
  public final LinearLayout llEnglish;

  @NonNull
  public final LinearLayout llTurkish;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under this id is accepted without a narrowing cast.
   */
  @NonNull
  public final View vIndicator;

  /**
   * Private, so every instance goes through bind and its null checks.
   */
  private FragmentChangeLangBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyConstraintButton btnCancel, @NonNull MyConstraintButton btnSubmit,
      @NonNull ImageView ivExit, @NonNull LinearLayout llArabic, @NonNull LinearLayout llEnglish,
      @NonNull LinearLayout llTurkish, @NonNull TextView tvTitle, @NonNull View vIndicator) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.ivExit = ivExit;
    this.llArabic = llArabic;
    this.llEnglish = llEnglish;
    this.llTurkish = llTurkish;
    this.tvTitle = tvTitle;
    this.vIndicator = vIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeLangBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind requires; the
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_change_lang, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeLangBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MyConstraintButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MyConstraintButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = rootView.findViewById(id);
      if (ivExit == null) {
        break missingId;
      }

      // The three LinearLayout rows are checked in the order llArabic, llEnglish, llTurkish, so
      // when all three are absent the message names llArabic.
      id = R.id.llArabic;
      LinearLayout llArabic = rootView.findViewById(id);
      if (llArabic == null) {
        break missingId;
      }

      id = R.id.llEnglish;
      LinearLayout llEnglish = rootView.findViewById(id);
      if (llEnglish == null) {
        break missingId;
      }

      id = R.id.llTurkish;
      LinearLayout llTurkish = rootView.findViewById(id);
      if (llTurkish == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vIndicator;
      View vIndicator = rootView.findViewById(id);
      if (vIndicator == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentChangeLangBinding((ConstraintLayout) rootView, btnCancel, btnSubmit, ivExit,
          llArabic, llEnglish, llTurkish, tvTitle, vIndicator);
    }
    // id is the last value assigned before the break, which is the id of the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
