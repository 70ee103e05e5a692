/*
 * Binds the fragment_terms_and_privacy layout, a ConstraintLayout root holding a MyToolbar and a
 * WebView. bind looks up the toolbar and then the web view, and builds the binding only when both
 * exist; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyToolbar;

public final class FragmentTermsAndPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final WebView webView;

  private FragmentTermsAndPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsAndPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsAndPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the inflated root, not the parent; attaching is done
    // by the addView below.
    View root = inflater.inflate(R.layout.fragment_terms_and_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsAndPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // The toolbar is checked first, so a layout lacking both views reports only R.id.toolbar.
    missingId: {
      id = R.id.toolbar;
      MyToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentTermsAndPrivacyBinding((ConstraintLayout) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing web view the message reads "Missing required view with ID:
    // com.selmenia.alifbeekids:id/webView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
