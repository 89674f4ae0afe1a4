/*
 * RecyclerView adapter for the bazar market list, where each market_layout row shows a name and a
 * time. A row's status decides both its colour and which click listener it gets; an open market
 * passes its position to OpenMarketClickListener.
 */
package app.clicks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lucky9.R;
import com.sara777.androidmatkaa.bazar;

import java.util.ArrayList;

import helpers.ViewHelper;

public final class MarketAdapter extends RecyclerView.Adapter {

	public final String marketType;
	public final Context context;

	public ArrayList<String> marketNames = new ArrayList<>();
	public ArrayList<String> marketStatuses = new ArrayList<>();
	public ArrayList<String> marketTimes = new ArrayList<>();
	public ArrayList<String> marketExtras = new ArrayList<>();

	/**
	 * The lists are held by reference. marketNames and marketStatuses must be at least as long as
	 * marketTimes, which sets the row count.
	 */
	public MarketAdapter(bazar context, String marketType, ArrayList marketNames, ArrayList marketStatuses, ArrayList marketTimes, ArrayList marketExtras) {
		this.context = context;
		this.marketType = marketType;
		this.marketNames = marketNames;
		this.marketStatuses = marketStatuses;
		this.marketTimes = marketTimes;
		this.marketExtras = marketExtras;
	}

	@Override
	public int getItemCount() {
		return marketTimes.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = ViewHelper.inflate(parent, R.layout.market_layout, parent, false);
		return new MarketViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		MarketViewHolder viewHolder = (MarketViewHolder) holder;
		final String marketName = marketNames.get(position);
		viewHolder.nameText.setText(marketName);
		String marketTime = marketTimes.get(position);
		viewHolder.timeText.setText(marketTime);
		// Only the exact string "1" counts as open; "0", "" or any other value gives the closed
		// style, and a null entry would throw NullPointerException.
		final boolean isOpen = marketStatuses.get(position).equals("1");

		if (isOpen) {
			viewHolder.layout.setBackgroundColor(this.context.getResources().getColor(R.color.md_green_800));
			viewHolder.layout.setOnClickListener(new OpenMarketClickListener(this, position));
		} else {
			// Closed rows are red and get a listener that receives only the adapter, with no
			// position.
			viewHolder.layout.setOnClickListener(new ClosedMarketClickListener(this));
			viewHolder.layout.setBackgroundColor(this.context.getResources().getColor(R.color.md_red_600));
		}
		// A non-recyclable holder is never reused for another position, so a row's colour and
		// listener are not carried over to a different market.
		viewHolder.setIsRecyclable(false);
	}

	public final class MarketViewHolder extends RecyclerView.ViewHolder {
		public final RelativeLayout layout;
		public final TextView nameText;
		public final TextView timeText;

		public MarketViewHolder(View view) {
			super(view);
			layout = view.findViewById(R.id.layout);
			nameText = view.findViewById(R.id.name);
			timeText = view.findViewById(R.id.time);
		}
	}
}
