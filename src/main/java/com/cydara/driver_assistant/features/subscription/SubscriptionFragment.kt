/*
 * Shows subscription offers in a full-screen dialog with no title. Taps on close, the trial button
 * and the month and year plans post actions to SubscriptionViewModel. Its state fills in the trial
 * texts and plan backgrounds, and its events launch the Play billing flow, show a toast or close
 * the dialog. A failed billing launch is posted back as ErrorPurchaseSubscriptionAction with its
 * response code, and on dismissal the host activity is told if it implements
 * DialogInterface.OnDismissListener.
 */
package com.cydara.driver_assistant.features.subscription

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.cydara.driver_assistant.R
import com.cydara.driver_assistant.databinding.FragmentSubscriptionBinding
import com.cydara.driver_assistant.util.extensions.lifecycleActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscriptionFragment :
    Hilt_SubscriptionFragment() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentSubscriptionBinding =
        FragmentSubscriptionBinding.inflate(inflater, parent, false)

    /**
     * Each call makes a new delegate, but the view model is scoped to this fragment, so the same
     * instance comes back.
     */
    override fun getViewModel() = viewModels<SubscriptionViewModel>().value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, to take effect.
        setStyle(STYLE_NO_TITLE, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun setupView() {
        setupLinks()
        setupListeners()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Passes the dismissal on to the host activity; if there is no activity or it does not
        // implement the listener, nothing is forwarded.
        if (lifecycleActivity is DialogInterface.OnDismissListener) {
            (lifecycleActivity as DialogInterface.OnDismissListener).onDismiss(dialog)
        }
    }

    override fun handleState(state: SubscriptionViewState) {
        // The state holds string and drawable resource IDs, which are resolved here on each new
        // state.
        binding.trialDescription.text = getText(state.trialDescription)
        binding.startTrial.text = getText(state.startTrialButtonText)
        binding.monthLayout.background =
            ContextCompat.getDrawable(requireContext(), state.monthSubsBackground)
        binding.yearLayout.background =
            ContextCompat.getDrawable(requireContext(), state.yearSubsBackground)
    }

    override fun handleEvent(event: SubscriptionViewEvent) {
        when (event) {
            is LaunchSubscriptionFlowEvent -> handleLaunchSubscriptionFlowEvent(event)
            is ShowToastEvent -> showToast(event.text)
            is DismissDialog -> dismiss()
        }
    }

    private fun handleLaunchSubscriptionFlowEvent(event: LaunchSubscriptionFlowEvent) {
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(event.skuDetails)
            .build()
        // With no activity, the flow is not launched and no error is posted.
        lifecycleActivity?.also { activity ->
            val result = event.billingClient
                .launchBillingFlow(activity, params)
            val responseCode = result.responseCode
            // Only the launch result is checked; any code other than OK is sent back as an action.
            if (responseCode != BillingResponseCode.OK) {
                postAction(ErrorPurchaseSubscriptionAction(responseCode))
            }
        }
    }

    private fun setupLinks(){
        // Lets the links in the HTML text be tapped.
        binding.termsOfUse.movementMethod = LinkMovementMethod.getInstance()
        binding.privacyPolicy.movementMethod = LinkMovementMethod.getInstance()

        // The two-argument fromHtml exists from API 24; older versions fall back to the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.termsOfUse.text = Html.fromHtml(getString(R.string.subs_terms_of_use), Html.FROM_HTML_MODE_LEGACY)
            binding.privacyPolicy.text = Html.fromHtml(getString(R.string.subs_privacy_policy), Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.termsOfUse.text = Html.fromHtml(getString(R.string.subs_terms_of_use))
            binding.privacyPolicy.text = Html.fromHtml(getString(R.string.subs_privacy_policy))
        }


    }

    private fun setupListeners() {
        binding.crossClose.setOnClickListener {
            // Dismissing the dialog also runs onDismiss, which informs the host activity.
            dialog?.dismiss()
        }

        binding.startTrial.setOnClickListener {
            postAction(StartTrialClicked)
        }

        binding.monthLayout.setOnClickListener {
            postAction(MonthSubsClickedAction)
        }

        binding.yearLayout.setOnClickListener {
            postAction(YearSubsClickedAction)
        }
    }

    companion object {
        const val TAG = "SubscriptionFragment"
    }
}
