/*
 * Points APIClient at a local BackendServer through the driver_assistant.backend property, set
 * before the client is built and cleared in finally so no later test inherits it. The first test
 * checks that both POSTs are accepted and that their bodies match the expected JSON; the second
 * uses a server expecting another account, so the login is refused and its 401 comes back to the
 * caller.
 */
package com.cydara.driver_assistant

import com.cydara.driver_assistant.api.APIClient
import com.cydara.driver_assistant.api.APIInterface
import com.cydara.driver_assistant.api.Event
import com.cydara.driver_assistant.api.FeedbackRequest
import com.cydara.driver_assistant.backend.BackendServer
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// APIClient logs through android.util.Log, which needs Robolectric's host.
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    @Test
    fun postsEventAndFeedbackWithTokenFromLogin() {
        val server = BackendServer().start()
        System.setProperty("driver_assistant.backend", server.baseUrl())
        try {
            val api = APIClient.getClient().create(APIInterface::class.java)
            val event = Event().apply { id = "e1"; type = "drowsiness"; fps = 30f }
            val feedback = FeedbackRequest().apply { email = "driver@example.com"; title = "Feedback"; body = "Hi" }
            // The stand-in answers 401 without a token: these pass only after the authenticator logs in.
            assertEquals(201, api.postEvents(event).execute().code())
            assertEquals(201, api.feedback(feedback).execute().code())
            // Compared as parsed JSON so key order and spacing don't matter; single() also fails
            // if the body was recorded more than once.
            assertEquals(JsonParser.parseString("""{"id":"e1","type":"drowsiness","fps":30.0}"""),
                JsonParser.parseString(server.received("events").single()))
            assertEquals(JsonParser.parseString("""{"email":"driver@example.com","title":"Feedback","body":"Hi"}"""),
                JsonParser.parseString(server.received("feedback").single()))
        } finally {
            System.clearProperty("driver_assistant.backend")
            server.stop()
        }
    }

    @Test
    fun refusedLoginReturnsTheChallengeInsteadOfLoggingInAgain() {
        val server = BackendServer("other@example.com", "other").start()
        System.setProperty("driver_assistant.backend", server.baseUrl())
        try {
            // A bare Event is enough, since only the status code is checked.
            assertEquals(401, APIClient.getClient().create(APIInterface::class.java).postEvents(Event()).execute().code())
        } finally {
            System.clearProperty("driver_assistant.backend")
            server.stop()
        }
    }
}
