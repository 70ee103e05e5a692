/*
 * Holds typed references to the root and twenty child views of the fragment_syllabus layout.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up each
 * child by ID in a fixed order and calls the private constructor only after every lookup succeeds,
 * so an instance exists only when every view was found. The first missing ID ends the search with
 * a NullPointerException naming that resource, while a root that is not a ConstraintLayout fails
 * at the cast instead. All fields are final and set once, so a binding keeps pointing at the tree
 * it was built from.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;
import com.selmenia.alifbeekids.ui.kit.MySyllabusToolbar;

public final class FragmentSyllabusBinding implements ViewBinding {
  /**
   * The view bind received, exposed only through getRoot; it must be a ConstraintLayout or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyConstraintButton btnAcademic;

  @NonNull
  public final MyConstraintButton btnFree;

  @NonNull
  public final ConstraintLayout constLayChildrenList;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView ivAcademic;

  @NonNull
  public final ImageView ivAcademicCloud;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivFreeCloud;

  @NonNull
  public final LinearLayout llSelectContent;

  @NonNull
  public final ConstraintLayout llSelectContent22;

  @NonNull
  public final MySyllabusToolbar mySyllabusToolbar;

  @NonNull
  public final ScrollView scChildren;

  @NonNull
  public final TextView tvAcademicTitle;

  @NonNull
  public final TextView tvAcademicTitleDecs;

  @NonNull
  public final TextView tvFreeTitle;

  @NonNull
  public final TextView tvFreeTitleDecs;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final View vIndicator;

  @NonNull
  public final View view;

  /**
   * Private and called only from bind after all twenty lookups have passed, which is what keeps
   * every field non-null; the argument order must match the order bind passes them in.
   */
  private FragmentSyllabusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyConstraintButton btnAcademic, @NonNull MyConstraintButton btnFree,
      @NonNull ConstraintLayout constLayChildrenList, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView ivAcademic,
      @NonNull ImageView ivAcademicCloud, @NonNull ImageView ivFree, @NonNull ImageView ivFreeCloud,
      @NonNull LinearLayout llSelectContent, @NonNull ConstraintLayout llSelectContent22,
      @NonNull MySyllabusToolbar mySyllabusToolbar, @NonNull ScrollView scChildren,
      @NonNull TextView tvAcademicTitle, @NonNull TextView tvAcademicTitleDecs,
      @NonNull TextView tvFreeTitle, @NonNull TextView tvFreeTitleDecs,
      @NonNull TextView tvTitle2, @NonNull View vIndicator, @NonNull View view) {
    this.rootView = rootView;
    this.btnAcademic = btnAcademic;
    this.btnFree = btnFree;
    this.constLayChildrenList = constLayChildrenList;
    this.constraintLayout = constraintLayout;
    this.constraintLayout3 = constraintLayout3;
    this.ivAcademic = ivAcademic;
    this.ivAcademicCloud = ivAcademicCloud;
    this.ivFree = ivFree;
    this.ivFreeCloud = ivFreeCloud;
    this.llSelectContent = llSelectContent;
    this.llSelectContent22 = llSelectContent22;
    this.mySyllabusToolbar = mySyllabusToolbar;
    this.scChildren = scChildren;
    this.tvAcademicTitle = tvAcademicTitle;
    this.tvAcademicTitleDecs = tvAcademicTitleDecs;
    this.tvFreeTitle = tvFreeTitle;
    this.tvFreeTitleDecs = tvFreeTitleDecs;
    this.tvTitle2 = tvTitle2;
    this.vIndicator = vIndicator;
    this.view = view;
  }

  /**
   * Returns the same object bind was given, narrowed from the View that ViewBinding declares so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyllabusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied to the root and nothing
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyllabusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout attributes are resolved against it, but always with
    // attach false, because inflate with true would return the parent instead of the root that
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_syllabus, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so callers
    // asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyllabusBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when one fails, it still holds the ID of the view that was
    // not found.
    int id;
    // Labeled block: every failed lookup breaks out to the error path below, and the only normal
    // exit is the return at its end.
    missingId: {
      id = R.id.btnAcademic;
      // findViewById searches the root and its descendants, and its result is cast to the declared
      // type, so an element with this ID but another widget class throws ClassCastException rather
      // than the missing-view error.
      MyConstraintButton btnAcademic = rootView.findViewById(id);
      if (btnAcademic == null) {
        break missingId;
      }

      id = R.id.btnFree;
      MyConstraintButton btnFree = rootView.findViewById(id);
      if (btnFree == null) {
        break missingId;
      }

      id = R.id.constLayChildrenList;
      ConstraintLayout constLayChildrenList = rootView.findViewById(id);
      if (constLayChildrenList == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.ivAcademic;
      ImageView ivAcademic = rootView.findViewById(id);
      if (ivAcademic == null) {
        break missingId;
      }

      id = R.id.ivAcademicCloud;
      ImageView ivAcademicCloud = rootView.findViewById(id);
      if (ivAcademicCloud == null) {
        break missingId;
      }

      id = R.id.ivFree;
      ImageView ivFree = rootView.findViewById(id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.ivFreeCloud;
      ImageView ivFreeCloud = rootView.findViewById(id);
      if (ivFreeCloud == null) {
        break missingId;
      }

      id = R.id.llSelectContent;
      LinearLayout llSelectContent = rootView.findViewById(id);
      if (llSelectContent == null) {
        break missingId;
      }

      id = R.id.llSelectContent22;
      ConstraintLayout llSelectContent22 = rootView.findViewById(id);
      if (llSelectContent22 == null) {
        break missingId;
      }

      id = R.id.mySyllabusToolbar;
      MySyllabusToolbar mySyllabusToolbar = rootView.findViewById(id);
      if (mySyllabusToolbar == null) {
        break missingId;
      }

      id = R.id.scChildren;
      ScrollView scChildren = rootView.findViewById(id);
      if (scChildren == null) {
        break missingId;
      }

      id = R.id.tvAcademicTitle;
      TextView tvAcademicTitle = rootView.findViewById(id);
      if (tvAcademicTitle == null) {
        break missingId;
      }

      id = R.id.tvAcademicTitleDecs;
      TextView tvAcademicTitleDecs = rootView.findViewById(id);
      if (tvAcademicTitleDecs == null) {
        break missingId;
      }

      id = R.id.tvFreeTitle;
      TextView tvFreeTitle = rootView.findViewById(id);
      if (tvFreeTitle == null) {
        break missingId;
      }

      id = R.id.tvFreeTitleDecs;
      TextView tvFreeTitleDecs = rootView.findViewById(id);
      if (tvFreeTitleDecs == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.vIndicator;
      View vIndicator = rootView.findViewById(id);
      if (vIndicator == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a layout whose root is not a ConstraintLayout
      // passes every ID check and then throws ClassCastException here.
      return new FragmentSyllabusBinding((ConstraintLayout) rootView, btnAcademic, btnFree,
          constLayChildrenList, constraintLayout, constraintLayout3, ivAcademic, ivAcademicCloud,
          ivFree, ivFreeCloud, llSelectContent, llSelectContent22, mySyllabusToolbar, scChildren,
          tvAcademicTitle, tvAcademicTitleDecs, tvFreeTitle, tvFreeTitleDecs, tvTitle2, vIndicator,
          view);
    }
    // Turns the numeric ID into its resource name so the message says which view the layout lacks,
    // for example "com.selmenia.alifbeekids:id/btnFree".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported: with btnAcademic and btnFree both absent, the
    // search stops at btnAcademic and the message names just that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
