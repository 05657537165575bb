/*
 * A tutorial list row with an optional label and a checkbox whose checked flag lives in the item.
 * bindContent copies the label, the container's visibility and that flag into a ToggleViewHolder.
 * A click on the touch-bounds view nudges the row with a spring and shows a hint toast. Any other
 * click sends the item, the opposite of the current flag and the step to the result callback
 * without changing the flag. toggle() changes the flag later, and view type 11 stops it from being
 * unchecked.
 */
package app.di;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;
import android.widget.Toast;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import app.ItemInfo;

import dralalio.launcher.R;

public final class ToggleTutorialItem extends TextItem2 implements CheckableItem {
    public static final Companion Companion = new Companion();
    public final Context context;
    public boolean checked;
    public final String label;
    public final Listener step;
    public final ResultCallback3 listener;
    public final boolean checkboxVisible;
    public final SpringForce spring;

    public ToggleTutorialItem(Context context, ItemInfo startBehavior, String label, long startTime, Dimension size, ResultCallback3 listener, Listener step, boolean selected, boolean checkboxVisible) {
        // The view type is 11 when the step is enabled and 10 otherwise, and toggle() depends on
        // this.
        super(step.enabled ? 11 : 10, startBehavior, startTime, size);
        this.context = context;
        this.label = label;
        this.listener = listener;
        this.step = step;
        this.checked = selected;
        this.checkboxVisible = checkboxVisible;
        // The final position 0 pulls the row back to its resting offset. Damping 0.5 lets it
        // overshoot and bounce, and stiffness 150 is fairly soft.
        SpringForce springSettings = new SpringForce(0.0f);
        springSettings.setDampingRatio(0.5f);
        springSettings.setStiffness(150.0f);
        this.spring = springSettings;
    }

    @Override
    public final boolean hasSameContent(ListItem oldItem) {
        // The checked flag and the checkbox visibility are compared as well, so a change in either
        // makes the list rebind the row.
        return super.hasSameContent(oldItem) && (oldItem instanceof ToggleTutorialItem) && ((ToggleTutorialItem) oldItem).checked == this.checked && ((ToggleTutorialItem) oldItem).checkboxVisible == this.checkboxVisible;
    }

    @Override
    public final void bindContent(ItemViewHolder holder) {
        // Any other holder type throws before anything is bound.
        if (!(holder instanceof ToggleViewHolder)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        super.bindContent(holder);
        TextView textView = ((ToggleViewHolder) holder).labelView;
        String str = this.label;
        int visibility = 0;
        // A null or empty label hides the view (GONE) and leaves its old text in place; otherwise
        // the view is shown.
        boolean hasLabel = (str == null || str.length() == 0) ? false : true;
        textView.setVisibility(hasLabel ? 0 : 8);
        if (hasLabel) {
            ((ToggleViewHolder) holder).labelView.setText(this.label);
        }
        View view = ((ToggleViewHolder) holder).toggleContainer;
        // A holder without a toggle container only gets its checkbox updated.
        if (view != null) {
            boolean z = this.checkboxVisible;
            view.setVisibility(!z ? 8 : visibility);
        }
        updateChecked((ToggleViewHolder) holder);
    }

    @Override
    public final void updateChecked(ToggleViewHolder holder) {
        holder.checkbox.setChecked(this.checked);
    }

    @Override
    public final void onClick(ActionCallback callback, ItemViewHolder holder, View view) {
        boolean z = true;
        if (view.getId() == R.id.button_touch_bounds) {
            DynamicAnimation.ViewProperty animatedProperty = DynamicAnimation.TRANSLATION_X;
            View view2 = holder.itemView;
            SpringHandleAnimator springHandleAnimator = new SpringHandleAnimator(view2, animatedProperty);
            springHandleAnimator.spring = this.spring;
            // The start velocity is ten times the scaled minimum fling velocity; a minimum of 50
            // gives 500.
            springHandleAnimator.velocity = ViewConfiguration.get(this.context).getScaledMinimumFlingVelocity() * 10.0f;
            springHandleAnimator.start(0.0f);
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.context, R.string.tutorial_drag_handle, 0).show();
            return;
        }
        ResultCallback3 resultCallback3 = this.listener;
        ItemInfo itemBehavior = this.item;
        // The callback receives the requested new state; this.checked stays as it is until
        // toggle() runs.
        if (this.checked) {
            z = false;
        }
        resultCallback3.onResult(itemBehavior, z, this.step);
    }

    @Override
    public final void toggle() {
        // An unchecked item always becomes checked, and a checked type-10 item becomes unchecked.
        boolean z = true;
        // a checked item of view type 11 stays checked
        if (this.checked) {
            z = this.viewType == 11;
        }
        this.checked = z;
    }

    @Override
    public final Listener getStep() {
        return this.step;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
