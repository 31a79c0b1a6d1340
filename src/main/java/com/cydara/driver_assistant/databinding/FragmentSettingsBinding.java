/*
 * Binds the fragment_settings layout, an AdView from the Google Mobile Ads SDK, three buttons and
 * two image views under a ConstraintLayout root, to public final fields. inflate builds the tree
 * and calls bind, which resolves every ID in order and throws on the first missing one.
 */
package com.cydara.driver_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydara.driver_assistant.R;
import com.google.android.gms.ads.AdView;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView banner;

  @NonNull
  public final AppCompatButton btnAboutApp;

  @NonNull
  public final AppCompatButton btnLeaveFeedback;

  @NonNull
  public final AppCompatButton btnTurnOffAdds;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClose;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull AdView banner,
      @NonNull AppCompatButton btnAboutApp, @NonNull AppCompatButton btnLeaveFeedback,
      @NonNull AppCompatButton btnTurnOffAdds, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnAboutApp = btnAboutApp;
    this.btnLeaveFeedback = btnLeaveFeedback;
    this.btnTurnOffAdds = btnTurnOffAdds;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root; attaching follows separately and
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the constructor call to the error code, with id holding the ID whose
    // lookup returned null.
    missingId: {
      id = R.id.banner;
      // banner is checked first, so a layout lacking the AdView reports banner even if other views
      // are also missing.
      AdView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_about_app;
      AppCompatButton btnAboutApp = rootView.findViewById(id);
      if (btnAboutApp == null) {
        break missingId;
      }

      id = R.id.btn_leave_feedback;
      AppCompatButton btnLeaveFeedback = rootView.findViewById(id);
      if (btnLeaveFeedback == null) {
        break missingId;
      }

      id = R.id.btn_turn_off_adds;
      AppCompatButton btnTurnOffAdds = rootView.findViewById(id);
      if (btnTurnOffAdds == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast makes a ConstraintLayout root a precondition; another root type throws
      // ClassCastException.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, banner, btnAboutApp,
          btnLeaveFeedback, btnTurnOffAdds, ivBg, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, such as one ending in
    // "id/iv_close" when only iv_close is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
