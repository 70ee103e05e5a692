/*
 * Inflates the media toolbar layout and gives typed access to its root ConstraintLayout, the
 * parents-area button and the back-button container. Both inflate overloads funnel into bind,
 * which looks up each child by id and, if one is absent, throws a NullPointerException naming it.
 * The root view is also exposed as toolBar.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;
import com.selmenia.alifbeekids.ui.kit.MyRelativeLayout;

public final class ToolbarMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyConstraintButton btnParentsArea;

  @NonNull
  public final MyRelativeLayout rlBackBtn;

  @NonNull
  public final ConstraintLayout toolBar;

  private ToolbarMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyConstraintButton btnParentsArea, @NonNull MyRelativeLayout rlBackBtn,
      @NonNull ConstraintLayout toolBar) {
    this.rootView = rootView;
    this.btnParentsArea = btnParentsArea;
    this.rlBackBtn = rlBackBtn;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root rather than the
    // parent; the optional addView below does the attaching instead.
    View root = inflater.inflate(R.layout.toolbar_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMediaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view, which the code after the block turns into the error message.
    missingId: {
      id = R.id.btnParentsArea;
      MyConstraintButton btnParentsArea = rootView.findViewById(id);
      if (btnParentsArea == null) {
        break missingId;
      }

      id = R.id.rl_backBtn;
      MyRelativeLayout rlBackBtn = rootView.findViewById(id);
      if (rlBackBtn == null) {
        break missingId;
      }

      // toolBar is the root itself and needs no lookup, but the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      ConstraintLayout toolBar = (ConstraintLayout) rootView;

      return new ToolbarMediaBinding((ConstraintLayout) rootView, btnParentsArea, rlBackBtn,
          toolBar);
    }
    // getResourceName yields the qualified "package:type/entry" form, so the message identifies
    // the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
