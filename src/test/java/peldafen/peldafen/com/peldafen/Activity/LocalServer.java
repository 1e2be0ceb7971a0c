/*
 * Gives the tests a local server at the address the app already calls, a wait that drives the main
 * looper, and JSON builders for draw replies.
 */
package peldafen.peldafen.com.peldafen.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import java.net.InetAddress;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockWebServer;
import peldafen.peldafen.com.peldafen.R;

import org.robolectric.RuntimeEnvironment;

/** A MockWebServer at the app's base URL, and a wait that runs the main looper meanwhile. */
class LocalServer {

    static MockWebServer start(Dispatcher dispatcher) throws Exception {
        Uri base = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        MockWebServer server = new MockWebServer();
        server.setDispatcher(dispatcher);
        // Listening on base_url's own host and port lets ApiClient reach the mock unchanged.
        server.start(InetAddress.getByName(base.getHost()), base.getPort());
        return server;
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of idling plus a 10 ms sleep, about five seconds of sleep; the wait
        // itself never fails, so callers' assertions report a timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs work posted after the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String draw(String date, String no, String indiaTime, String flag) {
        return "{\"draw_date\":\"" + date + "\",\"draw_no\":\"" + no + "\",\"london_time\":\"11:00\",\"india_time\":\""
                + indiaTime + "\",\"flag_value\":\"" + flag + "\"}";
    }

    static String draws(int count, String date) {
        StringBuilder data = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            // Draws are numbered from 1, each at 10:00 with flag 0; draws(2, d) gives draw_no "1"
            // then "2", comma-separated.
            data.append(i > 1 ? "," : "").append(draw(date, String.valueOf(i), "10:00", "0"));
        }
        return "{\"status\":1,\"data\":[" + data + "]}";
    }
}
