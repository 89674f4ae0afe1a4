// Stands in for the transport runtime's TransportContext builder (container j_2, builder a_2).
package w5;

public class j_2 {
    public static class a_2 {
        String n;
        t5.d_2 p;
        public byte[] b;

        public a_2 b(String name) {
            n = name;
            return this;
        }

        public a_2 c(t5.d_2 priority) {
            p = priority;
            return this;
        }

        public s_2 a() {
            return new s_2(n, b, p);
        }
    }
}
