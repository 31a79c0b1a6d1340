/*
 * Gives typed access to the views of the about screen's layout, so callers need no lookups of
 * their own. Both inflate overloads build the layout and pass its root to bind. bind looks up each
 * of the nine child views by ID and stops at the first one it cannot find, throwing with that
 * view's resource name. Otherwise it stores all nine views, with the root, in one instance whose
 * fields never change. getRoot returns the RelativeLayout that a caller can show or add to a
 * container.
 */
package com.cydara.driver_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cydara.driver_assistant.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to RelativeLayout, so a layout whose
   * root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView aboutCompany,
      @NonNull TextView backButton, @NonNull AppCompatImageView dividerLine,
      @NonNull AppCompatImageButton facebook, @NonNull AppCompatImageView imageText,
      @NonNull AppCompatImageButton instagram, @NonNull AppCompatImageButton twitter,
      @NonNull TextView version, @NonNull TextView website) {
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params that suit
    // the parent while leaving the view detached. The next line attaches it only when asked, and
    // bind runs either way.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so when a break leaves this block, id still holds the
    // view that failed. The views are checked in this fixed order, and only the first missing one
    // is reported.
    missingId: {
      id = R.id.about_company;
      // findViewById searches rootView and everything under it. If the view with this ID has a
      // different type, the assignment throws a ClassCastException instead of breaking out.
      TextView aboutCompany = rootView.findViewById(id);
      if (aboutCompany == null) {
        break missingId;
      }

      id = R.id.back_button;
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

      return new ActivityAboutBinding((RelativeLayout) rootView, aboutCompany, backButton,
          dividerLine, facebook, imageText, instagram, twitter, version, website);
    }
    // Reached only through a break. Turns the numeric ID into its full resource name, in the
    // package:type/entry form, so the message names the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
