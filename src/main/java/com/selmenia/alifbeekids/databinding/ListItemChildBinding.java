/*
 * Binds the list_item_child layout, whose ConstraintLayout root holds ivAvatar, ivEditChild,
 * ivDeleteChild, a MyProgressBar, four text views and a nested ConstraintLayout. The static
 * inflate methods create the tree from the layout resource and always finish in bind. bind
 * resolves nine ids in declaration order and either returns a binding with every field set or
 * throws, naming the first id not found.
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
import com.selmenia.alifbeekids.ui.kit.MyProgressBar;

public final class ListItemChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivDeleteChild;

  @NonNull
  public final ImageView ivEditChild;

  /**
   * Typed as MyProgressBar, so the view with id pbProgress must be that class or extend it. A view
   * of another class under that id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MyProgressBar pbProgress;

  @NonNull
  public final TextView tvChildLearningTime;

  @NonNull
  public final TextView tvChildName;

  @NonNull
  public final TextView tvChildProgress;

  @NonNull
  public final TextView tvChildProgressNumber;

  /**
   * Arguments arrive in the same order as the ids are checked in bind, and each one has already
   * passed a null check.
   */
  private ListItemChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout8, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivDeleteChild, @NonNull ImageView ivEditChild,
      @NonNull MyProgressBar pbProgress, @NonNull TextView tvChildLearningTime,
      @NonNull TextView tvChildName, @NonNull TextView tvChildProgress,
      @NonNull TextView tvChildProgressNumber) {
    this.rootView = rootView;
    this.constraintLayout8 = constraintLayout8;
    this.ivAvatar = ivAvatar;
    this.ivDeleteChild = ivDeleteChild;
    this.ivEditChild = ivEditChild;
    this.pbProgress = pbProgress;
    this.tvChildLearningTime = tvChildLearningTime;
    this.tvChildName = tvChildName;
    this.tvChildProgress = tvChildProgress;
    this.tvChildProgressNumber = tvChildProgressNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for the
    // root from that parent when one is given. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.list_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChildBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so a root carrying the id
      // constraintLayout8 would also satisfy this check.
      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = rootView.findViewById(id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDeleteChild;
      ImageView ivDeleteChild = rootView.findViewById(id);
      if (ivDeleteChild == null) {
        break missingId;
      }

      id = R.id.ivEditChild;
      ImageView ivEditChild = rootView.findViewById(id);
      if (ivEditChild == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      MyProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvChildLearningTime;
      TextView tvChildLearningTime = rootView.findViewById(id);
      if (tvChildLearningTime == null) {
        break missingId;
      }

      id = R.id.tvChildName;
      TextView tvChildName = rootView.findViewById(id);
      if (tvChildName == null) {
        break missingId;
      }

      id = R.id.tvChildProgress;
      TextView tvChildProgress = rootView.findViewById(id);
      if (tvChildProgress == null) {
        break missingId;
      }

      id = R.id.tvChildProgressNumber;
      TextView tvChildProgressNumber = rootView.findViewById(id);
      if (tvChildProgressNumber == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found. A wrong root type therefore
      // surfaces as ClassCastException rather than as the missing-view message.
      return new ListItemChildBinding((ConstraintLayout) rootView, constraintLayout8, ivAvatar,
          ivDeleteChild, ivEditChild, pbProgress, tvChildLearningTime, tvChildName, tvChildProgress,
          tvChildProgressNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
