package com.torrador.hisnmuslim.data;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.db.DBHelper;
import com.torrador.hisnmuslim.services.AlarmReceiver;

import java.util.Calendar;

/**
 * Daily reminder for one zekr: a row of the category_alarm table in the user database (read by
 * index: 0 id, 1 zekr id, 2 hour, 3 minute, 4 type, 5 zekr position) plus a repeating AlarmManager
 * alarm that fires AlarmReceiver. The PendingIntent request code is the zekr id, so cancel finds
 * the same alarm.
 */
public class AlarmNew {

    public int id;
    public int ZekrID;
    public int hour;
    public int minute;
    public int alarmType;
    public int zekrPos;
    Context alarmContext;
    DBHelper helper;

    public AlarmNew(Context context) {
        alarmContext = context;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored alarm of this zekr, or one whose id is 0 when there is none; either way
     * the result keeps this object's context.
     */
    public AlarmNew getAlarmWithID(int zekrID) {
        AlarmNew alarm = new AlarmNew(alarmContext);
        helper = new DBHelper(alarmContext, Utility.DBUser);
        helper.openDataBase();
        Cursor cursor = helper.getDataFromTableBasedOnConditionLimitBy1(Utility.TBAlarms, "ZekarID", zekrID + "");
        // If more than one row comes back, the last one read wins; with none, every field stays 0.
        while (cursor.moveToNext()) {
            alarm.id = cursor.getInt(0);
            alarm.ZekrID = cursor.getInt(1);
            alarm.hour = cursor.getInt(2);
            alarm.minute = cursor.getInt(3);
            alarm.alarmType = cursor.getInt(4);
            alarm.zekrPos = cursor.getInt(5);
        }
        cursor.close();
        helper.close();

        return alarm;
    }

    /**
     * Replaces any stored alarm of this zekr and schedules it every day at hour:minute, starting
     * with the next time that hour:minute comes.
     */
    public long setAlarm(int zekrID, int hour, int minute, int alarmType, int zekrPos) {
        helper = new DBHelper(alarmContext, Utility.DBUser);
        helper.openDataBase();
        // Deleting first keeps at most one row per zekr, so calling this again only reschedules.
        helper.removeItemFromTable(zekrID + "", "ZekarID", Utility.TBAlarms);
        ContentValues values = new ContentValues();
        values.put("ZekarID", zekrID);
        values.put("Hour", hour);
        values.put("Minute", minute);
        values.put("AlarmType", alarmType);
        values.put("ZekrPos", zekrPos);
        long rowID = helper.insertInToTable(values, Utility.TBAlarms);
        helper.close();

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // A time already passed today, or exactly now, moves to tomorrow. At 08:00 a 07:30 alarm
        // first fires tomorrow at 07:30, not straight away.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis())
            calendar.add(Calendar.DAY_OF_MONTH, 1);

        AlarmManager alarmManager = (AlarmManager) alarmContext.getSystemService(Context.ALARM_SERVICE);
        // A new alarm with an equal PendingIntent replaces the old one, so no alarm is doubled.
        // Since API 19 repeating alarms are inexact and may fire a little late.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, getPendingIntent(zekrID));

        return rowID;
    }

    public void cancelAlarmWithID(int zekrID) {
        PendingIntent pendingIntent = getPendingIntent(zekrID);
        AlarmManager alarmManager = (AlarmManager) alarmContext.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        // Cancelling the PendingIntent too means a later getBroadcast builds a fresh one.
        pendingIntent.cancel();

        helper = new DBHelper(alarmContext, Utility.DBUser);
        helper.openDataBase();
        helper.removeItemFromTable(zekrID + "", "ZekarID", Utility.TBAlarms);
        helper.close();
    }

    private PendingIntent getPendingIntent(int zekrID) {
        Intent intent = new Intent(alarmContext, AlarmReceiver.class);
        // AlarmReceiver reads this extra; a missing one comes out as 0.
        intent.putExtra("zekr_id", zekrID);
        // Extras take no part in PendingIntent matching, so the request code is what keeps one
        // zekr's alarm apart from another's.
        return PendingIntent.getBroadcast(alarmContext, zekrID, intent, Utility.getFlagOfPendingIntent());
    }
}
