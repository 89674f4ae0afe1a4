package app.callbacks;

/**
 * Each instance runs one branch, chosen by kind: 0 for the first branch, any other value for the
 * second.
 */
public final class SwitchCallback implements m1.n_2.a_2, m8.d_2 {
    public final int kind;

    public SwitchCallback(int n) {
        this.kind = n;
    }

    /**
     * Only kind is stored; outer and subscriber are not kept.
     */
    public SwitchCallback(r1.b_2.a_2 outer, q1.f_2 subscriber, int n) {
        this.kind = n;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0: {
                y2.b_2 paymentIntentResult = (y2.b_2)object;
                return paymentIntentResult.c;
            }
            default: {
                // The result is the input itself, returned unchanged.
                w2.j_2 chatInfo = (w2.j_2)object;
                int marker = w2.g_2.z;
                return chatInfo;
            }
        }
    }

    @Override
    public final void b(Object object) {
        switch (this.kind) {
            case 0: {
                r1.b_2 listener = (r1.b_2)object;
                listener.getClass();
                return;
            }
            default: {
                r1.b_2 listener = (r1.b_2)object;
                listener.getClass();
                return;
            }
        }
    }
}
