package peldafen.peldafen.com.peldafen.Activity;

import android.content.Context;
import android.widget.ExpandableListView;

/**
 * Nested list whose height is measured from all of its rows instead of the height its parent
 * offers.
 */
public class SecondLevelExpandableListView extends ExpandableListView {

    public SecondLevelExpandableListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the list take its full height so it can sit inside another list
        int expandSpec = MeasureSpec.makeMeasureSpec(999999,
                MeasureSpec.AT_MOST);
        // AT_MOST with a very large bound lets the height grow to fit every row; the width spec
        // passes through unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
