/*
 * Binds the ten views of the fragment_feedback layout, including two edit texts, a button, a
 * progress bar and several text and image views, to public final fields under a ConstraintLayout
 * root. inflate turns the layout resource into a view tree and passes its root to bind; bind can
 * also be called alone on a tree that already exists. Lookups run in a fixed order and the first
 * missing ID ends binding with an exception, so no partly filled binding is ever returned.
 */
package com.cydara.driver_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydara.driver_assistant.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final ImageView ivFeedbackBack;

  @NonNull
  public final AppCompatImageView mesh;

  @NonNull
  public final AppCompatEditText messageInput;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar pbFeedbackButton;

  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText emailInput, @NonNull TextView emailText,
      @NonNull AppCompatButton feedbackButton, @NonNull AppCompatImageView feedbackIcon,
      @NonNull TextView feedbackText, @NonNull ImageView ivFeedbackBack,
      @NonNull AppCompatImageView mesh, @NonNull AppCompatEditText messageInput,
      @NonNull TextView messageText, @NonNull ProgressBar pbFeedbackButton) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.emailText = emailText;
    this.feedbackButton = feedbackButton;
    this.feedbackIcon = feedbackIcon;
    this.feedbackText = feedbackText;
    this.ivFeedbackBack = ivFeedbackBack;
    this.mesh = mesh;
    this.messageInput = messageInput;
    this.messageText = messageText;
    this.pbFeedbackButton = pbFeedbackButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent means no LayoutParams for the root
    // and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams from it; attachToRoot stays false so
    // the returned view is the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      // Adding the view here instead of through the inflater keeps root pointing at the inflated
      // view; a true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call; id keeps
    // the ID that failed for the message below.
    missingId: {
      id = R.id.email_input;
      // The result is cast to AppCompatEditText on assignment, so a view with this ID of another
      // class throws ClassCastException instead of being treated as missing.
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

      id = R.id.iv_feedback_back;
      ImageView ivFeedbackBack = rootView.findViewById(id);
      if (ivFeedbackBack == null) {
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

      id = R.id.pb_feedback_button;
      ProgressBar pbFeedbackButton = rootView.findViewById(id);
      if (pbFeedbackButton == null) {
        break missingId;
      }

      return new FragmentFeedbackBinding((ConstraintLayout) rootView, emailInput, emailText,
          feedbackButton, feedbackIcon, feedbackText, ivFeedbackBack, mesh, messageInput,
          messageText, pbFeedbackButton);
    }
    // Only reached after a break; for example, if message_input is absent while email_input
    // through mesh exist, the message names message_input and later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
