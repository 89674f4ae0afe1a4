package app.clicks;

/** A screen with a notification topic switch. */
public interface ToggleHost {
}
