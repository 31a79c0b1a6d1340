/*
 * Binds the fragment_legal layout's button, background image view and two text views under a
 * ConstraintLayout root to typed fields. inflate creates the view tree and hands its root to bind,
 * which checks all four IDs before building the binding.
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

public final class FragmentLegalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final AppCompatImageView ivLegalBgImg;

  @NonNull
  public final TextView legalTextHtml;

  @NonNull
  public final TextView tvLegalTitle;

  private FragmentLegalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull AppCompatImageView ivLegalBgImg,
      @NonNull TextView legalTextHtml, @NonNull TextView tvLegalTitle) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.ivLegalBgImg = ivLegalBgImg;
    this.legalTextHtml = legalTextHtml;
    this.tvLegalTitle = tvLegalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are not turned into LayoutParams and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root; the parent, if any, only
    // supplies LayoutParams, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labeled block with id naming the view that was not found, so the
    // constructor is reached only when all four lookups succeed.
    missingId: {
      id = R.id.continue_button;
      AppCompatButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.iv_legal_bg_img;
      AppCompatImageView ivLegalBgImg = rootView.findViewById(id);
      if (ivLegalBgImg == null) {
        break missingId;
      }

      id = R.id.legal_text_html;
      TextView legalTextHtml = rootView.findViewById(id);
      if (legalTextHtml == null) {
        break missingId;
      }

      id = R.id.tv_legal_title;
      TextView tvLegalTitle = rootView.findViewById(id);
      if (tvLegalTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; another root type throws ClassCastException
      // here.
      return new FragmentLegalBinding((ConstraintLayout) rootView, continueButton, ivLegalBgImg,
          legalTextHtml, tvLegalTitle);
    }
    // Reports only the first missing view, in the order continue_button, iv_legal_bg_img,
    // legal_text_html, tv_legal_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
