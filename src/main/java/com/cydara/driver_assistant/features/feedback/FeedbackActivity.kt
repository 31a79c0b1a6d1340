/*
 * Hosts the feedback form, turning taps and text edits into FeedbackViewAction objects for
 * postAction and drawing what comes back in handleState and handleEvent. setupView wires the back
 * arrow straight to finish and the send button to SendFeedbackButtonClickedAction. It also gives
 * each text field an action that carries its whole current text after every edit. handleState maps
 * the three FeedbackViewState flags onto the send button and its progress bar, and handleEvent
 * shows a toast or closes the screen.
 */
package com.cydara.driver_assistant.features.feedback

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.cydara.driver_assistant.R
import com.cydara.driver_assistant.databinding.FragmentFeedbackBinding
import com.cydara.driver_assistant.util.extensions.setGone
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity() {

    companion object {
        private const val TAG = "FeedbackActivity"

        /**
         * Starts the screen from any Context with a plain Intent carrying no extras.
         */
        fun open(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    FeedbackActivity::class.java
                )
            )
        }
    }

    override fun getViewModel(): FeedbackViewModel {
        // Resolves an activity-scoped FeedbackViewModel through the viewModels delegate, so the
        // instance outlives configuration changes.
        return viewModels<FeedbackViewModel>().value
    }

    override fun createViewBinding(inflater: LayoutInflater): FragmentFeedbackBinding {
        return FragmentFeedbackBinding.inflate(inflater, null, false)
    }

    override fun setupView() {
        binding.ivFeedbackBack.setOnClickListener {
            finish()
        }

        binding.feedbackButton.setOnClickListener {
            postAction(SendFeedbackButtonClickedAction)
        }

        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Sends the whole text, not the change, so the view model just overwrites its
                // copy; typing the last letter of an address posts the full address.
                postAction(EmailTextChangedAction(s.toString()))
            }
        })

        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                postAction(FeedbackTextChangedAction(s.toString()))
            }
        })

    }

    override fun onResume() {
        super.onResume()
        logScreen(this::class.java.simpleName)
    }

    override fun handleState(state: FeedbackViewState) {
        binding.apply {
            feedbackButton.isEnabled = state.isSendButtonEnabled
            pbFeedbackButton.setGone(state.isButtonProgressBarVisible)
            handleSendFeedbackButtonVisibilityState(state)
        }
    }

    override fun handleEvent(event: FeedbackViewEvent) {
        when (event) {
            is ShowToastEvent -> showToast(event.messageRes)
            is CloseFragmentEvent -> {
                finish()
            }
        }
    }

    private fun handleSendFeedbackButtonVisibilityState(state: FeedbackViewState) {
        // Blanks the label while the flag is false, which setLoadingState(true) causes during a
        // send, and restores the send_feedback string once it is true again.
        val text = if (state.isSendFeedbackButtonTextVisible)
            getString(R.string.send_feedback)
        else
            ""
        binding.feedbackButton.text = text
    }
}
