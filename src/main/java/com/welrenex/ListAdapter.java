/*
 * A list of checkable rows: the checked positions (getChecked(l)) and the callback told each toggled position (getOnToggle(l)).
 */
package com.welrenex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

/**
 * Turns a list of strings into rows of check boxes, one per item. Each row's checked state comes
 * from the shared set of positions. Each row gets a CheckedChangeListener bound to this adapter
 * and its position. getChecked and getOnToggle give other code that set and the toggle callback.
 */
public class ListAdapter extends BaseAdapter {
  public static final Logger log = LoggerFactory.getLogger(ListAdapter.class);

  public final Context context;
  public final List<String> items;
  /**
   * Holds row positions, not item texts, so they stay sorted in ascending order and each appears
   * at most once; entries are not shifted when items changes.
   */
  public final Collection<Integer> checked = new TreeSet<Integer>();
  public final Callback2<Void, Integer> onToggle;

  public ListAdapter(Context context, List<String> items, Callback2<Void, Integer> onToggle) {
    this.context = context;
    this.items = items;
    this.onToggle = onToggle;
  }

  public static Logger getLog() {
    return log;
  }

  public static Collection<Integer> getChecked(ListAdapter adapter) {
    return adapter.checked;
  }

  public static Callback2<Void, Integer> getOnToggle(ListAdapter adapter) {
    return adapter.onToggle;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so an id follows the row's place in items and not the item
    // itself.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A new CheckBox is built on every call and convertView is never reused, so each row's text,
    // state and listener are set afresh from items and checked.
    CheckBox row = new CheckBox(context);
    row.setText(items.get(position));
    row.setChecked(checked.contains(position));
    row.setOnCheckedChangeListener(new CheckedChangeListener(this, position));
    return row;
  }
}
