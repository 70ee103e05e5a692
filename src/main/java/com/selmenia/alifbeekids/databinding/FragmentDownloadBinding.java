/*
 * Binds the download layout: a root ConstraintLayout with a background image, a MyProgressBar and
 * two TextViews. inflate creates the tree from the layout resource and passes it to bind. bind
 * checks the four children in order and builds the binding only when all are present; otherwise it
 * throws, naming the first missing id.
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
import com.selmenia.alifbeekids.ui.kit.MyProgressBar;

public final class FragmentDownloadBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollectionBg;

  @NonNull
  public final MyProgressBar pbProgress;

  @NonNull
  public final TextView tvDownloadedPercentage;

  @NonNull
  public final TextView tvFileSize;

  private FragmentDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCollectionBg, @NonNull MyProgressBar pbProgress,
      @NonNull TextView tvDownloadedPercentage, @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.ivCollectionBg = ivCollectionBg;
    this.pbProgress = pbProgress;
    this.tvDownloadedPercentage = tvDownloadedPercentage;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root; attaching, when
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivCollectionBg;
      ImageView ivCollectionBg = rootView.findViewById(id);
      if (ivCollectionBg == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      // The lookup is typed to MyProgressBar. A view with this id but of another type fails with
      // ClassCastException at this assignment, not with the missing-view exception.
      MyProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvDownloadedPercentage;
      TextView tvDownloadedPercentage = rootView.findViewById(id);
      if (tvDownloadedPercentage == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      return new FragmentDownloadBinding((ConstraintLayout) rootView, ivCollectionBg, pbProgress,
          tvDownloadedPercentage, tvFileSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, so a missing tvFileSize gives
    // the prefix plus package:id/tvFileSize.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
