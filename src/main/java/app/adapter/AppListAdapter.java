/*
 * Binds a list of AppItem objects to list rows, each showing the item's package name, its selected
 * state as a check box and its icon. getView inflates a row layout only when no recycled view is
 * passed in, and keeps the row's child views in a ViewHolder stored as the view's tag, so later
 * calls on a recycled row skip the lookups. The adapter stores the caller's list reference as
 * given rather than a copy.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.AppItem;

import com.sz.olym.ntls.R;

import java.util.List;

public class AppListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<AppItem> items;

    public AppListAdapter(Context cxt, List<AppItem> items) {
        this.items = items;
        inflater = LayoutInflater.from(cxt);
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
        // The row id is just the position, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the row is not attached to the list here; the list
            // attaches the returned view itself.
            convertView = inflater.inflate(R.layout.item_local_app_layout, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_app_header_imageview);
            holder.title = (TextView) convertView.findViewById(R.id.item_app_title);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_app_checkbox_imageview);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder set as its tag in the branch above.
            holder = (ViewHolder) convertView.getTag();
        }
        // All three views are rebound on every call, because a recycled row still shows whatever
        // item it displayed before.
        AppItem item = items.get(position);
        // The title shows the package name; the item's app name is not read here.
        holder.title.setText(item.getPackageName());
        holder.checkBox.setChecked(item.isSelected());
        holder.icon.setImageDrawable(item.getIcon());
        return convertView;
    }

    class ViewHolder {
        public ImageView icon;
        public TextView title;
        public CheckBox checkBox;

    }
}
