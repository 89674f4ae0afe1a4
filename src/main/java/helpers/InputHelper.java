/*
 * Static helpers that read and show the text of bet inputs and lists.
 */
package helpers;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Outlined helpers of the bet screens. */
public final class InputHelper {
    public static boolean isEmpty(TextView input) {
        // Text holding only spaces is not empty here.
        return input.getText().toString().isEmpty();
    }

    public static int parseInt(TextView input) {
        // Throws NumberFormatException on empty or non-numeric text, so check isEmpty first.
        return Integer.parseInt(input.getText().toString());
    }

    public static void setLayoutManager(int orientation, RecyclerView view) {
        view.setLayoutManager(new LinearLayoutManager(orientation));
    }

    /** Shows the list size followed by str and returns a new builder holding str. */
    public static StringBuilder showCountNewBuilder(List<?> list, StringBuilder sb, String str, TextView view) {
        // sb is appended to, not cleared: with an empty sb, a list of 3 and str " bids", the view
        // shows "3 bids" and the returned builder holds " bids".
        view.setText(sb.append(list.size()).append(str).toString());
        return new StringBuilder(str);
    }

    public static void showValue(StringBuilder sb, int value, String suffix, TextView view) {
        // sb keeps whatever it already held, so the value and suffix are shown after that text.
        view.setText(sb.append(value).append(suffix).toString());
    }

    public static void addFour(List<String> list, String a, String b, String c, String d) {
        list.add(a);
        list.add(b);
        list.add(c);
        list.add(d);
    }
}
