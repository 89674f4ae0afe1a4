/*
 * Click listener for a closed market's row. It only shows the market-closed toast, using the
 * adapter's context, so no screen opens.
 */
package app.clicks;

import android.view.View;
import android.widget.Toast;

import com.lucky9.R;

/** Says that the market is closed. */
public final class ClosedMarketClickListener implements View.OnClickListener {
    public final MarketAdapter adapter;

    public ClosedMarketClickListener(MarketAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(adapter.context, R.string.txt_market_closed, Toast.LENGTH_SHORT).show();
    }
}
