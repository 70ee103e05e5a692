/*
 * Holds typed references to the views of the collection-activities layout: a root
 * ConstraintLayout, three images, a toolbar and a RecyclerView. Both inflate overloads create the
 * view tree and hand it to bind, which can also be called on a tree that already exists. bind
 * looks up each child once and either returns a binding with every field set or throws, so no
 * field of a returned instance is null.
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

public final class FragmentCollectionActivitiesBinding implements ViewBinding {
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

  private FragmentCollectionActivitiesBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentCollectionActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout params from it. With
    // attachToRoot false, inflate returns the layout root rather than the parent, and that root is
    // the view bind expects.
    View root = inflater.inflate(R.layout.fragment_collection_activities, parent, false);
    // Attaching happens here instead. A true flag needs a non-null parent, since addView is called
    // on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionActivitiesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivCollectionBg;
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

      // Reached only when all five lookups succeeded. The cast still requires the root itself to
      // be a ConstraintLayout, otherwise ClassCastException is thrown here.
      return new FragmentCollectionActivitiesBinding((ConstraintLayout) rootView, ivCollectionBg,
          ivLeftCloud, ivRightCloud, mySyllabusToolbar, rvCollection);
    }
    // Only a break reaches this point, so id is the first id whose lookup returned null. A missing
    // ivLeftCloud, for example, yields a resource name of the form package:id/ivLeftCloud.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
