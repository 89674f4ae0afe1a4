/*
 * Static helpers the bet screens call for list input, counts, adapters, dialogs and inflation.
 */
package helpers;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Outlined helpers of the bet screens. */
public final class ViewHelper {
    /** Appends the input's text to the list. */
    public static void addText(TextView input, List<String> list) {
        list.add(input.getText().toString());
    }

    /** Shows the list size followed by suffix. */
    public static void showCount(List<?> list, StringBuilder sb, String suffix, TextView view) {
        // sb is appended to, so pass it empty: two items and the suffix " bids" show "2 bids".
        view.setText(sb.append(list.size()).append(suffix).toString());
    }

    public static int setAdapter(RecyclerView view, RecyclerView.Adapter adapter, List<?> list) {
        view.setAdapter(adapter);
        // Returns the size of the list passed in, not the adapter's item count.
        return list.size();
    }

    public static AlertDialog createDialog(AlertDialog.Builder builder, View view, boolean cancelable) {
        builder.setView(view);
        builder.setCancelable(cancelable);
        return builder.create();
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // The inflater comes from parent's context; with attach true, LayoutInflater returns root
        // instead of the inflated view.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
