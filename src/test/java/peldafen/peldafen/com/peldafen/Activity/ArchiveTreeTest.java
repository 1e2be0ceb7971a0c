/*
 * Runs MainActivity against a local server that returns a fixed archive, and checks the year,
 * month and date tree AllFragment builds from it, that tapping a date opens DetailActivity with
 * that date, and that re-creating the fragment's view shows a newly fetched archive only.
 */
package peldafen.peldafen.com.peldafen.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import peldafen.peldafen.com.peldafen.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArchiveTreeTest {

    /**
     * Two years in order: 2025 holds November with two dates and December with one, and 2026 holds
     * January with one.
     */
    static final String DATES = "{\"status\":1,\"year\":["
            + "{\"year\":2025,\"data\":["
            + "{\"month_name\":\"November\",\"date_new\":[{\"date\":\"05-Nov-2025\"},{\"date\":\"20-Nov-2025\"}]},"
            + "{\"month_name\":\"December\",\"date_new\":[{\"date\":\"01-Dec-2025\"}]}]},"
            + "{\"year\":2026,\"data\":["
            + "{\"month_name\":\"January\",\"date_new\":[{\"date\":\"02-Jan-2026\"}]}]}]}";

    /**
     * Read at each request, so a test can change the next reply.
     */
    String dates = DATES;
    MockWebServer server;
    MainActivity activity;
    ExpandableListView years;

    @Before
    public void start() throws Exception {
        server = LocalServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the dates endpoint gets the archive; every other path, such as today's
                // draws, gets status 0.
                return new MockResponse().setBody(request.getPath().endsWith("get_draw_dates.php") ? dates : "{\"status\":0}");
            }
        });
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        years = ((AllFragment) activity.getSupportFragmentManager().findFragmentById(R.id.archive)).expandableListView;
        // The archive arrives asynchronously, so wait until the list has an adapter.
        LocalServer.idleUntil(() -> years.getExpandableListAdapter() != null);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    ExpandableListView openYear(int year) {
        years.expandGroup(year);
        shadowOf(activity.getMainLooper()).idle();
        // Visible rows run over the groups up to the expanded one and then its single child, so
        // the child sits at index year + 1 when no earlier year is open; openYear(1) alone gives
        // rows 2025, 2026 and the child at 2.
        return (ExpandableListView) years.getChildAt(year + 1);
    }

    @Test
    public void yearsOpenToTheirOwnMonthsAndDatesOneYearAtATime() {
        ExpandableListAdapter adapter = years.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        assertEquals("2025", adapter.getGroup(0));
        assertEquals("2026", adapter.getGroup(1));

        ExpandableListAdapter months2025 = openYear(0).getExpandableListAdapter();
        assertEquals(2, months2025.getGroupCount());
        assertEquals("December", months2025.getGroup(1));
        assertEquals("20-Nov-2025", months2025.getChild(0, 1));

        ExpandableListAdapter months2026 = openYear(1).getExpandableListAdapter();
        // Opening 2026 is expected to close 2025, so only one year stays open.
        assertFalse(years.isGroupExpanded(0));
        assertTrue(years.isGroupExpanded(1));
        assertEquals(1, months2026.getGroupCount());
        assertEquals("January", months2026.getGroup(0));
        assertEquals(1, months2026.getChildrenCount(0));
        assertEquals("02-Jan-2026", months2026.getChild(0, 0));
    }

    @Test
    public void tappingADateOpensItsDetail() {
        ExpandableListView months = openYear(0);
        months.expandGroup(0);
        shadowOf(activity.getMainLooper()).idle();
        // With November open the nested rows are November, 05-Nov-2025, 20-Nov-2025, December, so
        // position 2 is the second November date.
        months.performItemClick(months.getChildAt(2), 2, 0);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("20-Nov-2025", started.getStringExtra("childText"));
    }

    @Test
    public void aRecreatedViewShowsOnlyTheNewArchive() throws Exception {
        FragmentManager fragments = activity.getSupportFragmentManager();
        AllFragment archive = new AllFragment();
        // A second AllFragment, placed in the content area, loads the original archive first.
        fragments.beginTransaction().add(android.R.id.content, archive).commitNow();
        LocalServer.idleUntil(() -> archive.expandableListView.getExpandableListAdapter() != null);
        // Swap the reply before re-creating the view: one year, 2026, with January holding no
        // dates.
        dates = "{\"status\":1,\"year\":[{\"year\":2026,\"data\":[{\"month_name\":\"January\",\"date_new\":[]}]}]}";
        fragments.beginTransaction().detach(archive).commitNow();
        // Detach then attach re-creates the fragment's view, and the test expects that to fetch
        // the archive again.
        fragments.beginTransaction().attach(archive).commitNow();
        LocalServer.idleUntil(() -> archive.expandableListView.getExpandableListAdapter() != null);

        ExpandableListAdapter adapter = archive.expandableListView.getExpandableListAdapter();
        assertEquals("2026", adapter.getGroup(0));
        // The outer adapter's getChild yields the month array, here only January, so no 2025
        // entries remain.
        assertArrayEquals(new String[]{"January"}, (String[]) adapter.getChild(0, 0));
    }
}
