/*
 * Binds the collection layout, which has the same five child ids and view types as the
 * collection-activities binding but is inflated from its own layout resource. Callers obtain an
 * instance from either inflate overload or from bind on an existing view tree. bind resolves the
 * background image, the two side images, the toolbar and the RecyclerView in a fixed order and
 * stops at the first one that is absent. The binding keeps only final references and does no work
 * after construction.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MySyllabusToolbar;

public final class FragmentCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollectionBg;

  @NonNull
  public final ImageView ivLeftCloud;

  @NonNull
  public final ImageView ivRightCloud;

  @NonNull
  public final MySyllabusToolbar mySyllabusToolbar;

  @NonNull
  public final RecyclerView rvCollection;

  private FragmentCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCollectionBg, @NonNull ImageView ivLeftCloud,
      @NonNull ImageView ivRightCloud, @NonNull MySyllabusToolbar mySyllabusToolbar,
      @NonNull RecyclerView rvCollection) {
    this.rootView = rootView;
    this.ivCollectionBg = ivCollectionBg;
    this.ivLeftCloud = ivLeftCloud;
    this.ivRightCloud = ivRightCloud;
    this.mySyllabusToolbar = mySyllabusToolbar;
    this.rvCollection = rvCollection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivCollectionBg;
      // findViewById searches rootView and its descendants, so a view with this id may sit at any
      // depth. If such a view exists but is not an ImageView, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      ImageView ivCollectionBg = rootView.findViewById(id);
      if (ivCollectionBg == null) {
        break missingId;
      }

      id = R.id.ivLeftCloud;
      ImageView ivLeftCloud = rootView.findViewById(id);
      if (ivLeftCloud == null) {
        break missingId;
      }

      id = R.id.ivRightCloud;
      ImageView ivRightCloud = rootView.findViewById(id);
      if (ivRightCloud == null) {
        break missingId;
      }

      id = R.id.mySyllabusToolbar;
      MySyllabusToolbar mySyllabusToolbar = rootView.findViewById(id);
      if (mySyllabusToolbar == null) {
        break missingId;
      }

      id = R.id.rvCollection;
      RecyclerView rvCollection = rootView.findViewById(id);
      if (rvCollection == null) {
        break missingId;
      }

      return new FragmentCollectionBinding((ConstraintLayout) rootView, ivCollectionBg, ivLeftCloud,
          ivRightCloud, mySyllabusToolbar, rvCollection);
    }
    // The exception names only one view. If both toolbar and rvCollection were absent, the message
    // reports the toolbar id because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
