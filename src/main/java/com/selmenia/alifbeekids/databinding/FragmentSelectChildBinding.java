/*
 * Binds the child-selection layout, with two buttons, an exit icon, a content container, a title
 * and an indicator, to typed fields. A caller either inflates R.layout.fragment_select_child or
 * passes an existing root to bind. bind checks the six children in a fixed order and throws a
 * NullPointerException naming the first one missing. Only a fully found set reaches the private
 * constructor.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;

public final class FragmentSelectChildBinding implements ViewBinding
{
    /**
     * The root passed to bind, returned as is by getRoot.
     */
    private final ConstraintLayout rootView;
    public final MyConstraintButton btnCancel;
    public final MyConstraintButton btnSwitch;
    public final ImageView ivExit;
    public final LinearLayout llSelectContent;
    public final TextView tvTitle;
    /**
     * Bound as a plain View, so callers get no type-specific methods for it.
     */
    public final View vIndicator;

    /**
     * Only bind calls this, and only with non-null views, so a returned binding never holds a null
     * field.
     */
    private FragmentSelectChildBinding(@NonNull final ConstraintLayout rootView, @NonNull final MyConstraintButton btnCancel, @NonNull final MyConstraintButton btnSwitch, @NonNull final ImageView ivExit, @NonNull final LinearLayout llSelectContent, @NonNull final TextView tvTitle, @NonNull final View vIndicator) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSwitch = btnSwitch;
        this.ivExit = ivExit;
        this.llSelectContent = llSelectContent;
        this.tvTitle = tvTitle;
        this.vIndicator = vIndicator;
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static FragmentSelectChildBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static FragmentSelectChildBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Always inflates with attachToRoot false; when b is true the view is added afterwards,
        // which needs a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.fragment_select_child, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static FragmentSelectChildBinding bind(@NonNull final View view) {
        // id tracks the view currently looked up, for the error message
        int id = R.id.btnCancel;
        // The lookups run from btnCancel to vIndicator; whichever is missing first in this order
        // is the one reported, even if later ones are missing too.
        final MyConstraintButton myConstraintButton = view.findViewById(R.id.btnCancel);
        if (myConstraintButton != null) {
            id = R.id.btnSwitch;
            final MyConstraintButton myConstraintButton2 = view.findViewById(R.id.btnSwitch);
            if (myConstraintButton2 != null) {
                id = R.id.ivExit;
                final ImageView imageView = view.findViewById(R.id.ivExit);
                if (imageView != null) {
                    id = R.id.llSelectContent;
                    final LinearLayout linearLayout = view.findViewById(R.id.llSelectContent);
                    if (linearLayout != null) {
                        id = R.id.tvTitle;
                        final TextView textView = view.findViewById(R.id.tvTitle);
                        if (textView != null) {
                            id = R.id.vIndicator;
                            final View viewById = view.findViewById(R.id.vIndicator);
                            if (viewById != null) {
                                // The root is cast to ConstraintLayout here, after all six
                                // children are found; a different root type throws
                                // ClassCastException.
                                return new FragmentSelectChildBinding((ConstraintLayout)view, myConstraintButton, myConstraintButton2, imageView, linearLayout, textView, viewById);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id then holds that view's id, so a missing
        // llSelectContent yields a message ending in id/llSelectContent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
