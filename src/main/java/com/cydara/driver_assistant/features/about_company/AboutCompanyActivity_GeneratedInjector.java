/*
 * Declares the single hook that injects dependencies into an AboutCompanyActivity.
 */
package com.cydara.driver_assistant.features.about_company;

public interface AboutCompanyActivity_GeneratedInjector {
  void injectAboutCompanyActivity(AboutCompanyActivity activity);
}
