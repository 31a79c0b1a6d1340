/*
 * Gives typed access to the disclaimer layout: its ConstraintLayout root, a continue button, a
 * background image and two text views. Inflating always ends in bind. bind looks up the four
 * children in a fixed order and throws with the resource name of the first one absent. When all
 * four are found, it freezes them into one instance returned to the caller.
 */
package com.cydara.driver_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydara.driver_assistant.R;

public final class ActivityDisclaimerBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so this binding cannot wrap a layout with any other
   * root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final TextView legalTextHtml;

  @NonNull
  public final TextView tvDisclaimerTitle;

  private ActivityDisclaimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull AppCompatImageView ivBg,
      @NonNull TextView legalTextHtml, @NonNull TextView tvDisclaimerTitle) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.ivBg = ivBg;
    this.legalTextHtml = legalTextHtml;
    this.tvDisclaimerTitle = tvDisclaimerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, because attaching is left to the
    // explicit addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisclaimerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // A break leaves id set to the view that was not found. For example, if legal_text_html is
    // absent, the two views before it have been found and tv_disclaimer_title is never looked up.
    missingId: {
      id = R.id.continue_button;
      AppCompatButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.legal_text_html;
      TextView legalTextHtml = rootView.findViewById(id);
      if (legalTextHtml == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer_title;
      TextView tvDisclaimerTitle = rootView.findViewById(id);
      if (tvDisclaimerTitle == null) {
        break missingId;
      }

      return new ActivityDisclaimerBinding((ConstraintLayout) rootView, continueButton, ivBg,
          legalTextHtml, tvDisclaimerTitle);
    }
    // Runs only after a break, and converts id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
