/*
 * Builds and holds typed references to the views of the fragment_add_child layout. inflate creates
 * the view tree and passes its root to bind, which finds each required child by id, wraps the
 * three included sub-layouts in their own binding objects, and stores everything in final fields
 * through the private constructor. A holder is therefore tied to the one tree it was bound from,
 * and getRoot returns that tree's top ConstraintLayout.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyToolbar;

/**
 * Instances come only from the static inflate and bind methods, because the constructor is
 * private.
 */
public final class FragmentAddChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutChildAgeNewBinding incChildAge;

  @NonNull
  public final LayoutChildGenderNewBinding incChildGender;

  @NonNull
  public final LayoutChildNameNewBinding incChildName;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentAddChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutChildAgeNewBinding incChildAge,
      @NonNull LayoutChildGenderNewBinding incChildGender,
      @NonNull LayoutChildNameNewBinding incChildName, @NonNull MyToolbar toolbar,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.incChildAge = incChildAge;
    this.incChildGender = incChildGender;
    this.incChildName = incChildName;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root itself, which bind needs,
    // while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_add_child, parent, false);
    // A true flag requires a non-null parent, because the root is added by hand after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddChildBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.incChildAge;
      View incChildAge = rootView.findViewById(id);
      if (incChildAge == null) {
        break missingId;
      }
      // The nested bind runs its own checks, so a failure here can name an id from inside the
      // included layout.
      LayoutChildAgeNewBinding binding_incChildAge = LayoutChildAgeNewBinding.bind(incChildAge);

      id = R.id.incChildGender;
      View incChildGender = rootView.findViewById(id);
      if (incChildGender == null) {
        break missingId;
      }
      LayoutChildGenderNewBinding binding_incChildGender = LayoutChildGenderNewBinding.bind(incChildGender);

      id = R.id.incChildName;
      View incChildName = rootView.findViewById(id);
      if (incChildName == null) {
        break missingId;
      }
      LayoutChildNameNewBinding binding_incChildName = LayoutChildNameNewBinding.bind(incChildName);

      id = R.id.toolbar;
      MyToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new FragmentAddChildBinding((ConstraintLayout) rootView, binding_incChildAge,
          binding_incChildGender, binding_incChildName, toolbar, viewFlipper);
    }
    // Reached only through a break, so id holds the first lookup that came back null; if toolbar
    // and viewFlipper are both absent, the message names toolbar's resource because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
