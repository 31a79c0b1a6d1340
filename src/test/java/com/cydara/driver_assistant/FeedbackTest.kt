/*
 * Runs FeedbackActivity against BackendServer instances that server records in servers, so
 * tearDown stops them and clears the backend property even after a failed assertion. The tests
 * cover a successful send, when the send button is enabled, and the failure path for both a
 * refused login and a server that has stopped.
 */
package com.cydara.driver_assistant

import android.widget.Button
import android.widget.EditText
import com.cydara.driver_assistant.backend.BackendServer
import com.cydara.driver_assistant.features.feedback.FeedbackActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    private val servers = mutableListOf<BackendServer>()

    @After
    fun tearDown() {
        System.clearProperty("driver_assistant.backend")
        servers.forEach { it.stop() }
    }

    /** Opens Feedback from the intent that FeedbackActivity.open sends, its view model built against [backend]. */
    private fun open(backend: String): FeedbackActivity {
        System.setProperty("driver_assistant.backend", backend)
        return openScreen(FeedbackActivity::class.java)
    }

    /**
     * The default server accepts the app's login; one built with another account refuses it.
     */
    private fun server(account: BackendServer = BackendServer()) = account.start().also { servers += it }

    /**
     * Returns the send button so that its enabled state can be checked after each pair of inputs.
     */
    private fun FeedbackActivity.type(email: String, message: String): Button {
        findViewById<EditText>(R.id.email_input).setText(email)
        findViewById<EditText>(R.id.message_input).setText(message)
        return findViewById(R.id.feedback_button)
    }

    /** Idles the main looper, where the send resumes, until a toast shows; the call runs on OkHttp's thread. */
    private fun awaitToast(): String {
        // The 15 s cap keeps a send that never finishes from hanging the test.
        val end = System.currentTimeMillis() + 15_000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun sendPostsFeedbackThanksAndCloses() {
        val server = server()
        val activity = open(server.baseUrl())
        val send = activity.type("driver@example.com", "Great app")
        assertTrue(send.isEnabled)
        send.performClick()
        // Disabled as soon as the send starts.
        assertFalse(send.isEnabled)
        assertEquals(app.getString(R.string.thank_for_feedback), awaitToast())
        assertTrue(activity.isFinishing)
        // Compared as parsed JSON so key order doesn't matter; the title comes from the app, since
        // the test only types the email and the message.
        assertEquals(
            JsonParser.parseString("""{"title":"Feedback","email":"driver@example.com","body":"Great app"}"""),
            JsonParser.parseString(server.received("feedback").single())
        )
    }

    @Test
    fun sendNeedsValidEmailAndMessage() {
        // This test never sends, so nothing needs to listen at this address.
        val activity = open("http://127.0.0.1:9/v1/")
        assertFalse(activity.findViewById<Button>(R.id.feedback_button).isEnabled)
        // Each of these lacks a part the pattern needs, such as the @, the local part or a dotted
        // domain; the email is the assertion message.
        for (email in listOf("", "driver", "driver@", "@example.com", "driver@example")) {
            assertFalse(email, activity.type(email, "Great app").isEnabled)
        }
        assertFalse(activity.type("driver@example.com", "").isEnabled)
        // Dots, a plus and subdomains all pass, and one character is enough for the message.
        assertTrue(activity.type("driver.name+1@mail.example.com", "x").isEnabled)
    }

    @Test
    fun refusedOrUnreachableBackendShowsFailureAndReenablesSend() {
        val refused = server(BackendServer("other@example.com", "secret")).baseUrl()
        // Started and then stopped at once, so nothing answers at its URL; it isn't added to
        // servers.
        val stopped = BackendServer().start().let { val url = it.baseUrl(); it.stop(); url }
        for (backend in listOf(refused, stopped)) {
            ShadowToast.reset()
            val activity = open(backend)
            val send = activity.type("driver@example.com", "Great app")
            send.performClick()
            assertEquals(app.getString(R.string.failed_send_feedback), awaitToast())
            // After a failure, send is enabled again and the screen stays open.
            assertTrue(send.isEnabled)
            assertFalse(activity.isFinishing)
        }
    }
}
