/*
 * Backs a single-choice list of report reasons in which each ReportItem carries icon, text and
 * color values plus a serverId. select keeps at most one item marked, and the constructor calls
 * select(0), so the first entry starts chosen. getView draws the marked row with a visible check,
 * bold text and an accent-tinted icon, and getSelected hands that item back to the caller.
 */
package com.mivavan.chat.app.widget.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.a_2;

import com.mivavan.chat.app.R;

import java.util.List;

public class ReportItemAdapter extends BaseAdapter {

    public static class ReportItem {
        public int icon;
        /**
         * String resource id shown in the row; getItemId also returns it, so two items with the
         * same text share an id.
         */
        int desc;
        public int serverId;
        public int color;
        boolean selected;

        public ReportItem(int icon, int desc, int color, int serverId) {
            this.icon = icon;
            this.desc = desc;
            this.color = color;
            this.serverId = serverId;
        }
    }

    private List<ReportItem> items;
    private Context context;

    public ReportItemAdapter(List<ReportItem> items, Context context) {
        this.items = items;
        this.context = context;
        select(0);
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
        return items.get(position).desc;
    }

    /**
     * Linear scan for the flagged item; returns null when the list is empty or select was last
     * given a position outside 0..size-1, since select clears every other flag.
     */
    public ReportItem getSelected() {
        for (int i = 0; i < items.size(); i++){
            ReportItem item = items.get(i);
            if (item.selected)
                return item;
        }
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup gnar) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.dialog_report_profile_item, gnar, false);

        ReportItem item = items.get(position);
        ImageView image = view.findViewById(R.id.report_image);
        image.setImageResource(item.icon);
        ImageView check = view.findViewById(R.id.report_check);
        TextView desc = view.findViewById(R.id.report_desc);
        desc.setText(item.desc);
        if (item.selected) {
            check.setVisibility(View.VISIBLE);
            desc.setTypeface(null, Typeface.BOLD);
            desc.setTextColor(a_2.a(context, R.color.colorAccent));
            image.setColorFilter(a_2.a(context, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
        } else {
            check.setVisibility(View.GONE);
            // Unmarked rows tint the icon with the item's own color entry; the text color stays as
            // the layout sets it, because each row is inflated fresh.
            image.setColorFilter(a_2.a(context, item.color), PorterDuff.Mode.MULTIPLY);
            desc.setTypeface(null, Typeface.NORMAL);
        }
        return view;
    }

    /**
     * Example: select(2) on four items marks only the third one. Views are not refreshed here, so
     * callers need notifyDataSetChanged for the new choice to show.
     */
    public void select(int pos) {
        for (int i = 0; i < items.size(); i++){
            ReportItem item = items.get(i);
            item.selected = (i == pos);
        }
    }
}
