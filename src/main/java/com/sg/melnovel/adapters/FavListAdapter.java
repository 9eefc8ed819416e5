/*
 * Shows a list of FavItem entries as rows in a RecyclerView. onCreateViewHolder inflates a row and
 * its holder binds the row's views. onBindViewHolder then fills the name and total, applies the
 * item's style and wires clicks and long presses to two abstract hooks that a subclass must
 * supply. The list passed to the constructor is kept as the same reference, so both getItemCount
 * and every bind read that list as it is at that moment.
 */
package com.sg.melnovel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.data.db.models.FavItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sg.melnovel.R;
import com.sg.melnovel.utils.FormatUtils;
import com.sg.melnovel.utils.StaticUtils;

import java.util.List;

public abstract class FavListAdapter extends RecyclerView.Adapter<FavListAdapter.MyViewHolder> {

    private Context context;
    private List<FavItem> favourites;

    public FavListAdapter(Context context, List<FavItem> favourites) {
        this.context = context;
        this.favourites = favourites;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // position indexes the list directly, so it must be in 0..size-1 or get() throws.
        final FavItem item = favourites.get(position);
        holder.tvAppName.setText("Favourite_list - " + FormatUtils.format(item.getName()));
        holder.tvTotalApps.setText(String.valueOf(item.getTotalApps()));

        // Styling is applied on every bind, so a recycled row takes the current item's style
        // rather than the one it showed before.
        StaticUtils.applyStyle(context, holder.cvMain, item.getStyle());

        // Listeners are replaced on each bind, so a recycled row reports the item it now shows,
        // captured here as item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item, holder.cvMain);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position is the one captured at bind time, not read again at press time.
                // Returning true consumes the long press, so no ordinary click follows it.
                onItemLongClick(position, item, holder.cvMain);
                return true;
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, because
        // the RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fav_app_name, parent, false);
        return new MyViewHolder(view);
    }


    protected abstract void onItemLongClick(int position, FavItem item, RelativeLayout cvMain);

    protected abstract void onItemClick(FavItem item, RelativeLayout cvMain);

    @Override
    public int getItemCount() {
        // The count is the list size, which sets the range of positions passed to
        // onBindViewHolder.
        return favourites.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAppName)
        AppCompatTextView tvAppName;
        @BindView(R.id.tvAppCount)
        AppCompatTextView tvAppCount;
        @BindView(R.id.tvTotalApps)
        AppCompatTextView tvTotalApps;
        @BindView(R.id.cvMain)
        RelativeLayout cvMain;

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row before any bind uses them.
            ButterKnife.bind(this, view);
        }
    }
}
