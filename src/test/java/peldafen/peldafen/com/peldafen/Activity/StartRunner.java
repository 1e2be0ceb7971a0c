/*
 * Runs the real screens against whatever server base_url names and prints what they show: today's
 * draws, the whole archive tree, then the detail screen opened by tapping into the first year's
 * months. It waits on the main looper between steps and prints instead of asserting.
 */
package peldafen.peldafen.com.peldafen.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import peldafen.peldafen.com.peldafen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app against the draw server at the base URL and prints what each screen shows. Not
 * part of the test run: mvn -q test -Dtest=StartRunner
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {

    @Test
    public void start() throws Exception {
        // No mock server is started, so requests go to base_url.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ExpandableListView archive = ((AllFragment) main.getSupportFragmentManager().findFragmentById(R.id.archive)).expandableListView;
        final RecyclerView today = main.findViewById(R.id.recycler_view);
        final View noDraws = main.findViewById(R.id.no_product);
        // Waits for the archive adapter and for today's list to show rows or its no_product view.
        LocalServer.idleUntil(() -> archive.getExpandableListAdapter() != null
                && (today.getAdapter().getItemCount() > 0 || noDraws.getVisibility() == View.VISIBLE));

        System.out.println("== Today's draws");
        printRows(today, noDraws);
        System.out.println("== Archive");
        ExpandableListView firstMonths = null;
        ExpandableListAdapter years = archive.getExpandableListAdapter();
        // years stays null if the archive never loaded, which skips the loop.
        for (int year = 0; years != null && year < years.getGroupCount(); year++) {
            System.out.println(years.getGroup(year));
            // getChildView builds a fresh nested month list, so the years need not be expanded to
            // reach it.
            ExpandableListView months = (ExpandableListView) years.getChildView(year, 0, true, null, archive);
            // Keeps the first year's nested list for the tap below.
            firstMonths = firstMonths == null ? months : firstMonths;
            ExpandableListAdapter monthAdapter = months.getExpandableListAdapter();
            for (int month = 0; month < monthAdapter.getGroupCount(); month++) {
                System.out.println("  " + monthAdapter.getGroup(month));
                for (int date = 0; date < monthAdapter.getChildrenCount(month); date++) {
                    System.out.println("    " + monthAdapter.getChild(month, date));
                }
            }
        }
        if (firstMonths == null) {
            return;
        }
        firstMonths.expandGroup(0);
        // With the first month open, flat position 0 is its header and 1 its first date when it
        // has one, so this taps that date.
        firstMonths.performItemClick(null, 1, 0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        // The intent the tap started opens DetailActivity for that date.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, opened).setup().get();
        final RecyclerView rows = detail.findViewById(R.id.recycler_view);
        final View noRows = detail.findViewById(R.id.no_product);
        LocalServer.idleUntil(() -> rows.getAdapter().getItemCount() > 0 || noRows.getVisibility() == View.VISIBLE);
        System.out.println("== " + ((TextView) detail.findViewById(R.id.header_text)).getText());
        printRows(rows, noRows);
    }

    static void printRows(RecyclerView list, View noProduct) {
        // When no_product shows, its message is printed before any rows.
        if (noProduct.getVisibility() == View.VISIBLE) {
            System.out.println(((TextView) noProduct).getText());
        }
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row gets a new holder of view type 0, bound to position i.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            StringBuilder row = new StringBuilder();
            shownText(holder.itemView, row);
            System.out.println(row.toString().trim());
        }
    }

    static void shownText(View view, StringBuilder row) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            // Three spaces separate texts; the caller's trim drops the trailing ones.
            row.append(((TextView) view).getText()).append("   ");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shownText(((ViewGroup) view).getChildAt(i), row);
        }
    }
}
