/*
 * Adapter listing starline markets from two parallel lists, names and times, matched by position;
 * marketNames sets the count. Each bind sets the row's colour and puts a
 * StarlineMarketClickListener for that position on the inner layout.
 */
package app.clicks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lucky9.R;

import java.util.ArrayList;

import helpers.ViewHelper;

/** Starline markets (name and time); a row opens the market's timings. */
public final class StarlineMarketAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<String> marketNames;
    public final ArrayList<String> marketTimes;

    public StarlineMarketAdapter(Context context, ArrayList<String> marketNames, ArrayList<String> marketTimes) {
        this.context = context;
        this.marketNames = marketNames;
        this.marketTimes = marketTimes;
    }

    @Override
    public int getItemCount() {
        return marketNames.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(ViewHelper.inflate(parent, R.layout.market_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.name)).setText(marketNames.get(position));
        ((TextView) v.findViewById(R.id.time)).setText(marketTimes.get(position));
        // Set on every bind, so a recycled row always gets the primary colour.
        v.setBackgroundColor(context.getResources().getColor(R.color.primary));
        // The listener goes on the inner layout view, so only taps inside it count; the position
        // is fixed at bind time.
        v.findViewById(R.id.layout).setOnClickListener(new StarlineMarketClickListener(this, position));
    }

    /**
     * Holder with no fields; binding looks views up in itemView.
     */
    static final class Row extends RecyclerView.ViewHolder {
        Row(View view) {
            super(view);
        }
    }
}
