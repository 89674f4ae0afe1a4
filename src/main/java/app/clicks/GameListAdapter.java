/*
 * Lists played games as six-string rows (market, game, number, amount, type, date), filtered by
 * mode. Each count and each bind rebuilds the filtered list from games, so a change to mode or
 * games shows only after notifyDataSetChanged. A tap on a row goes to DialogClickListener kind 7
 * together with its holder.
 */
package app.clicks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lucky9.R;

import java.util.ArrayList;

import helpers.ViewHelper;

/**
 * Played games (market, game, number, amount, type, date); a row expands to its details.
 * mode filters by the number: 0 all, 1 single digit, 2 jodi, 3 pana, 4 sangam ("a - b").
 */
public final class GameListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<String[]> games;
    public int mode;

    public GameListAdapter(Context context, ArrayList<String[]> games) {
        this.context = context;
        this.games = games;
    }

    /**
     * Builds a new filtered list on every call, so each count and each bind costs one pass over
     * games.
     */
    ArrayList<String[]> shown() {
        ArrayList<String[]> l = new ArrayList<>();
        for (String[] g : games)
            if (mode == 0 || mode == (g[2].contains("-") ? 4 : g[2].length())) l.add(g);
        return l;
    }

    @Override
    public int getItemCount() {
        return shown().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameViewHolder(ViewHelper.inflate(parent, R.layout.game_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameViewHolder h = (GameViewHolder) holder;
        String[] g = shown().get(position);
        h.name.setText(g[0] + "  " + g[1] + "  " + g[2]);
        // detailsLayout carries the amount, type and date.
        h.detailsLayout.setText(g[3] + "  " + g[4] + "  " + g[5]);
        // A new listener is made on each bind and given the holder, so it acts on the row it was
        // last bound to.
        h.itemView.setOnClickListener(new DialogClickListener(this, 7, h));
    }

    public static final class GameViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView detailsLayout;
        public final ImageView arrow;

        public GameViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            detailsLayout = view.findViewById(R.id.detailsLayout);
            arrow = view.findViewById(R.id.arrow);
        }
    }
}
