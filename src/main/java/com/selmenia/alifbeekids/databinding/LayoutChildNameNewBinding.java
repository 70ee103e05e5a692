/*
 * Binds the layout_child_name_new layout, a ScrollView root with three required children, two of
 * them app-specific view classes. inflate builds the tree and calls bind, which finds each child
 * by id and fails fast with a NullPointerException naming the first id it cannot find. A returned
 * instance therefore always holds all three views from the same tree.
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

/**
 * The constructor is private, so bind is the only way to obtain an instance.
 */
public final class LayoutChildNameNewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MyConstraintButton clContinue;

  @NonNull
  public final MyConstraintEditText clEtChildName;

  @NonNull
  public final TextView tvChildName;

  /**
   * Copies the found views into final fields without further checks.
   */
  private LayoutChildNameNewBinding(@NonNull ScrollView rootView,
      @NonNull MyConstraintButton clContinue, @NonNull MyConstraintEditText clEtChildName,
      @NonNull TextView tvChildName) {
    this.rootView = rootView;
    this.clContinue = clContinue;
    this.clEtChildName = clEtChildName;
    this.tvChildName = tvChildName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChildNameNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChildNameNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which is what bind expects to
    // receive.
    View root = inflater.inflate(R.layout.layout_child_name_new, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById returns whatever view carries the id. If that view is not of the declared type,
   * the assignment throws a ClassCastException instead of reaching the null check.
   */
  @NonNull
  public static LayoutChildNameNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order clContinue, clEtChildName, tvChildName, and the first one that
    // returns null decides the reported id.
    missingId: {
      id = R.id.clContinue;
      MyConstraintButton clContinue = rootView.findViewById(id);
      if (clContinue == null) {
        break missingId;
      }

      id = R.id.clEtChildName;
      MyConstraintEditText clEtChildName = rootView.findViewById(id);
      if (clEtChildName == null) {
        break missingId;
      }

      id = R.id.tvChildName;
      TextView tvChildName = rootView.findViewById(id);
      if (tvChildName == null) {
        break missingId;
      }

      // rootView must be a ScrollView here, or the cast fails after all children were found.
      return new LayoutChildNameNewBinding((ScrollView) rootView, clContinue, clEtChildName,
          tvChildName);
    }
    // Converts the numeric id held in id into its resource name so the thrown message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
