/*
 * Stand-in for Modern Android Preferences (see Preference): a RecyclerView adapter that shows the
 * visible preferences of its current screen, one row each (icon, title, summary, widget). A click on
 * a sub-screen row goes to the screen-change listener when one is set, else the adapter opens the
 * sub-screen itself; goBack returns to the parent screen. Other rows handle their own click. A
 * row with a widget layout (Preference.getWidgetLayoutResource) gets it inflated into its widget
 * frame once, when its holder is made: rows of one widget layout share a view type.
 */
package de.Maxr1998.modernpreferences;

import android.animation.StateListAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class PreferencesAdapter extends RecyclerView.Adapter<PreferencesAdapter.ViewHolder> {

    public interface OnScreenChangeListener {
        /** A sub-screen row was clicked: the listener shows that screen. */
        void onScreenChanged(PreferenceScreen screen);
    }

    public OnScreenChangeListener onScreenChangeListener;
    /** Given to each row's view when it is bound (a clone, as one animator serves one view). */
    public StateListAnimator stateListAnimator;

    private final ArrayDeque<PreferenceScreen> screens = new ArrayDeque<>();
    private final List<Preference> shown = new ArrayList<>();

    public void setRootScreen(PreferenceScreen root) {
        for (PreferenceScreen screen : screens) {
            screen.adapter = null;
        }
        screens.clear();
        openScreen(root);
    }

    public void openScreen(PreferenceScreen screen) {
        PreferenceScreen current = screens.peek();
        if (current != null) {
            current.adapter = null;
        }
        screens.push(screen);
        screen.adapter = this;
        refresh();
    }

    /** Returns to the parent screen; false when the root is shown. */
    public boolean goBack() {
        if (screens.size() <= 1) {
            return false;
        }
        screens.pop().adapter = null;
        getCurrentScreen().adapter = this;
        refresh();
        return true;
    }

    public PreferenceScreen getCurrentScreen() {
        return screens.peek();
    }

    private void refresh() {
        shown.clear();
        PreferenceScreen current = getCurrentScreen();
        for (Preference preference : current.getPreferences()) {
            if (preference.visible) {
                shown.add(preference);
            }
        }
        notifyDataSetChanged();
    }

    void notifyPreferenceChanged(Preference preference) {
        int position = shown.indexOf(preference);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(ViewHolder.createRow(parent.getContext()));
        // The view type is the row's widget layout: rows of one type share their inflated widget.
        if (viewType != Preference.RESOURCE_NOT_SET) {
            holder.widget = LayoutInflater.from(parent.getContext())
                    .inflate(viewType, holder.widgetFrame, false);
            holder.widgetFrame.addView(holder.widget);
            holder.widgetFrame.setVisibility(View.VISIBLE);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return shown.get(position).getWidgetLayoutResource();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Preference preference = shown.get(position);
        if (preference.getWidgetLayoutResource() == Preference.RESOURCE_NOT_SET) {
            holder.widgetFrame.removeAllViews();
            holder.widgetFrame.setVisibility(View.GONE);
            holder.widget = null;
        }
        holder.title.setTypeface(android.graphics.Typeface.DEFAULT);
        holder.itemView.setClickable(true);
        preference.bindViews(holder);
        if (stateListAnimator != null) {
            holder.itemView.setStateListAnimator(stateListAnimator.clone());
        }
        holder.itemView.setOnClickListener(v -> {
            if (preference instanceof PreferenceScreen) {
                if (onScreenChangeListener != null) {
                    onScreenChangeListener.onScreenChanged((PreferenceScreen) preference);
                } else {
                    openScreen((PreferenceScreen) preference);
                }
            } else {
                preference.performClick(holder);
            }
        });
    }

    /**
     * One row: the icon (in its frame) at the start, the title above the summary, the widget frame
     * at the end, laid out by a ConstraintLayout (rows such as a seek bar add views to it and move
     * its parts with ConstraintLayout.LayoutParams).
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewGroup root;
        public final View iconFrame;
        public final ImageView icon;
        public final TextView title;
        public final TextView summary;
        public final FrameLayout widgetFrame;
        public View widget;

        ViewHolder(ConstraintLayout row) {
            super(row);
            root = row;
            iconFrame = row.getChildAt(0);
            icon = (ImageView) ((FrameLayout) iconFrame).getChildAt(0);
            title = (TextView) row.getChildAt(1);
            summary = (TextView) row.getChildAt(2);
            widgetFrame = (FrameLayout) row.getChildAt(3);
        }

        static ConstraintLayout createRow(Context context) {
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    context.getResources().getDisplayMetrics());
            ConstraintLayout row = new ConstraintLayout(context);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            FrameLayout iconFrame = new FrameLayout(context);
            iconFrame.setId(View.generateViewId());
            iconFrame.addView(new ImageView(context), new FrameLayout.LayoutParams(padding * 3 / 2, padding * 3 / 2,
                    Gravity.CENTER));
            TextView title = new TextView(context);
            title.setId(View.generateViewId());
            TextView summary = new TextView(context);
            summary.setId(View.generateViewId());
            FrameLayout widgetFrame = new FrameLayout(context);
            widgetFrame.setId(View.generateViewId());

            int parent = ConstraintLayout.LayoutParams.PARENT_ID;
            ConstraintLayout.LayoutParams iconParams = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            iconParams.startToStart = parent;
            iconParams.topToTop = parent;
            iconParams.bottomToBottom = parent;
            iconParams.setMarginEnd(padding);
            row.addView(iconFrame, iconParams);

            ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.startToEnd = iconFrame.getId();
            titleParams.endToStart = widgetFrame.getId();
            titleParams.topToTop = parent;
            titleParams.bottomToTop = summary.getId();
            titleParams.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED;
            row.addView(title, titleParams);

            ConstraintLayout.LayoutParams summaryParams = new ConstraintLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            summaryParams.startToEnd = iconFrame.getId();
            summaryParams.endToStart = widgetFrame.getId();
            summaryParams.topToBottom = title.getId();
            summaryParams.bottomToBottom = parent;
            row.addView(summary, summaryParams);

            ConstraintLayout.LayoutParams widgetParams = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            widgetParams.endToEnd = parent;
            widgetParams.topToTop = parent;
            widgetParams.bottomToBottom = parent;
            widgetParams.setMarginStart(padding);
            row.addView(widgetFrame, widgetParams);

            row.setClickable(true);
            return row;
        }
    }
}
