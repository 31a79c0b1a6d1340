/*
 * Screen that shows the app version and links to the company's social networks and website. It
 * ignores view-model events and state, so all of its behaviour lives in the click listeners that
 * setupView installs. Back finishes the activity. Each social button reads that network's URL from
 * the string resource on SocialNetwork and opens it with an ACTION_VIEW intent.
 */
package com.cydara.driver_assistant.features.about_company

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.cydara.driver_assistant.R
import com.cydara.driver_assistant.base.ViewEvent
import com.cydara.driver_assistant.base.ViewState
import com.cydara.driver_assistant.databinding.FragmentAboutCompanyBinding
import com.cydara.driver_assistant.model.entity.data.SocialNetwork
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutCompanyActivity :
    Hilt_AboutCompanyActivity() {

    companion object {
        private const val TAG = "AboutCompanyActivity"
        fun open(context: Context) {
            context.startActivity(Intent(context, AboutCompanyActivity::class.java))
        }
    }

    /**
     * viewModels() builds a new lazy on every call, but the instance comes from the activity's
     * ViewModelStore, so repeated calls return the same view model.
     */
    override fun getViewModel(): AboutCompanyViewModel = viewModels<AboutCompanyViewModel>().value

    override fun createViewBinding(inflater: LayoutInflater) =
        FragmentAboutCompanyBinding.inflate(inflater, null, false)

    override fun setupView() {
        setupVersionName()
        setupListeners()
    }

    /**
     * The screen is logged on every resume, not only on first creation, so returning to this
     * screen logs it again.
     */
    override fun onResume() {
        super.onResume()
        logScreen(this::class.java.simpleName)
    }

    override fun handleEvent(event: ViewEvent) = Unit

    override fun handleState(state: ViewState) = Unit

    private fun setupVersionName() {
        try {
            // Flags 0 requests only the basic package info, which still includes versionName.
            val versionName = packageManager.getPackageInfo(packageName, 0).versionName
            binding.version.text = getString(R.string.version_number, versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            // The version label is simply left unset
        }
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener {
            finish()
        }

        binding.facebook.setOnClickListener {
            onSocialClicked(SocialNetwork.FACEBOOK)
        }
        binding.twitter.setOnClickListener {
            onSocialClicked(SocialNetwork.TWITTER)
        }
        binding.instagram.setOnClickListener {
            onSocialClicked(SocialNetwork.INSTAGRAM)
        }
        binding.website.setOnClickListener {
            onSocialClicked(SocialNetwork.WEBSITE)
        }
    }

    private fun onSocialClicked(socialNetwork: SocialNetwork) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(socialNetwork.urlRes))
            )
        );
    }
}
