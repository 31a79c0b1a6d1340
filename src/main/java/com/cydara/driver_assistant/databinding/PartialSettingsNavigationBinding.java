/*
 * Wraps the partial_settings_navigation layout, a LinearLayout holding two LinearLayout rows. bind
 * finds both rows by id and returns them with the root, or throws naming the first id it could not
 * find. The inflate methods only build the tree before calling bind.
 */
package com.cydara.driver_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydara.driver_assistant.R;

public final class PartialSettingsNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSettingsAboutCompany;

  @NonNull
  public final LinearLayout llSettingsLeaveFeedback;

  private PartialSettingsNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSettingsAboutCompany,
      @NonNull LinearLayout llSettingsLeaveFeedback) {
    this.rootView = rootView;
    this.llSettingsAboutCompany = llSettingsAboutCompany;
    this.llSettingsLeaveFeedback = llSettingsLeaveFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialSettingsNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialSettingsNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root. Attaching happens only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.partial_settings_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialSettingsNavigationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If ll_settings_about_company is absent, the block is left with id still on it.
    // ll_settings_leave_feedback is then never searched, and the message names the about-company
    // row.
    missingId: {
      id = R.id.ll_settings_about_company;
      LinearLayout llSettingsAboutCompany = rootView.findViewById(id);
      if (llSettingsAboutCompany == null) {
        break missingId;
      }

      id = R.id.ll_settings_leave_feedback;
      LinearLayout llSettingsLeaveFeedback = rootView.findViewById(id);
      if (llSettingsLeaveFeedback == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException.
      return new PartialSettingsNavigationBinding((LinearLayout) rootView, llSettingsAboutCompany,
          llSettingsLeaveFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
