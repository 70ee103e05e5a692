/*
 * Binds list_item_payment_properties, a LinearLayout holding the tvLoggedAs text view, to typed
 * fields. inflate builds the tree, and bind finds that one child by id or throws a
 * NullPointerException naming it.
 */
package com.selmenia.alifbeekids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmenia.alifbeekids.R;

public final class ListItemPaymentPropertiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoggedAs;

  /**
   * Reached only from bind after tvLoggedAs is found, so both fields are non-null.
   */
  private ListItemPaymentPropertiesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLoggedAs) {
    this.rootView = rootView;
    this.tvLoggedAs = tvLoggedAs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_payment_properties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentPropertiesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvLoggedAs;
      // A view with this id that is not a TextView throws ClassCastException at this assignment.
      TextView tvLoggedAs = rootView.findViewById(id);
      if (tvLoggedAs == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup, so a root of another type that does contain
      // tvLoggedAs fails here with ClassCastException.
      return new ListItemPaymentPropertiesBinding((LinearLayout) rootView, tvLoggedAs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
