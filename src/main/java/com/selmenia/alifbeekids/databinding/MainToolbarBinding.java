/*
 * Gives typed access to the main_toolbar layout, whose root is a Toolbar that is also exposed as
 * topToolbar. inflate creates the tree and calls bind. bind looks up the container, the music
 * icon, the back-button layout and two text views by id, and takes the toolbar from the root
 * itself. It throws a NullPointerException naming the first id it cannot find.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyRelativeLayout;

public final class MainToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final MyRelativeLayout rlBackBtn;

  /**
   * Same object as the root view; no id lookup is done for it.
   */
  @NonNull
  public final Toolbar topToolbar;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null, so all public fields are
   * non-null.
   */
  private MainToolbarBinding(@NonNull Toolbar rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView ivMusic, @NonNull MyRelativeLayout rlBackBtn,
      @NonNull Toolbar topToolbar, @NonNull TextView tvSteps, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivMusic = ivMusic;
    this.rlBackBtn = rlBackBtn;
    this.topToolbar = topToolbar;
    this.tvSteps = tvSteps;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.main_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivMusic;
      ImageView ivMusic = rootView.findViewById(id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.rlBackBtn;
      MyRelativeLayout rlBackBtn = rootView.findViewById(id);
      if (rlBackBtn == null) {
        break missingId;
      }

      // The cast is placed after the first three lookups. A non-Toolbar root missing container,
      // ivMusic or rlBackBtn is reported as a missing view. Otherwise it throws ClassCastException
      // here, before tvSteps and tvTitle are checked.
      Toolbar topToolbar = (Toolbar) rootView;

      id = R.id.tvSteps;
      TextView tvSteps = rootView.findViewById(id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MainToolbarBinding((Toolbar) rootView, container, ivMusic, rlBackBtn, topToolbar,
          tvSteps, tvTitle);
    }
    // For example, if tvSteps is present and tvTitle is absent, id is R.id.tvTitle here, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
