/*
 * Binds a list of ConnectionConfig entries to list rows that show each entry's title and, when the
 * entry is selected, a check icon. A new row layout is inflated only when no recycled view is
 * given, and its child views are cached in a ViewHolder kept as the view's tag. The adapter keeps
 * the caller's list reference instead of copying it, so it reads whatever that list holds at each
 * call.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.ConnectionConfig;

import com.sz.olym.ntls.R;

import java.util.List;

public class NtlsListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ConnectionConfig> items;

    public NtlsListAdapter(Context context, List<ConnectionConfig> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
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
        // The position doubles as the id, so ids shift when entries are added, removed or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_ntls_layout, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_ntls_header_imageview);
            holder.title = (TextView) convertView.findViewById(R.id.item_ntls_title);
            // The check mark is an ImageView switched by visibility, not a CheckBox as in the app
            // list adapter.
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.item_ntls_checkbox_imageview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Title and check state are set on every call, since a recycled row still holds the
        // previous entry's values.
        ConnectionConfig connectionConfig = items.get(position);
        holder.title.setText(connectionConfig.getTitle());
        // selected is a Boolean and is unboxed here, so it must be set on every entry shown.
        holder.checkIcon.setVisibility(connectionConfig.selected ? View.VISIBLE : View.GONE);
        return convertView;
    }

    class ViewHolder {
        public ImageView icon;
        public TextView title;
        public ImageView checkIcon;

    }
}
