// Stand-in for AndroidX RecyclerView: creates, binds and shows an adapter's rows in a vertical, scrollable list.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private d_2 adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    public void setAdapter(d_2 adapter) {
        this.adapter = adapter;
        if (adapter != null) adapter.view = this;
        bind();
    }

    void bind() {
        rows.removeAllViews();
        for (int i = 0; adapter != null && i < adapter.a(); i++) {
            a0_2 holder = adapter.f(this, 0);
            holder.position = i;
            adapter.e(holder, i);
            rows.addView(holder.itemView);
        }
    }

    /** Adapter: a() counts the rows, f creates a holder, e binds it, d() shows the data again. */
    public abstract static class d_2 {
        RecyclerView view;

        public abstract int a();

        public abstract a0_2 f(RecyclerView parent, int viewType);

        public abstract void e(a0_2 holder, int position);

        public final void d() {
            if (view != null && view.adapter == this) view.bind();
        }
    }

    /** Row holder: c() is the position it was last bound to. */
    public abstract static class a0_2 {
        public final View itemView;
        int position = -1;

        public a0_2(View itemView) {
            this.itemView = itemView;
        }

        public final int c() {
            return position;
        }

        public final void o(boolean recyclable) {
        }
    }
}
