/*
 * Exposes the activity_syllabus layout through typed fields: a ConstraintLayout root kept private
 * behind getRoot and the public FragmentContainerView nav_host_fragment_syllabus. The two inflate
 * overloads differ only in parent handling and both finish in bind. bind checks the one required
 * child before building the holder, and throws a NullPointerException naming the missing ID
 * otherwise.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;

public final class ActivitySyllabusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentSyllabus;

  private ActivitySyllabusBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentSyllabus) {
    this.rootView = rootView;
    this.navHostFragmentSyllabus = navHostFragmentSyllabus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivitySyllabusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyllabusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build fitting layout params. The real attachment is
    // the addView call below, run only on request.
    View root = inflater.inflate(R.layout.activity_syllabus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyllabusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so the error path below can report exactly which ID was not
    // found.
    missingId: {
      id = R.id.nav_host_fragment_syllabus;
      FragmentContainerView navHostFragmentSyllabus = rootView.findViewById(id);
      if (navHostFragmentSyllabus == null) {
        break missingId;
      }

      // Casting here throws ClassCastException when the view given to bind is not a
      // ConstraintLayout.
      return new ActivitySyllabusBinding((ConstraintLayout) rootView, navHostFragmentSyllabus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
