/*
 * Stand-in for Modern Android Preferences (see Preference): a RecyclerView adapter that shows the
 * visible preferences of its current screen, one row each (icon, title, summary, widget). A click on
 * a sub-screen row goes to the screen-change listener when one is set, else the adapter opens the
 * sub-screen itself; goBack returns to the parent screen. Other rows handle their own click.
 */
package de.Maxr1998.modernpreferences;

import android.animation.StateListAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
        return new ViewHolder(ViewHolder.createRow(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Preference preference = shown.get(position);
        holder.widgetFrame.removeAllViews();
        holder.widgetFrame.setVisibility(View.GONE);
        holder.widget = null;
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

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView summary;
        public final FrameLayout widgetFrame;
        public View widget;

        ViewHolder(LinearLayout row) {
            super(row);
            icon = (ImageView) row.getChildAt(0);
            LinearLayout texts = (LinearLayout) row.getChildAt(1);
            title = (TextView) texts.getChildAt(0);
            summary = (TextView) texts.getChildAt(1);
            widgetFrame = (FrameLayout) row.getChildAt(2);
        }

        static LinearLayout createRow(Context context) {
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    context.getResources().getDisplayMetrics());
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView icon = new ImageView(context);
            row.addView(icon, new LinearLayout.LayoutParams(padding * 3 / 2, padding * 3 / 2));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(padding, 0, padding, 0);
            texts.addView(new TextView(context));
            texts.addView(new TextView(context));
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(new FrameLayout(context));
            row.setClickable(true);
            return row;
        }
    }
}
