/*
 * Fills the two event rows of a simple sheet dialog from the first two calendar events, then fades
 * both rows in. When the dialog's view is bound, it reads the events from EventQueries and builds
 * one CalendarEventTile per row with the model's TimeTextFormatter. Each tile's label, subtitle
 * and tint go into that row's header, content and icon views. Both rows start transparent, and a
 * coroutine on the dialog's workScope runs the fade.
 */
package app.di;
import kotlin.jvm.internal.Lambda;


import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import dralalio.launcher.R;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import dralalio.launcher.dialog.SimpleSheetDialog;

public final class EventItemBinder extends Lambda<Unit> implements Function2<dralalio.launcher.dialog.SimpleSheetDialog, View, Unit> {
    public final CalendarRepository model;

    @Override
    public final Unit invoke(dralalio.launcher.dialog.SimpleSheetDialog obj, View obj2) {
        // The dialog is viewed through its BaseDialog type to reach its context and workScope
        // fields.
        dralalio.launcher.dialog.BaseDialog dialog = (dralalio.launcher.dialog.SimpleSheetDialog) obj;
        View view = (View) obj2;
        dralalio.launcher.ui.LauncherBaseActivity context = dialog.context;
        // The list needs at least two events; the get(0) and get(1) calls below throw for a
        // shorter list.
        List events = EventQueries.getEvents(context);
        View eventContainer_1 = view.findViewById(R.id.event_1);
        View eventContainer_2 = view.findViewById(R.id.event_2);
        TextView headerTextView = (TextView) eventContainer_1.findViewById(R.id.header_text_view);
        TextView contentTextView = (TextView) eventContainer_1.findViewById(R.id.content_text_view);
        ImageView iconImageView = (ImageView) eventContainer_1.findViewById(R.id.icon_image_view);
        TimeTextFormatter formatter = this.model.eventRepository;
        CalendarEvent calendarEvent = (CalendarEvent) events.get(0);
        // The tile turns the raw event into display text and a color, using the dialog's context
        // and the model's formatter.
        CalendarEventTile content = CalendarEventTile.Companion.create(context, formatter, calendarEvent);
        headerTextView.setText(content.label);
        CharSequence subtitle_1 = content.subtitle;
        // A null or empty subtitle hides the content line: visibility 8 is GONE and 0 is VISIBLE.
        // For example, an empty subtitle leaves only the header shown in that row.
        boolean showSecond = !(subtitle_1 == null || subtitle_1.length() == 0);
        contentTextView.setVisibility(showSecond ? 0 : 8);
        if (showSecond) {
            contentTextView.setText(subtitle_1);
        }
        // The tile's slotIndex is passed to ColorStateList.valueOf as a color int, so the icon
        // gets one solid tint in every state.
        ImageViewCompat.setImageTintList(iconImageView, ColorStateList.valueOf(content.slotIndex));
        TextView headerTextView_2 = (TextView) eventContainer_2.findViewById(R.id.header_text_view);
        TextView contentTextView_2 = (TextView) eventContainer_2.findViewById(R.id.content_text_view);
        ImageView iconImageView_2 = (ImageView) eventContainer_2.findViewById(R.id.icon_image_view);
        // The second row repeats the first row's steps with the second event.
        CalendarEvent calendarEvent2 = (CalendarEvent) events.get(1);
        TimeTextFormatter formatter2 = this.model.eventRepository;
        CalendarEventTile tile = CalendarEventTile.Companion.create(context, formatter2, calendarEvent2);
        headerTextView_2.setText(tile.label);
        CharSequence subtitle_2 = tile.subtitle;
        boolean showSecond2 = !(subtitle_2 == null || subtitle_2.length() == 0);
        contentTextView_2.setVisibility(showSecond2 ? 0 : 8);
        if (showSecond2) {
            contentTextView_2.setText(subtitle_2);
        }
        ImageViewCompat.setImageTintList(iconImageView_2, ColorStateList.valueOf(tile.slotIndex));
        // Both rows are made fully transparent before the fade is launched, so they do not flash
        // at full opacity first.
        eventContainer_1.setAlpha(0.0f);
        eventContainer_2.setAlpha(0.0f);
        // Fade both event rows in from the dialog's scope
        EventsFadeInTask fadeIn = new EventsFadeInTask(eventContainer_1, eventContainer_2, null);
        BuildersKt.launch(dialog.workScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, fadeIn);
        return Unit.INSTANCE;
    }

    public EventItemBinder(CalendarRepository m) {
        // Arity 2 matches the two arguments of Function2.invoke.
        super(2);
        this.model = m;
    }
}
