/*
 * Builds a contact icon drawable for an action string. When CountDrawable.Lookup maps the action
 * to a label, the label is drawn as a CountDrawable using a typeface from the font provider.
 * Otherwise a generic person icon is wrapped in a BadgeDrawable. Both paths receive the same
 * subtitle pair. The view attacher field is read by ContactViewAttacher to handle clicked views.
 */
package app.di;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;

import dralalio.launcher.R;
import kotlin.Pair;
import dralalio.launcher.ui.LauncherBaseActivity;

public final class ContactIconFactory {
    public final Context context;
    public final ActionRunner placeholderStyle;
    public final ClockSource2 fontProvider;
    /**
     * Read from outside this class by ContactViewAttacher, which forwards a clicked view to its
     * openPlayStore method.
     */
    public final LauncherIconCache viewAttacher;

    public ContactIconFactory(boolean badgeEnabled, LauncherBaseActivity context, PurchaseScreenConfig availabilityChecker, ActionRunner placeholderStyle, ClockSource2 fontProvider, LauncherIconCache viewAttacher) {
        this.context = context;
        this.placeholderStyle = placeholderStyle;
        this.fontProvider = fontProvider;
        this.viewAttacher = viewAttacher;
    }

    /**
     * A null label from the lookup is the only case that leads to the BadgeDrawable. Any non-null
     * label, including an empty one, produces a CountDrawable.
     */
    public final Drawable createItem(String action, Pair<Integer, Integer> subtitle) {
        CountDrawable.Companion.getClass();
        String label = CountDrawable.Lookup.find(action);
        if (label == null) {
            // No label for this action: fall back to the generic person icon
            // AppCompatResources.getDrawable, inlined: the AppCompat resource manager's drawable
            ResourceManagerInternal instance = ResourceManagerInternal.get();
            Drawable icon = instance.getDrawable(this.context, R.drawable.ic_person);
            return new BadgeDrawable(this.context, icon, subtitle, 0.7222222f);
        }
        // The typeface is fetched from the font provider on every call and is not kept in a field.
        Typeface typeface = this.fontProvider.getFontSet().getTypeface(true, true);
        return new CountDrawable(label, subtitle, typeface, false, 0.0f, true, 48);
    }

    /** A user review the purchase screen shows: its author, text and star rating. */
    public static final class Review {
        public final String author;
        public final String text;
        public final int rating;

        public Review(String author, String text, int rating) {
            this.author = author;
            this.text = text;
            this.rating = rating;
        }
    }
}
