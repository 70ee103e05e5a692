/*
 * Holds typed references to the views of the fragment_settings layout, so callers can use fields
 * instead of repeated findViewById calls. Instances come only from bind, which both inflate
 * overloads call after inflating that layout. bind looks up each view ID in a fixed order. It
 * either passes all of them to the private constructor or throws on the first one that is absent.
 * Every public field is final and set once, so one binding object describes exactly one inflated
 * view tree, whose top view getRoot returns.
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
import com.selmenia.alifbeekids.ui.kit.MyToolbar;
import com.google.android.material.card.MaterialCardView;

/** {@link ViewBinding} for {@link R.layout#fragment_settings}. */
public final class FragmentSettingsBinding implements ViewBinding {
    /** {@link MyConstraintButton}. */
    @NonNull
    public final MyConstraintButton btnChangeLang;
    /**
     * Like btnChangeLang above, each button field is non-null once construction finishes, because
     * bind throws before reaching the constructor whenever any lookup returns null.
     */
    @NonNull
    public final MyConstraintButton btnChangePwd;
    @NonNull
    public final MyConstraintButton btnGetPremium;
    @NonNull
    public final MyConstraintButton btnGetPremiumFree;
    @NonNull
    public final MyConstraintButton btnHelp;
    @NonNull
    public final MyConstraintButton btnManageChildren;
    @NonNull
    public final MyConstraintButton btnManageDownloads;
    @NonNull
    public final MyConstraintButton btnManageSubs;
    @NonNull
    public final MyConstraintButton btnMoreApps;
    @NonNull
    public final MyConstraintButton btnRateUs;
    @NonNull
    public final MyConstraintButton btnSelectChild;
    @NonNull
    public final MyConstraintButton btnSignOut;
    @NonNull
    public final MyConstraintButton btnTestActs;
    @NonNull
    public final MyConstraintButton btnUnlimitedAccess;

    /** {@link MaterialCardView}. */
    @NonNull
    public final MaterialCardView cvBanner;

    /** {@link ImageView}. */
    @NonNull
    public final ImageView ivClock;
    /**
     * The image fields follow the same non-null guarantee as the buttons; they refer to the live
     * views in the tree, so changes made through them show on screen.
     */
    @NonNull
    public final ImageView ivOfferBg;

    /** {@link ConstraintLayout}. */
    @NonNull
    public final ConstraintLayout llBannerTimer;

    /** {@link LinearLayout}. */
    @NonNull
    public final LinearLayout llBtns;
    /**
     * llBtns and the two banner containers are layout groups, held so callers can show, hide or
     * fill whole sections at once.
     */
    @NonNull
    public final LinearLayout llOfferBannerContent;
    @NonNull
    public final LinearLayout llPremiumBanner;

    /** {@link com.selmenia.alifbeekids.ui.kit.MyToolbar}. */
    @NonNull
    public final MyToolbar toolbar;

    /** {@link TextView}. */
    @NonNull
    public final TextView tvAppCopyRights;
    /**
     * Text fields start with whatever the layout XML gives them; any runtime text has to be set
     * through these references after binding.
     */
    @NonNull
    public final TextView tvAppVersion;
    @NonNull
    public final TextView tvLoggedAs;
    @NonNull
    public final TextView tvOfferBanner;
    @NonNull
    public final TextView tvOfferTimer;
    @NonNull
    public final TextView tvTimerPlaceholder;

    /**
     * The same view object bind received, kept as ConstraintLayout because bind casts it before
     * calling the constructor.
     */
    private final ConstraintLayout rootView;

    /**
     * Only bind can call this, so every instance has passed the full set of lookups. Most
     * parameters share the type MyConstraintButton or TextView, so swapping two of them here or in
     * bind's call still compiles but wires a field to the wrong view; the argument order must
     * match bind exactly.
     */
    private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MyConstraintButton btnChangeLang, @NonNull MyConstraintButton btnChangePwd,
            @NonNull MyConstraintButton btnGetPremium,
            @NonNull MyConstraintButton btnGetPremiumFree, @NonNull MyConstraintButton btnHelp,
            @NonNull MyConstraintButton btnManageChildren,
            @NonNull MyConstraintButton btnManageDownloads,
            @NonNull MyConstraintButton btnManageSubs, @NonNull MyConstraintButton btnMoreApps,
            @NonNull MyConstraintButton btnRateUs, @NonNull MyConstraintButton btnSelectChild,
            @NonNull MyConstraintButton btnSignOut, @NonNull MyConstraintButton btnTestActs,
            @NonNull MyConstraintButton btnUnlimitedAccess, @NonNull MaterialCardView cvBanner,
            @NonNull ImageView ivClock, @NonNull ImageView ivOfferBg,
            @NonNull ConstraintLayout llBannerTimer, @NonNull LinearLayout llBtns,
            @NonNull LinearLayout llOfferBannerContent, @NonNull LinearLayout llPremiumBanner,
            @NonNull MyToolbar toolbar, @NonNull TextView tvAppCopyRights,
            @NonNull TextView tvAppVersion, @NonNull TextView tvLoggedAs,
            @NonNull TextView tvOfferBanner, @NonNull TextView tvOfferTimer,
            @NonNull TextView tvTimerPlaceholder) {
        this.rootView = rootView;
        this.btnChangeLang = btnChangeLang;
        this.btnChangePwd = btnChangePwd;
        this.btnGetPremium = btnGetPremium;
        this.btnGetPremiumFree = btnGetPremiumFree;
        this.btnHelp = btnHelp;
        this.btnManageChildren = btnManageChildren;
        this.btnManageDownloads = btnManageDownloads;
        this.btnManageSubs = btnManageSubs;
        this.btnMoreApps = btnMoreApps;
        this.btnRateUs = btnRateUs;
        this.btnSelectChild = btnSelectChild;
        this.btnSignOut = btnSignOut;
        this.btnTestActs = btnTestActs;
        this.btnUnlimitedAccess = btnUnlimitedAccess;
        this.cvBanner = cvBanner;
        this.ivClock = ivClock;
        this.ivOfferBg = ivOfferBg;
        this.llBannerTimer = llBannerTimer;
        this.llBtns = llBtns;
        this.llOfferBannerContent = llOfferBannerContent;
        this.llPremiumBanner = llPremiumBanner;
        this.toolbar = toolbar;
        this.tvAppCopyRights = tvAppCopyRights;
        this.tvAppVersion = tvAppVersion;
        this.tvLoggedAs = tvLoggedAs;
        this.tvOfferBanner = tvOfferBanner;
        this.tvOfferTimer = tvOfferTimer;
        this.tvTimerPlaceholder = tvTimerPlaceholder;
    }

    /**
     * Returns the top view of the bound tree, the one callers attach to a container or hand back
     * as screen content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so layout attributes on the root element that
     * need a parent's LayoutParams are not turned into LayoutParams.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: with true, LayoutInflater returns the parent rather
        // than the new view, and bind would then search the wrong tree. parent still supplies
        // LayoutParams for the root.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        // When attachToParent is true, parent must be non-null, because it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup failed, which the error message reports.
        int id;
        // Each failed lookup breaks out of this block to the throw below. The block ends with a
        // return, so control reaches the throw only through a break.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss. For example, if
            // btnChangeLang is found but btnChangePwd is not, id holds R.id.btnChangePwd at the
            // break, and no later views are checked.
            id = R.id.btnChangeLang;
            // findViewById searches rootView itself and all its descendants, and infers the return
            // type from this assignment. A view with this ID but a different class fails with
            // ClassCastException here instead of taking the missing-view path.
            MyConstraintButton btnChangeLang = rootView.findViewById(id);
            if (btnChangeLang == null) {
                break missingId;
            }

            id = R.id.btnChangePwd;
            MyConstraintButton btnChangePwd = rootView.findViewById(id);
            if (btnChangePwd == null) {
                break missingId;
            }

            id = R.id.btnGetPremium;
            MyConstraintButton btnGetPremium = rootView.findViewById(id);
            if (btnGetPremium == null) {
                break missingId;
            }

            id = R.id.btnGetPremiumFree;
            MyConstraintButton btnGetPremiumFree = rootView.findViewById(id);
            if (btnGetPremiumFree == null) {
                break missingId;
            }

            id = R.id.btnHelp;
            MyConstraintButton btnHelp = rootView.findViewById(id);
            if (btnHelp == null) {
                break missingId;
            }

            id = R.id.btnManageChildren;
            MyConstraintButton btnManageChildren = rootView.findViewById(id);
            if (btnManageChildren == null) {
                break missingId;
            }

            id = R.id.btnManageDownloads;
            MyConstraintButton btnManageDownloads = rootView.findViewById(id);
            if (btnManageDownloads == null) {
                break missingId;
            }

            id = R.id.btnManageSubs;
            MyConstraintButton btnManageSubs = rootView.findViewById(id);
            if (btnManageSubs == null) {
                break missingId;
            }

            id = R.id.btnMoreApps;
            MyConstraintButton btnMoreApps = rootView.findViewById(id);
            if (btnMoreApps == null) {
                break missingId;
            }

            id = R.id.btnRateUs;
            MyConstraintButton btnRateUs = rootView.findViewById(id);
            if (btnRateUs == null) {
                break missingId;
            }

            id = R.id.btnSelectChild;
            MyConstraintButton btnSelectChild = rootView.findViewById(id);
            if (btnSelectChild == null) {
                break missingId;
            }

            id = R.id.btnSignOut;
            MyConstraintButton btnSignOut = rootView.findViewById(id);
            if (btnSignOut == null) {
                break missingId;
            }

            id = R.id.btnTestActs;
            MyConstraintButton btnTestActs = rootView.findViewById(id);
            if (btnTestActs == null) {
                break missingId;
            }

            id = R.id.btnUnlimitedAccess;
            MyConstraintButton btnUnlimitedAccess = rootView.findViewById(id);
            if (btnUnlimitedAccess == null) {
                break missingId;
            }

            // cvBanner must be a MaterialCardView or a subclass of it, for the same inferred-cast
            // reason.
            id = R.id.cvBanner;
            MaterialCardView cvBanner = rootView.findViewById(id);
            if (cvBanner == null) {
                break missingId;
            }

            id = R.id.ivClock;
            ImageView ivClock = rootView.findViewById(id);
            if (ivClock == null) {
                break missingId;
            }

            id = R.id.ivOfferBg;
            ImageView ivOfferBg = rootView.findViewById(id);
            if (ivOfferBg == null) {
                break missingId;
            }

            id = R.id.llBannerTimer;
            ConstraintLayout llBannerTimer = rootView.findViewById(id);
            if (llBannerTimer == null) {
                break missingId;
            }

            id = R.id.llBtns;
            LinearLayout llBtns = rootView.findViewById(id);
            if (llBtns == null) {
                break missingId;
            }

            id = R.id.llOfferBannerContent;
            LinearLayout llOfferBannerContent = rootView.findViewById(id);
            if (llOfferBannerContent == null) {
                break missingId;
            }

            id = R.id.llPremiumBanner;
            LinearLayout llPremiumBanner = rootView.findViewById(id);
            if (llPremiumBanner == null) {
                break missingId;
            }

            // R.id.toolbar is also used by other layouts. That causes no clash, because the search
            // covers only this rootView's tree.
            id = R.id.toolbar;
            MyToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvAppCopyRights;
            TextView tvAppCopyRights = rootView.findViewById(id);
            if (tvAppCopyRights == null) {
                break missingId;
            }

            id = R.id.tvAppVersion;
            TextView tvAppVersion = rootView.findViewById(id);
            if (tvAppVersion == null) {
                break missingId;
            }

            id = R.id.tvLoggedAs;
            TextView tvLoggedAs = rootView.findViewById(id);
            if (tvLoggedAs == null) {
                break missingId;
            }

            id = R.id.tvOfferBanner;
            TextView tvOfferBanner = rootView.findViewById(id);
            if (tvOfferBanner == null) {
                break missingId;
            }

            id = R.id.tvOfferTimer;
            TextView tvOfferTimer = rootView.findViewById(id);
            if (tvOfferTimer == null) {
                break missingId;
            }

            id = R.id.tvTimerPlaceholder;
            TextView tvTimerPlaceholder = rootView.findViewById(id);
            if (tvTimerPlaceholder == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout; any other root type throws
            // ClassCastException here even after every child lookup has succeeded.
            return new FragmentSettingsBinding((ConstraintLayout) rootView, btnChangeLang,
                    btnChangePwd, btnGetPremium, btnGetPremiumFree, btnHelp, btnManageChildren,
                    btnManageDownloads, btnManageSubs, btnMoreApps, btnRateUs, btnSelectChild,
                    btnSignOut, btnTestActs, btnUnlimitedAccess, cvBanner, ivClock, ivOfferBg,
                    llBannerTimer, llBtns, llOfferBannerContent, llPremiumBanner, toolbar,
                    tvAppCopyRights, tvAppVersion, tvLoggedAs, tvOfferBanner, tvOfferTimer,
                    tvTimerPlaceholder);
        }
        // getResourceName gives the full "package:type/entry" form, so a missing btnHelp is
        // reported as com.selmenia.alifbeekids:id/btnHelp, not as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps bind's @NonNull contract; callers never
        // receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
