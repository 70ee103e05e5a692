/*
 * Holds typed references to the views exo_fullscreen_icon, exo_pause, exo_play and exo_progress in
 * the layout_video_controls tree. Inflation goes through the three-argument inflate, which builds
 * the tree, adds it to the parent when asked, then calls bind. bind resolves the four ids in a
 * fixed order and fails on the first one it cannot find, so a layout lacking any of them cannot
 * produce a binding.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyTimeBar;

public final class LayoutVideoControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exoFullscreenIcon;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  /**
   * Declared as MyTimeBar, so the view under exo_progress must be that class or a subclass.
   * Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MyTimeBar exoProgress;

  private LayoutVideoControlsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView exoFullscreenIcon, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull MyTimeBar exoProgress) {
    this.rootView = rootView;
    this.exoFullscreenIcon = exoFullscreenIcon;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoProgress = exoProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a root that is a LinearLayout. The cast at the end throws ClassCastException
   * otherwise, but only after all four ids have been found.
   */
  @NonNull
  public static LayoutVideoControlsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.exo_fullscreen_icon;
      ImageView exoFullscreenIcon = rootView.findViewById(id);
      if (exoFullscreenIcon == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = rootView.findViewById(id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = rootView.findViewById(id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      MyTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      return new LayoutVideoControlsBinding((LinearLayout) rootView, exoFullscreenIcon, exoPause,
          exoPlay, exoProgress);
    }
    // id still holds the value set just before the failing lookup, so the message names that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
