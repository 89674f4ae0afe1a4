package helpers;

import java.util.ArrayList;

/** Lines logged while the app starts, shown by the startup-issue dialog. */
public final class LogBuffer {
    /**
     * Reads are not synchronized: tests clear and join this list directly, while only add takes
     * the lock.
     */
    public static ArrayList<String> lines = new ArrayList<>();

    public static synchronized void add(String line) {
        lines.add(line);
    }
}
