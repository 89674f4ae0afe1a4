/*
 * Adapter for the bet rows of the confirmation dialog. The three lists are read by the same
 * position, so they must be the same length; numbers sets the row count.
 */
package app.clicks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lucky9.R;

import java.util.ArrayList;

import helpers.ViewHelper;

/** Read-only rows (number, amount, type) of the bet confirmation dialog. */
public final class BetConfirmAdapter extends RecyclerView.Adapter {
    public final ArrayList<String> numbers;
    public final ArrayList<String> amounts;
    public final ArrayList<String> types;

    public BetConfirmAdapter(ArrayList<String> numbers, ArrayList<String> amounts, ArrayList<String> types) {
        this.numbers = numbers;
        this.amounts = amounts;
        this.types = types;
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the single_bets row layout and hides its delete icon, because confirmation rows
        // cannot be removed.
        View view = ViewHelper.inflate(parent, R.layout.single_bets, parent, false);
        view.findViewById(R.id.delete).setVisibility(View.GONE);
        return new Row(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // In this layout the date view shows the number and the remark view shows the type.
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.date)).setText(numbers.get(position));
        ((TextView) row.findViewById(R.id.amount)).setText(amounts.get(position));
        ((TextView) row.findViewById(R.id.remark)).setText(types.get(position));
    }

    /**
     * Holder with no fields; each bind looks its views up in itemView again.
     */
    static final class Row extends RecyclerView.ViewHolder {
        Row(View view) {
            super(view);
        }
    }
}
