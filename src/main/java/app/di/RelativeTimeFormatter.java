/*
 * Turns a fixed reference timestamp into short relative text such as now, minutes, hours, days or
 * years, or today and tomorrow when day names are on. getRelativeText recomputes only once the
 * clock passes nextUpdateTime, the moment the shown count would next change, and otherwise returns
 * cachedText. nextUpdateTime starts at 0, so the first call always computes. divideDuration
 * supplies the whole units and the leftover milliseconds that set each refresh delay.
 */
package app.di;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateFormat;
import android.text.format.Time;

import dralalio.launcher.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

public final class RelativeTimeFormatter
{
	public final Context context;
	public final long referenceTime;
	public final boolean useDayNames;
	public final boolean showClockTime;

	/**
	 * The last computed text, returned unchanged until nextUpdateTime has passed.
	 */
	public CharSequence cachedText;
	public long nextUpdateTime;

	public static final class DurationParts
	{
		public final int wholeUnits;
		public final long remainderMillis;

		public DurationParts(int w, long r) { wholeUnits = w; remainderMillis = r; }
	}

	/**
	 * For example, a duration of 150000 ms with a 60000 ms unit gives a quotient of 2.5, so 2
	 * whole units and a remainder of 30000 ms.
	 */
	public static DurationParts divideDuration(long dur, long unit)
	{
		double quo = (double) dur / (double) unit;
		int int_part = (int) quo;
		long remainder = (long) ((quo - (double) int_part) * (double) unit);
		return new DurationParts(int_part, remainder);
	}

	// Bit 4 of the mask makes daynames fall back to false; clocktime is always false here.
	public RelativeTimeFormatter(Context c, long time, boolean daynames, int mask)
	{
		this(c, time, (mask & 4) != 0 ? false : daynames, false);
	}

	/** The Kotlin callers' form with the defaults: no day names, no clock time (NotificationPreviewBinder). */
	public RelativeTimeFormatter(Context c, long time)
	{
		this(c, time, false, false);
	}

	public RelativeTimeFormatter(Context c, long time, boolean daynames, boolean clocktime)
	{
		context = c;
		referenceTime = time;
		useDayNames = daynames;
		showClockTime = clocktime;
		cachedText = "";
	}

	public CharSequence getRelativeText()
	{
		final long currentTime = System.currentTimeMillis();
		if (currentTime > nextUpdateTime) {
			final long referenceTime = this.referenceTime;
			final long diff = Math.abs(currentTime - referenceTime);
			final Context context = this.context;
			// True when the reference time is at or before now; it picks both the plurals resource
			// and which side of the remainder sets the refresh.
			final boolean in_future = currentTime >= referenceTime;

			CharSequence text;

			// Refreshes at the next local midnight. A reference on the same calendar day reads as
			// today; otherwise the text is the one-day quantity or the tomorrow string, depending
			// on in_future.
			if (useDayNames && diff < 86400_000L /* 24 hours */) {
				Calendar currentCal = Calendar.getInstance();
				currentCal.setTimeInMillis(currentTime);
				CalendarUtils.clearTime(currentCal);
				currentCal.add(Calendar.DAY_OF_YEAR, 1);
				this.nextUpdateTime = currentCal.getTimeInMillis();

				Calendar currentDayCal = Calendar.getInstance();
				Calendar referenceDayCal = Calendar.getInstance();
				currentDayCal.setTimeInMillis(currentTime);
				referenceDayCal.setTimeInMillis(referenceTime);
				final boolean sameday = currentDayCal.get(Calendar.DAY_OF_YEAR) == referenceDayCal.get(Calendar.DAY_OF_YEAR)
						&& currentDayCal.get(Calendar.YEAR) == referenceDayCal.get(Calendar.YEAR);
				if (sameday) {
					text = context.getString(R.string.time_today);
				} else {
					if (in_future) {
						text = String.format(context.getResources().getQuantityString(R.plurals.duration_days_shortest, 1), 1);
					} else {
						text = context.getString(R.string.time_tomorrow);
					}
				}
			}
			else if (diff < 60_000L /* 1 minute */) {
				DurationParts diffMinutes = divideDuration(diff, 60_000);
				// Under one minute wholeUnits is 0 and the remainder equals diff. For example, a
				// 20 s diff refreshes 40 s later once the reference time has passed, else 20 s later.
				this.nextUpdateTime = currentTime + (in_future ? 60_000 - diffMinutes.remainderMillis : diffMinutes.remainderMillis);
				text = context.getResources().getString(R.string.now_string_shortest);
			}
			else if (diff < 3600_000L /* 1 hour */) {
				// With a diff of 130000 ms, wholeUnits is 2 and the remainder is 10000 ms. The
				// text refreshes 50 s later when in_future is true and 10 s later otherwise.
				DurationParts diffMinutes = divideDuration(diff, 60_000);
				this.nextUpdateTime = currentTime + (in_future ? 60_000 - diffMinutes.remainderMillis : diffMinutes.remainderMillis);
				final int res = in_future ? R.plurals.duration_minutes_shortest : R.plurals.duration_minutes_shortest_future;
				text = String.format(context.getResources().getQuantityString(res, diffMinutes.wholeUnits), diffMinutes.wholeUnits);
			}
			else if (diff < 86400_000L /* 24 hours */) {
				DurationParts diffHours = divideDuration(diff, 3600_000);
				this.nextUpdateTime = currentTime + (in_future ? 3600_000 - diffHours.remainderMillis : diffHours.remainderMillis);
				// The clock time replaces the hour count only when the reference lies ahead of
				// now. It is formatted in 12-hour or 24-hour style to match the device setting.
				if (showClockTime && !in_future) {
					final boolean is24h = DateFormat.is24HourFormat(context);
					text = DateFormat.format(is24h ? "HH:mm" : "h:mm a", referenceTime);
				} else {
					final int res = in_future ? R.plurals.duration_hours_shortest : R.plurals.duration_hours_shortest_future;
					text = String.format(context.getResources().getQuantityString(res, diffHours.wholeUnits), diffHours.wholeUnits);
				}
			}
			else if (diff < 31449600_000L /* 364 days */) {
				final TimeZone tz = TimeZone.getDefault();
				// The offsets in seconds make the Julian day numbers local calendar days; Math.max
				// keeps the count at least 1.
				final int currentDay = Time.getJulianDay(currentTime, tz.getOffset(currentTime) / 1000);
				final int referenceDay = Time.getJulianDay(referenceTime, tz.getOffset(referenceTime) / 1000);
				final int diffDays = Math.max(Math.abs(currentDay - referenceDay), 1);

				// For a 60 h diff spanning two calendar days, diffDays is 2 and the next refresh
				// comes (2.5 − 2) × 24 h = 12 h later.
				this.nextUpdateTime = currentTime + (long) (((double) diff / 86400_000.0 - (double) diffDays) * 86400_000.0);

				// A one-day gap to a reference ahead of now reads as tomorrow instead of "1 day".
				if (diffDays == 1 && !in_future) {
					text = context.getString(R.string.time_tomorrow);
				} else {
					final int res = in_future ? R.plurals.duration_days_shortest : R.plurals.duration_days_shortest_future;
					text = String.format(context.getResources().getQuantityString(res, diffDays), diffDays);
				}
			}
			else {
				// Years here are counted in 364-day units, matching the upper bound of the day
				// branch.
				DurationParts diffYears = divideDuration(diff, 31449600_000L /* 364 days */);
				this.nextUpdateTime = currentTime + (in_future ? 31449600_000L - diffYears.remainderMillis : diffYears.remainderMillis);
				final int res = in_future ? R.plurals.duration_years_shortest : R.plurals.duration_years_shortest_future;
				text = String.format(context.getResources().getQuantityString(res, diffYears.wholeUnits), diffYears.wholeUnits);
			}

			this.cachedText = text;
		}
		return cachedText;
	}

	public static final class Companion {}
	public static final Companion Companion = new Companion();
}
