/*
 * Gives typed access to the splash layout's two image views and its RelativeLayout root. The
 * inflate overloads create the view tree and pass its root to bind. bind looks up the logo image
 * and then the text image, throws naming whichever is absent first, and otherwise returns an
 * instance that holds both images with the root.
 */
package com.cydara.driver_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydara.driver_assistant.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so getRoot always returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView splashLogoImageView;

  @NonNull
  public final ImageView splashTextImageView;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView splashLogoImageView, @NonNull ImageView splashTextImageView) {
    this.rootView = rootView;
    this.splashLogoImageView = splashLogoImageView;
    this.splashTextImageView = splashTextImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The parent only shapes layout params, and attaching happens below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If the logo image is missing, the break fires before the text image is searched, so the
    // message names only the logo's ID.
    missingId: {
      id = R.id.splash_logo_image_view;
      ImageView splashLogoImageView = rootView.findViewById(id);
      if (splashLogoImageView == null) {
        break missingId;
      }

      id = R.id.splash_text_image_view;
      ImageView splashTextImageView = rootView.findViewById(id);
      if (splashTextImageView == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, splashLogoImageView,
          splashTextImageView);
    }
    // Converts the failing id to its resource name, for example package:id/entry, before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
