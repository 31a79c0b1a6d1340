/*
 * Wraps the settings_activity layout, whose RelativeLayout root holds one FragmentContainerView
 * under settings_container. inflate builds the tree and bind returns the holder, or throws a
 * NullPointerException naming settings_container when that view is absent.
 */
package com.cydara.driver_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.cydara.driver_assistant.R;

public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView settingsContainer;

  private SettingsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView settingsContainer) {
    this.rootView = rootView;
    this.settingsContainer = settingsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without layout params from a container and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. It is attached below when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.settings_container;
      FragmentContainerView settingsContainer = rootView.findViewById(id);
      if (settingsContainer == null) {
        break missingId;
      }

      return new SettingsActivityBinding((RelativeLayout) rootView, settingsContainer);
    }
    // The message carries the resolved resource name of settings_container, the only id checked
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
