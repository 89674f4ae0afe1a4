/*
 * RecyclerView adapter that shows one single_bets row per bet. Each row reads its date, amount and
 * remark from three parallel lists at the same index. Each row's delete icon gets a
 * BetDeleteListener built with this adapter, action 0 and that row's holder.
 */
package app.clicks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lucky9.R;

import java.util.ArrayList;

import helpers.ViewHelper;

public final class BetHistoryAdapter extends RecyclerView.Adapter {

	public final BetHistoryCallback deleteListener;

	public ArrayList<String> dates = new ArrayList<>();
	public ArrayList<String> amounts = new ArrayList<>();
	public ArrayList<String> remarks = new ArrayList<>();

	/**
	 * Keeps the caller's lists themselves, not copies, so later changes to them show up after a
	 * notify call. The amounts and remarks lists must be at least as long as dates.
	 */
	public BetHistoryAdapter(ArrayList dates, ArrayList amounts, ArrayList remarks, BetHistoryCallback deleteListener) {
		this.dates = dates;
		this.amounts = amounts;
		this.remarks = remarks;
		this.deleteListener = deleteListener;
	}

	@Override
	public int getItemCount() {
		// Only dates sets the row count, so a shorter amounts or remarks list fails in
		// onBindViewHolder with IndexOutOfBoundsException.
		return dates.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = ViewHelper.inflate(parent, R.layout.single_bets, parent, false);
		return new BetHistoryViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		BetHistoryViewHolder viewHolder = (BetHistoryViewHolder) holder;

		String betDate = dates.get(position);
		viewHolder.dateText.setText(betDate);
		String betRemark = remarks.get(position);
		viewHolder.remarkText.setText(betRemark);
		String betAmount = amounts.get(position);
		viewHolder.amountText.setText(betAmount);

		// A new listener is set on every bind, replacing the one left from the holder's previous
		// row.
		viewHolder.deleteButton.setOnClickListener(new BetDeleteListener(this, 0, viewHolder));
	}

	public final class BetHistoryViewHolder extends RecyclerView.ViewHolder {
		public final TextView dateText;
		public final TextView amountText;
		public final TextView remarkText;
		public final ImageView deleteButton;

		public BetHistoryViewHolder(View view) {
			super(view);
			dateText = view.findViewById(R.id.date);
			amountText = view.findViewById(R.id.amount);
			remarkText = view.findViewById(R.id.remark);
			deleteButton = view.findViewById(R.id.delete);
		}
	}
}
