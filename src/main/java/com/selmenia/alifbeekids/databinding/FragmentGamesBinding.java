/*
 * Binds the fragment_games layout: a close button, a RecyclerView, a back control, a WebView and
 * an included loading layout wrapped in its own binding. inflate builds the tree and passes its
 * root to bind. bind checks the five ids in a fixed order and builds the nested loading binding as
 * soon as its root is found. The first missing id stops binding with a NullPointerException naming
 * it.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyRelativeLayout;

public final class FragmentGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConsoleClose;

  @NonNull
  public final LayoutLoadingBinding incLoading;

  @NonNull
  public final MyRelativeLayout rlBackBtn;

  @NonNull
  public final RecyclerView rvConsole;

  /**
   * Looked up under the id web_view, not webView, so the layout id and this field name differ and
   * each must be kept as it is.
   */
  @NonNull
  public final WebView webView;

  private FragmentGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConsoleClose, @NonNull LayoutLoadingBinding incLoading,
      @NonNull MyRelativeLayout rlBackBtn, @NonNull RecyclerView rvConsole,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnConsoleClose = btnConsoleClose;
    this.incLoading = incLoading;
    this.rlBackBtn = rlBackBtn;
    this.rvConsole = rvConsole;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand only when attachToParent is true;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnConsoleClose;
      Button btnConsoleClose = rootView.findViewById(id);
      if (btnConsoleClose == null) {
        break missingId;
      }

      id = R.id.incLoading;
      View incLoading = rootView.findViewById(id);
      if (incLoading == null) {
        break missingId;
      }
      // The included layout's root, found by the include id, becomes the nested loading binding
      // before the remaining ids are checked.
      LayoutLoadingBinding binding_incLoading = LayoutLoadingBinding.bind(incLoading);

      id = R.id.rlBackBtn;
      MyRelativeLayout rlBackBtn = rootView.findViewById(id);
      if (rlBackBtn == null) {
        break missingId;
      }

      id = R.id.rvConsole;
      RecyclerView rvConsole = rootView.findViewById(id);
      if (rvConsole == null) {
        break missingId;
      }

      // Uses the snake-case layout id; renaming it in the layout alone would make binding fail
      // here.
      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type gives a
      // ClassCastException here.
      return new FragmentGamesBinding((ConstraintLayout) rootView, btnConsoleClose,
          binding_incLoading, rlBackBtn, rvConsole, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
