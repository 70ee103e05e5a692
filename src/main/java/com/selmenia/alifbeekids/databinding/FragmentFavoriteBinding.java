/*
 * Holds typed references to the views of the fragment_favorite layout, so each one is found once
 * instead of on every use. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each of the fifteen required child ids under that root in a fixed order and hands
 * them to the private constructor. Every field is final and set once, and any missing id ends
 * binding with a NullPointerException that names it, so a partly filled binding is never returned.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton;
import com.selmenia.alifbeekids.ui.kit.MySyllabusToolbar;

public final class FragmentFavoriteBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyConstraintButton btnGames;

  @NonNull
  public final MyConstraintButton btnSongs;

  @NonNull
  public final MyConstraintButton btnVideos;

  @NonNull
  public final ConstraintLayout constLayGames;

  @NonNull
  public final ConstraintLayout constLaySongs;

  @NonNull
  public final ConstraintLayout constLayVideos;

  @NonNull
  public final ImageView ivCollectionBg;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final MySyllabusToolbar mySyllabusToolbar;

  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvNoItem;

  @NonNull
  public final ConstraintLayout view14;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Several parameters share a type, so the argument order in bind must match this list exactly;
   * swapping textView2 and textView3, for example, would still compile but give each field the
   * other's view.
   */
  private FragmentFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyConstraintButton btnGames, @NonNull MyConstraintButton btnSongs,
      @NonNull MyConstraintButton btnVideos, @NonNull ConstraintLayout constLayGames,
      @NonNull ConstraintLayout constLaySongs, @NonNull ConstraintLayout constLayVideos,
      @NonNull ImageView ivCollectionBg, @NonNull ImageView ivSelector,
      @NonNull MySyllabusToolbar mySyllabusToolbar, @NonNull RecyclerView rvCollection,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView tvNoItem, @NonNull ConstraintLayout view14) {
    this.rootView = rootView;
    this.btnGames = btnGames;
    this.btnSongs = btnSongs;
    this.btnVideos = btnVideos;
    this.constLayGames = constLayGames;
    this.constLaySongs = constLaySongs;
    this.constLayVideos = constLayVideos;
    this.ivCollectionBg = ivCollectionBg;
    this.ivSelector = ivSelector;
    this.mySyllabusToolbar = mySyllabusToolbar;
    this.rvCollection = rvCollection;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvNoItem = tvNoItem;
    this.view14 = view14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching and adds the root by hand afterwards, so parent
   * only supplies layout params during inflation. When attachToParent is true, parent is
   * dereferenced and must then be non-null.
   */
  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree already built elsewhere, for example by a fragment, as long as it has these
   * ids; the root itself must be a ConstraintLayout, or the cast in the return fails with
   * ClassCastException after all lookups pass.
   */
  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup leave with one break while id still holds the id
    // that failed, so one throw serves all fifteen checks. The lookup order decides what is
    // reported: if both btnSongs and tvNoItem are absent, the message names btnSongs.
    missingId: {
      id = R.id.btnGames;
      // findViewById searches rootView and its descendants, so these views can sit at any depth
      // under the root.
      MyConstraintButton btnGames = rootView.findViewById(id);
      if (btnGames == null) {
        break missingId;
      }

      id = R.id.btnSongs;
      MyConstraintButton btnSongs = rootView.findViewById(id);
      if (btnSongs == null) {
        break missingId;
      }

      id = R.id.btnVideos;
      MyConstraintButton btnVideos = rootView.findViewById(id);
      if (btnVideos == null) {
        break missingId;
      }

      id = R.id.constLayGames;
      ConstraintLayout constLayGames = rootView.findViewById(id);
      if (constLayGames == null) {
        break missingId;
      }

      id = R.id.constLaySongs;
      ConstraintLayout constLaySongs = rootView.findViewById(id);
      if (constLaySongs == null) {
        break missingId;
      }

      id = R.id.constLayVideos;
      ConstraintLayout constLayVideos = rootView.findViewById(id);
      if (constLayVideos == null) {
        break missingId;
      }

      id = R.id.ivCollectionBg;
      ImageView ivCollectionBg = rootView.findViewById(id);
      if (ivCollectionBg == null) {
        break missingId;
      }

      id = R.id.ivSelector;
      ImageView ivSelector = rootView.findViewById(id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.mySyllabusToolbar;
      MySyllabusToolbar mySyllabusToolbar = rootView.findViewById(id);
      if (mySyllabusToolbar == null) {
        break missingId;
      }

      id = R.id.rvCollection;
      RecyclerView rvCollection = rootView.findViewById(id);
      if (rvCollection == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvNoItem;
      TextView tvNoItem = rootView.findViewById(id);
      if (tvNoItem == null) {
        break missingId;
      }

      id = R.id.view14;
      ConstraintLayout view14 = rootView.findViewById(id);
      if (view14 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view.
      return new FragmentFavoriteBinding((ConstraintLayout) rootView, btnGames, btnSongs, btnVideos,
          constLayGames, constLaySongs, constLayVideos, ivCollectionBg, ivSelector,
          mySyllabusToolbar, rvCollection, textView2, textView3, textView4, tvNoItem, view14);
    }
    // Turns the numeric id into its readable resource name for the message; this runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
