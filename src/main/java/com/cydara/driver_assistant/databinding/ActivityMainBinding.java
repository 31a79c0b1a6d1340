/*
 * Gives typed access to the main screen layout: an ad banner, start and stop buttons, a camera
 * preview container, a progress bar, status and demo texts, a settings icon and an animation view.
 * Both inflate overloads end in bind. bind fetches twelve children by ID in a fixed order, takes
 * the monitoring container from the root without a lookup, and throws naming the first ID it
 * cannot resolve. A successful bind returns one instance that holds fourteen references in final
 * fields.
 */
package com.cydara.driver_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydara.driver_assistant.R;
import com.google.android.gms.ads.AdView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the given view to ConstraintLayout, so a layout with
   * another root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView banner;

  @NonNull
  public final AppCompatButton btnStartMonitoring;

  @NonNull
  public final AppCompatButton btnStopMonitoring;

  /**
   * Holds the same object as rootView because bind assigns the cast root here, so any change made
   * through either field shows on the other.
   */
  @NonNull
  public final ConstraintLayout clMonitoringContainer;

  @NonNull
  public final AppCompatImageView ivPip;

  @NonNull
  public final TextView noCameraAccessView;

  @NonNull
  public final ProgressBar pbMainLoader;

  @NonNull
  public final RelativeLayout previewDisplayLayout;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final TextView tvDemo;

  @NonNull
  public final TextView tvDemoSkip;

  @NonNull
  public final TextView tvTopAlert;

  /**
   * Typed as a plain View, so any widget with this ID satisfies the lookup and needs no particular
   * subclass.
   */
  @NonNull
  public final View viewScanningAnimation;

  /**
   * Private, so callers obtain instances only through bind after every lookup has succeeded.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AdView banner,
      @NonNull AppCompatButton btnStartMonitoring, @NonNull AppCompatButton btnStopMonitoring,
      @NonNull ConstraintLayout clMonitoringContainer, @NonNull AppCompatImageView ivPip,
      @NonNull TextView noCameraAccessView, @NonNull ProgressBar pbMainLoader,
      @NonNull RelativeLayout previewDisplayLayout, @NonNull ImageView settings,
      @NonNull TextView tvDemo, @NonNull TextView tvDemoSkip, @NonNull TextView tvTopAlert,
      @NonNull View viewScanningAnimation) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnStartMonitoring = btnStartMonitoring;
    this.btnStopMonitoring = btnStopMonitoring;
    this.clMonitoringContainer = clMonitoringContainer;
    this.ivPip = ivPip;
    this.noCameraAccessView = noCameraAccessView;
    this.pbMainLoader = pbMainLoader;
    this.previewDisplayLayout = previewDisplayLayout;
    this.settings = settings;
    this.tvDemo = tvDemo;
    this.tvDemoSkip = tvDemoSkip;
    this.tvTopAlert = tvTopAlert;
    this.viewScanningAnimation = viewScanningAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build fitting layout params. The view stays detached
    // until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. Lookups run in
    // the order written, and only the first failure is reported.
    missingId: {
      id = R.id.banner;
      // The ad view is found like any other child. If the view with this ID is not an AdView, the
      // assignment throws a ClassCastException instead of breaking out.
      AdView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_start_monitoring;
      AppCompatButton btnStartMonitoring = rootView.findViewById(id);
      if (btnStartMonitoring == null) {
        break missingId;
      }

      id = R.id.btn_stop_monitoring;
      AppCompatButton btnStopMonitoring = rootView.findViewById(id);
      if (btnStopMonitoring == null) {
        break missingId;
      }

      // The monitoring container is the root layout itself.
      ConstraintLayout clMonitoringContainer = (ConstraintLayout) rootView;

      id = R.id.iv_pip;
      AppCompatImageView ivPip = rootView.findViewById(id);
      if (ivPip == null) {
        break missingId;
      }

      id = R.id.no_camera_access_view;
      TextView noCameraAccessView = rootView.findViewById(id);
      if (noCameraAccessView == null) {
        break missingId;
      }

      id = R.id.pb_main_loader;
      ProgressBar pbMainLoader = rootView.findViewById(id);
      if (pbMainLoader == null) {
        break missingId;
      }

      id = R.id.preview_display_layout;
      RelativeLayout previewDisplayLayout = rootView.findViewById(id);
      if (previewDisplayLayout == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.tv_demo;
      TextView tvDemo = rootView.findViewById(id);
      if (tvDemo == null) {
        break missingId;
      }

      id = R.id.tv_demo_skip;
      TextView tvDemoSkip = rootView.findViewById(id);
      if (tvDemoSkip == null) {
        break missingId;
      }

      id = R.id.tv_top_alert;
      TextView tvTopAlert = rootView.findViewById(id);
      if (tvTopAlert == null) {
        break missingId;
      }

      id = R.id.view_scanning_animation;
      View viewScanningAnimation = rootView.findViewById(id);
      if (viewScanningAnimation == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root is cast once more here for its own
      // field, alongside the container that already refers to it.
      return new ActivityMainBinding((ConstraintLayout) rootView, banner, btnStartMonitoring,
          btnStopMonitoring, clMonitoringContainer, ivPip, noCameraAccessView, pbMainLoader,
          previewDisplayLayout, settings, tvDemo, tvDemoSkip, tvTopAlert, viewScanningAnimation);
    }
    // A break is the only way here. getResourceName turns the integer ID into a name such as
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
