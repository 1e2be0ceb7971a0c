/*
 * Opens DetailActivity with a date extra, as a tapped archive date would, and checks the draws it
 * shows for that date and its fallback when the request fails.
 */
package peldafen.peldafen.com.peldafen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import peldafen.peldafen.com.peldafen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    DetailActivity open() {
        // childText carries the date to show and to send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("childText", "16-Dec-2026");
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsEveryDrawOfTheGivenDate() throws Exception {
        MockWebServer server = LocalServer.start(new QueueDispatcher());
        try {
            DetailActivity activity = open();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            // QueueDispatcher holds the request until a reply is enqueued, so the loading dialog
            // is still open above and the reply is queued only now.
            server.enqueue(new MockResponse().setBody(LocalServer.draws(10, "16-Dec-2026")));
            final RecyclerView list = activity.findViewById(R.id.recycler_view);
            // Waits for the reply to be parsed and shown.
            LocalServer.idleUntil(() -> list.getAdapter().getItemCount() > 0);

            assertEquals("16-Dec-2026", ((TextView) activity.findViewById(R.id.header_text)).getText().toString());
            // The draw date is posted as a JSON body.
            assertEquals("{\"draw_date\":\"16-Dec-2026\"}", server.takeRequest().getBody().readUtf8());
            // All ten draws appear, unlike the home list's limit of seven.
            assertEquals(10, list.getAdapter().getItemCount());
            assertEquals(View.GONE, activity.findViewById(R.id.no_product).getVisibility());
            assertFalse(loading.isShowing());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void failedCallShowsNoProductAndBackCloses() throws Exception {
        // No server is started here, so the request cannot connect and fails.
        DetailActivity activity = open();
        final View noProduct = activity.findViewById(R.id.no_product);
        LocalServer.idleUntil(() -> noProduct.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, noProduct.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_view).getVisibility());

        // The iv_refress view is expected to close the screen.
        activity.findViewById(R.id.iv_refress).performClick();
        assertTrue(activity.isFinishing());
    }
}
