/*
 * Builds a three-level tree of years, months and dates from one server response and shows it in an
 * expandable list. onCreateView inflates the layout and starts the request. On success, the
 * callback fills the parallel years, secondLevel and data structures and hands them to
 * ThreeLevelListAdapter. It also installs a listener that collapses the previously expanded group
 * when another one opens. Each success rebuilds the structures from scratch; a failed or non-1
 * response leaves the list as it was.
 */
package peldafen.peldafen.com.peldafen.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import peldafen.peldafen.com.peldafen.Activity.Api.ApiClient;
import peldafen.peldafen.com.peldafen.Activity.Api.AuthApiHelper;
import peldafen.peldafen.com.peldafen.Activity.Api.CallbackManager;
import peldafen.peldafen.com.peldafen.Activity.Api.RetroError;
import peldafen.peldafen.com.peldafen.Activity.Api.responce.BookListResponce.ArchiveResponce;
import peldafen.peldafen.com.peldafen.R;
import retrofit2.Call;

public class AllFragment extends Fragment {

    ExpandableListView expandableListView;
    /**
     * These scratch holders get fresh arrays or maps on every loop pass. The lists keep references
     * to them, so reusing one object across passes would make every year share the last year's
     * contents.
     */
    String[] years, dateNames;
    private String[] monthNames;
    /**
     * Holds one month-name array per year, in the same order as years.
     */
    List<String[]> secondLevel = new ArrayList<>();
    /**
     * Holds one map per year, from a "month$$year" key to that month's date strings. Index i lines
     * up with years[i] and secondLevel.get(i).
     */
    List<LinkedHashMap<String, String[]>> data = new ArrayList<>();
    LinkedHashMap<String, String[]> monthDates;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_jobs, container, false);
        expandableListView = rootView.findViewById(R.id.mainList);
        // The request is asynchronous, so the view is returned before data arrives and the adapter
        // is set later from the callback.
        getBookList();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void getBookList() {
        // Catches only exceptions thrown while building and enqueueing the call. The callbacks run
        // later, outside this try.
        try {
            AuthApiHelper apiInterface = ApiClient.getClient(getContext()).create(AuthApiHelper.class);
            Call<ArchiveResponce> call = apiInterface.getDrawDates();
            call.enqueue(new CallbackManager<ArchiveResponce>() {
                @Override
                public void onSuccess(Object o) {
                    ArchiveResponce response = (ArchiveResponce) o;
                    // Only status 1 rebuilds the tree; any other status leaves the current adapter
                    // in place.
                    if (response.getStatus() == 1) {
                        // Cleared first so a second successful response replaces the previous tree
                        // instead of appending to it.
                        secondLevel.clear();
                        data.clear();
                        // All years
                        years = new String[response.getYear().size()];
                        for (int i = 0; i < response.getYear().size(); i++) {
                            years[i] = String.valueOf(response.getYear().get(i).getYear());
                            monthNames = new String[response.getYear().get(i).getData().size()];
                            monthDates = new LinkedHashMap<>();
                            // All months
                            for (int j = 0; j < response.getYear().get(i).getData().size(); j++) {
                                monthNames[j] = response.getYear().get(i).getData().get(j).getMonthName();
                                // All dates
                                dateNames = new String[response.getYear().get(i).getData().get(j).getDateNew().size()];
                                for (int k = 0; k < response.getYear().get(i).getData().get(j).getDateNew().size(); k++) {
                                    dateNames[k] = response.getYear().get(i).getData().get(j).getDateNew().get(k).getDate();
                                }
                                // The key joins month and year: "March" in 2019 gives
                                // "March$$2019". The same month name in different years therefore
                                // yields distinct keys across all maps.
                                monthDates.put(monthNames[j] + "$$" + years[i], dateNames);
                            }
                            secondLevel.add(monthNames);
                            data.add(monthDates);
                        }

                        // Position i in years, secondLevel and data all describe the same year.
                        ThreeLevelListAdapter threeLevelListAdapter = new ThreeLevelListAdapter(getContext(), years, secondLevel, data);
                        expandableListView.setAdapter(threeLevelListAdapter);

                        // A new listener is installed on each success, so previousGroup restarts
                        // at -1.
                        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                            int previousGroup = -1;

                            @Override
                            public void onGroupExpand(int groupPosition) {
                                // Expanding group 2 after group 0 collapses 0 and records 2.
                                // Re-expanding the recorded group skips the collapse.
                                if (groupPosition != previousGroup)
                                    expandableListView.collapseGroup(previousGroup);
                                previousGroup = groupPosition;
                            }
                        });
                    }
                }

                // The session-out and error callbacks do nothing, so the list keeps whatever it
                // showed before.
                @Override
                protected void sessonout(Object o) {

                }

                @Override
                public void onError(RetroError retroError) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
