package androidx.fragment.app;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Outlined helpers of the bet screens. */
public final class t0_2 {
    public static boolean y(TextView input) {
        return input.getText().toString().isEmpty();
    }

    public static int k(TextView input) {
        return Integer.parseInt(input.getText().toString());
    }

    public static void s(int orientation, RecyclerView view) {
        view.setLayoutManager(new LinearLayoutManager(orientation));
    }

    /** Shows the list size followed by str and returns a new builder holding str. */
    public static StringBuilder q(List<?> list, StringBuilder sb, String str, TextView view) {
        view.setText(sb.append(list.size()).append(str).toString());
        return new StringBuilder(str);
    }

    public static void w(StringBuilder sb, int value, String suffix, TextView view) {
        view.setText(sb.append(value).append(suffix).toString());
    }

    public static void x(List<String> list, String a, String b, String c, String d) {
        list.add(a);
        list.add(b);
        list.add(c);
        list.add(d);
    }
}
