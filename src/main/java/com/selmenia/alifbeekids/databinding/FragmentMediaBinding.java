/*
 * Gives typed access to the views of the fragment_media layout, whose root is a ScrollView. Both
 * inflate methods build the view tree and pass its root to bind. bind finds each required view by
 * id and wraps the two included layouts in their own binding objects. It constructs the binding
 * only after every lookup has succeeded, so every field of an instance is non-null. If a view is
 * absent, bind stops at the first one and throws with that id's resource name.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;
import com.google.android.exoplayer2.ui.PlayerView;

public final class FragmentMediaBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final MyConstraintButton continueButton;

  /**
   * This field holds a binding for an included layout, not a view; the views inside it are reached
   * through that object.
   */
  @NonNull
  public final LayoutLoadingBinding incLoading;

  @NonNull
  public final ImageView ivCollectionBg;

  @NonNull
  public final LinearLayout llMediaContent;

  /**
   * Like incLoading, this is a nested binding for an included layout rather than a plain view.
   */
  @NonNull
  public final ToolbarMediaBinding mediaToolbar;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout rlFullScreen;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * The constructor is private and does no checks of its own, so only bind, after its null checks,
   * can create an instance.
   */
  private FragmentMediaBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout clLayout,
      @NonNull MyConstraintButton continueButton, @NonNull LayoutLoadingBinding incLoading,
      @NonNull ImageView ivCollectionBg, @NonNull LinearLayout llMediaContent,
      @NonNull ToolbarMediaBinding mediaToolbar, @NonNull PlayerView playerView,
      @NonNull RelativeLayout rlFullScreen, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.continueButton = continueButton;
    this.incLoading = incLoading;
    this.ivCollectionBg = ivCollectionBg;
    this.llMediaContent = llMediaContent;
    this.mediaToolbar = mediaToolbar;
    this.playerView = playerView;
    this.rlFullScreen = rlFullScreen;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false here, so the returned root has no parent and
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent,
    // which bind needs; a non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_media, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null, because it receives the root
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clLayout;
      ConstraintLayout clLayout = rootView.findViewById(id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.continue_button;
      // findViewById is generic, so the cast to MyConstraintButton happens at this assignment; a
      // view of another class with this id throws ClassCastException here, not the missing-view
      // error below.
      MyConstraintButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.incLoading;
      // The id names an included layout, so only a plain View is needed here;
      // LayoutLoadingBinding.bind then does the lookups inside it.
      View incLoading = rootView.findViewById(id);
      if (incLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_incLoading = LayoutLoadingBinding.bind(incLoading);

      id = R.id.ivCollectionBg;
      ImageView ivCollectionBg = rootView.findViewById(id);
      if (ivCollectionBg == null) {
        break missingId;
      }

      id = R.id.llMediaContent;
      LinearLayout llMediaContent = rootView.findViewById(id);
      if (llMediaContent == null) {
        break missingId;
      }

      id = R.id.mediaToolbar;
      View mediaToolbar = rootView.findViewById(id);
      if (mediaToolbar == null) {
        break missingId;
      }
      ToolbarMediaBinding binding_mediaToolbar = ToolbarMediaBinding.bind(mediaToolbar);

      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rlFullScreen;
      RelativeLayout rlFullScreen = rootView.findViewById(id);
      if (rlFullScreen == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // This cast requires rootView to be the layout's ScrollView root; any other root fails with
      // ClassCastException, and only after all the lookups have passed.
      return new FragmentMediaBinding((ScrollView) rootView, clLayout, continueButton,
          binding_incLoading, ivCollectionBg, llMediaContent, binding_mediaToolbar, playerView,
          rlFullScreen, videoContainer);
    }
    // id still holds the value set just before the failed check, because each assignment directly
    // precedes its test.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
