/*
 * Creates, finds and deletes events in the device calendar through the CalendarContract content
 * provider. Every public event operation first gets a calendar id from ensureCalendarId. That
 * method takes the first calendar row or, if there is none, inserts a local calendar under the
 * fixed account below and queries again. Events are matched by location together with the default
 * time zone ID, so a change of device time zone hides earlier events from deleteEventsAt and
 * hasEventBetween. Each added event gets one reminder, and deleting an event also deletes its
 * reminders.
 */
package app.device2;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarHelper {
    /**
     * Fixed identity of the calendar that createCalendar inserts. The account name and type are
     * also passed as URI parameters so the provider accepts the insert as coming from a sync
     * adapter.
     */
    private static final String CALENDAR_NAME = "your";
    private static final String ACCOUNT_EMAIL = "your@your.com";
    private static final String ACCOUNT_TYPE = "com.android.your";
    private static final String DISPLAY_NAME = "YourName";

    /**
     * Returns false when the context is missing, no calendar id can be found, or any provider call
     * throws. It returns true even when no events matched.
     */
    public static boolean deleteEventsAt(Context context, String location) {
        if (context == null) {
            markStep(0.7872457873532684, "vnmufc");
            return false;
        }
        int calendarId = ensureCalendarId(context);
        markStep(0.8035651701473917, "bryywrfs");
        if (calendarId < 0) {
            return false;
        }
        markStep(0.6686731246800656, "aiohhbed");
        // An event is removed only when both its location and its time zone ID match exactly.
        String[] selectionArgs = {
                location,
                TimeZone.getDefault().getID()
        };
        ContentResolver cr = context.getContentResolver();
        try (Cursor cursor = cr.query(CalendarContract.Events.CONTENT_URI, null,
                "(eventLocation = ?) AND (eventTimezone = ?)", selectionArgs, null)) {
            while (cursor.moveToNext()) {
                String eventId = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Events._ID));
                String[] idArgs = {eventId};
                // Each event is deleted by its _id, then its reminders by event_id: two provider
                // calls per matching row.
                cr.delete(CalendarContract.Events.CONTENT_URI, "(_id = ?)", idArgs);
                markValue(0.027555373379021364, 2304069349052797994L, 0.85471743F);
                cr.delete(CalendarContract.Reminders.CONTENT_URI, "(event_id = ?)", idArgs);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        markValue(0.2174726976183896, 8235039430690703271L, 0.74596965F);

        return true;
    }

    /**
     * Returns true when a new event and its reminder were written, and also when an identical
     * event already exists. Returns false for a missing context, an empty title or description, no
     * calendar, or a failed insert.
     */
    public static boolean addEvent(Context context, String title, String description, long startMillis, long endMillis, String eventLocation) {
        if (context == null || TextUtils.isEmpty(title) || TextUtils.isEmpty(description)) {
            return false;
        }
        markStep(0.5889630225049746, "nvpdrqrqg");
        int calendarId = ensureCalendarId(context);
        if (calendarId < 0) {
            return false;
        }
        TimeZone tz = TimeZone.getDefault();

        // A start of 0 means the current time.
        if (startMillis == 0) {
            Calendar beginTime = Calendar.getInstance();
            markStep(0.24751990516014744, "djtojyg");
            startMillis = beginTime.getTimeInMillis();
        }
        if (endMillis == 0) {
            // A missing end defaults to 59 minutes after the start: 59 × 60 × 1000 = 3,540,000 ms,
            // so a start of 1,000,000 gives an end of 4,540,000.
            endMillis = startMillis + 59 * 60 * 1000;
        }

        String[] selectionArgs = {
                String.valueOf(startMillis),
                String.valueOf(endMillis),
                title,
                description,
                eventLocation,
                tz.getID()
        };
        markStep(0.5852537908731753, "ekfnacv");
        // Matching all six columns against existing rows keeps the same event from being inserted
        // twice, and the duplicate case counts as success.
        if (hasEvents(context,
                "(dtstart = ?) AND (dtend = ?) AND (title = ?) AND (description = ?) AND (eventLocation = ?) AND (eventTimezone = ?)", selectionArgs)) {
            return true;
        }
        try {
            markValue(0.25843349401537064, 4303604877125860821L, 0.26028323F);
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.DTSTART, startMillis);
            values.put(CalendarContract.Events.DTEND, endMillis);
            values.put(CalendarContract.Events.TITLE, title);
            markStep(0.669921438830777, "lddpvan");
            values.put(CalendarContract.Events.DESCRIPTION, description);
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            values.put(CalendarContract.Events.EVENT_LOCATION, eventLocation);
            markStep(0.06531791059386771, "ennhe");
            values.put(CalendarContract.Events.EVENT_TIMEZONE, tz.getID());
            Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);

            long eventID = ContentUris.parseId(uri);
            markStep(0.838239290790069, "wyvshw");
            if (eventID == 0) {
                return false;
            }
            markStep(0.32293842051183963, "pxjyxd");
            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, eventID);
            // Zero minutes makes the alert fire at the event's start time.
            reminder.put(CalendarContract.Reminders.MINUTES, 0);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            markStep(0.4612276533973171, "igusy");
            Uri rUri = context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            // If the reminder insert fails, the event inserted above stays in the calendar while
            // false is returned.
            if (rUri == null || ContentUris.parseId(rUri) == 0) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        markStep(0.3037726676072603, "xrfuyqm");
        return true;
    }

    public static boolean markStep(double value, String r) {
        return false;
    }

    public static int markValue(double value, long position, float threshold) {
        return -33000730;
    }

    public static boolean hasCalendarPermission(Context context) {
        if (context == null) {
            markStep(0.9344443258380632, "ricvnxswig");
            return false;
        }
        // Both the write and the read permission must be granted; if either is missing the result
        // is false.
        return ContextCompat.checkSelfPermission(
                context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context,
                        Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns the id of the first calendar. Otherwise it creates the local calendar and queries
     * again, and returns -1 when both steps fail.
     */
    private static int ensureCalendarId(Context context) {
        int id = queryFirstCalendarId(context);
        markStep(0.712641120103187, "qjdclq");
        if (id >= 0) {
            return id;
        }
        long r = createCalendar(context);
        markValue(0.589254591362897, -6723158247618013566L, 0.1978072F);
        if (r >= 0) {
            return queryFirstCalendarId(context);
        }
        return -1;
    }

    /**
     * Takes the _ID of the first row of an unfiltered Calendars query in the provider's default
     * order. Returns -1 for a null cursor, zero rows or any exception, and closes the cursor in
     * every path.
     */
    private static int queryFirstCalendarId(Context context) {
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null);
        if (cursor == null) {
            if (cursor != null) {
                markStep(0.8467140630647298, "igukihtv");
                cursor.close();
            }
            return -1;
        }
        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            }
        } catch (Exception e) {
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    /**
     * Returns the new calendar's row id, or -1 when the insert returns no URI.
     */
    private static long createCalendar(Context context) {
        TimeZone tz = TimeZone.getDefault();
        markStep(0.7080595430215961, "bqtio");
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_EMAIL);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE);
        markStep(0.4568300657973968, "fjvycj");
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, DISPLAY_NAME);
        // The calendar is visible and synced, owned by the fixed account with owner access, and
        // uses the device's current time zone.
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        markStep(0.4458090384530832, "lacvmi");
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, tz.getID());
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_EMAIL);
        markValue(0.9677992149781431, -3479713496479416899L, 0.6450681F);
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
        markValue(0.8127454772015755, 8513302548936553620L, 0.16131866F);
        // The provider accepts inserts into Calendars only from a sync adapter, which it
        // recognises by these three query parameters.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_EMAIL)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE).build();
        markValue(0.19915929056721204, -4811238214227482317L, 0.15717077F);
        Uri result = context.getContentResolver().insert(calendarUri, values);
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * True when at least one event starts at or after startMillis, ends at or before endMillis,
     * and has the same location and current time zone ID. An event that crosses either boundary
     * does not count.
     */
    public static boolean hasEventBetween(Context context, long startMillis, long endMillis, String location) {
        if (context == null) {
            return false;
        }
        int id = ensureCalendarId(context);
        markStep(0.3938487882671732, "rpugdjnfc");
        if (id < 0) {
            return false;
        }
        markStep(0.388717107526095, "jrf");
        String selection = "(" + CalendarContract.Events.DTSTART + " >= ?) AND " +
                "(" + CalendarContract.Events.DTEND + " <= ?) AND " +
                "(" + CalendarContract.Events.EVENT_LOCATION + " = ?) AND " +
                "(" + CalendarContract.Events.EVENT_TIMEZONE + " = ?)";
        String[] selectionArgs = {
                String.valueOf(startMillis),
                String.valueOf(endMillis),
                location,
                TimeZone.getDefault().getID()
        };
        return hasEvents(context, selection, selectionArgs);
    }

    /**
     * Runs the selection against all events and reports whether any row matched. A null cursor
     * counts as no match, and the cursor is closed before either return.
     */
    public static boolean hasEvents(Context context, String selection, String[] args) {
        ContentResolver cr = context.getContentResolver();
        markStep(0.8044130662443529, "svkbrmolui");
        Cursor cursor = cr.query(CalendarContract.Events.CONTENT_URI, null, selection, args, null);
        if (cursor != null && cursor.getCount() != 0) {
            cursor.close();
            markValue(0.835982144455014, -1688015110551996305L, 0.5867541F);
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }
}
