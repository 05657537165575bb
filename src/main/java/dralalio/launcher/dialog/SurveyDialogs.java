/*
 * SurveyDialogs builds the description of a list dialog from a builder action, hands it to the
 * dialog host and reports the chosen keys when the dialog is dismissed. The constructor only
 * stores the context, payload and builder action; each buildResult call runs that action on a
 * fresh Builder, requires a title, freezes the builder's fields into a BuilderResult and stores it
 * with the keys of the items that start checked. collect builds and wraps the result for the host,
 * and onDismissed later passes the stored key list to the result's callback. The Builder's static
 * helpers fill in defaults from bit masks and funnel into addItem, addMessage or the button
 * methods, each of which appends one SheetAdapter item.
 */
package dralalio.launcher.dialog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.di.AbstractCollector;
import app.di.DialogHostContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.di.ProSource;
import app.di.ActionRunner;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import dralalio.launcher.R;
import dralalio.launcher.ui.ButtonDefaultBackground;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * ItemId is the type of the item keys that the selection callback receives; the builder's item
 * methods take keys as plain Object, so the type is not checked when items are added.
 */
public class SurveyDialogs<ItemId> extends AbstractCollector {

    /**
     * Walks the items in order and keeps the key of each AsyncIconItem whose checked flag is set,
     * skipping every other item kind and any checked item whose key is null. An empty iterable
     * gives an empty list. Each element is cast to SheetItem, so any other element type fails with
     * ClassCastException.
     */
    public static ArrayList collectCheckedKeys(Iterable iterable) {
        ArrayList collected = new ArrayList();
        for (SheetAdapter.SheetItem item : (Iterable<? extends SheetAdapter.SheetItem>)iterable) {
            Object key = null;
            if (item instanceof SheetAdapter.AsyncIconItem) {
                SheetAdapter.AsyncIconItem asyncItem = (SheetAdapter.AsyncIconItem) item;
                if (asyncItem.checked) {
                    key = asyncItem.key;
                }
            }
            if (key != null) {
                collected.add(key);
            }
        }
        return collected;
    }

    /**
     * Inner, not static, so each builder belongs to the SurveyDialogs that created it; buildResult
     * reads its public fields once builderAction has run.
     */
    public class Builder {
        public boolean showProBadge;
        public CharSequence title;
        public boolean ignoreSelectionOnDismiss;
        public Function2<? super SurveyDialogs<ItemId>, ? super Collection<? extends ItemId>, Unit> selectionCallback;
        /**
         * Counts createIndexedItem calls: the first call gets index 0, and after three calls the
         * value 3 goes into the BuilderResult.
         */
        public int gradientDrawableCount;
        public Object backStackGroupTag;
        public final Context context;
        /**
         * Ordered dialog content; each add method passes items.size() to the new item, so an
         * item's stored position equals its index in this list.
         */
        public final ArrayList items;
        public final boolean tintSmallImage;
        public boolean closeOnSelection;
        /** The sheet this builder builds (the button lambdas close it: ShowDialogAction). */
        public final SurveyDialogs<ItemId> sheet = SurveyDialogs.this;

        /**
         * Starts with no title, no callback and ignoreSelectionOnDismiss false; setTitle or
         * setTitleRes must be called before buildResult returns.
         */
        public Builder(Context context) {
            this.context = context;
            this.items = new ArrayList();
            this.tintSmallImage = true;
            this.closeOnSelection = true;
        }

        /**
         * Adds the text as a left-aligned message, because centered is false.
         */
        public static void addMessageRes(SurveyDialogs.Builder builder, int resId) {
            builder.addMessage(builder.context.getText(resId), false);
        }

        /**
         * Setting ignoreSelectionOnDismiss means a dismiss with no pending selection does not call
         * the wrapped callback.
         */
        public static void setSingleSelectionCallback(SurveyDialogs.Builder builder, Function2 callback) {
            builder.selectionCallback = new SingleSelectionCallback(callback);
            builder.ignoreSelectionOnDismiss = true;
        }

        public static void addPositiveButtonRes(SurveyDialogs.Builder builder, int textRes, Function1 action) {
            builder.addPositiveButton(builder.context.getText(textRes), null, action);
        }

        /**
         * Sets showProBadge and asks the runner for button data with the FEATURE_PREVIEW source;
         * the primary text becomes the button label, the secondary text its subtitle, and the
         * click handler holds the whole data object.
         */
        public static void addProUpgradeButton(SurveyDialogs.Builder builder, ActionRunner proUpgrade) {
            builder.showProBadge = true;
            ActionRunner.PurchaseButtonData buttonInfo = proUpgrade.createButtonData(false, ProSource.FEATURE_PREVIEW);
            CharSequence text = buttonInfo.primaryText;
            ProUpgradeClickHandler clickHandler = new ProUpgradeClickHandler(buttonInfo);
            builder.addPositiveButton(text, buttonInfo.secondaryText, clickHandler);
        }

        /**
         * titleRes and subtitleRes are not used here; only the resolved title and subtitle reach
         * addItem, and the item is always enabled.
         */
        public static void addEnabledItem(SurveyDialogs.Builder builder, int kind, Object key, int titleRes, CharSequence title, int subtitleRes, CharSequence subtitle, Function3 iconLoader, Function2 callback, boolean checked) {
            builder.addItem(kind, key, title, subtitle, iconLoader, callback, checked, true);
        }

        /**
         * With ignoreSelectionOnDismiss false, every dismiss after a build passes the current key
         * collection to this callback.
         */
        public static void setMultiSelectionCallback(SurveyDialogs.Builder builder, Function2 callback) {
            builder.selectionCallback = callback;
            builder.ignoreSelectionOnDismiss = false;
        }

        /**
         * An answer item (the survey's form, PhoneOveruseDialogSetup): its title from titleRes unless given, no
         * selection indicator; set bits of mask mark the arguments that take their default value (title from
         * titleRes, subtitle from subtitleRes, no icon, not checked, enabled).
         */
        public static void addItem$default(SurveyDialogs.Builder builder, Object key, int titleRes, CharSequence title, int subtitleRes, CharSequence subtitle, Function3 iconLoader, boolean checked, int mask) {
            // Example: mask 124 (4+8+16+32+64) gives the title from titleRes, forces subtitleRes
            // to 0 so the subtitle is null, and yields no icon and unchecked.
            CharSequence resolvedTitle = (mask & 4) != 0 ? builder.context.getText(titleRes) : title;
            int resolvedSubtitleRes = (mask & 8) != 0 ? 0 : subtitleRes;
            CharSequence resolvedSubtitle = (mask & 16) != 0
                    ? resolvedSubtitleRes == 0 ? null : builder.context.getText(resolvedSubtitleRes)
                    : subtitle;
            Function3 resolvedIconLoader = (mask & 32) != 0 ? null : iconLoader;
            boolean resolvedChecked = (mask & 64) != 0 ? false : checked;
            // Always kind 4 with no click callback and enabled, whatever the mask.
            builder.addItem(4, key, resolvedTitle, resolvedSubtitle, resolvedIconLoader, null, resolvedChecked, true);
        }

        /** The note under the answers that marks the sheet as part of a program (the survey's wellbeing initiative), centred. */
        public static void showProBadge$default(SurveyDialogs.Builder builder, int textRes) {
            builder.addMessage(builder.context.getText(textRes), true);
        }

        /**
         * The listener gets the sheet and the chosen key, or null when the sheet closes without one (a declined
         * answer has no key); it runs once, when the sheet is dismissed, chosen or not.
         */
        public static void setResultListener$default(SurveyDialogs.Builder builder, Function2 listener) {
            // Only the first key is passed on: an empty collection gives null, and with two keys
            // the second is dropped.
            builder.selectionCallback = (sheet, keys) -> {
                listener.invoke(sheet, CollectionsKt.firstOrNull((Iterable) keys));
                return Unit.INSTANCE;
            };
            builder.ignoreSelectionOnDismiss = false;
        }

        // Set bits of mask mark the arguments that take their default value.
        public static void addActionItem$default(SurveyDialogs.Builder builder, Object key, int titleRes, CharSequence title, int subtitleRes, CharSequence subtitle, Function3 iconLoader, Function1 action, int mask) {
            // Bit 2 forces the title resource to 0 before bit 4 reads it, so both bits together
            // look up resource 0.
            int resolvedTitleRes = (mask & 2) != 0 ? 0 : titleRes;
            CharSequence resolvedTitle = (mask & 4) != 0 ? builder.context.getText(resolvedTitleRes) : title;
            if ((mask & 8) != 0) {
                subtitleRes = 0;
            }
            ItemClickCallback callback = null;
            CharSequence resolvedSubtitle = (mask & 16) != 0
                    ? subtitleRes == 0 ? null : builder.context.getText(subtitleRes)
                    : subtitle;
            Function3 resolvedIconLoader = (mask & 32) != 0 ? null : iconLoader;
            Function1 resolvedAction;
            if ((mask & 64) != 0) {
                resolvedAction = null;
            } else {
                resolvedAction = action;
            }
            boolean enabled = (mask & 128) != 0;
            // An item with no action keeps a null callback instead of a wrapper around null.
            if (resolvedAction != null) {
                callback = new ItemClickCallback(resolvedAction);
            }
            builder.addItem(4, key, resolvedTitle, resolvedSubtitle, resolvedIconLoader, callback, false, enabled);
        }

        /**
         * Touches no builder state; it only wraps the size in a ThumbnailLoader with a null second
         * argument.
         */
        public static ThumbnailLoader createSpacerItem(int size) {
            return new ThumbnailLoader(size, null);
        }

        /**
         * Adds an unchecked kind-3 (checkbox) item with no click callback; bit 16 drops the
         * subtitle and bit 32 drops the icon loader.
         */
        public static void addCheckboxItem$default(SurveyDialogs.Builder builder, Object obj, String str, String str2, Function3 function3, int i) {
            CharSequence title = (i & 4) != 0 ? builder.context.getText(0) : str;
            String str3;
            if ((i & 16) != 0) {
                str3 = null;
            } else {
                str3 = str2;
            }
            if ((i & 32) != 0) {
                function3 = null;
            }
            addEnabledItem(builder, 3, obj, 0, title, 0, str3, function3, null, false);
        }

        /**
         * Adds a kind-2 (radio) item through addEnabledItem; bits 32, 64 and 128 drop the icon
         * loader, drop the callback and clear checked.
         */
        public static void addRadioItem$default(SurveyDialogs.Builder builder, Object key, int titleRes, CharSequence title, int subtitleRes, Function3 iconLoader, Function2 callback, boolean checked, int mask) {
            if ((mask & 2) != 0) {
                titleRes = 0;
            }
            CharSequence resolvedTitle = (mask & 4) != 0 ? builder.context.getText(titleRes) : title;
            if ((mask & 8) != 0) {
                subtitleRes = 0;
            }
            CharSequence subtitle = (mask & 16) != 0
                    ? subtitleRes == 0 ? null : builder.context.getText(subtitleRes)
                    : null;
            Function3 resolvedIconLoader = (mask & 32) != 0 ? null : iconLoader;
            Function2 resolvedCallback = (mask & 64) != 0 ? null : callback;
            boolean resolvedChecked = (mask & 128) != 0 ? false : checked;
            addEnabledItem(builder, 2, key, titleRes, resolvedTitle, subtitleRes, subtitle, resolvedIconLoader, resolvedCallback, resolvedChecked);
        }

        /**
         * Adds a kind-1 (switch) item; the mask has no bit for checked, so the value given is
         * always used.
         */
        public static void addSwitchItem$default(SurveyDialogs.Builder builder, Object key, int titleRes, int subtitleRes, String subtitle, Function3 iconLoader, Function2 callback, boolean checked, int mask) {
            if ((mask & 2) != 0) {
                titleRes = 0;
            }
            CharSequence title = (mask & 4) != 0 ? builder.context.getText(titleRes) : null;
            if ((mask & 8) != 0) {
                subtitleRes = 0;
            }
            CharSequence resolvedSubtitle = (mask & 16) != 0
                    ? subtitleRes == 0 ? null : builder.context.getText(subtitleRes)
                    : subtitle;
            Function3 resolvedIconLoader = (mask & 32) != 0 ? null : iconLoader;
            Function2 resolvedCallback = (mask & 64) != 0 ? null : callback;
            addEnabledItem(builder, 1, key, titleRes, title, subtitleRes, resolvedSubtitle, resolvedIconLoader, resolvedCallback, checked);
        }

        /**
         * The labels follow the current state: when enabled, the positive button reads keep
         * enabled and the negative reads disable; when disabled, enable and keep disabled. The
         * positive button is added first, so it comes before the negative one in items.
         */
        public final void addEnableDisableButtons(Function0 condition, Function1 action, boolean enabled) {
            addPositiveButtonRes(
                    this,
                    enabled ? R.string.button_keep_enabled : R.string.button_enable,
                    new InverseToggleClickHandler(condition, action, enabled));
            addNegativeButtonRes(
                    enabled ? R.string.button_disable : R.string.button_keep_disabled,
                    new ToggleClickHandler(condition, action, enabled));
        }

        /**
         * Replaces, in place, each AsyncIconItem whose key equals the given key and whose checked
         * flag is clear, so duplicate keys are all handled. set does not change the list size, so
         * the enhanced for loop keeps running without ConcurrentModificationException.
         */
        public final void replaceMatchingItem(ItemId key) {
            int index = 0;
            for (Object obj : items) {
                int index2 = index + 1;
                // The index can only go negative after an int overflow past Integer.MAX_VALUE
                // items, which throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                SheetAdapter.SheetItem item = (SheetAdapter.SheetItem) obj;
                if (item instanceof SheetAdapter.AsyncIconItem) {
                    SheetAdapter.AsyncIconItem asyncItem = (SheetAdapter.AsyncIconItem) item;
                    if (Intrinsics.areEqual(asyncItem.key, key) && !asyncItem.checked) {
                        items.set(index, asyncItem.copy());
                    }
                }
                index = index2;
            }
        }

        /**
         * The divider stores the current list size as its position, as every other item does.
         */
        public final void addHeader() {
            int size = items.size();
            items.add(new SheetAdapter.DividerItem(size));
        }

        /**
         * The flag picks the centered layout over the plain one; the text is stored unchanged.
         */
        public final void addMessage(CharSequence messageText, boolean centered) {
            int layoutId = centered
                    ? R.layout.dialog_sheet_message_centered
                    : R.layout.dialog_sheet_message;

            items.add(
                    new SheetAdapter.TextItem(messageText, items.size(), layoutId)
            );
        }

        public final void addPositiveButton(CharSequence text, CharSequence proBadgeText, Function1<? super View, Unit> action) {
            ButtonDefaultBackground.Companion.getClass();
            // proBadgeText may be null, as addPositiveButtonRes passes; the formatter joins it to
            // the label text as a subtitle.
            CharSequence subtitled = ButtonDefaultBackground.SubtitleFormatter.appendSubtitle(text, proBadgeText);
            items.add(new SheetAdapter.ActionItem(subtitled, items.size(), R.layout.dialog_sheet_button_positive, action));
        }

        public final void addNegativeButtonRes(int textRes, Function1<? super View, Unit> action) {
            items.add(new SheetAdapter.ActionItem(context.getText(textRes), items.size(), R.layout.dialog_sheet_button_negative, action));
        }

        /**
         * A title can be set only once: a second call, even with the same text, throws
         * IllegalArgumentException, and setTitleRes goes through the same check.
         */
        public final void setTitle(CharSequence titleText) {
            boolean isNull = title == null;
            if (isNull) {
                title = titleText;
            } else {
                throw new IllegalArgumentException("Title already set".toString());
            }
        }

        public final IconItemLoader createIndexedItem(int resId) {
            // Post-increment: the returned loader gets the old count, and the field moves on by
            // one.
            int index = gradientDrawableCount++;
            return new IconItemLoader(resId, index, null);
        }

        public final void setTitleRes(int textRes) {
            setTitle(context.getText(textRes));
        }

        // kind: 1 switch, 2 radio button, 3 checkbox, 4 no selection indicator.
        public final void addItem(int kind, Object key, CharSequence title, CharSequence subtitle, Function3 iconLoader, Function2 callback, boolean checked, boolean enabled) {
            if (kind == 0) {
                throw null;
            }
            int iconId;
            switch (kind - 1) {
                case 0: {
                    iconId = R.layout.dialog_sheet_tile_switch;
                    break;
                }
                case 1: {
                    iconId = R.layout.dialog_sheet_tile_radio_button;
                    break;
                }
                case 2: {
                    iconId = R.layout.dialog_sheet_tile_checkbox;
                    break;
                }
                case 3: {
                    iconId = R.layout.dialog_sheet_tile_no_selection_indicator;
                    break;
                }
                default: {
                    throw new NoWhenBranchMatchedException();
                }
            }
            items.add(
                    new SheetAdapter.AsyncIconItem(title, subtitle, iconLoader, callback, items.size(), key, checked, iconId, kind == 2, enabled)
            );
        }
    }

    /**
     * Stored as given and passed to each built item holder in collect.
     */
    public final Context context;
    public final BaseDialog.DialogPayload payload;
    public final Function1<SurveyDialogs<ItemId>.Builder, Unit> builderAction;
    /**
     * Starts as the empty list and is replaced by the checked keys at every build.
     */
    public Collection<? extends ItemId> selectedItems;
    public BuilderResult<ItemId> result;
    /**
     * Cleared at every build; when it is false, onDismissed returns early for results with
     * ignoreSelectionOnDismiss set.
     */
    public boolean selectionPending;

    public SurveyDialogs(Context context, BaseDialog.DialogPayload payload, Function1<? super SurveyDialogs<ItemId>.Builder, Unit> builderAction) {
        this.context = context;
        this.payload = payload;
        this.builderAction = (Function1<SurveyDialogs<ItemId>.Builder, Unit>) builderAction;
        this.selectedItems = CollectionsKt.emptyList();
    }

    /**
     * Each call makes a new Builder and runs builderAction again, so items, title and callback are
     * rebuilt from scratch. A builder action that leaves the title unset makes this throw
     * IllegalStateException.
     */
    public final BuilderResult<ItemId> buildResult() {
        Builder builder = createBuilder();
        builderAction.invoke(builder);
        CharSequence title = builder.title;
        if (title == null) {
            throw new IllegalStateException("Title cannot be null".toString());
        }
        BuilderResult<ItemId> result = new BuilderResult<>(title, builder.tintSmallImage, builder.items, builder.selectionCallback, builder.closeOnSelection, builder.ignoreSelectionOnDismiss, builder.showProBadge, builder.backStackGroupTag, builder.gradientDrawableCount);

        this.result = result;
        // The snapshot holds the keys checked at build time; a new build discards keys gathered
        // since the previous one.
        this.selectedItems = collectCheckedKeys(builder.items);
        this.selectionPending = false;
        // Copies the tag onto the collector's own backStackGroupTag field.
        this.backStackGroupTag = result.backStackGroupTag;

        return result;
    }

    @Override
    public Object collect(DialogHostContext hostContext, Continuation<? super BaseDialog<? extends AbstractCollector>> continuation) {
        BuilderResult<ItemId> built = buildResult();
        BaseDialog.DialogPayload currentPayload = payload;
        return new ImagePickerItem<>(hostContext, this, currentPayload, built);
    }

    @Override
    public final String toString() {
        // Runs a full build, which replaces result and selectedItems, then returns a fixed string
        // that leaves the title out.
        buildResult();
        return "Ssm(t=***)";
    }

    @Override
    public final void onDismissed() {
        BuilderResult<ItemId> currentResult = result;
        if (currentResult == null) {
            return;
        }
        if (!selectionPending) {
            if (currentResult.ignoreSelectionOnDismiss) {
                return;
            }
        }

        Function2 callback = currentResult.multiSelectionCompleteCallback;
        if (callback != null) {
            // selectedItems is the list collected at the last build unless it was updated since,
            // and it is the empty list before any build.
            callback.invoke(this, selectedItems);
        }
    }

    public Builder createBuilder() {
        return new Builder(context);
    }

    /**
     * The frozen output of one build; items holds the builder's own list as given, not a copy.
     */
    public static final class BuilderResult<ItemId> {
        public final CharSequence title;
        public final Drawable smallImage;
        public final boolean tintSmallImage;
        public final List<SheetAdapter.SheetItem> items;
        public final Function2<SurveyDialogs<ItemId>, Collection<? extends ItemId>, Unit> multiSelectionCompleteCallback;
        public final boolean closeOnSelection;
        public final boolean ignoreSelectionOnDismiss;
        public final boolean showProBadge;
        public final boolean fullyExpandOnOpen;
        public final Object backStackGroupTag;
        public final int gradientDrawableCount;

        public BuilderResult(CharSequence title, boolean tintSmallImage, ArrayList items, Function2 multiSelectionCompleteCallback, boolean closeOnSelection, boolean ignoreSelectionOnDismiss, boolean showProBadge, Object backStackGroupTag, int gradientDrawableCount) {
            this.title = title;
            // This constructor fixes smallImage to null and fullyExpandOnOpen to false.
            this.smallImage = null;
            this.tintSmallImage = tintSmallImage;
            this.items = items;
            this.multiSelectionCompleteCallback = multiSelectionCompleteCallback;
            this.closeOnSelection = closeOnSelection;
            this.ignoreSelectionOnDismiss = ignoreSelectionOnDismiss;
            this.showProBadge = showProBadge;
            this.fullyExpandOnOpen = false;
            this.backStackGroupTag = backStackGroupTag;
            this.gradientDrawableCount = gradientDrawableCount;
        }

        /**
         * Compares all eleven fields; items and the callback are compared with their own equals,
         * so two builds whose callbacks are separate objects are usually unequal.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BuilderResult)) {
                return false;
            }
            BuilderResult result = (BuilderResult) other;
            if (!Intrinsics.areEqual(title, result.title)) {
                return false;
            }
            Drawable smallImage = this.smallImage;
            if (!Intrinsics.areEqual(smallImage, result.smallImage)) {
                return false;
            }
            if (this.tintSmallImage != result.tintSmallImage) {
                return false;
            }
            if (!Intrinsics.areEqual(this.items, result.items)) {
                return false;
            }
            Function2 selectionCallback = this.multiSelectionCompleteCallback;
            if (!Intrinsics.areEqual(selectionCallback, result.multiSelectionCompleteCallback)) {
                return false;
            }
            if (this.closeOnSelection != result.closeOnSelection) {
                return false;
            }
            if (this.ignoreSelectionOnDismiss != result.ignoreSelectionOnDismiss) {
                return false;
            }
            if (this.showProBadge != result.showProBadge) {
                return false;
            }
            if (this.fullyExpandOnOpen != result.fullyExpandOnOpen) {
                return false;
            }
            Object backStackGroupTag = this.backStackGroupTag;
            if (!Intrinsics.areEqual(backStackGroupTag, result.backStackGroupTag)) {
                return false;
            }
            return this.gradientDrawableCount == result.gradientDrawableCount;
        }

        @Override
        public final int hashCode() {
            // Each field is added and the sum multiplied by 31, with null fields and false flags
            // adding 0. title is dereferenced directly, which holds because buildResult rejects a
            // null title.
            int result = title.hashCode() * 31;
            Drawable smallImage = this.smallImage;
            result = (result + (smallImage == null ? 0 : smallImage.hashCode())) * 31;

            int tintSmallImage = this.tintSmallImage ? 1 : 0;
            result = (result + tintSmallImage) * 31;

            List<SheetAdapter.SheetItem> items = this.items;
            result = (result + items.hashCode()) * 31;
            Function2 selectionCallback = this.multiSelectionCompleteCallback;
            result = (result + (selectionCallback == null ? 0 : selectionCallback.hashCode())) * 31;

            int closeOnSelection = this.closeOnSelection ? 1 : 0;
            result = (result + closeOnSelection) * 31;

            int ignoreSelectionOnDismiss = this.ignoreSelectionOnDismiss ? 1 : 0;
            result = (result + ignoreSelectionOnDismiss) * 31;

            int showProBadge = this.showProBadge ? 1 : 0;
            result = (result + showProBadge) * 31;

            int fullyExpandOnOpen = this.fullyExpandOnOpen ? 1 : 0;
            result = (result + fullyExpandOnOpen) * 31;

            Object backStackGroupTag = this.backStackGroupTag;
            return (result + (backStackGroupTag != null ? backStackGroupTag.hashCode() : 0)) * 31 + this.gradientDrawableCount;
        }

        @Override
        public final String toString() {
            // Unlike the dialog's own toString, this one includes the title and every other field.
            StringBuilder builder = new StringBuilder("BuilderResult(title=");
            builder.append((Object) title);
            builder.append(", smallImage=");
            builder.append(smallImage);
            builder.append(", tintSmallImage=");
            builder.append(tintSmallImage);
            builder.append(", items=");
            builder.append(items);
            builder.append(", multiSelectionCompleteCallback=");
            builder.append(multiSelectionCompleteCallback);
            builder.append(", closeOnSelection=");
            builder.append(closeOnSelection);
            builder.append(", ignoreSelectionOnDismiss=");
            builder.append(ignoreSelectionOnDismiss);
            builder.append(", showProBadge=");
            builder.append(showProBadge);
            builder.append(", fullyExpandOnOpen=");
            builder.append(fullyExpandOnOpen);
            builder.append(", backStackGroupTag=");
            builder.append(backStackGroupTag);
            builder.append(", gradientDrawableCount=");
            return builder.append(gradientDrawableCount).append(')').toString();
        }
    }
}
