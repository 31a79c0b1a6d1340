/*
 * Wraps the subscription_fragment layout: twelve child views under a RelativeLayout root. inflate
 * builds the tree and passes it to bind, which looks up each id in turn and throws at the first
 * miss. Otherwise bind returns one holder whose final fields point into that tree. Callers show
 * getRoot and reach children through the fields, so each lookup happens once per bind call.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cydara.driver_assistant.R;

public final class SubscriptionFragmentBinding implements ViewBinding {
  /**
   * Private so callers get the root through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  private SubscriptionFragmentBinding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the explicit addView below does the attaching, and only when
    // asked. So parent may be null only if attachToParent is false.
    View root = inflater.inflate(R.layout.subscription_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, so after a break it identifies the missing
    // view. For example, with only year_price_text absent, all eleven earlier lookups succeed and
    // the message names year_price_text.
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
      // The found view is cast to AppCompatImageView on assignment. A plain ImageView under this
      // id throws ClassCastException instead of the missing-view error.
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

      // Argument order must match the constructor's parameter list, since several parameters share
      // a type and a swap would still compile.
      return new SubscriptionFragmentBinding((RelativeLayout) rootView, crossClose, monthLayout,
          monthPriceText, privacyPolicy, startTrial, subscriptionToggleGroup, termsOfUse, title,
          trialDescription, union, yearLayout, yearPriceText);
    }
    // Resolves the numeric id to its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
