// Stand-in for androidx.hilt's ViewModelFactoryModules: the default view model factory of Hilt activities and fragments.
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.DefaultActivityViewModelFactory;
import dagger.hilt.android.internal.lifecycle.DefaultFragmentViewModelFactory;
import dagger.multibindings.IntoSet;
import java.util.Map;
import javax.inject.Provider;

public final class ViewModelFactoryModules {
  private ViewModelFactoryModules() {}

  @Module
  public abstract static class ActivityModule {
    @Provides
    @IntoSet
    @DefaultActivityViewModelFactory
    static ViewModelProvider.Factory provideFactory(
        Activity activity,
        Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
      ComponentActivity owner = (ComponentActivity) activity;
      Bundle defaultArgs = owner.getIntent() != null ? owner.getIntent().getExtras() : null;
      return new HiltViewModelFactory(
          owner.getApplication(), owner, defaultArgs, viewModelFactories);
    }
  }

  @Module
  public abstract static class FragmentModule {
    @Provides
    @IntoSet
    @DefaultFragmentViewModelFactory
    static ViewModelProvider.Factory provideFactory(
        Fragment fragment,
        Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
      return new HiltViewModelFactory(
          fragment.requireActivity().getApplication(),
          fragment,
          fragment.getArguments(),
          viewModelFactories);
    }
  }

  /**
   * Builds a view model through its assisted factory when the map names its class, else through
   * the default SavedStateViewModelFactory.
   */
  static final class HiltViewModelFactory implements ViewModelProvider.Factory {
    private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories;
    private final ViewModelProvider.Factory defaultFactory;
    private final ViewModelProvider.Factory assistedFactory;

    HiltViewModelFactory(
        Application application,
        SavedStateRegistryOwner owner,
        Bundle defaultArgs,
        Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
      this.factories = factories;
      defaultFactory = new SavedStateViewModelFactory(application, owner, defaultArgs);
      assistedFactory =
          new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @Override
            @SuppressWarnings("unchecked")
            protected <T extends ViewModel> T create(
                String key, Class<T> modelClass, SavedStateHandle handle) {
              return (T) factories.get(modelClass.getName()).get().create(handle);
            }
          };
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
      return factories.containsKey(modelClass.getName())
          ? assistedFactory.create(modelClass)
          : defaultFactory.create(modelClass);
    }
  }
}
