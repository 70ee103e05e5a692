/*
 * Binds the feedback form layout, with its two buttons, a text input and a title, to typed fields.
 * inflate creates R.layout.fragment_rate_feedback and hands the root to bind. bind can also be
 * called on a view inflated elsewhere, such as the root of an include in the rate-us screen.
 * Either way, bind finds the four children in a fixed order and throws as soon as one is missing.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;

public final class FragmentRateFeedbackBinding implements ViewBinding
{
    /**
     * The root passed to bind, returned unchanged by getRoot.
     */
    private final ConstraintLayout rootView;
    public final MyConstraintButton btnCancelFeedback;
    public final MyConstraintButton btnSubmitFeedback;
    public final EditText etFeedback;
    public final TextView tvFeedTitle;

    /**
     * Private, so bind is the only way to get an instance, and bind passes only views it has
     * checked for null.
     */
    private FragmentRateFeedbackBinding(@NonNull final ConstraintLayout rootView, @NonNull final MyConstraintButton btnCancelFeedback, @NonNull final MyConstraintButton btnSubmitFeedback, @NonNull final EditText etFeedback, @NonNull final TextView tvFeedTitle) {
        this.rootView = rootView;
        this.btnCancelFeedback = btnCancelFeedback;
        this.btnSubmitFeedback = btnSubmitFeedback;
        this.etFeedback = etFeedback;
        this.tvFeedTitle = tvFeedTitle;
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static FragmentRateFeedbackBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static FragmentRateFeedbackBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Passes false so the inflater never attaches the view itself; with b true, viewGroup must
        // be non-null or addView throws.
        final View inflate = layoutInflater.inflate(R.layout.fragment_rate_feedback, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static FragmentRateFeedbackBinding bind(@NonNull final View view) {
        // id tracks the view currently looked up, for the error message
        int id = R.id.btnCancelFeedback;
        // The order of these lookups decides which id is reported when several are missing: the
        // first missing one in this order wins.
        final MyConstraintButton myConstraintButton = view.findViewById(R.id.btnCancelFeedback);
        if (myConstraintButton != null) {
            id = R.id.btnSubmitFeedback;
            final MyConstraintButton myConstraintButton2 = view.findViewById(R.id.btnSubmitFeedback);
            if (myConstraintButton2 != null) {
                id = R.id.etFeedback;
                final EditText editText = view.findViewById(R.id.etFeedback);
                if (editText != null) {
                    id = R.id.tvFeedTitle;
                    final TextView textView = view.findViewById(R.id.tvFeedTitle);
                    if (textView != null) {
                        // The root is cast only here, after all four children are found, so a
                        // missing child is reported before a root that is not a ConstraintLayout.
                        return new FragmentRateFeedbackBinding((ConstraintLayout)view, myConstraintButton, myConstraintButton2, editText, textView);
                    }
                }
            }
        }
        // Reached only from a failed lookup, with id naming that view, such as
        // package:id/etFeedback when the text input is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
