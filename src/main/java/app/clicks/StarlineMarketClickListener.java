/*
 * Click handler for a starline market row. It opens starline_timings with the market name, read
 * from the adapter's marketNames at the stored position, as the "market" extra.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.starline_timings;

/**
 * Opens the starline timings page for the tapped market.
 */
public final class StarlineMarketClickListener implements View.OnClickListener {

	public final StarlineMarketAdapter adapter;
	public final int position;

	public StarlineMarketClickListener(StarlineMarketAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.context.startActivity(
			new Intent(adapter.context, starline_timings.class)
				.putExtra("market", adapter.marketNames.get(position)));
	}
}
