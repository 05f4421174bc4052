/*
 * Builds and posts one notification from the worker's input data, using an image downloaded from
 * the "icon" URL. doWork starts an asynchronous Glide load, and the Glide callback runs
 * showNotification. showNotification builds the launch intent and the channel, then picks
 * buildCustomNotification or buildNotification depending on "fontColor". Both builders read title
 * and body from the same input data. The finished builder is wrapped in a PushNotification and
 * handed to postNotification.
 */
package com.lanbelix.sdk.push

import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.guard.AdsProvider
import app.device.MiuiChecker
import app.extras.Extras
import com.bumptech.glide.request.target.CustomTarget
import push.PushNotification
import app.notifications.NotificationHelper
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.Glide
import com.lanbelix.sdk.R

class FcmWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {
    /**
     * Glide loads the "icon" URL in the background and calls the target once the image is ready.
     * The notification is posted from that callback, not from this method, which returns success
     * as soon as the load is queued.
     */
    override fun doWork(): ListenableWorker.Result {
        val iconUrl: String? = getInputData().getString("icon")
        Glide.with(getApplicationContext())
            .asBitmap()
            .load(iconUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    // If handling the bitmap runs out of memory, the notification is built again
                    // with no image.
                    try {
                        showNotification(resource)
                    } catch (e: OutOfMemoryError) {
                        showNotification(null)
                    }
                }

                // A failed download only logs this event name; showNotification is not called on
                // this path.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    AdsProvider.getInstance().analytics.logEventName("fcm_bitmap_failed")
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        return ListenableWorker.Result.success()
    }

    /**
     * Reads its extras from the worker's input data, so the "uuid", "url" and "action" values
     * given to the worker end up on the intent that the notification opens.
     */
    private fun showNotification(bitmapReceived: Bitmap?) {
        val intent: Intent = NotificationHelper.instance.createLauncherIntent(getApplicationContext())
        intent.putExtra("fromNotification", true)
        intent.putExtra("DEVICE_EVENT", "SERVER")

        val uuid: String? = getInputData().getString("uuid")
        // Empty or missing values are left off the intent rather than stored as empty strings;
        // "url" and "action" below follow the same rule.
        if (uuid != null && !uuid.isEmpty()) intent.putExtra("uuid", uuid)

        val destinationUrl: String? = getInputData().getString("url")
        if (destinationUrl != null && !destinationUrl.isEmpty()) intent.putExtra(
            "url",
            destinationUrl
        )

        val action: String? = getInputData().getString("action")
        if (action != null && !action.isEmpty()) intent.putExtra("notification_action", action)

        val tracker = AdsProvider.getInstance()
        val analytics = tracker.consoleLogger
        // One string resource serves as both channel id and channel name, and both builders get
        // the same value, so the notification always targets this channel.
        val notificationChannel: String = getApplicationContext().getString(R.string.notification_channel)

        // Create a notification channel - API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // From API 26 on, the channel's high importance sets how the notification alerts, not
            // the builder's priority.
            val channel: NotificationChannel = NotificationChannel(
                notificationChannel, notificationChannel, NotificationManager.IMPORTANCE_HIGH
            )
            channel.setDescription("Show all critical system issues")
            channel.enableLights(false)
            channel.enableVibration(true)
            analytics.createChannel(channel)
        }

        // Create a pending intent
        val pending = PendingIntent.getActivity(
            getApplicationContext(), 3548,
            intent, NotificationHelper.instance.getPendingIntentFlags()
        )

        // Create the notification to display
        val notificationBuilder: NotificationCompat.Builder
        val fontColor: String? = getInputData().getString("fontColor")
        // A non-empty "fontColor" selects the custom layout. That path passes "fontColor",
        // "bgColorFrom" and "bgColorTo" to Color.parseColor, which throws when a value is missing
        // or unparsable; the standard notification is built then.
        if (fontColor != null && !fontColor.isEmpty()) {
            // Build a custom notification
            notificationBuilder = try {
                buildCustomNotification(notificationChannel, pending, bitmapReceived)
            } catch (e: RuntimeException) {
                buildNotification(notificationChannel, pending, bitmapReceived)
            }
        } else {
            // Build the standard notification
            notificationBuilder =
                buildNotification(notificationChannel, pending, bitmapReceived)
        }
        // The extras come from the same intent, so they include the uuid, url and action values
        // added above.
        val extras: Bundle = Extras.getBundle(intent, "server")
        val message = PushNotification(3548, notificationBuilder, extras)

        analytics.postNotification(message, null)
    }

    /**
     * A null bitmap leaves the notification without a large icon. A missing title or body gives an
     * empty line instead of an error.
     */
    private fun buildNotification(
        notificationChannel: String, pending: PendingIntent,
        bitmapReceived: Bitmap?
    ): NotificationCompat.Builder {
        // Create a standard notification...
        val title: String? = getInputData().getString("title")
        val body: String? = getInputData().getString("body")

        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(getApplicationContext(), notificationChannel)
        notificationBuilder.setSmallIcon(R.drawable.ic_notification)
        notificationBuilder.setLargeIcon(bitmapReceived)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(body)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSound(
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        )
        notificationBuilder.setContentIntent(pending)
        return notificationBuilder
    }

    /**
     * Draws a left-to-right gradient from bgColorFrom to bgColorTo into a bitmap as wide as the
     * screen and 180 px tall. On a 1080 px wide screen that is 1080 × 180 × 4 bytes = 777,600
     * bytes in ARGB_8888. The bitmap becomes the background of the custom layout, with title and
     * body drawn in fontColor on top.
     */
    private fun buildCustomNotification(
        notificationChannel: String, pending: PendingIntent,
        bitmapReceived: Bitmap?
    ): NotificationCompat.Builder {
        // Create a custom notification
        val bgColors = intArrayOf(
            Color.parseColor(getInputData().getString("bgColorFrom")),
            Color.parseColor(getInputData().getString("bgColorTo"))
        )

        val gd = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            bgColors
        )
        gd.setCornerRadius(0f)

        val drawable: Bitmap = Bitmap.createBitmap(
            getScreenSize().x, 180, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(drawable)
        gd.setBounds(0, 0, canvas.getWidth(), canvas.getHeight())
        gd.draw(canvas)

        val contentView: RemoteViews =
            RemoteViews(getApplicationContext().getPackageName(), R.layout.custom_notification)
        // This parse runs only after the gradient bitmap has been built, so a bad "fontColor"
        // throws late. The caller still catches it.
        val fontColor: Int = Color.parseColor(getInputData().getString("fontColor"))
        contentView.setCharSequence(
            R.id.notification_title,
            "setText",
            getInputData().getString("title")
        )
        contentView.setTextColor(R.id.notification_title, fontColor)
        contentView.setCharSequence(
            R.id.notification_body,
            "setText",
            getInputData().getString("body")
        )
        contentView.setTextColor(R.id.notification_body, fontColor)
        contentView.setImageViewBitmap(R.id.notification_background, drawable)
        // With no downloaded image, the image view keeps whatever the layout declares.
        if (bitmapReceived != null) {
            contentView.setImageViewBitmap(R.id.notification_image, bitmapReceived)
        }

        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(getApplicationContext(), notificationChannel)
        notificationBuilder.setSmallIcon(R.drawable.ic_notification)
        notificationBuilder.setCustomContentView(contentView)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setContentIntent(pending)
        notificationBuilder.setDefaults(3)

        // On API 26+ the builder's sound is cleared and the channel decides sound and importance.
        // Older versions have no channels, so a priority is set on the builder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setSound(null)
        } else notificationBuilder.setPriority(2)

        // The expanded view is not set on MIUI devices
        val isMiui: Boolean = MiuiChecker.isMiui(getApplicationContext())
        // The same RemoteViews instance is used for both the collapsed and the expanded view.
        if (!isMiui) notificationBuilder.setCustomBigContentView(contentView)


        // The decorated style, which adds the system header around the custom view, is only
        // applied from API 31 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            notificationBuilder.setStyle(
                NotificationCompat.DecoratedCustomViewStyle()
            )
        }

        return notificationBuilder
    }

    // Get the device display dimensions
    private fun getScreenSize(): Point {
        val windowManager = getApplicationContext()
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size
    }
}
