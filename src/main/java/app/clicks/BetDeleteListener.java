/*
 * Click listener tied to one view holder. It removes the holder's current position from the
 * adapter's dates, amounts and remarks lists, redraws the list, then tells the screen.
 */
package app.clicks;

import android.view.View;

/** Delete icon of a bet row: removes the bet at the holder's position from the three lists. */
public final class BetDeleteListener implements View.OnClickListener {
    public final BetHistoryAdapter adapter;
    public final BetHistoryAdapter.BetHistoryViewHolder holder;

    public BetDeleteListener(BetHistoryAdapter adapter, int kind, BetHistoryAdapter.BetHistoryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time rather than bind time, so it stays correct after
        // earlier rows were removed.
        int position = holder.getAdapterPosition();
        adapter.dates.remove(position);
        adapter.amounts.remove(position);
        adapter.remarks.remove(position);
        adapter.notifyDataSetChanged();
        // Called after the removal, so the screen recomputes its totals from the shortened lists.
        adapter.deleteListener.onBetDeleted(position);
    }
}
