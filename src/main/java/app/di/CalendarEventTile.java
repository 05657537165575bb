/*
 * Builds one list tile for one day of a calendar event. The constructor derives everything the
 * tile shows. It produces a label that carries an "(n/m)" day counter for multi-day events. Start
 * and end times appear only on the first and last days of a timed event. The subtitle holds the
 * time range, the time relative to now and an optional location line with an inline icon. The list
 * machinery then uses areItemsSame to match tiles by event id, areContentsSame to compare their
 * text, and compareTo to order them among other tiles. equals and hashCode rest on the label and
 * subtitle only.
 */
package app.di;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import androidx.core.content.ContextCompat;

import dralalio.launcher.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tile showing one day of a calendar event.
 */
public final class CalendarEventTile extends WeatherCalendarDialog.TileItem
{
	/**
	 * Holds the create factory for single-day events.
	 */
	public static final Companion Companion = new Companion();
	public final long startMillis;
	public final CalendarEvent event;
	public final String label;
	/**
	 * Null when no start time is shown on this day's tile, either because the event is all-day or
	 * because this is not its first day.
	 */
	public final Long dayStart;
	/**
	 * Null when no end time is shown on this day's tile, either because the event is all-day or
	 * because this is not its last day.
	 */
	public final Long dayEnd;
	public final SpannableStringBuilder subtitle;
	public final TimeTextFormatter dateFormatter;
	public final int slotIndex;
	/**
	 * True when this day's tile shows a start or an end time; compareTo uses it to place untimed
	 * tiles before timed ones.
	 */
	public final boolean hasTimes;

	public CalendarEventTile(Context ctx, TimeTextFormatter df, CalendarEvent event, long startMillis, int index)
	{
		super(startMillis, 3);
		this.dateFormatter = df;
		this.event = event;
		this.startMillis = startMillis;
		this.slotIndex = event.slotIndex;
		// Constructed only for its side effects; the instance is discarded.
		Integer.valueOf(slotIndex);

		final long endMillis = event.endMillis;
		final long eventStartTime = event.startMillis;
		final String eventName = event.title;
		final boolean allday = event.allDay;
		String labelText;
		Long start, end;

		// May span multiple days:
		final int numberOfDays = event.lastIndex;
		// Take an event with lastIndex 2, which spans three days. The tile at index 1 gets "Title
		// (2/3)" and neither time, since the start appears only at index 0 and the end only at
		// index 2.
		if (numberOfDays > 0) {
			labelText = eventName + " (" + (index+1) + "/" + (numberOfDays + 1) + ")";
			start = !allday && index == 0 ? eventStartTime : null;
			end = !allday && index == numberOfDays ? endMillis : null;
		} else {
			labelText = eventName;
			start = allday ? null : eventStartTime;
			end = allday ? null : endMillis;
		}
		this.label = labelText;
		this.dayStart = start;
		this.dayEnd = end;

		final boolean hasTimes = start != null || end != null;
		this.hasTimes = hasTimes;

		SpannableStringBuilder mDescription = null;

		// Time period representation:
		final String location = event.eventLocation;
		final boolean hasLocation = !android.text.TextUtils.isEmpty(location);
		final boolean hasDescription = hasTimes || hasLocation;

		if (hasDescription) {
			mDescription = new SpannableStringBuilder();

			// The time text takes one of three forms: "start, separator, end", the start alone, or
			// the localized "until" string wrapping the end.
			if (start != null && end != null) {
				final String startText = df.formatTime(start).toString();
				mDescription.append(startText);
				mDescription.append(df.getSeparator());
				mDescription.append(df.formatTime(end));
			} else if (start != null) {
				final String startText = df.formatTime(start).toString();
				mDescription.append(startText);
			} else if (end != null) {
				final String untilTime = df.formatTime(end).toString();
				final String endText = ctx.getString(R.string.calendar_event_until, untilTime);
				mDescription.append(endText);
			}

			if (start != null) {
				// The mask 12 has bit 4 set, so day names stay off whatever the flag passed in.
				RelativeTimeFormatter timeFormatter = new RelativeTimeFormatter(ctx, start, false, 12);
				mDescription.append(" \u2022 ");
				mDescription.append(timeFormatter.getRelativeText());
			}

			if (hasLocation) {
				// The location goes on its own line after a one-space placeholder that carries the
				// icon span.
				mDescription.append('\n');

				final int locationIconRes = R.drawable.ic_location_on_24dp;

				final float iconBaseline = 1.8f;
				final Drawable drawable = ContextCompat.getDrawable(ctx, locationIconRes);
				mDescription.append(" ", new CenteredIconSpan(drawable, iconBaseline, true), 0);
				mDescription.append(location);
			}
		}
		this.subtitle = mDescription;
	}

	@Override
	public boolean areItemsSame(Object other)
	{
		// Matches on event id alone, so the day tiles of one multi-day event all count as the same
		// item.
		return other instanceof CalendarEventTile &&
		event.eventId == ((CalendarEventTile)other).event.eventId;
	}

	public static final class Companion {
		/**
		 * Accepts only events whose lastIndex is 0 and builds their tile for index 0 at the
		 * event's start; any other event throws IllegalArgumentException.
		 */
		public static CalendarEventTile create(Context ctx, TimeTextFormatter df, CalendarEvent event) {
			final boolean first_day = event.lastIndex == 0;
			if (!first_day) {
				throw new IllegalArgumentException("Failed requirement.");
			}
			return new CalendarEventTile(ctx, df, event, event.startMillis, 0);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.calendar_tile_event;
	}

	@Override
	public boolean areContentsSame(Object filler0) {
		// Throws instead of returning false when the other object is not an event tile.
		if (!(filler0 instanceof CalendarEventTile)) {
			throw new IllegalArgumentException("Failed requirement.");
		}
		CalendarEventTile filler = (CalendarEventTile) filler0;

		CharSequence labelText = filler.label;
		if (!Intrinsics.areEqual(label, labelText)) {
			return false;
		}
		if (!Intrinsics.areEqual(subtitle, filler.subtitle)) {
			return false;
		}

		return true;
	}

	@Override
	public boolean equals(Object filler) {
		return filler instanceof CalendarEventTile &&
		areContentsSame((CalendarEventTile) filler);
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields equals compares through areContentsSame; a null subtitle
		// contributes 0.
		int result = label.hashCode();
		result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
		return result;
	}

	@Override
	public int compareTo(Object fillerItem) { WeatherCalendarDialog.TileItem fillerParam = (WeatherCalendarDialog.TileItem) fillerItem;
		// Ordering runs in a fixed sequence: the base class order first, then untimed before
		// timed, then start, end and event id. A different tile type that ties on the base order
		// throws.
		int result = super.compareTo(fillerParam);
		if (result != 0) return result;

		if (!(fillerParam instanceof CalendarEventTile)) {
			throw new IllegalArgumentException("Failed requirement.");
		}
		final CalendarEventTile filler = (CalendarEventTile) fillerParam;

		result = Boolean.compare(hasTimes, filler.hasTimes);
		if (result != 0) return result;

		result = Long.compare(event.startMillis, filler.event.startMillis);
		if (result != 0) return result;

		result = Long.compare(event.endMillis, filler.event.endMillis);
		if (result != 0) return result;

		result = Long.compare(event.eventId, filler.event.eventId);
		if (result != 0) return result;

		return result;
	}
}
