/*
 * Holds typed views of the list_item_language layout, a LinearLayout row that is also exposed as
 * llDroppedItem. inflate builds the tree and defers to bind. bind finds the two images and the
 * text view by id and takes the row from the root itself. It fails with the name of the first
 * missing id.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;

public final class ListItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDroppedIcon;

  @NonNull
  public final ImageView ivFlag;

  /**
   * Same object as the root view; bind does not look it up by id.
   */
  @NonNull
  public final LinearLayout llDroppedItem;

  @NonNull
  public final TextView tvLang;

  private ListItemLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDroppedIcon, @NonNull ImageView ivFlag,
      @NonNull LinearLayout llDroppedItem, @NonNull TextView tvLang) {
    this.rootView = rootView;
    this.ivDroppedIcon = ivDroppedIcon;
    this.ivFlag = ivFlag;
    this.llDroppedItem = llDroppedItem;
    this.tvLang = tvLang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root with addView when asked, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivDroppedIcon;
      ImageView ivDroppedIcon = rootView.findViewById(id);
      if (ivDroppedIcon == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      // The cast sits between lookups. With a root that is not a LinearLayout, a missing
      // ivDroppedIcon or ivFlag is still reported by name. A missing tvLang is never reached,
      // because the ClassCastException comes first.
      LinearLayout llDroppedItem = (LinearLayout) rootView;

      id = R.id.tvLang;
      TextView tvLang = rootView.findViewById(id);
      if (tvLang == null) {
        break missingId;
      }

      return new ListItemLanguageBinding((LinearLayout) rootView, ivDroppedIcon, ivFlag,
          llDroppedItem, tvLang);
    }
    // id names the last lookup tried; for example, a missing ivFlag leaves id at R.id.ivFlag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
