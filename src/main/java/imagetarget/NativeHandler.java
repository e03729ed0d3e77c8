package imagetarget;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

/**
 * A picture's target in a notification: the loaded bitmap goes into the remote view, and the
 * notification is posted again under its id so that it shows.
 */
public class NativeHandler {
    private final Context context;
    private final int viewId;
    private final RemoteViews remoteViews;
    private final Notification notification;
    private final int notificationId;

    public NativeHandler(Context context, int viewId, RemoteViews remoteViews, Notification notification, int notificationId) {
        // The application context is kept so a closed activity is not held until the bitmap
        // arrives.
        this.context = context.getApplicationContext();
        this.viewId = viewId;
        this.remoteViews = remoteViews;
        this.notification = notification;
        this.notificationId = notificationId;
    }

    public void onBitmapReady(Bitmap bitmap) {
        if (bitmap == null) {
            // A failed load, given as null, leaves the notification as it was.
            return;
        }
        // The change shows only after the notify below; posting under the same id replaces the
        // notification already shown.
        remoteViews.setImageViewBitmap(viewId, bitmap);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(notificationId, notification);
        }
    }
}
