/*
 * Gives typed access to the views of the fragment_parent_login layout, whose root is a
 * ConstraintLayout. These are three digit TextViews, a clear button, eleven numbered
 * MyConstraintButton fields, a photo, text labels, a toolbar and three plain Views. The inflate
 * methods create the tree and pass its root to bind. bind checks twenty-two ids one after another
 * and constructs the binding only when every view exists. Otherwise it throws with the first
 * missing id's name, so a constructed binding never holds a null field.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;
import com.selmenia.alifbeekids.ui.kit.MyToolbar;

public final class FragmentParentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clearButton is filled from R.id.clear_button; several fields are camelCase forms of snake_case
   * ids, so a field name cannot be used to search the layout for its id.
   */
  @NonNull
  public final MyConstraintButton clearButton;

  /**
   * firstDigit, secondDigit and thirdDigit come from ids first_digit, second_digit and
   * third_digit.
   */
  @NonNull
  public final TextView firstDigit;

  /**
   * Eleven fields share the MyConstraintButton type, so each is matched to its view only by its id
   * in bind and its position in the constructor call.
   */
  @NonNull
  public final MyConstraintButton myConstraintButton;

  @NonNull
  public final MyConstraintButton myConstraintButton10;

  @NonNull
  public final MyConstraintButton myConstraintButton11;

  @NonNull
  public final MyConstraintButton myConstraintButton2;

  @NonNull
  public final MyConstraintButton myConstraintButton3;

  @NonNull
  public final MyConstraintButton myConstraintButton4;

  @NonNull
  public final MyConstraintButton myConstraintButton5;

  @NonNull
  public final MyConstraintButton myConstraintButton6;

  @NonNull
  public final MyConstraintButton myConstraintButton7;

  @NonNull
  public final MyConstraintButton myConstraintButton9;

  @NonNull
  public final ImageView parentPhoto;

  @NonNull
  public final TextView secondDigit;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView thirdDigit;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvTest;

  /**
   * view4, view5 and view6 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * There are twenty-three parameters, and many share a type. If two same-typed arguments are
   * swapped in the call from bind, the code still compiles, but the fields point at the wrong
   * views.
   */
  private FragmentParentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyConstraintButton clearButton, @NonNull TextView firstDigit,
      @NonNull MyConstraintButton myConstraintButton, @NonNull MyConstraintButton myConstraintButton10,
      @NonNull MyConstraintButton myConstraintButton11, @NonNull MyConstraintButton myConstraintButton2,
      @NonNull MyConstraintButton myConstraintButton3, @NonNull MyConstraintButton myConstraintButton4,
      @NonNull MyConstraintButton myConstraintButton5, @NonNull MyConstraintButton myConstraintButton6,
      @NonNull MyConstraintButton myConstraintButton7, @NonNull MyConstraintButton myConstraintButton9,
      @NonNull ImageView parentPhoto, @NonNull TextView secondDigit, @NonNull TextView textView,
      @NonNull TextView thirdDigit, @NonNull MyToolbar toolbar, @NonNull TextView tvPassword,
      @NonNull TextView tvTest, @NonNull View view4, @NonNull View view5, @NonNull View view6) {
    // Every assignment stores a reference exactly as passed in; the constructor is private, so
    // non-null values are guaranteed only by the checks in bind.
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.firstDigit = firstDigit;
    this.myConstraintButton = myConstraintButton;
    this.myConstraintButton10 = myConstraintButton10;
    this.myConstraintButton11 = myConstraintButton11;
    this.myConstraintButton2 = myConstraintButton2;
    this.myConstraintButton3 = myConstraintButton3;
    this.myConstraintButton4 = myConstraintButton4;
    this.myConstraintButton5 = myConstraintButton5;
    this.myConstraintButton6 = myConstraintButton6;
    this.myConstraintButton7 = myConstraintButton7;
    this.myConstraintButton9 = myConstraintButton9;
    this.parentPhoto = parentPhoto;
    this.secondDigit = secondDigit;
    this.textView = textView;
    this.thirdDigit = thirdDigit;
    this.toolbar = toolbar;
    this.tvPassword = tvPassword;
    this.tvTest = tvTest;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root, which bind needs; the
    // parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.fragment_parent_login, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, since the root is added to it
      // here.
      parent.addView(root);
    }
    // bind runs after any attaching, and its lookups start at root, so the result is the same
    // either way.
    return bind(root);
  }

  @NonNull
  public static FragmentParentLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clear_button;
      // Each typed lookup casts at the assignment, so a view of the wrong class under this id
      // throws ClassCastException here instead of reaching the missing-view exception.
      MyConstraintButton clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.first_digit;
      TextView firstDigit = rootView.findViewById(id);
      if (firstDigit == null) {
        break missingId;
      }

      // The numbered buttons are checked in field order, not numeric order: myConstraintButton10
      // and 11 come before myConstraintButton2. That order decides which id is reported when more
      // than one is missing.
      id = R.id.myConstraintButton;
      MyConstraintButton myConstraintButton = rootView.findViewById(id);
      if (myConstraintButton == null) {
        break missingId;
      }

      id = R.id.myConstraintButton10;
      MyConstraintButton myConstraintButton10 = rootView.findViewById(id);
      if (myConstraintButton10 == null) {
        break missingId;
      }

      id = R.id.myConstraintButton11;
      MyConstraintButton myConstraintButton11 = rootView.findViewById(id);
      if (myConstraintButton11 == null) {
        break missingId;
      }

      id = R.id.myConstraintButton2;
      MyConstraintButton myConstraintButton2 = rootView.findViewById(id);
      if (myConstraintButton2 == null) {
        break missingId;
      }

      id = R.id.myConstraintButton3;
      MyConstraintButton myConstraintButton3 = rootView.findViewById(id);
      if (myConstraintButton3 == null) {
        break missingId;
      }

      id = R.id.myConstraintButton4;
      MyConstraintButton myConstraintButton4 = rootView.findViewById(id);
      if (myConstraintButton4 == null) {
        break missingId;
      }

      id = R.id.myConstraintButton5;
      MyConstraintButton myConstraintButton5 = rootView.findViewById(id);
      if (myConstraintButton5 == null) {
        break missingId;
      }

      id = R.id.myConstraintButton6;
      MyConstraintButton myConstraintButton6 = rootView.findViewById(id);
      if (myConstraintButton6 == null) {
        break missingId;
      }

      id = R.id.myConstraintButton7;
      MyConstraintButton myConstraintButton7 = rootView.findViewById(id);
      if (myConstraintButton7 == null) {
        break missingId;
      }

      id = R.id.myConstraintButton9;
      MyConstraintButton myConstraintButton9 = rootView.findViewById(id);
      if (myConstraintButton9 == null) {
        break missingId;
      }

      id = R.id.parent_photo;
      ImageView parentPhoto = rootView.findViewById(id);
      if (parentPhoto == null) {
        break missingId;
      }

      id = R.id.second_digit;
      TextView secondDigit = rootView.findViewById(id);
      if (secondDigit == null) {
        break missingId;
      }

      // textView is resolved from R.id.textView; if both this and tvTest are absent, the break
      // leaves id set to R.id.textView.
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.third_digit;
      TextView thirdDigit = rootView.findViewById(id);
      if (thirdDigit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvTest;
      TextView tvTest = rootView.findViewById(id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.view4;
      // This lookup accepts any View subclass, so any widget with this id satisfies it.
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all twenty-two lookups found a
      // view.
      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      // The cast requires that bind was given the layout's ConstraintLayout root, and the argument
      // order must match the constructor's parameter list exactly.
      return new FragmentParentLoginBinding((ConstraintLayout) rootView, clearButton, firstDigit,
          myConstraintButton, myConstraintButton10, myConstraintButton11, myConstraintButton2,
          myConstraintButton3, myConstraintButton4, myConstraintButton5, myConstraintButton6,
          myConstraintButton7, myConstraintButton9, parentPhoto, secondDigit, textView, thirdDigit,
          toolbar, tvPassword, tvTest, view4, view5, view6);
    }
    // The name is reported in package:type/entry form, for example
    // com.selmenia.alifbeekids:id/clear_button. This is thrown as NullPointerException, so callers
    // catching other exception types will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is looked up only on this failure path, so a successful bind never
    // converts an id to its name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
