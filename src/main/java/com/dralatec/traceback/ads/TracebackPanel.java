/*
 * Builds the report list as a vertical panel: a ControlBar on top and a scrolling column of
 * four-corner rows below it. addEntry inserts each row at index 0, so earlier reports move down.
 * Erasing removes every row, and minimizing hides only the scroll area while the bar stays
 * visible.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.text.DateFormat;
import java.util.Date;

/**
 * The debug overlay's panel: a control bar (minimize, erase) over the list of reports, newest
 * first. Tapping a report asks the listener to display it.
 */
public final class TracebackPanel extends LinearLayout implements MinimizeListener {

    private final ReportListener listener;
    private final ScrollView scroller;
    /**
     * Rows live in this inner layout because a ScrollView takes a single direct child.
     */
    private final LinearLayout entries;

    public TracebackPanel(Context context, ReportListener listener) {
        super(context);
        this.listener = listener;
        setOrientation(VERTICAL);
        ControlBar bar = new ControlBar(context);
        bar.setOnMinimizeListener(this);
        bar.setOnEraseButtonClicked(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, after the constructor has assigned entries; only the report
                // rows are removed, not the bar.
                entries.removeAllViews();
            }
        });
        addView(bar);
        entries = new LinearLayout(context);
        entries.setOrientation(VERTICAL);
        scroller = new ScrollView(context);
        scroller.addView(entries);
        addView(scroller);
    }

    /** Adds a report at the top of the list. */
    public final void addEntry(final LogEntry entry) {
        CornerTextLayout row = new CornerTextLayout(getContext());
        row.topLeftText.setText(entry.name);
        // Treats the timestamp as epoch milliseconds and shows it as a time of day in the default
        // locale and time zone, without the date.
        row.topRightText.setText(DateFormat.getTimeInstance().format(new Date(entry.timestamp)));
        row.bottomLeftText.setText(entry.message);
        row.bottomRightText.setText(entry.source);
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.display(entry);
            }
        });
        entries.addView(row, 0);
    }

    @Override
    public final void onMinimize() {
        // GONE rather than INVISIBLE frees the list's space, so the panel shrinks to its control
        // bar.
        scroller.setVisibility(GONE);
    }

    @Override
    public final void onRestore() {
        scroller.setVisibility(VISIBLE);
    }
}
