/*
 * Shows a KeyValueList as two-line rows, with each value as a large black title above its key as a
 * small gray subtitle. The ArrayAdapter is backed by the key list, so the row count follows the
 * keys. The values list is read at the same position and must be at least as long.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class TwoLineAdapter extends ArrayAdapter {
    private LayoutInflater inflater;
    private ArrayList<String> titles;
    private ArrayList<String> subtitles;
    /**
     * Overwritten on every getView call and used only within that call.
     */
    private ViewHolder holder;


    public TwoLineAdapter(Context context, KeyValueList data) {
        super(context, android.R.layout.simple_list_item_2, data.getKeys());
        this.titles = data.getValues();
        this.subtitles = data.getKeys();
        this.inflater = LayoutInflater.from(context);
    }


    public boolean areAllItemsEnabled() {
        return false;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View convertView2;
        // A fresh row is inflated and gets its holder as a tag; a recycled row gets its holder
        // back from the tag, so findViewById runs once per row view.
        if (convertView == null) {
            convertView2 = this.inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
            this.holder = new ViewHolder();
            this.holder.titleView = (TextView) convertView2.findViewById(android.R.id.text1);
            this.holder.subtitleView = (TextView) convertView2.findViewById(android.R.id.text2);
            convertView2.setTag(this.holder);
        } else {
            convertView2 = convertView;
            this.holder = (ViewHolder) convertView2.getTag();
        }
        this.holder.titleView.setText(this.titles.get(position));
        this.holder.titleView.setTextColor(Color.BLACK);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so both sizes scale with the user's font setting.
        this.holder.titleView.setTextSize(2, 16.0f);
        this.holder.subtitleView.setText(this.subtitles.get(position));
        this.holder.subtitleView.setTextColor(Color.GRAY);
        this.holder.subtitleView.setTextSize(2, 12.0f);
        convertView2.setClickable(false);
        return convertView2;
    }

    private static final class ViewHolder {
        TextView subtitleView;
        TextView titleView;

        private ViewHolder() {
        }
    }
}
