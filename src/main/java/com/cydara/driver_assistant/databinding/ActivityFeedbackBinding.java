/*
 * Gives typed access to the feedback form layout: two editable inputs with their labels, a submit
 * button, an icon inside its own container, and a decorative image. The inflate overloads create
 * the view tree and hand its root to bind. bind looks up the nine children one after another, and
 * the first lookup that comes back null ends the search with a NullPointerException naming that
 * ID. When every lookup succeeds, the views are stored together with the root in final fields.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cydara.driver_assistant.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast means the layout's root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final AppCompatButton feedbackButton;

  @NonNull
  public final AppCompatImageView feedbackIcon;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final AppCompatImageView mesh;

  @NonNull
  public final AppCompatEditText messageInput;

  @NonNull
  public final TextView messageText;

  /**
   * Private, so every instance comes from bind after all nine lookups have succeeded.
   */
  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText emailInput, @NonNull TextView emailText,
      @NonNull AppCompatButton feedbackButton, @NonNull AppCompatImageView feedbackIcon,
      @NonNull TextView feedbackText, @NonNull RelativeLayout iconLayout,
      @NonNull AppCompatImageView mesh, @NonNull AppCompatEditText messageInput,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.emailText = emailText;
    this.feedbackButton = feedbackButton;
    this.feedbackIcon = feedbackIcon;
    this.feedbackText = feedbackText;
    this.iconLayout = iconLayout;
    this.mesh = mesh;
    this.messageInput = messageInput;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, even when a parent is given. The parent only supplies layout params, and
    // the explicit addView below attaches the view when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Every lookup first stores its ID in id, so a break carries the failing ID out of this block.
    // Views are checked in declaration order, and only the first missing one reaches the message.
    missingId: {
      id = R.id.email_input;
      AppCompatEditText emailInput = rootView.findViewById(id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.feedback_button;
      AppCompatButton feedbackButton = rootView.findViewById(id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.feedback_icon;
      AppCompatImageView feedbackIcon = rootView.findViewById(id);
      if (feedbackIcon == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      TextView feedbackText = rootView.findViewById(id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      // A nested container found by ID like any leaf view. Lookups search the whole tree under
      // rootView, so feedbackIcon can be found whether or not it sits inside this layout.
      RelativeLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.mesh;
      AppCompatImageView mesh = rootView.findViewById(id);
      if (mesh == null) {
        break missingId;
      }

      id = R.id.message_input;
      AppCompatEditText messageInput = rootView.findViewById(id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, emailInput, emailText,
          feedbackButton, feedbackIcon, feedbackText, iconLayout, mesh, messageInput, messageText);
    }
    // Only a break leads here. The resource name makes the message readable instead of showing a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
