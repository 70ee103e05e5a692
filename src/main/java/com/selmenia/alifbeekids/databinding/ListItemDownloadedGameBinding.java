/*
 * Binds the list_item_downloaded_game layout, whose root is itself the card exposed as cvCard, to
 * typed fields. inflate builds the tree and calls bind. bind casts the root, finds the image and
 * the check box by id, and otherwise throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ListItemDownloadedGameBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both; no id lookup is
   * made for it.
   */
  @NonNull
  public final MaterialCardView cvCard;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final MaterialCheckBox materialCheckBox;

  private ListItemDownloadedGameBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvCard, @NonNull ImageView ivGame,
      @NonNull MaterialCheckBox materialCheckBox) {
    this.rootView = rootView;
    this.cvCard = cvCard;
    this.ivGame = ivGame;
    this.materialCheckBox = materialCheckBox;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDownloadedGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDownloadedGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params here; attaching happens through addView
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_downloaded_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDownloadedGameBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a MaterialCardView fails with
    // ClassCastException before a missing child can be reported.
    MaterialCardView cvCard = (MaterialCardView) rootView;

    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivGame;
      ImageView ivGame = rootView.findViewById(id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.materialCheckBox;
      MaterialCheckBox materialCheckBox = rootView.findViewById(id);
      if (materialCheckBox == null) {
        break missingId;
      }

      return new ListItemDownloadedGameBinding((MaterialCardView) rootView, cvCard, ivGame,
          materialCheckBox);
    }
    // For example, if ivGame is found but materialCheckBox is not, id is R.id.materialCheckBox
    // here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
