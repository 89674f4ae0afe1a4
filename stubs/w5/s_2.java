// Stands in for the transport runtime's TransportContext: backend name, extras, priority.
package w5;

public class s_2 {
    final String n;
    final byte[] x;
    final t5.d_2 p;

    s_2(String name, byte[] extras, t5.d_2 priority) {
        n = name;
        x = extras;
        p = priority;
    }

    public static j_2.a_2 a() {
        return new j_2.a_2();
    }

    public String b() {
        return n;
    }

    public byte[] c() {
        return x;
    }

    public t5.d_2 d() {
        return p;
    }
}
