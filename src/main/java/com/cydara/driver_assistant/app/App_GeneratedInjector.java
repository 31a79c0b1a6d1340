package com.cydara.driver_assistant.app;

/**
 * Entry point that allows members injection into the Application.
 */
public interface App_GeneratedInjector {
  /**
   * SingletonC implements this, so App is injected from the root component.
   */
  void injectApp(App application);
}
