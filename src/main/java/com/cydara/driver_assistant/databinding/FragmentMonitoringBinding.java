/*
 * Binds the fragment_monitoring layout, whose root is a RelativeLayout, to fields for a linear
 * container, a nested relative layout, an image view and two text views. inflate builds the tree
 * and calls bind; bind finds each child by ID and throws on the first that is absent, so every
 * field of a returned instance is non-null.
 */
package com.cydara.driver_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydara.driver_assistant.R;

public final class FragmentMonitoringBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the cast in bind; getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final TextView noCameraAccessView;

  @NonNull
  public final RelativeLayout previewDisplayLayout;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final TextView tvDemoSkip;

  private FragmentMonitoringBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentContainer, @NonNull TextView noCameraAccessView,
      @NonNull RelativeLayout previewDisplayLayout, @NonNull ImageView settings,
      @NonNull TextView tvDemoSkip) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.noCameraAccessView = noCameraAccessView;
    this.previewDisplayLayout = previewDisplayLayout;
    this.settings = settings;
    this.tvDemoSkip = tvDemoSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_monitoring, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView; the parent is
    // otherwise only used for LayoutParams during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitoringBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break out of this labeled block leaves it on the ID
    // that was not found.
    missingId: {
      id = R.id.fragment_container;
      LinearLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.no_camera_access_view;
      TextView noCameraAccessView = rootView.findViewById(id);
      if (noCameraAccessView == null) {
        break missingId;
      }

      id = R.id.preview_display_layout;
      // previewDisplayLayout is also a RelativeLayout; findViewById searches the root and all its
      // descendants, so this nested view is found at any depth.
      RelativeLayout previewDisplayLayout = rootView.findViewById(id);
      if (previewDisplayLayout == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.tv_demo_skip;
      TextView tvDemoSkip = rootView.findViewById(id);
      if (tvDemoSkip == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here even after all five
      // children were found.
      return new FragmentMonitoringBinding((RelativeLayout) rootView, fragmentContainer,
          noCameraAccessView, previewDisplayLayout, settings, tvDemoSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
