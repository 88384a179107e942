package app.startup;

/**
 * Result of a "remind me later" request of a dashboard card.
 */
public interface ReminderCallback {
    void onSuccess(Object response);

    void onError(Throwable error);
}
