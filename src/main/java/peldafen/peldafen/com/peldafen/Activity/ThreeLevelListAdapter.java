/*
 * Feeds an archive tree from three inputs indexed alike by year position: year labels, each year's
 * month names, and each year's map of dates per month. Every year gets one child, a nested list
 * whose adapter pairs the month array with the map's values by position, which is right only if
 * each map was filled in the order of its month array. A tapped date is read back from the nested
 * adapter and sent to DetailActivity as the childText extra.
 */
package peldafen.peldafen.com.peldafen.Activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import peldafen.peldafen.com.peldafen.R;

/**
 * Years as groups. Each year has one child: a SecondLevelExpandableListView of its months, each
 * month opening to its dates. Tapping a date opens DetailActivity for it.
 */
public class ThreeLevelListAdapter extends BaseExpandableListAdapter {

    String[] parentHeaders;
    /**
     * Month names per year; entry i belongs to parentHeaders[i], so this list needs at least as
     * many entries as there are years.
     */
    List<String[]> secondLevel;
    /**
     * Per year, a month-to-dates map; only its values are read, and LinkedHashMap keeps them in
     * insertion order, which getChildView relies on.
     */
    List<LinkedHashMap<String, String[]>> data;
    private Context context;

    public ThreeLevelListAdapter(Context context, String[] parentHeaders, List<String[]> secondLevel, List<LinkedHashMap<String, String[]>> data) {
        this.context = context;
        this.parentHeaders = parentHeaders;
        this.secondLevel = secondLevel;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return parentHeaders.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The single child is the whole nested month list, not one row per month.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentHeaders[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Hands back the month String array, not a view, so callers can read a year's months from
        // here.
        return secondLevel.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_expandable_list_item_1, parentHeaders[groupPosition], parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new nested list and adapter are built on every call, since convertView is never
        // reused.
        SecondLevelExpandableListView secondLevelList = new SecondLevelExpandableListView(context);
        // values() is copied into an ArrayList for indexed access; for months {November, December}
        // and a map filled in that order, dates becomes [[05-Nov, 20-Nov], [01-Dec]].
        secondLevelList.setAdapter(new SecondLevelAdapter(secondLevel.get(groupPosition),
                new ArrayList<>(data.get(groupPosition).values())));
        secondLevelList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent intent = new Intent(context, DetailActivity.class);
                // Here parent is the nested list and the positions are month and date indexes;
                // month 0, date 1 of November's {05-Nov-2025, 20-Nov-2025} yields "20-Nov-2025".
                intent.putExtra("childText", (String) parent.getExpandableListAdapter().getChild(groupPosition, childPosition));
                context.startActivity(intent);
                return true;
            }
        });
        return secondLevelList;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Inflated with attachToRoot false, so parent only supplies layout params; the layout's root
     * must be a TextView or the cast throws.
     */
    private View row(int layout, String text, ViewGroup parent) {
        TextView textView = (TextView) LayoutInflater.from(context).inflate(layout, parent, false);
        textView.setText(text);
        return textView;
    }

    /**
     * One year's months, each with its dates, in the order given.
     */
    private class SecondLevelAdapter extends BaseExpandableListAdapter {

        String[] months;
        List<String[]> dates;

        SecondLevelAdapter(String[] months, List<String[]> dates) {
            this.months = months;
            this.dates = dates;
        }

        @Override
        public int getGroupCount() {
            return months.length;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // An empty date array gives the month no children, so it expands to nothing.
            return dates.get(groupPosition).length;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return months[groupPosition];
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return dates.get(groupPosition)[childPosition];
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            return row(R.layout.row_month, months[groupPosition], parent);
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            return row(R.layout.row_date, dates.get(groupPosition)[childPosition], parent);
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
