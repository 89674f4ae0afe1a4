package app.clicks;

/** TRUE while the PIN must be entered before the screens may be used. */
public final class SessionState {
    /**
     * Static and shared by all screens; it starts as TRUE in each new process.
     */
    public static Boolean pinRequired = Boolean.TRUE;
}
