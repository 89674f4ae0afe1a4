// Stands in for a Guava-style Function and its list transform.
package m8;

import java.util.ArrayList;
import java.util.List;

public interface d_2 {
    Object apply(Object input);

    static List<Object> a(Iterable<?> in, d_2 f) {
        List<Object> out = new ArrayList<>();
        for (Object o : in) out.add(f.apply(o));
        return out;
    }
}
