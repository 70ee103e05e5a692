/*
 * Maps the activity_test_game layout to a holder with fourteen typed view fields plus a private
 * ConstraintLayout root returned by getRoot. The fields cover a MyRelativeLayout, two nested
 * ConstraintLayouts, a RadioGroup with two RadioButtons, an ImageView, a RecyclerView and seven
 * TextViews. Callers create it with inflate, which inflates and then calls bind, or with bind on a
 * view they already have. bind looks the views up one after another and builds the holder only
 * when every lookup succeeds. Otherwise it throws a NullPointerException naming the first ID that
 * was not found.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyRelativeLayout;

/**
 * Every field is final and set once by the private constructor, which only bind calls. References
 * therefore stay fixed for the life of the holder.
 */
public final class ActivityTestGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyRelativeLayout backButton;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final RadioButton femaleRadioButton;

  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final RadioButton maleRadioButton;

  @NonNull
  public final ImageView musicImage;

  @NonNull
  public final RecyclerView rvActs;

  @NonNull
  public final TextView tvActId;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvMapTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvThumb;

  /**
   * All arguments have already been checked non-null by bind, so no further checks are done here.
   */
  private ActivityTestGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyRelativeLayout backButton, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout6, @NonNull RadioButton femaleRadioButton,
      @NonNull RadioGroup genderRadioGroup, @NonNull RadioButton maleRadioButton,
      @NonNull ImageView musicImage, @NonNull RecyclerView rvActs, @NonNull TextView tvActId,
      @NonNull TextView tvCategoryTitle, @NonNull TextView tvDateTitle, @NonNull TextView tvMapTitle,
      @NonNull TextView tvName, @NonNull TextView tvThumb) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout6 = constraintLayout6;
    this.femaleRadioButton = femaleRadioButton;
    this.genderRadioGroup = genderRadioGroup;
    this.maleRadioButton = maleRadioButton;
    this.musicImage = musicImage;
    this.rvActs = rvActs;
    this.tvActId = tvActId;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvDateTitle = tvDateTitle;
    this.tvMapTitle = tvMapTitle;
    this.tvName = tvName;
    this.tvThumb = tvThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root without container-derived layout params.
   */
  @NonNull
  public static ActivityTestGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached. When attachToParent is true the root is added with addView
    // below, so parent must then be non-null or that call throws.
    View root = inflater.inflate(R.layout.activity_test_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestGameBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that, after any break, it still holds the ID of the
    // lookup that failed.
    int id;
    missingId: {
      // Lookups run in field order, and the first null one breaks out. If both back_button and
      // tvName were absent, only back_button would appear in the error.
      id = R.id.back_button;
      MyRelativeLayout backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = rootView.findViewById(id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      // Each generic findViewById result is cast to the declared type. For example, if
      // female_radio_button existed but were not a RadioButton, a ClassCastException would come
      // from this line rather than the NullPointerException below.
      id = R.id.female_radio_button;
      RadioButton femaleRadioButton = rootView.findViewById(id);
      if (femaleRadioButton == null) {
        break missingId;
      }

      id = R.id.gender_radio_group;
      RadioGroup genderRadioGroup = rootView.findViewById(id);
      if (genderRadioGroup == null) {
        break missingId;
      }

      id = R.id.male_radio_button;
      RadioButton maleRadioButton = rootView.findViewById(id);
      if (maleRadioButton == null) {
        break missingId;
      }

      id = R.id.music_image;
      ImageView musicImage = rootView.findViewById(id);
      if (musicImage == null) {
        break missingId;
      }

      id = R.id.rvActs;
      RecyclerView rvActs = rootView.findViewById(id);
      if (rvActs == null) {
        break missingId;
      }

      id = R.id.tvActId;
      TextView tvActId = rootView.findViewById(id);
      if (tvActId == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = rootView.findViewById(id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = rootView.findViewById(id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvMapTitle;
      TextView tvMapTitle = rootView.findViewById(id);
      if (tvMapTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvThumb;
      TextView tvThumb = rootView.findViewById(id);
      if (tvThumb == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root cast throws
      // ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ActivityTestGameBinding((ConstraintLayout) rootView, backButton,
          constraintLayout2, constraintLayout6, femaleRadioButton, genderRadioGroup,
          maleRadioButton, musicImage, rvActs, tvActId, tvCategoryTitle, tvDateTitle, tvMapTitle,
          tvName, tvThumb);
    }
    // For a missing female_radio_button the message reads "Missing required view with ID: "
    // followed by the package:id/female_radio_button form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
