/*
 * Binds the list_item_alifbee_apps layout, exposing the ivAppIcon image view, three text views and
 * the root container. inflate builds the tree and delegates to bind, which finds four child views
 * by id. bind reuses the root as mainLayout, so mainLayout and getRoot() return the same object.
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

public final class ListItemAlifbeeAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  /**
   * Same object as rootView: not a separate child, but set in bind by casting the root.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView tvAppDesc;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppStore;

  private ListItemAlifbeeAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAppIcon, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView tvAppDesc, @NonNull TextView tvAppName, @NonNull TextView tvAppStore) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.mainLayout = mainLayout;
    this.tvAppDesc = tvAppDesc;
    this.tvAppName = tvAppName;
    this.tvAppStore = tvAppStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAlifbeeAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAlifbeeAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. parent may be null only while attachToParent is false, since
    // addView is called on it otherwise.
    View root = inflater.inflate(R.layout.list_item_alifbee_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAlifbeeAppsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.ivAppIcon;
      ImageView ivAppIcon = rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      // No lookup is needed, so this step cannot report a missing view, and id keeps pointing at
      // ivAppIcon until the next assignment. A root that is not a ConstraintLayout throws
      // ClassCastException at this line, before tvAppDesc is checked.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.tvAppDesc;
      TextView tvAppDesc = rootView.findViewById(id);
      if (tvAppDesc == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAppStore;
      TextView tvAppStore = rootView.findViewById(id);
      if (tvAppStore == null) {
        break missingId;
      }

      return new ListItemAlifbeeAppsBinding((ConstraintLayout) rootView, ivAppIcon, mainLayout,
          tvAppDesc, tvAppName, tvAppStore);
    }
    // Reached only through a break, with id equal to the last id assigned before the failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
