// Stands in for media3's PlayerControlView: a settings button whose menu and lists show in a popup.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lucky9.R;

import app.click.ClickHandler;

public class c_2 extends LinearLayout {
    public final View P;
    public final RecyclerView.Adapter w = new g_2(this, R.array.video_speeds, false);
    public final RecyclerView.Adapter y = new g_2(this, R.array.video_tracks, false);
    final RecyclerView.Adapter m = new g_2(this, R.array.video_menu, true);
    final RecyclerView r;
    public final PopupWindow A;

    public c_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView button = new TextView(context);
        button.setText(R.string.video_settings);
        button.setOnClickListener(new ClickHandler(0, this));
        addView(P = button);
        r = new RecyclerView(context, null);
        r.setBackgroundColor(-1);
        A = new PopupWindow(r, -2, -2, true);
    }

    public static void a(c_2 view) {
        view.e(view.m, view.P);
    }

    public void e(RecyclerView.Adapter adapter, View anchor) {
        A.dismiss();
        r.setAdapter(adapter);
        A.showAsDropDown(anchor);
    }

    public static class f_2 extends RecyclerView.ViewHolder {
        public c_2 this$0;

        public f_2(View row, c_2 view) {
            super(row);
            this$0 = view;
        }
    }

    static class g_2 extends RecyclerView.Adapter {
        final c_2 view;
        final String[] items;
        final boolean menu;

        g_2(c_2 view, int items, boolean menu) {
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
            f_2 holder = new f_2(row, view);
            if (menu) row.setOnClickListener(new ClickHandler(1, holder));
            return holder;
        }

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView)holder.itemView).setText(items[position]);
        }
    }
}
