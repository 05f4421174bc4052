package logging;

import timber.log.Timber;

/**
 * The app's one logger: pick a tag, then log. Timber does the writing; a message with args is a
 * format string ("url %s").
 */
public final class AppLog {
    private final String tag;

    private AppLog(String tag) {
        this.tag = tag;
    }

    public static AppLog tag(String tag) {
        // Makes a new instance on each call, so keep it in a field.
        return new AppLog(tag);
    }

    public void log(String message, Object... args) {
        // With no args, Timber does not treat the message as a format string, so a lone % stays as
        // written.
        Timber.tag(tag).d(message, args);
    }

    public void error(String message, Object... args) {
        Timber.tag(tag).e(message, args);
    }

    public void error(Throwable throwable, String message) {
        Timber.tag(tag).e(throwable, message);
    }
}
