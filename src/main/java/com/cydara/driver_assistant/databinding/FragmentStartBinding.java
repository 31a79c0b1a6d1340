/*
 * Wraps the fragment_start layout. The inflate methods build the view tree and hand its root to
 * bind. bind looks up the two image views by id and returns a holder for them plus the root
 * RelativeLayout. Callers show getRoot and reach the children through the public fields, with no
 * further lookups.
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

public final class FragmentStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView splashLogoImageView;

  @NonNull
  public final ImageView splashTextImageView;

  private FragmentStartBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets the parent supply layout params while
    // attaching only on request. With attachToParent true the parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break leaves it set to the first view not found.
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

      return new FragmentStartBinding((RelativeLayout) rootView, splashLogoImageView,
          splashTextImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
