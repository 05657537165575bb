/*
 * Keeps a month-title button in step with a scrolling month list. On each scroll it takes a
 * position from the layout manager, chosen by scroll direction, and offsets the adapter's start
 * month by it. It stores the result on the constraints object as the current month. It then writes
 * a formatted title for that month to the button. When scrolling comes to rest, the button's text
 * is announced for accessibility.
 */
package app.di;

import android.text.format.DateUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.Calendar;

public final class MonthScrollListener extends RecyclerView.qmp3gQsHadOZ {
    public final com.google.android.material.datepicker.wfcrmLs9aEgYkit3p4bw69VD9Igp monthAdapter;
    public final com.google.android.material.datepicker.DN6ZtmAkkfRECtcZoVRTBwHhcNrch constraints;
    public final MaterialButton monthButton;

    public MonthScrollListener(com.google.android.material.datepicker.DN6ZtmAkkfRECtcZoVRTBwHhcNrch constraints, com.google.android.material.datepicker.wfcrmLs9aEgYkit3p4bw69VD9Igp monthAdapter, MaterialButton monthButton) {
        this.constraints = constraints;
        this.monthAdapter = monthAdapter;
        this.monthButton = monthButton;
    }

    // Picks the visible month in the scroll direction and shows its title on the button.
    @Override
    public void UHR4ukliiVgwo99Zfp(RecyclerView recyclerView, int dx, int dy) {
        int getOffset;
        // A dx of zero takes the else branch, the same as scrolling forward.
        if (dx < 0) {
            getOffset = ((LinearLayoutManager) this.constraints.fpBgNnQsQJ9cMIDeSYA1UNrkoASa.getLayoutManager()).uOZ167i05k8();
        } else {
            getOffset = ((LinearLayoutManager) this.constraints.fpBgNnQsQJ9cMIDeSYA1UNrkoASa.getLayoutManager()).KW0ZJcM4XUli1jx7();
        }

        Calendar calendar = CalendarUtils.copyOf(this.monthAdapter.zqpBpvOL24ox0npjZH.mjVigpvHYAOwNbUld.mjVigpvHYAOwNbUld);
        // Field 2 is Calendar.MONTH, so the position is an offset in months. For example, a start
        // of January with offset 3 gives April, and overflow past December rolls into the next
        // year.
        calendar.add(2, getOffset);
        this.constraints.UA1zxX9Ly0MhBudidGPWzvfZYMid = new CalendarMonth(calendar);
        Calendar monthStart = CalendarUtils.copyOf(this.monthAdapter.zqpBpvOL24ox0npjZH.mjVigpvHYAOwNbUld.mjVigpvHYAOwNbUld);
        monthStart.add(2, getOffset);
        // Field 5 is Calendar.DAY_OF_MONTH, which pins the title date to the first day of the
        // chosen month.
        monthStart.set(5, 1);
        monthStart = CalendarUtils.copyOf(monthStart);
        monthStart.get(Calendar.MONTH);
        monthStart.get(Calendar.YEAR);
        monthStart.getMaximum(Calendar.DAY_OF_WEEK);
        monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
        long timeInMillis = monthStart.getTimeInMillis();
        String title = DateUtils.formatDateTime(null, timeInMillis, 8228);
        this.monthButton.setText(title);
    }

    @Override
    public void gUNO9DS7SDgtntNwpt47uaEK(int newState, RecyclerView recyclerView) {
        // State 0 is RecyclerView's idle state, so the title is announced once per fling or drag
        // rather than on every scroll frame.
        if (newState == 0) {
            recyclerView.announceForAccessibility(this.monthButton.getText());
        }

    }
}
