/*
 * Inflates the syllabus toolbar layout and gives typed access to its root ConstraintLayout and ten
 * child views: three MyConstraintButtons, the selected-child panel with its avatar, arrow and
 * name, a music icon, the back-button container and a title text. The no-parent inflate delegates
 * to the three-argument one, which inflates unattached, optionally adds the root to the parent,
 * and then calls bind. bind resolves every child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a binding is only ever built when
 * all views are present.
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
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;
import com.selmenia.alifbeekids.ui.kit.MyRelativeLayout;

public final class ToolbarSyllabusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyConstraintButton btnFavorite;

  @NonNull
  public final MyConstraintButton btnGetPremium;

  @NonNull
  public final MyConstraintButton btnParentsArea;

  @NonNull
  public final ConstraintLayout constLaySelectedChild;

  @NonNull
  public final ImageView ivChildArrow;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivSelectedChildAvatar;

  @NonNull
  public final MyRelativeLayout rlBackBtn;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvSelectedChildName;

  @NonNull
  public final TextView tvTitle;

  private ToolbarSyllabusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyConstraintButton btnFavorite, @NonNull MyConstraintButton btnGetPremium,
      @NonNull MyConstraintButton btnParentsArea,
      @NonNull ConstraintLayout constLaySelectedChild, @NonNull ImageView ivChildArrow,
      @NonNull ImageView ivMusic, @NonNull ImageView ivSelectedChildAvatar,
      @NonNull MyRelativeLayout rlBackBtn, @NonNull ConstraintLayout toolBar,
      @NonNull TextView tvSelectedChildName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnGetPremium = btnGetPremium;
    this.btnParentsArea = btnParentsArea;
    this.constLaySelectedChild = constLaySelectedChild;
    this.ivChildArrow = ivChildArrow;
    this.ivMusic = ivMusic;
    this.ivSelectedChildAvatar = ivSelectedChildAvatar;
    this.rlBackBtn = rlBackBtn;
    this.toolBar = toolBar;
    this.tvSelectedChildName = tvSelectedChildName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSyllabusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSyllabusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching to the parent is done
    // separately below only when requested.
    View root = inflater.inflate(R.layout.toolbar_syllabus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSyllabusBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order written, so when several views are missing the exception reports
    // only the earliest; for example, if both ivMusic and tv_title are absent, the message names
    // ivMusic.
    missingId: {
      id = R.id.btnFavorite;
      MyConstraintButton btnFavorite = rootView.findViewById(id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnGetPremium;
      MyConstraintButton btnGetPremium = rootView.findViewById(id);
      if (btnGetPremium == null) {
        break missingId;
      }

      id = R.id.btnParentsArea;
      MyConstraintButton btnParentsArea = rootView.findViewById(id);
      if (btnParentsArea == null) {
        break missingId;
      }

      // This nested layout is looked up like any leaf view; searching from the root also finds
      // descendants of nested layouts.
      id = R.id.constLaySelectedChild;
      ConstraintLayout constLaySelectedChild = rootView.findViewById(id);
      if (constLaySelectedChild == null) {
        break missingId;
      }

      id = R.id.ivChildArrow;
      ImageView ivChildArrow = rootView.findViewById(id);
      if (ivChildArrow == null) {
        break missingId;
      }

      id = R.id.ivMusic;
      ImageView ivMusic = rootView.findViewById(id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.ivSelectedChildAvatar;
      ImageView ivSelectedChildAvatar = rootView.findViewById(id);
      if (ivSelectedChildAvatar == null) {
        break missingId;
      }

      id = R.id.rl_backBtn;
      MyRelativeLayout rlBackBtn = rootView.findViewById(id);
      if (rlBackBtn == null) {
        break missingId;
      }

      // The root serves as toolBar without a lookup or null check; it throws ClassCastException
      // rather than the missing-id error if the root has another type.
      ConstraintLayout toolBar = (ConstraintLayout) rootView;

      id = R.id.tvSelectedChildName;
      TextView tvSelectedChildName = rootView.findViewById(id);
      if (tvSelectedChildName == null) {
        break missingId;
      }

      // The field tvTitle maps to the id tv_title, and rlBackBtn to rl_backBtn, so the field names
      // do not always match the ids.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView returned by getRoot and once as the
      // public toolBar field, so both refer to the same view.
      return new ToolbarSyllabusBinding((ConstraintLayout) rootView, btnFavorite, btnGetPremium,
          btnParentsArea, constLaySelectedChild, ivChildArrow, ivMusic, ivSelectedChildAvatar,
          rlBackBtn, toolBar, tvSelectedChildName, tvTitle);
    }
    // id still holds the value set just before the failing lookup, so the resolved resource name
    // points at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
