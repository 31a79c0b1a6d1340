/*
 * Binds the el_selectr_mask layout, a RadioGroup and three RadioButtons under a ConstraintLayout
 * root, to typed final fields. Both inflate methods end in bind, which also works on an existing
 * view tree. bind stops at the first child ID it cannot find, so any instance it returns has every
 * field set.
 */
package com.cydara.driver_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydara.driver_assistant.R;

public final class ElSelectrMaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnSettingsMaskDots;

  @NonNull
  public final RadioButton btnSettingsMaskNet;

  @NonNull
  public final RadioButton btnSettingsMaskNone;

  @NonNull
  public final RadioGroup rgSettingsMaskStyle;

  private ElSelectrMaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnSettingsMaskDots, @NonNull RadioButton btnSettingsMaskNet,
      @NonNull RadioButton btnSettingsMaskNone, @NonNull RadioGroup rgSettingsMaskStyle) {
    this.rootView = rootView;
    this.btnSettingsMaskDots = btnSettingsMaskDots;
    this.btnSettingsMaskNet = btnSettingsMaskNet;
    this.btnSettingsMaskNone = btnSettingsMaskNone;
    this.rgSettingsMaskStyle = rgSettingsMaskStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElSelectrMaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElSelectrMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root, not the parent;
    // attaching is done separately just below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.el_selectr_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElSelectrMaskBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID tried, so breaking out of the labeled block leaves the missing view's
    // ID for the error message.
    missingId: {
      id = R.id.btn_settings_mask_dots;
      RadioButton btnSettingsMaskDots = rootView.findViewById(id);
      if (btnSettingsMaskDots == null) {
        break missingId;
      }

      id = R.id.btn_settings_mask_net;
      RadioButton btnSettingsMaskNet = rootView.findViewById(id);
      if (btnSettingsMaskNet == null) {
        break missingId;
      }

      id = R.id.btn_settings_mask_none;
      RadioButton btnSettingsMaskNone = rootView.findViewById(id);
      if (btnSettingsMaskNone == null) {
        break missingId;
      }

      id = R.id.rg_settings_mask_style;
      RadioGroup rgSettingsMaskStyle = rootView.findViewById(id);
      if (rgSettingsMaskStyle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root throws ClassCastException here.
      return new ElSelectrMaskBinding((ConstraintLayout) rootView, btnSettingsMaskDots,
          btnSettingsMaskNet, btnSettingsMaskNone, rgSettingsMaskStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
