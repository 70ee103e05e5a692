/*
 * Wraps the views of the layout_constraint_edit_text layout, whose root is a ConstraintLayout. The
 * root itself also fills the cLayout field. inflate builds the tree and hands its root to bind.
 * bind finds the five other children by id and throws a NullPointerException naming the first
 * missing one. Every field of a returned instance is non-null and belongs to the same tree.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Created only through bind. cLayout and the private rootView are the same object.
 */
public final class LayoutConstraintEditTextBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and also exposed as cLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as the root, not a separate child, so it is never looked up and never reported as
   * missing.
   */
  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final TextInputEditText etField;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView ivPwdToggle;

  @NonNull
  public final TextInputLayout tilField;

  @NonNull
  public final TextView tvError;

  /**
   * Stores the views as passed. rootView and cLayout arrive as the same reference.
   */
  private LayoutConstraintEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cLayout, @NonNull TextInputEditText etField,
      @NonNull FrameLayout flMain, @NonNull ImageView ivPwdToggle, @NonNull TextInputLayout tilField,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.cLayout = cLayout;
    this.etField = etField;
    this.flMain = flMain;
    this.ivPwdToggle = ivPwdToggle;
    this.tilField = tilField;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConstraintEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment and layout parameters to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConstraintEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false ensures inflate returns this layout's root rather than parent, which bind requires.
    View root = inflater.inflate(R.layout.layout_constraint_edit_text, parent, false);
    // Calls addView on parent directly, so a null parent is only valid when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes the root itself as cLayout, then looks up the remaining children in a fixed order.
   */
  @NonNull
  public static LayoutConstraintEditTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any id is assigned. A root that is not a ConstraintLayout throws a
      // ClassCastException here and never reaches the message step below.
      ConstraintLayout cLayout = (ConstraintLayout) rootView;

      // From here on, id is set before each lookup so a break reports the exact view that was
      // absent.
      id = R.id.etField;
      TextInputEditText etField = rootView.findViewById(id);
      if (etField == null) {
        break missingId;
      }

      id = R.id.flMain;
      FrameLayout flMain = rootView.findViewById(id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.ivPwdToggle;
      ImageView ivPwdToggle = rootView.findViewById(id);
      if (ivPwdToggle == null) {
        break missingId;
      }

      id = R.id.tilField;
      // findViewById also matches the root, but the root is not looked up by id in this method.
      TextInputLayout tilField = rootView.findViewById(id);
      if (tilField == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // Casts the same rootView again for the private root field, so getRoot and cLayout return
      // one object.
      return new LayoutConstraintEditTextBinding((ConstraintLayout) rootView, cLayout, etField,
          flMain, ivPwdToggle, tilField, tvError);
    }
    // Example: if etField and flMain are found but ivPwdToggle is not, id still equals
    // R.id.ivPwdToggle. That id's resource name then ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
