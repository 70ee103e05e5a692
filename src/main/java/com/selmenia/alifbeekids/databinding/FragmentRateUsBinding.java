/*
 * Binds the rate-us screen, whose root holds a ViewFlipper and three included sub-layouts. Each
 * include is bound through its own binding class, so callers reach the inner views through
 * incFeedback, incRateSuccess and incRating rather than through this class. bind looks up each
 * include root by id and binds it at once, before moving to the next. Because of this, a failure
 * can come from this class or from inside an included layout.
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

public final class FragmentRateUsBinding implements ViewBinding
{
    private final ConstraintLayout rootView;
    /**
     * Holds a binding of the included layout, not a view; its own getRoot gives the include's
     * root.
     */
    public final FragmentRateFeedbackBinding incFeedback;
    public final FragmentRateSuccessBinding incRateSuccess;
    public final LayoutRateUsBinding incRating;
    public final ViewFlipper viewFlipper;

    /**
     * bind is the only caller, passing bindings that were already built for non-null include
     * roots.
     */
    private FragmentRateUsBinding(@NonNull final ConstraintLayout rootView, @NonNull final FragmentRateFeedbackBinding incFeedback, @NonNull final FragmentRateSuccessBinding incRateSuccess, @NonNull final LayoutRateUsBinding incRating, @NonNull final ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.incFeedback = incFeedback;
        this.incRateSuccess = incRateSuccess;
        this.incRating = incRating;
        this.viewFlipper = viewFlipper;
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static FragmentRateUsBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static FragmentRateUsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Passes false to the inflater; with b true, viewGroup must be non-null or addView throws
        // before bind runs.
        final View inflate = layoutInflater.inflate(R.layout.fragment_rate_us, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static FragmentRateUsBinding bind(@NonNull final View view) {
        // id tracks the view currently looked up, for the error message
        int id = R.id.incFeedback;
        // Finds the include root by its id here; the inner views are looked up afterwards by the
        // included layout's own bind.
        final View viewById = view.findViewById(R.id.incFeedback);
        if (viewById != null) {
            // Runs before the next include is even looked up, so a missing view inside the
            // feedback layout throws from FragmentRateFeedbackBinding.bind with that inner id, and
            // this method's own message is never built.
            final FragmentRateFeedbackBinding bind = FragmentRateFeedbackBinding.bind(viewById);
            id = R.id.incRateSuccess;
            final View viewById2 = view.findViewById(R.id.incRateSuccess);
            if (viewById2 != null) {
                final FragmentRateSuccessBinding bind2 = FragmentRateSuccessBinding.bind(viewById2);
                id = R.id.incRating;
                final View viewById3 = view.findViewById(R.id.incRating);
                if (viewById3 != null) {
                    final LayoutRateUsBinding bind3 = LayoutRateUsBinding.bind(viewById3);
                    id = R.id.viewFlipper;
                    final ViewFlipper viewFlipper = view.findViewById(R.id.viewFlipper);
                    if (viewFlipper != null) {
                        // The ViewFlipper is checked last, only after all three includes have been
                        // bound.
                        return new FragmentRateUsBinding((ConstraintLayout)view, bind, bind2, bind3, viewFlipper);
                    }
                }
            }
        }
        // Covers only ids looked up in this method, an include root or the ViewFlipper; failures
        // inside an include are thrown by that include's binding instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
