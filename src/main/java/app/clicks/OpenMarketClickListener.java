/*
 * Row click listener for an open market. It starts DelhiGames when the adapter's marketType is
 * "delhi" and games otherwise, passing the market name and extra found at its position.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.DelhiGames;
import com.sara777.androidmatkaa.games;

/** Opens the game list of an open market: its name and open availability (is_open). */
public final class OpenMarketClickListener implements View.OnClickListener {
    public final MarketAdapter adapter;
    public final int position;

    public OpenMarketClickListener(MarketAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, adapter.marketType.equals("delhi") ? DelhiGames.class : games.class)
                .putExtra("market", adapter.marketNames.get(position))
                .putExtra("is_open", adapter.marketExtras.get(position)));
    }
}
