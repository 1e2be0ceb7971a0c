/*
 * Starts MainActivity against a local server whose reply for today's draws is held back until the
 * loading dialog has been seen, then checks the request sent and the rows or fallback shown.
 */
package peldafen.peldafen.com.peldafen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import peldafen.peldafen.com.peldafen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set on the server's thread when the draws request arrives.
     */
    RecordedRequest todayRequest;

    MainActivity start(final MockResponse today) throws Exception {
        // Holds the server's reply so the dialog check below cannot race the response.
        final CountDownLatch answer = new CountDownLatch(1);
        MockWebServer server = LocalServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("get_draw.php")) {
                    todayRequest = request;
                    awaitQuietly(answer);
                    return today;
                }
                // Other requests, such as the archive dates, get status 0.
                return new MockResponse().setBody("{\"status\":0}");
            }
        });
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            final Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            // Releases the held reply; the wait below lasts until the dialog closes after it is
            // handled.
            answer.countDown();
            LocalServer.idleUntil(() -> !loading.isShowing());
            return activity;
        } finally {
            // Shut down in each case, so the next start can bind the same port.
            server.shutdown();
        }
    }

    static void awaitQuietly(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the reply is then sent anyway.
            Thread.currentThread().interrupt();
        }
    }

    @Test
    public void todaysDrawsAreAskedByDateAndShowAtMostSevenRows() throws Exception {
        String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
        // The body holds one "[", so replace puts a draw No 7 at 15:30 with flag 1 before draws 1
        // to 9: ten draws in all.
        String body = LocalServer.draws(9, today).replace("[", "[" + LocalServer.draw(today, "7", "15:30", "1") + ",");
        MainActivity activity = start(new MockResponse().setBody(body));

        assertEquals("{\"draw_date\":\"" + today + "\"}", todayRequest.getBody().readUtf8());
        assertTrue(todayRequest.getHeader("content-type").startsWith("application/json"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Ten draws come back, yet the list is expected to hold seven.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.no_product).getVisibility());
        View first = list.getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_top).getVisibility());
        // The 24-hour 15:30 is shown as 03:30 PM.
        assertEquals("Time  : 03:30 PM", ((TextView) first.findViewById(R.id.draw)).getText().toString());
        assertEquals("Draw No : 7", ((TextView) first.findViewById(R.id.draw_new)).getText().toString());
        // Only the first row is expected to show ll_top.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ll_top).getVisibility());
    }

    @Test
    public void otherStatusOrServerErrorShowsNoProduct() throws Exception {
        // A status other than 1 and an HTTP 500 are both expected to fall back to no_product.
        for (MockResponse reply : new MockResponse[]{
                new MockResponse().setBody("{\"status\":0,\"data\":[]}"),
                new MockResponse().setResponseCode(500)}) {
            MainActivity activity = start(reply);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.no_product).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.recycler_view).getVisibility());
        }
    }
}
