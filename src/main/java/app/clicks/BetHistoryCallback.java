package app.clicks;

/** A bet screen: refreshes its count, total and submit bar after a row was deleted. */
public interface BetHistoryCallback {
    /**
     * position is the index that has already been removed from the lists.
     */
    void onBetDeleted(int position);
}
