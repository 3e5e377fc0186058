/*
 * Adds and removes events in the device calendar through the calendar content provider. The base
 * URI is found at run time: getCursor tries three candidate authorities in order and caches, in
 * the static provider, the first one whose query returns a cursor. addCalendarEvent relies on
 * getCalendarId running a query first, because the insert URIs are built from provider. A new
 * event goes to the first calendar row, with an alarm and a 5-minute alert reminder. Removal scans
 * events not marked deleted and deletes the first exact title match.
 */
package com.bytedance.live.common.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import java.util.TimeZone;

public class CalendarUtils {

    private static final String CALENDARS = "/calendars";
    private static final String EVENTS = "/events";
    private static final String REMINDERS = "/reminders";

    private static final String[] POSSIBLE_PROVIDERS = {
            "content://com.android.calendar",
            "content://calendar",
            "content://calendarEx"
    };

    /**
     * Stays null until a query returns a cursor, then keeps that value for the rest of the
     * process.
     */
    private static String provider = null;

    /**
     * 在用户的系统日历中增加一条事件
     */
    public static boolean addCalendarEvent(Context context, String title, long startTimeInMillis, long endTimeInMillis) {

        if (context == null || TextUtils.isEmpty(title)) {
            return false;
        }
        // 1. 获取可用日历 id
        int calId = getCalendarId(context);
        // -1 means no provider answered or none listed a calendar. Past this check provider is
        // non-null, since a row was read through it.
        if (calId < 0) {  // 没有可用账户
            return false;
        }
        // 2. 添加日历事件
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DTSTART, startTimeInMillis);
        event.put(CalendarContract.Events.DTEND, endTimeInMillis);
        /*
         * 添加闹铃时间
         */
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The event is tagged with the device's default time zone ID. Start and end are stored as
        // passed.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

        Uri newEvent;
        try {
            // Any exception from the insert, such as a SecurityException without calendar write
            // permission, returns false.
            newEvent = context.getContentResolver().insert(Uri.parse(provider + EVENTS), event);
            if (newEvent == null) {
                return false;
            }
        } catch (Exception e){
            return false;
        }

        // 3. 添加闹铃提醒
        ContentValues values = new ContentValues();
        // 事件 id
        values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
        // 提前多少分钟提醒
        values.put(CalendarContract.Reminders.MINUTES, 5);
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        Uri uri;
        try {
            // If this reminder insert fails, the event inserted above stays in the calendar and
            // the method still returns false.
            uri = context.getContentResolver().insert(Uri.parse(provider + REMINDERS), values);
            if (uri == null) {
                return false;
            }
        } catch (Exception e){
            return false;
        }
        return true;
    }

    /**
     * 删除用户日历中的指定事件
     */
    public static boolean removeCalendarEvent(Context context, String srcTitle) {

        if (context == null || TextUtils.isEmpty(srcTitle)) {
            return false;
        }

        Cursor cursor = null;
        try {
            // Exceptions from this query or from the delete are not caught here, though finally
            // still closes the cursor. All columns are returned for rows whose deleted flag is not
            // 1.
            cursor = getEventsCursor(context, null, " (" + CalendarContract.Events.DELETED + " != 1)");
            if (cursor == null)
                return false;
            if (cursor.getCount() <= 0)
                return false;
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                int columnIndex = cursor.getColumnIndex(CalendarContract.Events.TITLE);
                String title = cursor.getString(columnIndex);
                // Titles must match exactly. With two events titled "Live", only the first in
                // cursor order is deleted.
                if (srcTitle.equals(title)) {
                    columnIndex = cursor.getColumnIndex(CalendarContract.Events._ID);
                    int calID = cursor.getInt(columnIndex);
                    Uri deleteUri = ContentUris.withAppendedId(Uri.parse(provider + EVENTS), calID);
                    int rows = context.getContentResolver().delete(deleteUri, null, null);
                    // True when the provider reports at least one row deleted for that _ID.
                    return rows > 0;
                }
                cursor.moveToNext();
            }
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 获取可用日历账户 id
     */
    private static int getCalendarId(Context context) {
        Cursor cursor = null;
        try {
            // Calendars are not filtered by account or access level; whichever row comes first
            // supplies the id.
            cursor = getCalendarsCursor(context, null, null);
            if (cursor == null) {
                return -1;
            }
            int count = cursor.getCount();
            if (count <= 0) {
                return -1;
            }
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(CalendarContract.Calendars._ID);

            // 获取第一个账户 id
            return cursor.getInt(columnIndex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    //根据供应商获取并返回对应的日历账户查询游标
    private static Cursor getCalendarsCursor(Context context, String[] projection, String selection) {
        return getCursor(context, CALENDARS, projection, selection);
    }

    //根据供应商获取并返回对应的日历事件查询游标
    private static Cursor getEventsCursor(Context context, String[] projection, String selection) {
        return getCursor(context, EVENTS, projection, selection);
    }

    //根据供应商获取并返回对应的日历事件提醒查询游标
    private static Cursor getRemindersCursor(Context context, String[] projection, String selection) {
        return getCursor(context, REMINDERS, projection, selection);
    }

    //动态根据供应商，获取并返回对应对查询游标
    private static Cursor getCursor(Context context, String item, String[] projection, String selection) {
        if (context == null){
            return null;
        }
        Cursor cursor;
        // On the cached path the query result is returned as it is, even null, without trying the
        // other candidates.
        if (provider != null) {
            return context.getContentResolver().query(Uri.parse(provider + item), projection, selection, null, null);
        } else {
            cursor = null;
            for (String possibleProvider : POSSIBLE_PROVIDERS) {
                cursor = context.getContentResolver().query(Uri.parse(possibleProvider + item), projection, selection, null, null);
                if (cursor != null) {
                    provider = possibleProvider;
                    break;
                }
            }
        }
        return cursor;
    }
}
