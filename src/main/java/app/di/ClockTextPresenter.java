/*
 * Produces the clock and date text shown to the rest of the app and tells registered listeners
 * whenever the time, time zone or 12/24-hour setting changes. The constructor resolves the time
 * zone, builds the format patterns, registers a broadcast receiver for time ticks, time sets and
 * zone changes, and registers a settings observer. Each of these events funnels into notifyTick,
 * which advances the shared calendar, rebuilds currentText and calls every listener. Lifecycle
 * callbacks gate this: ticks are ignored until onStart sets started, and onStop unregisters the
 * receiver and clears started.
 */
package app.di;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.DateFormat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ClockTextPresenter implements PromptSettings, TimeTextFormatter, AnalyticsTracker.LifecycleCompanion {
   public static final ClockTextPresenter.Companion Companion = new ClockTextPresenter.Companion();
   /**
    * Shared by every formatter call and advanced only in notifyTick, so between ticks it holds the
    * time of the last tick.
    */
   public Calendar calendar;

   public String datePattern;
   public final Context context;
   public CharSequence currentText;
   /**
    * When non-null, the short text shows this hour at minute zero instead of the live clock.
    */
   public Integer fixedHour;
   public boolean receiverRegistered;
   public final String separator;
   public String shortTimePattern;
   public boolean started;
   public final BroadcastReceiver timeTickReceiver;
   public String timePattern;
   /**
    * Offset from UTC in milliseconds, taken at the moment of the last zone update.
    */
   public int zoneOffset;
   public final ArrayList<TimeTextFormatter.TimeListener> listeners;
   public final Handler handler;

   public ClockTextPresenter(Context context, AnalyticsTracker analyticsTracker, AppLifecycle appLifecycle) {
      this.context = context;
      this.listeners = new ArrayList<>();
      this.handler = new Handler(Looper.getMainLooper());
      // Created before registration, but registered only at the end of the constructor and never
      // unregistered by onStop.
      ContentObserver observer = new ClockTextPresenter.TimeSettingsObserver(this.handler);
      this.timeTickReceiver = new BroadcastReceiver() {
         @Override
         public final void onReceive(Context receiverContext, Intent intent) {
            // Zone-change broadcasts carry the new zone id, so the calendar is rebuilt with it
            // before the tick is delivered.
            if (Intrinsics.areEqual("android.intent.action.TIMEZONE_CHANGED", intent.getAction())) {
               ClockTextPresenter.this.updateTimeZone(intent.getStringExtra("time-zone"));
            }

            ClockTextPresenter.this.notifyTick();
         }
      };
      this.separator = "–";
      this.updateTimeZone(null);
      this.updatePatterns();
      this.register();
      // started is still false here, so this is the only text built before onStart.
      this.currentText = this.buildCurrentText();
      appLifecycle.getLifecycle().addObserver(this);
      // register() has just set receiverRegistered, so this check passes whenever the constructor
      // reaches it.
      if (this.receiverRegistered) {
         this.context.getContentResolver().registerContentObserver(Settings.System.getUriFor("time_12_24"), true, observer);
      }

      analyticsTracker.getListeners().addItem(this);
   }

   /**
    * The flag keeps the receiver from being registered twice when both the constructor and onStart
    * call this.
    */
   public final void register() {
      if (!this.receiverRegistered) {
         this.receiverRegistered = true;
         IntentFilter filter = new IntentFilter();
         filter.addAction("android.intent.action.TIME_TICK");
         filter.addAction("android.intent.action.TIME_SET");
         filter.addAction("android.intent.action.TIMEZONE_CHANGED");
         // Passing the main-looper handler makes onReceive run on the main thread.
         this.context.registerReceiver(this.timeTickReceiver, filter, null, this.handler);
         // Re-reads the default zone so a zone change that happened while unregistered is picked
         // up.
         this.updateTimeZone(null);
      }

   }

   public final void updatePatterns() {
      Locale locale = Locale.getDefault();
      String skeleton;
      if (DateFormat.is24HourFormat(this.context)) {
         skeleton = "HH:mm";
      } else {
         skeleton = "h:mm";
      }

      // The skeleton is localized, for example "h:mm" can become "h:mm a" in a US locale, which
      // the short pattern then reduces to "h:mm".
      String pattern = DateFormat.getBestDateTimePattern(locale, skeleton);
      this.timePattern = pattern;
      // The short pattern drops the AM/PM marker and all spaces.
      pattern = StringsKt.replace(pattern, "a", "", false);
      this.shortTimePattern = StringsKt.replace(pattern, " ", "", false);
      this.datePattern = DateFormat.getBestDateTimePattern(locale, "EEE, MMMd");
   }

   public final void updateTimeZone(String timeZoneId) {
      TimeZone timeZone;
      if (timeZoneId != null) {
         // TimeZone.getTimeZone returns GMT for an unrecognized id rather than failing.
         timeZone = TimeZone.getTimeZone(timeZoneId);
      } else {
         timeZone = TimeZone.getDefault();
      }

      this.calendar = Calendar.getInstance(timeZone);
      this.zoneOffset = timeZone.getOffset(System.currentTimeMillis());
   }

   public final CharSequence buildCurrentText() {
      Integer hour = this.fixedHour;
      Calendar fixed;
      if (hour != null) {
         int hourValue = hour.intValue();
         // Built from the default time zone and today's date, not from the shared calendar;
         // seconds are left as they were.
         fixed = Calendar.getInstance();
         fixed.set(Calendar.HOUR_OF_DAY, hourValue);
         fixed.set(Calendar.MINUTE, 0);
      } else {
         fixed = null;
      }

      Calendar source;
      if (fixed == null) {
         source = this.calendar;
      } else {
         source = fixed;
      }

      return this.formatShortTime(source);
   }

   // Switches between the live clock and a fixed hour chosen from the platform flags.
   @Override
   public final void toggleFixedHour() {
      // The chosen hour depends only on which build flag is set first in this chain.
      Integer value;
      if (this.fixedHour != null) {
         value = null;
      } else {
         int hour;
         if (BuildFlags.isApi31) {
            hour = 12;
         } else if (BuildFlags.isApi30) {
            hour = 11;
         } else if (BuildFlags.isApi29) {
            hour = 10;
         } else if (BuildFlags.isApi28) {
            hour = 9;
         } else if (!BuildFlags.isApi27 && !BuildFlags.isApi26) {
            if (!BuildFlags.isApi25 && !BuildFlags.isApi24) {
               if (BuildFlags.isApi23) {
                  hour = 6;
               } else {
                  hour = 5;
               }
            } else {
               hour = 7;
            }
         } else {
            hour = 8;
         }

         value = hour;
      }

      this.fixedHour = value;
      // Pushes the new text to listeners at once; nothing changes if started is false.
      this.notifyTick();
   }

   @Override
   public final CharSequence formatCurrentDate() {
      // Shows the date of the last tick, not necessarily the current instant.
      return this.formatDate(this.calendar);
   }

   @Override
   public final CharSequence formatShortTime(Calendar calendar) {
      return DateFormat.format(this.shortTimePattern, calendar);
   }

   @Override
   public final CharSequence formatDate(Calendar calendar) {
      return DateFormat.format(this.datePattern, calendar);
   }

   @Override
   public final CharSequence formatDate(long time) {
      return DateFormat.format(this.datePattern, time);
   }

   @Override
   public final CharSequence formatTime(long time) {
      // Uses the full pattern, so unlike the short text it keeps the AM/PM marker.
      return DateFormat.format(this.timePattern, time);
   }

   @Override
   public final CharSequence getCurrentText() {
      return this.currentText;
   }

   @Override
   public final CharSequence getSeparator() {
      return this.separator;
   }

   @Override
   public final int getZoneOffset() {
      return this.zoneOffset;
   }

   @Override
   public final void addListener(TimeTextFormatter.TimeListener listener) {
      // Duplicates are ignored so a listener is called only once per tick.
      if (!this.listeners.contains(listener)) {
         this.listeners.add(listener);
      }

   }

   @Override
   public final void removeListener(TimeTextFormatter.TimeListener listener) {
      this.listeners.remove(listener);
   }

   public final void notifyTick() {
      // Ticks arriving before onStart or after onStop are dropped.
      if (this.started) {
         long now = System.currentTimeMillis();
         this.calendar.setTimeInMillis(now);
         this.currentText = this.buildCurrentText();
         // Listeners must not add or remove listeners from onTimeChanged, since the list is
         // iterated directly.
         for (TimeTextFormatter.TimeListener listener : this.listeners) {
            listener.onTimeChanged(now);
         }
      }

   }

   @Override
   public final void onStart() {
      this.register();
      // Delivers a fresh tick right away so listeners catch up on time that passed while stopped.
      if (!this.started) {
         this.started = true;
         this.notifyTick();
      }

   }

   @Override
   public final void onStop() {
      if (this.receiverRegistered) {
         this.context.unregisterReceiver(this.timeTickReceiver);
         this.receiverRegistered = false;
      }

      if (this.started) {
         this.started = false;
      }

   }

   @Override
   public final Object onStateChanged(Continuation<? super Unit> continuation) {
      // Patterns are refreshed without notifying listeners; they see the new format on the next
      // tick.
      this.updatePatterns();
      return Unit.INSTANCE;
   }

   public static final class Companion {
   }

   public final class TimeSettingsObserver extends ContentObserver {
      public TimeSettingsObserver(Handler handler) {
         super(handler);
      }

      /**
       * Both overloads do the same work so a 12/24-hour setting change reformats and notifies
       * whichever callback the platform uses.
       */
      @Override
      public final void onChange(boolean selfChange) {
         ClockTextPresenter.this.updatePatterns();
         ClockTextPresenter.this.notifyTick();
      }

      @Override
      public final void onChange(boolean selfChange, Uri uri) {
         ClockTextPresenter.this.updatePatterns();
         ClockTextPresenter.this.notifyTick();
      }
   }
}
