package androidx.activity;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Outlined helpers of the bet screens. */
public final class p_2 {
    /** Appends the input's text to the list. */
    public static void o(TextView input, List<String> list) {
        list.add(input.getText().toString());
    }

    /** Shows the list size followed by suffix. */
    public static void s(List<?> list, StringBuilder sb, String suffix, TextView view) {
        view.setText(sb.append(list.size()).append(suffix).toString());
    }

    public static int d(RecyclerView view, RecyclerView.Adapter adapter, List<?> list) {
        view.setAdapter(adapter);
        return list.size();
    }

    public static AlertDialog f(AlertDialog.Builder builder, View view, boolean cancelable) {
        builder.setView(view);
        builder.setCancelable(cancelable);
        return builder.create();
    }

    public static View i(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
