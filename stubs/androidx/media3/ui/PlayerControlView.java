// Stands in for media3's PlayerControlView: a settings button whose menu and lists show in a popup.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lucky9.R;

import app.click.ClickHandler;

public class PlayerControlView extends LinearLayout {
    public final View settingsButton;
    public final RecyclerView.Adapter playbackSpeedAdapter = new SettingsAdapter(this, R.array.video_speeds, false);
    /**
     * Audio track rows come from a fixed string array; media3 builds them from the player's
     * current tracks.
     */
    public final RecyclerView.Adapter audioTrackSelectionAdapter = new SettingsAdapter(this, R.array.video_tracks, false);
    final RecyclerView.Adapter settingsAdapter = new SettingsAdapter(this, R.array.video_menu, true);
    final RecyclerView settingsView;
    public final PopupWindow settingsWindow;

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView button = new TextView(context);
        button.setText(R.string.video_settings);
        button.setOnClickListener(new ClickHandler(0, this));
        addView(settingsButton = button);
        settingsView = new RecyclerView(context, null);
        settingsView.setBackgroundColor(Color.WHITE);
        settingsWindow = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public static void showSettingsMenu(PlayerControlView view) {
        view.displaySettingsWindow(view.settingsAdapter, view.settingsButton);
    }

    /**
     * Shows at the anchor with no offset; media3 sizes the window and offsets it from the anchor.
     */
    public void displaySettingsWindow(RecyclerView.Adapter adapter, View anchor) {
        settingsWindow.dismiss();
        settingsView.setAdapter(adapter);
        settingsWindow.showAsDropDown(anchor);
    }

    public static class SettingViewHolder extends RecyclerView.ViewHolder {
        public PlayerControlView controlView;

        public SettingViewHolder(View row, PlayerControlView view) {
            super(row);
            controlView = view;
        }
    }

    static class SettingsAdapter extends RecyclerView.Adapter {
        final PlayerControlView view;
        final String[] items;
        final boolean menu;

        SettingsAdapter(PlayerControlView view, int items, boolean menu) {
            this.view = view;
            this.items = view.getResources().getStringArray(items);
            this.menu = menu;
        }

        public int getItemCount() {
            return items.length;
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            TextView row = new TextView(parent.getContext());
            row.setPadding(24, 16, 24, 16);
            SettingViewHolder holder = new SettingViewHolder(row, view);
            // Only menu rows get a listener; media3's speed and track rows apply the choice.
            if (menu) row.setOnClickListener(new ClickHandler(1, holder));
            return holder;
        }

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView)holder.itemView).setText(items[position]);
        }
    }
}
