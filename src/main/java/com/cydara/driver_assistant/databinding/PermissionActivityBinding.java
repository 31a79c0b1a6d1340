/*
 * Wraps the permission_activity layout: inflate builds a RelativeLayout tree, and bind pulls out
 * its start_monitoring button and title text by id, returning them in one holder with the root. A
 * missing id ends in a NullPointerException naming that id, never in a holder with null fields.
 */
package com.cydara.driver_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.cydara.driver_assistant.R;

public final class PermissionActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton startMonitoring;

  @NonNull
  public final TextView title;

  private PermissionActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton startMonitoring, @NonNull TextView title) {
    this.rootView = rootView;
    this.startMonitoring = startMonitoring;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below, so the parent only lends layout params unless
    // attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.permission_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // start_monitoring is checked first, so if both views are absent the message names
    // start_monitoring.
    missingId: {
      id = R.id.start_monitoring;
      AppCompatButton startMonitoring = rootView.findViewById(id);
      if (startMonitoring == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout, or it throws ClassCastException.
      return new PermissionActivityBinding((RelativeLayout) rootView, startMonitoring, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
