/*
 * Contract for deciding whether, and how large, a push may be shown.
 */
package notification;

import push.PushNotification;

public interface NotificationLimiter {
    Allowance allow(final PushNotification notification);
}
