/*
 * Binds the views of the payment screen layout to typed fields so callers can reach them without
 * looking them up by id. A caller either inflates R.layout.fragment_payment through one of the two
 * inflate overloads or passes an already inflated root to bind. Both paths end in bind, which
 * finds each required child in a fixed order and stops at the first one that is missing. Only bind
 * calls the private constructor, so every field of an instance it returns refers to a view that
 * was found. The instance holds nothing but these references.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;
import com.selmenia.alifbeekids.ui.kit.MyToolbar;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds one reference per bound view of the payment layout, plus the root, for as long as the
 * caller keeps the binding.
 */
public final class FragmentPaymentBinding implements ViewBinding
{
    /**
     * The root view handed to bind, kept private and exposed through getRoot.
     */
    private final ConstraintLayout rootView;
    public final MyConstraintButton btnPaymentStart;
    /**
     * bind never looks this up by id; it passes the root itself here, so clContent and getRoot()
     * are the same object.
     */
    public final ConstraintLayout clContent;
    public final ImageView ivClock;
    public final ImageView ivPremiumCrown;
    public final ConstraintLayout llOfferTimer;
    public final LinearLayout llPaymentPackages;
    public final LinearLayout llPaymentProperties;
    public final LinearLayout llPremiumBanner;
    /**
     * Filled from the view with id shimmer_view_container; the field name does not match that id.
     */
    public final ShimmerFrameLayout shimmerViewContainer;
    public final ScrollView svContent;
    public final ScrollView svLoader;
    public final MyToolbar toolbar;
    public final TextView tvOfferTimer;
    public final TextView tvPaymentDesc;
    public final TextView tvPaymentTitle;
    public final TextView tvPrivacy;
    public final TextView tvRestorePurchase;
    public final TextView tvTermsService;
    public final TextView tvTimerPlaceholder;
    public final View view7;

    /**
     * The only caller is bind, which has already checked every argument for null, so these
     * assignments need no checks of their own.
     */
    private FragmentPaymentBinding(final ConstraintLayout rootView, final MyConstraintButton btnPaymentStart, final ConstraintLayout clContent, final ImageView ivClock, final ImageView ivPremiumCrown, final ConstraintLayout llOfferTimer, final LinearLayout llPaymentPackages, final LinearLayout llPaymentProperties, final LinearLayout llPremiumBanner, final ShimmerFrameLayout shimmerViewContainer, final ScrollView svContent, final ScrollView svLoader, final MyToolbar toolbar, final TextView tvOfferTimer, final TextView tvPaymentDesc, final TextView tvPaymentTitle, final TextView tvPrivacy, final TextView tvRestorePurchase, final TextView tvTermsService, final TextView tvTimerPlaceholder, final View view7) {
        this.rootView = rootView;
        this.btnPaymentStart = btnPaymentStart;
        this.clContent = clContent;
        this.ivClock = ivClock;
        this.ivPremiumCrown = ivPremiumCrown;
        this.llOfferTimer = llOfferTimer;
        this.llPaymentPackages = llPaymentPackages;
        this.llPaymentProperties = llPaymentProperties;
        this.llPremiumBanner = llPremiumBanner;
        this.shimmerViewContainer = shimmerViewContainer;
        this.svContent = svContent;
        this.svLoader = svLoader;
        this.toolbar = toolbar;
        this.tvOfferTimer = tvOfferTimer;
        this.tvPaymentDesc = tvPaymentDesc;
        this.tvPaymentTitle = tvPaymentTitle;
        this.tvPrivacy = tvPrivacy;
        this.tvRestorePurchase = tvRestorePurchase;
        this.tvTermsService = tvTermsService;
        this.tvTimerPlaceholder = tvTimerPlaceholder;
        this.view7 = view7;
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received, never a copy.
        return this.rootView;
    }
    
    /**
     * Passes no parent and false, so the root is not attached to anything, and its layout params
     * are not built from a parent.
     */
    @NonNull
    public static FragmentPaymentBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static FragmentPaymentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Always passes false to the inflater, which then uses viewGroup only to build layout
        // params for the root; attaching is done separately below when b is true.
        final View inflate = layoutInflater.inflate(R.layout.fragment_payment, viewGroup, false);
        if (b) {
            // When b is true, viewGroup must not be null, or addView throws a NullPointerException
            // before bind runs.
            viewGroup.addView(inflate);
        }
        // Runs after any attachment, so if a required view is missing the exception is thrown with
        // the root already added to viewGroup.
        return bind(inflate);
    }
    
    @NonNull
    public static FragmentPaymentBinding bind(@NonNull final View view) {
        // id tracks the view currently looked up, for the error message
        int id = R.id.btnPaymentStart;
        // Each lookup runs only after the one before it succeeds, and id is updated first, so on a
        // null the throw at the end names exactly the first missing view.
        final MyConstraintButton myConstraintButton = view.findViewById(R.id.btnPaymentStart);
        if (myConstraintButton != null) {
            // The root must be a ConstraintLayout or this cast throws ClassCastException; because
            // the cast runs after the button lookup, a missing btnPaymentStart is reported before
            // a wrong root type.
            final ConstraintLayout constraintLayout = (ConstraintLayout)view;
            id = R.id.ivClock;
            final ImageView imageView = view.findViewById(R.id.ivClock);
            if (imageView != null) {
                id = R.id.ivPremiumCrown;
                final ImageView imageView2 = view.findViewById(R.id.ivPremiumCrown);
                if (imageView2 != null) {
                    id = R.id.llOfferTimer;
                    final ConstraintLayout constraintLayout2 = view.findViewById(R.id.llOfferTimer);
                    if (constraintLayout2 != null) {
                        id = R.id.llPaymentPackages;
                        final LinearLayout linearLayout = view.findViewById(R.id.llPaymentPackages);
                        if (linearLayout != null) {
                            id = R.id.llPaymentProperties;
                            final LinearLayout linearLayout2 = view.findViewById(R.id.llPaymentProperties);
                            if (linearLayout2 != null) {
                                id = R.id.llPremiumBanner;
                                final LinearLayout linearLayout3 = view.findViewById(R.id.llPremiumBanner);
                                if (linearLayout3 != null) {
                                    // The id here uses underscores while the field it fills is
                                    // shimmerViewContainer, so renaming one does not rename the
                                    // other.
                                    id = R.id.shimmer_view_container;
                                    final ShimmerFrameLayout shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
                                    if (shimmerFrameLayout != null) {
                                        id = R.id.svContent;
                                        final ScrollView scrollView = view.findViewById(R.id.svContent);
                                        if (scrollView != null) {
                                            id = R.id.svLoader;
                                            final ScrollView scrollView2 = view.findViewById(R.id.svLoader);
                                            if (scrollView2 != null) {
                                                id = R.id.toolbar;
                                                final MyToolbar myToolbar = view.findViewById(R.id.toolbar);
                                                if (myToolbar != null) {
                                                    id = R.id.tvOfferTimer;
                                                    final TextView textView = view.findViewById(R.id.tvOfferTimer);
                                                    if (textView != null) {
                                                        id = R.id.tvPaymentDesc;
                                                        final TextView textView2 = view.findViewById(R.id.tvPaymentDesc);
                                                        if (textView2 != null) {
                                                            id = R.id.tvPaymentTitle;
                                                            final TextView textView3 = view.findViewById(R.id.tvPaymentTitle);
                                                            if (textView3 != null) {
                                                                id = R.id.tvPrivacy;
                                                                final TextView textView4 = view.findViewById(R.id.tvPrivacy);
                                                                if (textView4 != null) {
                                                                    id = R.id.tvRestorePurchase;
                                                                    final TextView textView5 = view.findViewById(R.id.tvRestorePurchase);
                                                                    if (textView5 != null) {
                                                                        id = R.id.tvTermsService;
                                                                        final TextView textView6 = view.findViewById(R.id.tvTermsService);
                                                                        if (textView6 != null) {
                                                                            id = R.id.tvTimerPlaceholder;
                                                                            final TextView textView7 = view.findViewById(R.id.tvTimerPlaceholder);
                                                                            if (textView7 != null) {
                                                                                id = R.id.view7;
                                                                                // Last required view; only when this is also found
                                                                                // does bind build the binding.
                                                                                final View viewById = view.findViewById(R.id.view7);
                                                                                if (viewById != null) {
                                                                                    // Arguments follow the constructor's parameter order
                                                                                    // exactly; constraintLayout appears twice because it
                                                                                    // fills both rootView and clContent.
                                                                                    return new FragmentPaymentBinding(constraintLayout, myConstraintButton, constraintLayout, imageView, imageView2, constraintLayout2, linearLayout, linearLayout2, linearLayout3, shimmerFrameLayout, scrollView, scrollView2, myToolbar, textView, textView2, textView3, textView4, textView5, textView6, textView7, viewById);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the view that failed. For example, if tvPrivacy is missing, the ten
        // lookups before it succeed, and the message ends with the full resource name of that id,
        // in the form package:id/tvPrivacy.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
