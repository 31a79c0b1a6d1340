/*
 * Gives typed access to the legal text layout, which has a continue button and a text view. The
 * inflate overloads create the tree and pass its root to bind. bind looks up both children, throws
 * with the first missing ID, and otherwise wraps them with the root.
 */
package com.cydara.driver_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.cydara.driver_assistant.R;

public final class ActivityLegalBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout at runtime, because bind casts the given view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final TextView legalTextHtml;

  private ActivityLegalBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull TextView legalTextHtml) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.legalTextHtml = legalTextHtml;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so layout params come from the parent when one is given.
    // Attaching follows only when requested.
    View root = inflater.inflate(R.layout.activity_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If continue_button is missing, id keeps its value, the break skips the second lookup, and
    // the message names continue_button.
    missingId: {
      id = R.id.continue_button;
      AppCompatButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.legal_text_html;
      TextView legalTextHtml = rootView.findViewById(id);
      if (legalTextHtml == null) {
        break missingId;
      }

      return new ActivityLegalBinding((RelativeLayout) rootView, continueButton, legalTextHtml);
    }
    // Only a break reaches this line, and id then names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
