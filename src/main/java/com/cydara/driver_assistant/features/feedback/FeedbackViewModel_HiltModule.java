package com.cydara.driver_assistant.features.feedback;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * A Hilt Module which binds a {@link ViewModelAssistedFactory} with key for an {@link FeedbackViewModel}.
 */
@dagger.Module
public interface FeedbackViewModel_HiltModule {
  /**
   * The key must equal FeedbackViewModel's fully qualified name, or the view model cannot be found
   * by class name.
   */
  @Binds
  @IntoMap
  @StringKey("com.cydara.driver_assistant.features.feedback.FeedbackViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
    FeedbackViewModel_AssistedFactory factory);
}
