/*
 * Binds the list_item_activity_test layout, giving callers one final field for each of ten views
 * found under a ConstraintLayout root. Callers either use the static inflate methods, which always
 * route to bind, or pass an existing tree to bind. bind checks the ids one after another, in the
 * same order as the constructor's parameters. A single absent id stops the whole binding with an
 * exception naming it, so every field of a returned object is non-null.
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

import com.selmenia.alifbeekids.R;

public final class ListItemActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final LinearLayout llMapLesson;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView tvActOrder;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvLessonOrder;

  @NonNull
  public final TextView tvMapOrder;

  @NonNull
  public final TextView tvThumbBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ListItemActivityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout7, @NonNull LinearLayout llMapLesson,
      @NonNull TextView textView18, @NonNull TextView textView19, @NonNull TextView textView20,
      @NonNull TextView tvActOrder, @NonNull TextView tvCategory, @NonNull TextView tvLessonOrder,
      @NonNull TextView tvMapOrder, @NonNull TextView tvThumbBtn) {
    this.rootView = rootView;
    this.constraintLayout7 = constraintLayout7;
    this.llMapLesson = llMapLesson;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.tvActOrder = tvActOrder;
    this.tvCategory = tvCategory;
    this.tvLessonOrder = tvLessonOrder;
    this.tvMapOrder = tvMapOrder;
    this.tvThumbBtn = tvThumbBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no layout parameters from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, and when attachToParent is true the view is added with
    // addView afterward. This keeps the value passed to bind the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.list_item_activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemActivityTestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first failure. If both constraintLayout7 and
      // textView20 are absent, the exception names constraintLayout7.
      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = rootView.findViewById(id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.llMapLesson;
      LinearLayout llMapLesson = rootView.findViewById(id);
      if (llMapLesson == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.tvActOrder;
      TextView tvActOrder = rootView.findViewById(id);
      if (tvActOrder == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvLessonOrder;
      TextView tvLessonOrder = rootView.findViewById(id);
      if (tvLessonOrder == null) {
        break missingId;
      }

      id = R.id.tvMapOrder;
      TextView tvMapOrder = rootView.findViewById(id);
      if (tvMapOrder == null) {
        break missingId;
      }

      id = R.id.tvThumbBtn;
      TextView tvThumbBtn = rootView.findViewById(id);
      if (tvThumbBtn == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a root of any other type fails here with
      // ClassCastException.
      return new ListItemActivityTestBinding((ConstraintLayout) rootView, constraintLayout7,
          llMapLesson, textView18, textView19, textView20, tvActOrder, tvCategory, tvLessonOrder,
          tvMapOrder, tvThumbBtn);
    }
    // getResourceName turns the numeric id into the full package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
