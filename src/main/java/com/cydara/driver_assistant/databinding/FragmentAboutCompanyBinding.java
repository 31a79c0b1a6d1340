/*
 * Binds the nine views of the fragment_about_company layout, text views, image views and image
 * buttons under a ConstraintLayout root, to public final fields. Callers get an instance from
 * inflate, which inflates the layout and then calls bind, or from bind directly on an existing
 * root. bind checks each ID in declaration order and throws on the first one it cannot find, so a
 * returned binding never holds a null field.
 */
package com.cydara.driver_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydara.driver_assistant.R;

public final class FragmentAboutCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutCompany;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final AppCompatImageView dividerLine;

  @NonNull
  public final AppCompatImageButton facebook;

  @NonNull
  public final AppCompatImageView imageText;

  @NonNull
  public final AppCompatImageButton instagram;

  @NonNull
  public final AppCompatImageButton twitter;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView website;

  private FragmentAboutCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutCompany, @NonNull TextView backButton,
      @NonNull AppCompatImageView dividerLine, @NonNull AppCompatImageButton facebook,
      @NonNull AppCompatImageView imageText, @NonNull AppCompatImageButton instagram,
      @NonNull AppCompatImageButton twitter, @NonNull TextView version,
      @NonNull TextView website) {
    // Plain assignment only; bind has already checked every argument for null before calling this
    // private constructor.
    this.rootView = rootView;
    this.aboutCompany = aboutCompany;
    this.backButton = backButton;
    this.dividerLine = dividerLine;
    this.facebook = facebook;
    this.imageText = imageText;
    this.instagram = instagram;
    this.twitter = twitter;
    this.version = version;
    this.website = website;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root's layout_ attributes get no LayoutParams
    // and the view stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // needs; the parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_about_company, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutCompanyBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the rest of the block and the return, jumping straight to the error
    // code after it with id still set to the ID that failed.
    missingId: {
      id = R.id.about_company;
      TextView aboutCompany = rootView.findViewById(id);
      if (aboutCompany == null) {
        break missingId;
      }

      id = R.id.back_button;
      // findViewById is generic, so the result is cast to the variable's type; a view with this ID
      // of some other class throws ClassCastException rather than reaching the null check.
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.divider_line;
      AppCompatImageView dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.facebook;
      AppCompatImageButton facebook = rootView.findViewById(id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.image_text;
      AppCompatImageView imageText = rootView.findViewById(id);
      if (imageText == null) {
        break missingId;
      }

      id = R.id.instagram;
      AppCompatImageButton instagram = rootView.findViewById(id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.twitter;
      AppCompatImageButton twitter = rootView.findViewById(id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      id = R.id.website;
      TextView website = rootView.findViewById(id);
      if (website == null) {
        break missingId;
      }

      return new FragmentAboutCompanyBinding((ConstraintLayout) rootView, aboutCompany, backButton,
          dividerLine, facebook, imageText, instagram, twitter, version, website);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing twitter view
    // gives a message ending in "id/twitter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
