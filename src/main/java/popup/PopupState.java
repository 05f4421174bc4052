package popup;

import kotlin.jvm.internal.Intrinsics;

/**
 * What the bottom card shows.
 */
public abstract class PopupState {
    /**
     * The constructor is private, so only nested classes can extend this and the states form a
     * closed set.
     */
    private PopupState() {
    }

    /**
     * The icon is a Drawable, a drawable resource id or null.
     */
    public static final class Data extends PopupState {
        private final Object icon;
        private final String title;
        private final String message;
        private final String description;

        /**
         * The view model passes the body's two parts (title; description) and then the button
         * text, which the card shows as its message.
         */
        public Data(Object icon, String title, String description, String message) {
            // All three texts are required and a null one throws here. Only icon may be null.
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(description, "description");
            this.icon = icon;
            this.title = title;
            // Callers must keep this argument order. Passing the button text third would swap the
            // card's description and message.
            this.message = message;
            this.description = description;
        }

        public final Object getIcon() {
            return this.icon;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getMessage() {
            return this.message;
        }

        public final String getDescription() {
            return this.description;
        }
    }
}
