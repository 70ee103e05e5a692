/*
 * Binds the success layout to typed fields: a confirm button, a Lottie animation view and a text
 * line. inflate builds R.layout.fragment_rate_success and defers to bind. bind checks the three
 * children in a fixed order, then wraps the root. The rate-us screen also calls bind directly on
 * an included copy of this layout.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;

public final class FragmentRateSuccessBinding implements ViewBinding
{
    /**
     * The root given to bind; getRoot returns it as is.
     */
    private final ConstraintLayout rootView;
    public final MyConstraintButton btnCool;
    /**
     * A Lottie LottieAnimationView looked up by id like the other children.
     */
    public final LottieAnimationView laSuccess;
    public final TextView tvFeedbackSubmitted;

    private FragmentRateSuccessBinding(@NonNull final ConstraintLayout rootView, @NonNull final MyConstraintButton btnCool, @NonNull final LottieAnimationView laSuccess, @NonNull final TextView tvFeedbackSubmitted) {
        this.rootView = rootView;
        this.btnCool = btnCool;
        this.laSuccess = laSuccess;
        this.tvFeedbackSubmitted = tvFeedbackSubmitted;
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static FragmentRateSuccessBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static FragmentRateSuccessBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // The parent only supplies layout params here; attaching happens below, and only when b is
        // true, which needs a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.fragment_rate_success, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static FragmentRateSuccessBinding bind(@NonNull final View view) {
        // id tracks the view currently looked up, for the error message
        int id = R.id.btnCool;
        // btnCool is checked first, so if it is missing it is reported even when the other two
        // views are missing too.
        final MyConstraintButton myConstraintButton = view.findViewById(R.id.btnCool);
        if (myConstraintButton != null) {
            id = R.id.laSuccess;
            final LottieAnimationView lottieAnimationView = view.findViewById(R.id.laSuccess);
            if (lottieAnimationView != null) {
                id = R.id.tvFeedbackSubmitted;
                final TextView textView = view.findViewById(R.id.tvFeedbackSubmitted);
                if (textView != null) {
                    // The root cast to ConstraintLayout happens only after all three children are
                    // found.
                    return new FragmentRateSuccessBinding((ConstraintLayout)view, myConstraintButton, lottieAnimationView, textView);
                }
            }
        }
        // id holds the first missing view, so the message names it by full resource name, such as
        // package:id/laSuccess.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
