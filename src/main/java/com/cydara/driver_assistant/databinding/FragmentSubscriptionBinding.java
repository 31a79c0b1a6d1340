/*
 * Wraps the fragment_subscription layout, whose root is a ConstraintLayout. inflate builds the
 * tree and delegates to bind, which fetches twelve child views in a fixed order. It either returns
 * them all in one holder or throws, naming the first one that is absent. The fields are set once
 * in the private constructor, so a binding always refers to the views of one inflated tree, and
 * each bind call returns a new holder.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydara.driver_assistant.R;

public final class FragmentSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView crossClose;

  @NonNull
  public final LinearLayout monthLayout;

  @NonNull
  public final TextView monthPriceText;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final AppCompatButton startTrial;

  @NonNull
  public final LinearLayout subscriptionToggleGroup;

  @NonNull
  public final TextView termsOfUse;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView trialDescription;

  @NonNull
  public final AppCompatImageView union;

  @NonNull
  public final LinearLayout yearLayout;

  @NonNull
  public final TextView yearPriceText;

  private FragmentSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView crossClose, @NonNull LinearLayout monthLayout,
      @NonNull TextView monthPriceText, @NonNull TextView privacyPolicy,
      @NonNull AppCompatButton startTrial, @NonNull LinearLayout subscriptionToggleGroup,
      @NonNull TextView termsOfUse, @NonNull TextView title, @NonNull TextView trialDescription,
      @NonNull AppCompatImageView union, @NonNull LinearLayout yearLayout,
      @NonNull TextView yearPriceText) {
    this.rootView = rootView;
    this.crossClose = crossClose;
    this.monthLayout = monthLayout;
    this.monthPriceText = monthPriceText;
    this.privacyPolicy = privacyPolicy;
    this.startTrial = startTrial;
    this.subscriptionToggleGroup = subscriptionToggleGroup;
    this.termsOfUse = termsOfUse;
    this.title = title;
    this.trialDescription = trialDescription;
    this.union = union;
    this.yearLayout = yearLayout;
    this.yearPriceText = yearPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false applies the parent's layout params to the root.
    // The view is added only afterwards, if asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before findViewById, so breaking out leaves id on the view that was
    // missing. With title and cross_close both absent, the error names cross_close, since it is
    // looked up first.
    missingId: {
      id = R.id.cross_close;
      ImageView crossClose = rootView.findViewById(id);
      if (crossClose == null) {
        break missingId;
      }

      id = R.id.month_layout;
      LinearLayout monthLayout = rootView.findViewById(id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.month_price_text;
      TextView monthPriceText = rootView.findViewById(id);
      if (monthPriceText == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.start_trial;
      // Assigning to AppCompatButton casts the found view, so an id bound to another widget type
      // throws ClassCastException here rather than being reported as missing.
      AppCompatButton startTrial = rootView.findViewById(id);
      if (startTrial == null) {
        break missingId;
      }

      id = R.id.subscription_toggle_group;
      LinearLayout subscriptionToggleGroup = rootView.findViewById(id);
      if (subscriptionToggleGroup == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      TextView termsOfUse = rootView.findViewById(id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trial_description;
      TextView trialDescription = rootView.findViewById(id);
      if (trialDescription == null) {
        break missingId;
      }

      id = R.id.union;
      AppCompatImageView union = rootView.findViewById(id);
      if (union == null) {
        break missingId;
      }

      id = R.id.year_layout;
      LinearLayout yearLayout = rootView.findViewById(id);
      if (yearLayout == null) {
        break missingId;
      }

      id = R.id.year_price_text;
      TextView yearPriceText = rootView.findViewById(id);
      if (yearPriceText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new FragmentSubscriptionBinding((ConstraintLayout) rootView, crossClose, monthLayout,
          monthPriceText, privacyPolicy, startTrial, subscriptionToggleGroup, termsOfUse, title,
          trialDescription, union, yearLayout, yearPriceText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // like "Missing required view with ID: <package>:id/cross_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
