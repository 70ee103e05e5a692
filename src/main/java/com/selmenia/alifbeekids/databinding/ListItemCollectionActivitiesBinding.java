/*
 * Binds the list_item_collection_activities layout, whose root is a MaterialCardView holding two
 * MyConstraintButton views, two ConstraintLayout containers, two image views and a plain view. The
 * inflate methods build the tree and pass its root to bind. bind resolves the seven ids in order
 * and casts the root to MaterialCardView. It returns a binding whose fields are all non-null, or
 * throws naming the first id it could not find.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;
import com.google.android.material.card.MaterialCardView;

public final class ListItemCollectionActivitiesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Both buttons are typed MyConstraintButton, so a view of another class under btnFavorite or
   * btnPlay fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final MyConstraintButton btnFavorite;

  @NonNull
  public final MyConstraintButton btnPlay;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clContent3;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Typed as plain View, so any widget class placed under ivStatusBg satisfies the lookup.
   */
  @NonNull
  public final View ivStatusBg;

  private ListItemCollectionActivitiesBinding(@NonNull MaterialCardView rootView,
      @NonNull MyConstraintButton btnFavorite, @NonNull MyConstraintButton btnPlay,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clContent3,
      @NonNull ImageView ivGame, @NonNull ImageView ivStatus, @NonNull View ivStatusBg) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnPlay = btnPlay;
    this.clContent = clContent;
    this.clContent3 = clContent3;
    this.ivGame = ivGame;
    this.ivStatus = ivStatus;
    this.ivStatusBg = ivStatusBg;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCollectionActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCollectionActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView is reached only when attachToParent is true, and parent must be non-null at that
    // point.
    View root = inflater.inflate(R.layout.list_item_collection_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCollectionActivitiesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.btnFavorite;
      MyConstraintButton btnFavorite = rootView.findViewById(id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      MyConstraintButton btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clContent3;
      ConstraintLayout clContent3 = rootView.findViewById(id);
      if (clContent3 == null) {
        break missingId;
      }

      id = R.id.ivGame;
      ImageView ivGame = rootView.findViewById(id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivStatusBg;
      // Last of the seven checks; if it passes, the binding is built from values already known to
      // be non-null.
      View ivStatusBg = rootView.findViewById(id);
      if (ivStatusBg == null) {
        break missingId;
      }

      return new ListItemCollectionActivitiesBinding((MaterialCardView) rootView, btnFavorite,
          btnPlay, clContent, clContent3, ivGame, ivStatus, ivStatusBg);
    }
    // The NullPointerException is thrown deliberately, with a message built from the resource name
    // of the id held when the break occurred.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
