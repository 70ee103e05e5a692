/*
 * Binds the registration screen: a toolbar, a ViewFlipper and four included sub-layouts, each
 * wrapped in its own binding class. inflate builds R.layout.fragment_register and passes the root
 * to bind. bind finds each include root by id and binds it straight away, then finds the toolbar
 * and the flipper. The first missing view stops the chain with an exception, so a returned
 * instance always has all six parts.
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

public final class FragmentRegisterBinding implements ViewBinding
{
    private final ConstraintLayout rootView;
    /**
     * These four fields are bindings of included layouts, so callers reach the views inside them
     * through each binding's own fields.
     */
    public final LayoutChildAgeNewBinding incChildAge;
    public final LayoutChildGenderNewBinding incChildGender;
    public final LayoutChildNameNewBinding incChildName;
    public final LayoutRegisterEmailBinding incRegisterEmail;
    public final MyToolbar toolbar;
    public final ViewFlipper viewFlipper;

    /**
     * Private; the only caller is bind, after every part has been found.
     */
    private FragmentRegisterBinding(@NonNull final ConstraintLayout rootView, @NonNull final LayoutChildAgeNewBinding incChildAge, @NonNull final LayoutChildGenderNewBinding incChildGender, @NonNull final LayoutChildNameNewBinding incChildName, @NonNull final LayoutRegisterEmailBinding incRegisterEmail, @NonNull final MyToolbar toolbar, @NonNull final ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.incChildAge = incChildAge;
        this.incChildGender = incChildGender;
        this.incChildName = incChildName;
        this.incRegisterEmail = incRegisterEmail;
        this.toolbar = toolbar;
        this.viewFlipper = viewFlipper;
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // The parent supplies layout params only; with b true, viewGroup must be non-null because
        // it is attached to directly.
        final View inflate = layoutInflater.inflate(R.layout.fragment_register, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static FragmentRegisterBinding bind(@NonNull final View view) {
        // id tracks the view currently looked up, for the error message
        int id = R.id.incChildAge;
        // Each include root is found here and bound before the next lookup, in the order age,
        // gender, name, email.
        final View viewById = view.findViewById(R.id.incChildAge);
        if (viewById != null) {
            // If this nested bind throws, the exception comes from the included layout's binding
            // and names its inner view; the lookups after it do not run.
            final LayoutChildAgeNewBinding bind = LayoutChildAgeNewBinding.bind(viewById);
            id = R.id.incChildGender;
            final View viewById2 = view.findViewById(R.id.incChildGender);
            if (viewById2 != null) {
                final LayoutChildGenderNewBinding bind2 = LayoutChildGenderNewBinding.bind(viewById2);
                id = R.id.incChildName;
                final View viewById3 = view.findViewById(R.id.incChildName);
                if (viewById3 != null) {
                    final LayoutChildNameNewBinding bind3 = LayoutChildNameNewBinding.bind(viewById3);
                    id = R.id.incRegisterEmail;
                    final View viewById4 = view.findViewById(R.id.incRegisterEmail);
                    if (viewById4 != null) {
                        final LayoutRegisterEmailBinding bind4 = LayoutRegisterEmailBinding.bind(viewById4);
                        id = R.id.toolbar;
                        // The toolbar and ViewFlipper are checked only after all four includes
                        // bound without error.
                        final MyToolbar myToolbar = view.findViewById(R.id.toolbar);
                        if (myToolbar != null) {
                            id = R.id.viewFlipper;
                            final ViewFlipper viewFlipper = view.findViewById(R.id.viewFlipper);
                            if (viewFlipper != null) {
                                // The root is cast to ConstraintLayout only here; a different root
                                // type throws ClassCastException after all lookups pass.
                                return new FragmentRegisterBinding((ConstraintLayout)view, bind, bind2, bind3, bind4, myToolbar, viewFlipper);
                            }
                        }
                    }
                }
            }
        }
        // id names the last lookup that ran in this method; for example, if incChildName is
        // absent, the age and gender includes are bound first and the message names incChildName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
