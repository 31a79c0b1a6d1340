/*
 * Binds the fragment_permission layout to typed fields: two LinearLayout rows, two SwitchMaterial
 * switches from the Material Components library, a button, an image view and two text views, all
 * under a ConstraintLayout root. inflate creates the tree and delegates to bind, and bind may also
 * be given an existing root. bind resolves the eight IDs in a fixed order and throws on the first
 * that is absent, so a returned binding has no null field.
 */
package com.cydara.driver_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydara.driver_assistant.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNetworkBg;

  @NonNull
  public final LinearLayout llPermissionCamera;

  @NonNull
  public final LinearLayout llPermissionGeo;

  @NonNull
  public final AppCompatButton startMonitoring;

  @NonNull
  public final SwitchMaterial switchPermissionCamera;

  @NonNull
  public final SwitchMaterial switchPermissionGeo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private FragmentPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNetworkBg, @NonNull LinearLayout llPermissionCamera,
      @NonNull LinearLayout llPermissionGeo, @NonNull AppCompatButton startMonitoring,
      @NonNull SwitchMaterial switchPermissionCamera, @NonNull SwitchMaterial switchPermissionGeo,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNetworkBg = ivNetworkBg;
    this.llPermissionCamera = llPermissionCamera;
    this.llPermissionGeo = llPermissionGeo;
    this.startMonitoring = startMonitoring;
    this.switchPermissionCamera = switchPermissionCamera;
    this.switchPermissionGeo = switchPermissionGeo;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root get no LayoutParams and the view
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.fragment_permission, parent, false);
    // Attaching is done by hand after inflation; it needs a non-null parent or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the constructor call and carries the failed ID in
    // id to the message below.
    missingId: {
      id = R.id.iv_network_bg;
      ImageView ivNetworkBg = rootView.findViewById(id);
      if (ivNetworkBg == null) {
        break missingId;
      }

      id = R.id.ll_permission_camera;
      LinearLayout llPermissionCamera = rootView.findViewById(id);
      if (llPermissionCamera == null) {
        break missingId;
      }

      id = R.id.ll_permission_geo;
      LinearLayout llPermissionGeo = rootView.findViewById(id);
      if (llPermissionGeo == null) {
        break missingId;
      }

      id = R.id.start_monitoring;
      AppCompatButton startMonitoring = rootView.findViewById(id);
      if (startMonitoring == null) {
        break missingId;
      }

      id = R.id.switch_permission_camera;
      // The assignment casts to SwitchMaterial, so a plain switch or other view under this ID
      // throws ClassCastException rather than counting as missing.
      SwitchMaterial switchPermissionCamera = rootView.findViewById(id);
      if (switchPermissionCamera == null) {
        break missingId;
      }

      id = R.id.switch_permission_geo;
      SwitchMaterial switchPermissionGeo = rootView.findViewById(id);
      if (switchPermissionGeo == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentPermissionBinding((ConstraintLayout) rootView, ivNetworkBg,
          llPermissionCamera, llPermissionGeo, startMonitoring, switchPermissionCamera,
          switchPermissionGeo, tvDescription, tvTitle);
    }
    // For example, if the layout lacks switch_permission_geo, the five earlier lookups succeed and
    // the message ends with "id/switch_permission_geo"; tv_description and tv_title are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
