/*
 * Holds the email and message typed into the feedback form, decides when sending is allowed and
 * performs the send. Text-change actions overwrite the stored strings and recompute only the
 * enabled flag. A send click launches a coroutine that builds a FeedbackRequest, wraps the use
 * case call in loading state and posts toast and close events. Each later state update copies the
 * current FeedbackViewState, so flags not named in a copy keep their values.
 */
package com.cydara.driver_assistant.features.feedback

import androidx.lifecycle.viewModelScope
import com.cydara.driver_assistant.R
import com.cydara.driver_assistant.base.BaseViewModel
import com.cydara.driver_assistant.model.entity.api.FeedbackRequest
import com.cydara.driver_assistant.model.usecase.SendFeedbackUsecase
import com.cydara.driver_assistant.util.ValidUtils
import com.cydara.driver_assistant.util.extensions.change
import kotlinx.coroutines.launch

class FeedbackViewModel(
    private val sendFeedbackUsecase: SendFeedbackUsecase
) : BaseViewModel<FeedbackViewState, FeedbackViewEvent, FeedbackViewAction>() {

    private var email: String = ""
    private var feedbackText: String = ""

    init {
        // Starts with the button disabled, so sending waits until both fields have been reported
        // valid.
        stateLiveData.value =
            FeedbackViewState(
                isSendButtonEnabled = false,
                isButtonProgressBarVisible = false,
                isSendFeedbackButtonTextVisible = true
            )
    }

    override fun onViewAction(action: FeedbackViewAction) {
        when (action) {
            is SendFeedbackButtonClickedAction -> sendFeedback()
            is EmailTextChangedAction -> handleEmailTextChangedAction(action)
            is FeedbackTextChangedAction -> handleFeedbackTextChangedAction(action)
        }
    }

    private fun handleEmailTextChangedAction(action: EmailTextChangedAction) {
        email = action.email
        updateEnabledOfSendFeedbackButton()
    }

    private fun handleFeedbackTextChangedAction(action: FeedbackTextChangedAction) {
        feedbackText = action.text
        updateEnabledOfSendFeedbackButton()
    }

    private fun updateEnabledOfSendFeedbackButton() {
        val isInputDataValid = isInputDataValid()
        // Only the enabled flag changes; the other state fields are kept
        stateLiveData.change {
            it.copy(isSendButtonEnabled = isInputDataValid)
        }
    }

    /**
     * Needs a valid email and any non-empty message; whitespace counts, so a single-space message
     * with a valid email enables sending.
     */
    private fun isInputDataValid() = ValidUtils.isValidEmail(email) && feedbackText.isNotEmpty()

    private fun sendFeedback() {
        viewModelScope.launch {
            val feedbackRequest =
                FeedbackRequest(title = "Feedback", email = email, body = feedbackText)

            setLoadingState(true)
            val result = sendFeedbackUsecase.perform(feedbackRequest)
            try {
                // Rethrows a failure held in the result, sending control to the catch so the error
                // toast replaces both success events.
                result.getOrThrow()
                postEvent(ShowToastEvent(R.string.thank_for_feedback))
                postEvent(CloseFragmentEvent)
            } catch (e: Throwable) {
                postEvent(ShowToastEvent(R.string.failed_send_feedback))
            }
            // Runs after either outcome, hiding the progress bar and turning the label and button
            // back on.
            setLoadingState(false)
        }
    }

    private fun setLoadingState(flag: Boolean) {
        stateLiveData.change {
            it.copy(
                isSendButtonEnabled = !flag,
                isButtonProgressBarVisible = flag,
                isSendFeedbackButtonTextVisible = !flag
            )
        }
    }
}
