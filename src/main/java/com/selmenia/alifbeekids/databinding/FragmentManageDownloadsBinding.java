/*
 * Binds the fragment_manage_downloads layout: a delete button, a Material Components checkbox, a
 * RecyclerView, a toolbar and two text views. inflate builds the tree and passes its root to bind.
 * bind looks up the six ids in a fixed order under that root and passes them to the private
 * constructor. The first absent id ends binding with a NullPointerException that names it.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;
import com.selmenia.alifbeekids.ui.kit.MyToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class FragmentManageDownloadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the custom button class even though its name reads like a layout; findViewById
   * returns whatever type the caller assigns to, so a view of another class under this id fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final MyConstraintButton clDelete;

  @NonNull
  public final MaterialCheckBox materialCheckBox;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvNoDownloads;

  @NonNull
  public final TextView tvTotalUsedSpace;

  /**
   * The two TextView parameters share a type, so the argument order in bind must follow this list
   * or the fields receive each other's views.
   */
  private FragmentManageDownloadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyConstraintButton clDelete, @NonNull MaterialCheckBox materialCheckBox,
      @NonNull RecyclerView rvGames, @NonNull MyToolbar toolbar,
      @NonNull TextView tvNoDownloads, @NonNull TextView tvTotalUsedSpace) {
    this.rootView = rootView;
    this.clDelete = clDelete;
    this.materialCheckBox = materialCheckBox;
    this.rvGames = rvGames;
    this.toolbar = toolbar;
    this.tvNoDownloads = tvNoDownloads;
    this.tvTotalUsedSpace = tvTotalUsedSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand only when attachToParent is true, and parent must then be
    // non-null; with false, parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_manage_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageDownloadsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Ids are checked in this order, so if clDelete and tvNoDownloads are both absent, only
      // clDelete is reported.
      id = R.id.clDelete;
      MyConstraintButton clDelete = rootView.findViewById(id);
      if (clDelete == null) {
        break missingId;
      }

      id = R.id.materialCheckBox;
      MaterialCheckBox materialCheckBox = rootView.findViewById(id);
      if (materialCheckBox == null) {
        break missingId;
      }

      id = R.id.rvGames;
      RecyclerView rvGames = rootView.findViewById(id);
      if (rvGames == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoDownloads;
      TextView tvNoDownloads = rootView.findViewById(id);
      if (tvNoDownloads == null) {
        break missingId;
      }

      id = R.id.tvTotalUsedSpace;
      TextView tvTotalUsedSpace = rootView.findViewById(id);
      if (tvTotalUsedSpace == null) {
        break missingId;
      }

      // Runs only after all six views were found; the cast needs the layout root to be a
      // ConstraintLayout.
      return new FragmentManageDownloadsBinding((ConstraintLayout) rootView, clDelete,
          materialCheckBox, rvGames, toolbar, tvNoDownloads, tvTotalUsedSpace);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
