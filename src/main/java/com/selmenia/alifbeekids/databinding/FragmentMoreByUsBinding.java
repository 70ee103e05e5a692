/*
 * Gives typed access to the two views of the fragment_more_by_us layout, whose root is a
 * ConstraintLayout: a LinearLayout list area and a MyToolbar. inflate builds the tree and hands
 * its root to bind. bind looks up both ids in order and either constructs the binding or throws,
 * naming the first id it could not find.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyToolbar;

public final class FragmentMoreByUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llApps;

  @NonNull
  public final MyToolbar toolbar;

  private FragmentMoreByUsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llApps,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.llApps = llApps;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreByUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller is left to place the returned root in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreByUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value for bind; the parent, when
    // present, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_more_by_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreByUsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if llApps and toolbar are both absent, id
      // still holds R.id.llApps when the break happens.
      id = R.id.llApps;
      LinearLayout llApps = rootView.findViewById(id);
      if (llApps == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // findViewById searches descendants too, so calling bind on an ancestor view would find both
      // views and then fail this cast to ConstraintLayout.
      return new FragmentMoreByUsBinding((ConstraintLayout) rootView, llApps, toolbar);
    }
    // The name is reported in package:type/entry form, for example
    // com.selmenia.alifbeekids:id/llApps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
