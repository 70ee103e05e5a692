/*
 * Holds typed references to the views of the limited-message layout under a ConstraintLayout root:
 * a close icon, two MyConstraintButton actions, an image inside a CardView, two text views and a
 * plain View. Both inflate overloads inflate layout_limited_msg and hand the result to bind, the
 * single place that resolves and checks the children. bind looks them up in a fixed order and
 * stops at the first one that is absent, putting its resource name in a NullPointerException. A
 * layout edit that drops or renames any of the eight IDs therefore fails at bind time rather than
 * on later use.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;

public final class LayoutLimitedMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogCloseBtn;

  @NonNull
  public final MyConstraintButton freeTrialBtn;

  @NonNull
  public final CardView imageFrame;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final MyConstraintButton subscribeBtn;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView16;

  /**
   * Typed only as View, so callers get no widget-specific methods, and bind accepts whatever view
   * carries this ID.
   */
  @NonNull
  public final View view2;

  private LayoutLimitedMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogCloseBtn, @NonNull MyConstraintButton freeTrialBtn,
      @NonNull CardView imageFrame, @NonNull ImageView imageView2,
      @NonNull MyConstraintButton subscribeBtn, @NonNull TextView textView11,
      @NonNull TextView textView16, @NonNull View view2) {
    this.rootView = rootView;
    this.dialogCloseBtn = dialogCloseBtn;
    this.freeTrialBtn = freeTrialBtn;
    this.imageFrame = imageFrame;
    this.imageView2 = imageView2;
    this.subscribeBtn = subscribeBtn;
    this.textView11 = textView11;
    this.textView16 = textView16;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLimitedMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have nothing to resolve against until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLimitedMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as the layout root, which
    // bind needs; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.layout_limited_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLimitedMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // IDs are checked in this order, and if several are missing only the first one reached is
      // named. For example, with imageFrame and textView16 both absent, the message names
      // imageFrame.
      id = R.id.dialog_close_btn;
      ImageView dialogCloseBtn = rootView.findViewById(id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.free_trial_btn;
      MyConstraintButton freeTrialBtn = rootView.findViewById(id);
      if (freeTrialBtn == null) {
        break missingId;
      }

      id = R.id.imageFrame;
      CardView imageFrame = rootView.findViewById(id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.subscribe_btn;
      MyConstraintButton subscribeBtn = rootView.findViewById(id);
      if (subscribeBtn == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      return new LayoutLimitedMsgBinding((ConstraintLayout) rootView, dialogCloseBtn, freeTrialBtn,
          imageFrame, imageView2, subscribeBtn, textView11, textView16, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
