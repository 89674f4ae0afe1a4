// Stands in for the transport runtime's EventInternal: transport name, time, payload and metadata.
package w5;

import java.util.HashMap;
import java.util.Map;

public class h_2 {
    public final String n;
    public final long t;
    public final byte[] p;
    public final Map<String, String> m;

    public h_2(String name, long timeMs, byte[] payload, Map<String, String> metadata) {
        n = name;
        t = timeMs;
        p = payload;
        m = metadata;
    }

    public a_2 i() {
        return new a_2(this);
    }

    /** Builder: the same event plus metadata entries. */
    public static class a_2 {
        final h_2 e;
        final Map<String, String> m;

        a_2(h_2 event) {
            e = event;
            m = new HashMap<>(event.m);
        }

        public a_2 a(String name, String value) {
            m.put(name, value);
            return this;
        }

        public h_2 b() {
            return new h_2(e.n, e.t, e.p, m);
        }
    }
}
