/*
 * Shows the legal text as tappable HTML and moves on to the permission screen. Clicking continue
 * posts ContinueButtonClickedAction. When OpenPermissionScreenEvent reaches handleEvent, this
 * screen closes and PermissionActivity opens. The state carries nothing, so handleState does no
 * work.
 */
package com.cydara.driver_assistant.features.legal

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.cydara.driver_assistant.R
import com.cydara.driver_assistant.databinding.FragmentLegalBinding
import com.cydara.driver_assistant.features.permission.PermissionActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LegalActivity : Hilt_LegalActivity() {

    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, LegalActivity::class.java))
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): FragmentLegalBinding {
        return FragmentLegalBinding.inflate(inflater, null, false)
    }

    override fun getViewModel(): LegalViewModel =
        viewModels<LegalViewModel>().value

    override fun setupView() {
        setupLegalText()

        binding.continueButton.setOnClickListener {
            postAction(ContinueButtonClickedAction)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs it again.
        logScreen(this::class.java.simpleName)
    }

    override fun handleState(state: LegalViewState) {

    }

    override fun handleEvent(event: LegalViewEvent) {
        when (event) {
            is OpenPermissionScreenEvent -> {
                // Calling finish removes this screen, so pressing back on the permission screen
                // does not return here.
                finish()
                PermissionActivity.open(this)
            }
        }
    }

    private fun setupLegalText() {
        // LinkMovementMethod makes the links in the HTML text respond to taps.
        binding.legalTextHtml.movementMethod = LinkMovementMethod.getInstance()

        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24 (N), so
        // older devices use the one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.legalTextHtml.text = Html.fromHtml(
                getString(R.string.legal_activity_text), Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            binding.legalTextHtml.text = Html.fromHtml(getString(R.string.legal_activity_text))
        }
    }
}
