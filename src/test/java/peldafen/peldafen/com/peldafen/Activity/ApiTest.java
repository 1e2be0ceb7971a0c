/*
 * Checks the draws endpoint and CallbackManager's routing against a MockWebServer started at the
 * app's base URL, one server per test.
 */
package peldafen.peldafen.com.peldafen.Activity;

import static org.junit.Assert.assertEquals;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;
import peldafen.peldafen.com.peldafen.Activity.Api.ApiClient;
import peldafen.peldafen.com.peldafen.Activity.Api.AuthApiHelper;
import peldafen.peldafen.com.peldafen.Activity.Api.CallbackManager;
import peldafen.peldafen.com.peldafen.Activity.Api.RetroError;
import peldafen.peldafen.com.peldafen.Activity.Api.responce.NewResponce.ArchiveNewResponce;
import peldafen.peldafen.com.peldafen.Activity.Api.responce.NewResponce.Datum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    /**
     * Built per test instance from the same Retrofit setup as the app, so requests go to wherever
     * LocalServer listens.
     */
    AuthApiHelper api = ApiClient.getClient(RuntimeEnvironment.getApplication()).create(AuthApiHelper.class);

    @Test
    public void booklistPostsNoDateAndReturnsEveryDraw() throws Exception {
        // QueueDispatcher answers requests with the enqueued replies in order.
        MockWebServer server = LocalServer.start(new QueueDispatcher());
        try {
            server.enqueue(new MockResponse().setBody(LocalServer.draws(5, "16-Dec-2026")));
            List<Datum> draws = api.booklist().execute().body().getData();
            assertEquals(5, draws.size());
            // LocalServer.draws numbers draws from 1, so the fifth, at index 4, is "5".
            assertEquals("5", draws.get(4).getDrawNo());
            RecordedRequest request = server.takeRequest();
            assertEquals("POST /draw-app/api/get_draw.php HTTP/1.1", request.getRequestLine());
            // The request is expected to be a POST with an empty body, carrying no draw date.
            assertEquals(0, request.getBodySize());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void callbackManagerRoutesEachReply() throws Exception {
        MockWebServer server = LocalServer.start(new QueueDispatcher());
        assertEquals("onSuccess", route(server, new MockResponse().setBody("{\"status\":1,\"data\":[]}")));
        assertEquals("sessonout", route(server, new MockResponse().setResponseCode(401)));
        assertEquals("onError", route(server, new MockResponse().setResponseCode(500)));
        // With the server shut down nothing listens, so the last call fails outright and reaches
        // onError through onFailure.
        server.shutdown();
        assertEquals("onError", route(null, null));
    }

    String route(MockWebServer server, MockResponse reply) throws Exception {
        if (server != null) {
            server.enqueue(reply);
        }
        // A one-slot array, because the anonymous callback cannot assign a local variable.
        final String[] reached = new String[1];
        // enqueue is asynchronous and the callback is delivered on the main looper, which
        // idleUntil keeps running.
        api.booklist().enqueue(new CallbackManager<ArchiveNewResponce>() {
            @Override
            public void onSuccess(Object o) {
                reached[0] = "onSuccess";
            }

            @Override
            protected void sessonout(Object o) {
                reached[0] = "sessonout";
            }

            @Override
            public void onError(RetroError retroError) {
                reached[0] = "onError";
            }
        });
        LocalServer.idleUntil(() -> reached[0] != null);
        // Stays null if no handler ran before idleUntil gave up.
        return reached[0];
    }
}
