/*
 * Gives typed access to the seven views of the fragment_on_boarding layout, whose root is a
 * ConstraintLayout. These are two MyConstraintButton controls, a music ImageView, a toolbar, two
 * TextViews and a ViewPager2. The inflate methods create the tree and call bind. bind resolves
 * each id in a fixed order and builds the binding only when all seven are present; otherwise it
 * throws, naming the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;
import com.selmenia.alifbeekids.ui.kit.MyToolbar;

public final class FragmentOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Two fields share the MyConstraintButton type, as do tvOnBoardingText and tvSkipBtn, so the
   * constructor argument order alone keeps each view in the right field.
   */
  @NonNull
  public final MyConstraintButton clGetStarted;

  @NonNull
  public final MyConstraintButton clNextBtn;

  @NonNull
  public final ImageView ivMusicBtn;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvOnBoardingText;

  @NonNull
  public final TextView tvSkipBtn;

  /**
   * Pages for the ViewPager2 come from an adapter the caller sets; the binding only holds the
   * reference.
   */
  @NonNull
  public final ViewPager2 vpChildImages;

  private FragmentOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyConstraintButton clGetStarted, @NonNull MyConstraintButton clNextBtn,
      @NonNull ImageView ivMusicBtn, @NonNull MyToolbar toolbar,
      @NonNull TextView tvOnBoardingText, @NonNull TextView tvSkipBtn,
      @NonNull ViewPager2 vpChildImages) {
    this.rootView = rootView;
    this.clGetStarted = clGetStarted;
    this.clNextBtn = clNextBtn;
    this.ivMusicBtn = ivMusicBtn;
    this.toolbar = toolbar;
    this.tvOnBoardingText = tvOnBoardingText;
    this.tvSkipBtn = tvSkipBtn;
    this.vpChildImages = vpChildImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false, even when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so a null parent with attachToParent true fails
      // at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clGetStarted;
      // The assignment casts the result, so a view of a different class under this id raises
      // ClassCastException rather than the missing-view exception.
      MyConstraintButton clGetStarted = rootView.findViewById(id);
      if (clGetStarted == null) {
        break missingId;
      }

      id = R.id.clNextBtn;
      MyConstraintButton clNextBtn = rootView.findViewById(id);
      if (clNextBtn == null) {
        break missingId;
      }

      id = R.id.ivMusicBtn;
      ImageView ivMusicBtn = rootView.findViewById(id);
      if (ivMusicBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvOnBoardingText;
      TextView tvOnBoardingText = rootView.findViewById(id);
      if (tvOnBoardingText == null) {
        break missingId;
      }

      id = R.id.tvSkipBtn;
      TextView tvSkipBtn = rootView.findViewById(id);
      if (tvSkipBtn == null) {
        break missingId;
      }

      // This is the last lookup; if only vpChildImages is missing, every earlier check passes and
      // the exception names this id.
      id = R.id.vpChildImages;
      ViewPager2 vpChildImages = rootView.findViewById(id);
      if (vpChildImages == null) {
        break missingId;
      }

      // The cast assumes bind received the layout's own ConstraintLayout root.
      return new FragmentOnBoardingBinding((ConstraintLayout) rootView, clGetStarted, clNextBtn,
          ivMusicBtn, toolbar, tvOnBoardingText, tvSkipBtn, vpChildImages);
    }
    // The message is built from the resource name of the id that failed its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
