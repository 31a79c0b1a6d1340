/*
 * Gives typed access to a dialog layout that has a LinearLayout root and a single button. The
 * inflate overloads create the tree and pass its root to bind. bind looks up the button by ID,
 * throws with that ID's resource name if it is absent, and otherwise wraps the button with the
 * root.
 */
package com.cydara.driver_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.cydara.driver_assistant.R;

public final class ElDialogGeoPermissionBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogGeoPermissionEnable;

  private ElDialogGeoPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDialogGeoPermissionEnable) {
    this.rootView = rootView;
    this.btnDialogGeoPermissionEnable = btnDialogGeoPermissionEnable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElDialogGeoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElDialogGeoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given, so the parent only sets layout params. The
    // addView call below decides attachment.
    View root = inflater.inflate(R.layout.el_dialog_geo_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElDialogGeoPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // With one required view, a break here can only mean the button was not found, so id always
    // names it in the message.
    missingId: {
      id = R.id.btn_dialog_geo_permission_enable;
      AppCompatButton btnDialogGeoPermissionEnable = rootView.findViewById(id);
      if (btnDialogGeoPermissionEnable == null) {
        break missingId;
      }

      return new ElDialogGeoPermissionBinding((LinearLayout) rootView,
          btnDialogGeoPermissionEnable);
    }
    // Reached only after the button lookup returns null. The resource name is used so the message
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
