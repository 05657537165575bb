/*
 * Turns a configuration lambda into a SimpleSheetDialog. collect() runs configure against a fresh
 * DialogBuilder, which records each setting in mutable fields. Those fields are then snapshotted
 * into an immutable BuilderResult, whose title is already assembled as a spannable with optional
 * badge and icon spans. Most setters may be used once per build and throw IllegalStateException on
 * a second call. Every content-view helper fills the same single content-view slot, so only one of
 * them can be used per build. The second group of DialogBuilder overrides forwards alternate
 * interface names to the primary setters.
 */
package dralalio.launcher.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.EditText
import app.di.CenteredIconSpan
import app.di.ThemeUtils
import app.di.AbstractCollector
import app.di.DialogHostContext
import app.di.DialogTarget
import dralalio.launcher.dialog.DialogHost
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import app.di.AppRegistry
import app.di.LinkSpans
import app.di.ProSource
import app.di.ActionRunner
import dralalio.launcher.R
import dralalio.launcher.ui.LauncherBaseActivity
import com.google.android.material.textfield.TextInputLayout
import app.di.SizeApplier
import kotlin.coroutines.Continuation

/**
 * hostContext resolves string and drawable resources inside DialogBuilder, while the activity
 * given to buildResult supplies theme colors and loaded icons for the title. configure runs again
 * on every buildResult and toString call, each time on a new DialogBuilder, so any side effects it
 * has repeat.
 */
class DialogContentHost(
    val hostContext: Context,
    val dialogBuilder: BaseDialog.DialogPayload,
    val configure: (DialogBuilderScope) -> Unit,
) : AbstractCollector() {

    /**
     * The result is built before the dialog is constructed. A missing title, or an exception from
     * an icon loader, therefore propagates from here and no SimpleSheetDialog is created.
     */
    override suspend fun collect(context: DialogHostContext): BaseDialog<out AbstractCollector> {
        val options = dialogBuilder
        val result = buildResult(context.activity)
        return SimpleSheetDialog(context, this, options, result)
    }

    /** Prepends a scaled icon span (optionally tinted with a theme color attribute) to [builder]. */
    fun appendIcon(
        context: Context,
        builder: SpannableStringBuilder,
        drawable: Drawable,
        tintAttr: Int?,
        large: Boolean,
    ) {
        // Only an explicit theme attribute tints the icon here. With tintAttr null,
        // CenteredIconSpan instead receives true as its last argument.
        val icon = DrawableCompat.wrap(drawable)
        if (tintAttr != null) {
            DrawableCompat.setTint(icon, ThemeUtils.getThemeColor(context, tintAttr))
        }
        // One space character carries the icon span (flags 0), then a plain space separates it
        // from what follows. For example, a badge, then an icon, then the title "Hi" gives six
        // characters, with spans at indices 0 and 2 and the text at 4.
        builder.append(" ", CenteredIconSpan(icon, if (large) 1.8f else 1.2f, tintAttr == null), 0).append(' ')
    }

    suspend fun buildTitle(activity: LauncherBaseActivity, builder: DialogBuilder): CharSequence {
        // The title is checked only here, after configure has run, not when setters are called. A
        // dialog with no setTitle call therefore fails at build time with IllegalStateException.
        val title = checkNotNull(builder.title) {
            "Title cannot be null"
        }
        val fullTitle = SpannableStringBuilder()
        // The badge is always placed first, ahead of any small image and the title text.
        if (builder.showProBadge) {
            appendIcon(
                activity,
                fullTitle,
                AppCompatResources.getDrawable(activity, R.drawable.ic_niagara_outlined_with_spark)!!,
                R.attr.primaryColor,
                false,
            )
        }
        // With no loader there is nothing to await, so the title is appended right after any
        // badge.
        val loadIcon = builder.loadSmallImage
        if (loadIcon == null) {
            fullTitle.append(title)
            return fullTitle
        }
        // The loader may suspend and may return null. In that case the title follows the badge
        // directly, with no icon span.
        val icon = loadIcon(activity)
        if (icon != null) {
            // tintSmallImage is not consulted here, but enlargeSmallImage selects the larger span
            // factor.
            appendIcon(activity, fullTitle, icon, null, builder.enlargeSmallImage)
        }
        fullTitle.append(title)
        return fullTitle
    }

    /** buildResult under the name its decompiled continuation (app.di.DialogContinuation) calls it by. */
    suspend fun showSuspended(activity: LauncherBaseActivity?): BuilderResult = buildResult(checkNotNull(activity))

    suspend fun buildResult(activity: LauncherBaseActivity): BuilderResult {
        // A new builder per call lets the set-once checks start clean on every build.
        val builder = DialogBuilder(this, hostContext)
        configure(builder)
        // The tag is copied onto this collector before buildTitle runs, so it is set even when the
        // title check throws.
        tag = builder.tag
        val fullTitle = buildTitle(activity, builder)
        // Positional arguments must match BuilderResult's declaration order exactly. tag and
        // enlargeSmallImage are not carried over, having already been consumed above.
        return BuilderResult(
            fullTitle,
            builder.message,
            builder.onPositiveButtonPressed,
            builder.onNegativeButtonPressed,
            builder.onDialogClosed,
            builder.positiveButtonText,
            builder.positiveButtonSecondaryText,
            builder.positiveButtonClearsPreviousDialog,
            builder.positiveButtonClearsDialogGroupFromBackstack,
            builder.negativeButtonText,
            builder.loadSmallImage,
            builder.tintSmallImage,
            builder.allowLinksInMessage,
            builder.isMessageSelectable,
            builder.contentViewLayoutRes,
            builder.onContentViewInitialized,
            builder.showProBadge,
            builder.fullyExpandOnOpen,
            builder.closeOnPositiveButtonPress,
            builder.closeOnNegativeButtonPress,
        )
    }

    // The title itself is masked; only its presence is shown.
    override fun toString(): String {
        // The configure lambda is run only to learn whether a title exists.
        val builder = DialogBuilder(this, hostContext)
        configure(builder)
        // Produces "Ssm(t=***)" when a title is set. Otherwise it produces "Ssm(t=null)", since
        // appending a null String writes the text "null".
        return StringBuilder("Ssm(t=").append(if (builder.title != null) "***" else null).append(')').toString()
    }

    /**
     * Holds the configuration between configure and buildResult. Nullable fields mean "not set"
     * and, together with contentViewLayoutRes 0, back the set-once checks in the setters.
     */
    class DialogBuilder(
        override val owner: DialogContentHost,
        override val context: Context,
    ) : DialogBuilderScope {
        @JvmField var onNegativeButtonPressed: (suspend (SimpleSheetDialog, View) -> Unit)? = null
        @JvmField var positiveButtonClearsPreviousDialog: Boolean = false
        @JvmField var negativeButtonText: CharSequence? = null
        /**
         * Every icon path (setIcon with a resource or a drawable, setIconLoader) ends up in this
         * one field, so a dialog can have at most one small image.
         */
        @JvmField var loadSmallImage: (suspend (Context) -> Drawable?)? = null
        @JvmField var title: CharSequence? = null
        @JvmField var enlargeSmallImage: Boolean = false
        @JvmField var fullyExpandOnOpen: Boolean = false
        @JvmField var allowLinksInMessage: Boolean = false
        @JvmField var onPositiveButtonPressed: (suspend (SimpleSheetDialog, View) -> Unit)? = null
        @JvmField var positiveButtonClearsDialogGroupFromBackstack: Boolean = false
        @JvmField var positiveButtonSecondaryText: CharSequence? = null
        @JvmField var positiveButtonText: CharSequence? = null
        /**
         * Typed Any? although setTag only accepts a String. It is copied to the collector's tag in
         * buildResult.
         */
        @JvmField var tag: Any? = null
        @JvmField var onDialogClosed: ((SimpleSheetDialog, DialogTarget) -> Unit)? = null
        @JvmField var showProBadge: Boolean = false
        @JvmField var message: CharSequence? = null
        /**
         * Zero means no content view. setContentView's check relies on this, so passing layout 0
         * there would leave the slot still open.
         */
        @JvmField var contentViewLayoutRes: Int = 0
        @JvmField var onContentViewInitialized: ((SimpleSheetDialog, View) -> Unit)? = null
        @JvmField var isMessageSelectable: Boolean = false
        /**
         * These three default to true, so icons are tinted and both buttons close the dialog
         * unless a setter says otherwise.
         */
        @JvmField var tintSmallImage: Boolean = true
        @JvmField var closeOnPositiveButtonPress: Boolean = true
        @JvmField var closeOnNegativeButtonPress: Boolean = true

        /**
         * Fills the negative slot with the button_cancel string and closeOnPress true, so it
         * conflicts with any other negative button.
         */
        override fun setCancelButton(action: suspend (SimpleSheetDialog, View) -> Unit) {
            setNegativeButton(R.string.button_cancel, true, action)
        }

        override fun setIcon(iconRes: Int, tint: Boolean, large: Boolean) {
            // getDrawable returning null throws NullPointerException. Routing through
            // setIconLoader means this counts as the dialog's one icon.
            setIcon(AppCompatResources.getDrawable(context, iconRes)!!, tint, large)
        }

        override fun setMessage(message: CharSequence, allowLinks: Boolean, selectable: Boolean) {
            // A second message, including one from setMessageWithLink or a resource overload,
            // throws IllegalStateException with this text.
            check(this.message == null) {
                "You already set the message; it cannot be set twice."
            }
            this.message = message
            allowLinksInMessage = allowLinks
            isMessageSelectable = selectable
        }

        override fun setPositiveButton(
            text: CharSequence,
            secondaryText: CharSequence?,
            clearsPreviousDialog: Boolean,
            clearsDialogGroupFromBackstack: Boolean,
            closeOnPress: Boolean,
            action: suspend (SimpleSheetDialog, View) -> Unit,
        ) {
            // Fails with IllegalStateException on a second positive button. This includes the ones
            // added by setEnableToggleButtons, setProUpgradeButton and setProFeatureToggle.
            check(positiveButtonText == null)
            positiveButtonText = text
            positiveButtonSecondaryText = secondaryText
            positiveButtonClearsPreviousDialog = clearsPreviousDialog
            positiveButtonClearsDialogGroupFromBackstack = clearsDialogGroupFromBackstack
            onPositiveButtonPressed = action
            closeOnPositiveButtonPress = closeOnPress
        }

        override fun setTitle(title: CharSequence) {
            check(this.title == null) {
                "You already set the title; it cannot be set twice."
            }
            this.title = title
        }

        override fun setMessage(messageRes: Int, allowLinks: Boolean, selectable: Boolean) {
            setMessage(context.getText(messageRes), allowLinks, selectable)
        }

        override fun setOnDialogClosed(callback: (SimpleSheetDialog, DialogTarget) -> Unit) {
            check(onDialogClosed == null) {
                "Another onDialogClosed callback was already registered"
            }
            onDialogClosed = callback
        }

        override fun setNegativeButton(
            text: CharSequence,
            closeOnPress: Boolean,
            action: suspend (SimpleSheetDialog, View) -> Unit,
        ) {
            // The same one-button rule applies to the negative slot. It is also filled by
            // setCancelButton, both toggle helpers and setTextInput's confirm button.
            check(negativeButtonText == null)
            negativeButtonText = text
            onNegativeButtonPressed = action
            closeOnNegativeButtonPress = closeOnPress
        }

        override fun setTitle(titleRes: Int) {
            setTitle(context.getText(titleRes))
        }

        override fun setNegativeButton(
            textRes: Int,
            closeOnPress: Boolean,
            action: suspend (SimpleSheetDialog, View) -> Unit,
        ) {
            setNegativeButton(context.getText(textRes), closeOnPress, action)
        }

        override fun setIconLoader(tint: Boolean, large: Boolean, loadIcon: suspend (Context) -> Drawable?) {
            // Only one icon loader per build is allowed. tint and large are stored alongside it,
            // and large is read later by buildTitle.
            check(loadSmallImage == null)
            loadSmallImage = loadIcon
            tintSmallImage = tint
            enlargeSmallImage = large
        }

        /**
         * Unlike most setters this one may be called repeatedly; the last value wins.
         */
        override fun setProBadge(show: Boolean) {
            showProBadge = show
        }

        override fun setAnimation(animationRes: Int, configureView: ((View) -> Unit)?, loop: Boolean, autoPlay: Boolean) {
            @Suppress("UNCHECKED_CAST")
            setContentView(R.layout.dialog_content_animation, AnimateLottieAction(animationRes, configureView, loop, autoPlay) as (SimpleSheetDialog, View) -> Unit)
        }

        override fun setProUpgradeButton(promotion: ActionRunner, clearsPreviousDialog: Boolean) {
            setProBadge(true)
            // Button labels come from the promotion with false and FEATURE_PREVIEW as arguments.
            // The action keeps the labels object so it can act on them when pressed.
            val labels = promotion.createButtonData(false, ProSource.FEATURE_PREVIEW)
            setPositiveButton(
                labels.primaryText,
                labels.secondaryText,
                clearsPreviousDialog,
                action = ViewActionInvoker(labels),
            )
        }

        override fun setContentView(layoutRes: Int, onInitialized: (SimpleSheetDialog, View) -> Unit) {
            // Every content helper (animation, text input, shortcut preview, large image,
            // highlighted text, loading location) funnels here, so any two of them together throw.
            check(contentViewLayoutRes == 0) {
                "Dialog cannot have two content views"
            }
            contentViewLayoutRes = layoutRes
            onContentViewInitialized = onInitialized
        }

        override fun setTextInput(
            hint: CharSequence?,
            prefill: CharSequence?,
            helperText: CharSequence?,
            placeholderText: CharSequence?,
            icon: Drawable?,
            inputType: Int,
            selectAllOnOpen: Boolean,
            confirmButtonRes: Int,
            onTextChanged: (SimpleSheetDialog, CharSequence, TextInputLayout, EditText) -> Unit,
            validate: (SimpleSheetDialog, TextInputLayout, EditText) -> Boolean,
            onInitialized: (SimpleSheetDialog, TextInputLayout, EditText) -> Unit,
        ) {
            // The input class bits must be non-zero. For example, TYPE_CLASS_TEXT passes, but 0 or
            // a value holding only flags such as TYPE_TEXT_FLAG_CAP_WORDS throws
            // IllegalArgumentException.
            require((inputType and InputType.TYPE_MASK_CLASS) != 0) {
                "You need to set the class of the input type, e.g. InputType.TYPE_CLASS_TEXT"
            }
            // Forces full expansion, overriding any earlier setFullyExpandOnOpen(false).
            setFullyExpandOnOpen(true)
            setContentView(
                R.layout.dialog_content_text_input,
                EditTextBinder(
                    inputType, onInitialized, onTextChanged, validate, hint,
                    prefill, helperText, placeholderText, icon, selectAllOnOpen,
                ),
            )
            // A confirmButtonRes of 0 adds no button. Otherwise the confirm button takes the
            // negative slot with closeOnPress false, and its action receives the same validate
            // callback as the input binder.
            if (confirmButtonRes != 0) {
                setNegativeButton(confirmButtonRes, false, TextInputConfirmInvoker(validate))
            }
        }

        override fun setTag(tag: String) {
            this.tag = tag
        }

        override fun setPositiveButton(
            textRes: Int,
            secondaryTextRes: Int,
            clearsPreviousDialog: Boolean,
            clearsDialogGroupFromBackstack: Boolean,
            closeOnPress: Boolean,
            action: suspend (SimpleSheetDialog, View) -> Unit,
        ) {
            // A secondaryTextRes of 0 means no secondary line; any other value is resolved through
            // getText.
            setPositiveButton(
                context.getText(textRes),
                if (secondaryTextRes != 0) context.getText(secondaryTextRes) else null,
                clearsPreviousDialog,
                clearsDialogGroupFromBackstack,
                closeOnPress,
                action,
            )
        }

        override fun setEnableToggleButtons(
            isEnabled: Boolean,
            onUnchanged: suspend (SimpleSheetDialog) -> Unit,
            onChanged: suspend (SimpleSheetDialog, Boolean) -> Unit,
        ) {
            // Labels follow the current state. When enabled, the buttons read "keep enabled" and
            // "disable"; when disabled, they read "enable" and "keep disabled". Both actions
            // receive the same isEnabled, onChanged and onUnchanged, so they can tell which choice
            // changes the state.
            setPositiveButton(
                if (isEnabled) R.string.button_keep_enabled else R.string.button_enable,
                closeOnPress = true,
                action = DialogFlagInvoker(isEnabled, onChanged, onUnchanged),
            )
            setNegativeButton(
                if (isEnabled) R.string.button_disable else R.string.button_keep_disabled,
                action = ConditionalDispatchContinuation(isEnabled, onChanged, onUnchanged),
            )
        }

        override fun setShortcutPreview(label: CharSequence, loadIcon: suspend (Context) -> Drawable?) {
            setContentView(R.layout.dialog_content_shortcut_preview, IconTextBinder(label, loadIcon))
        }

        override fun setIcon(icon: Drawable, tint: Boolean, large: Boolean) {
            // Wraps the fixed drawable in a provider so it follows the same lazy, awaited path in
            // buildTitle as a real loader.
            setIconLoader(tint, large, DrawableProvider(icon))
        }

        override fun setFullyExpandOnOpen(expand: Boolean) {
            fullyExpandOnOpen = expand
        }

        override fun setSesameBanner() {
            // A missing drawable throws NullPointerException at configure time, not when the
            // dialog is shown.
            val drawable = AppCompatResources.getDrawable(context, R.drawable.sesame_x_niagara)!!
            @Suppress("UNCHECKED_CAST")
            setContentView(R.layout.dialog_content_large_image, LargeImageBinder(drawable) as (SimpleSheetDialog, View) -> Unit)
        }

        override fun setMessageWithLink(link: String, textRes: Int) {
            // Builds "text", a space, then the link appended by LinkSpans. The result is passed
            // with allowLinks true so the link can respond in the message.
            val builder = SpannableStringBuilder()
            builder.append(context.getText(textRes))
            builder.append(' ')
            LinkSpans.appendLink(context, builder, link)
            setMessage(builder, true)
        }

        override fun setHighlightedText(icon: Drawable, text: String) {
            @Suppress("UNCHECKED_CAST")
            setContentView(R.layout.dialog_content_highlighted_text, ShowLabelAction(icon, text) as (SimpleSheetDialog, View) -> Unit)
        }

        override fun setLoadingLocation(onShown: suspend (SimpleSheetDialog, View) -> Unit) {
            setContentView(R.layout.dialog_content_loading_location, ViewCoroutineLauncher(onShown))
        }

        override fun setProFeatureToggle(
            license: AppRegistry,
            promotion: ActionRunner,
            isEnabled: Boolean,
            clearsPreviousDialog: Boolean,
            onUnchanged: suspend (SimpleSheetDialog) -> Unit,
            onChanged: suspend (SimpleSheetDialog, Boolean) -> Unit,
        ) {
            setProBadge(true)
            // When isFontSelected() returns true, the plain toggle pair is used. Otherwise an
            // upgrade button fills the positive slot, while the negative button matches the
            // toggle's.
            if (license.isFontSelected()) {
                setEnableToggleButtons(isEnabled, onUnchanged, onChanged)
            } else {
                setProUpgradeButton(promotion, clearsPreviousDialog)
                setNegativeButton(
                    if (isEnabled) R.string.button_disable else R.string.button_keep_disabled,
                    action = ConditionalDispatchContinuation(isEnabled, onChanged, onUnchanged),
                )
            }
        }

        // DialogBuilder's names for the members above (the same API, as its callers name it).
        // Their Java callbacks are the suspend lambdas above as Java sees them; a null one is the
        // default.

        override fun addButton(charSequence: CharSequence, z: Boolean, function3: Function3<in SimpleSheetDialog, in View, in Continuation<in Unit>, Any?>?) =
            setNegativeButton(charSequence, z, suspendAction(function3))

        override fun addButtonRes(i: Int, function2: Function2<in SimpleSheetDialog, in View, Unit>) =
            setContentView(i, function2)

        override fun dismiss() = setSesameBanner()

        override fun setActionRunner(actionRunner: ActionRunner, z: Boolean) = setProUpgradeButton(actionRunner, z)

        @Suppress("UNCHECKED_CAST")
        override fun setAnimatedDialog(
            application: AppRegistry, actionRunner: ActionRunner, z: Boolean, z2: Boolean,
            function2: Function2<in SimpleSheetDialog, in Continuation<in Unit>, Any?>,
            function3: Function3<in SimpleSheetDialog, in Boolean, in Continuation<in Unit>, Any?>,
        ) = setProFeatureToggle(
            application, actionRunner, z, z2,
            function2 as suspend (SimpleSheetDialog) -> Unit, function3 as suspend (SimpleSheetDialog, Boolean) -> Unit,
        )

        override fun setCancelable(z: Boolean) = setFullyExpandOnOpen(z)

        override fun setCanceledOnTouchOutside(z: Boolean) = setProBadge(z)

        @Suppress("UNCHECKED_CAST")
        override fun setCheckbox(
            z: Boolean,
            function2: Function2<in SimpleSheetDialog, in Continuation<in Unit>, Any?>,
            function3: Function3<in SimpleSheetDialog, in Boolean, in Continuation<in Unit>, Any?>,
        ) = setEnableToggleButtons(z, function2 as suspend (SimpleSheetDialog) -> Unit, function3 as suspend (SimpleSheetDialog, Boolean) -> Unit)

        override fun setContentRes(i: Int) = setTitle(i)

        override fun setContentView(function3: Function3<in SimpleSheetDialog, in View, in Continuation<in Unit>, Any?>?) =
            setLoadingLocation(suspendAction(function3))

        override fun setCustomView(function3: Function3<in SimpleSheetDialog, in View, in Continuation<in Unit>, Any?>?) =
            setCancelButton(suspendAction(function3))

        override fun setCustomViewRes(layoutRes: Int, z: Boolean, function3: Function3<in SimpleSheetDialog, in View, in Continuation<in Unit>, Any?>?) =
            setNegativeButton(layoutRes, z, suspendAction(function3))

        /**
         * The cast relies on the Function2-with-Continuation shape being how the suspend loader
         * type is represented at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        override fun setDrawableProvider(z: Boolean, z2: Boolean, function2: Function2<in Context, in Continuation<in Drawable>, Any?>) =
            setIconLoader(z, z2, function2 as suspend (Context) -> Drawable?)

        override fun setIconNamed(drawable: Drawable, str: String) = setHighlightedText(drawable, str)

        override fun setIconRes(i: Int, z: Boolean, z2: Boolean) = setMessage(i, z, z2)

        override fun setImageRes(i: Int, i2: Int, z: Boolean, z2: Boolean, z3: Boolean, function3: Function3<in SimpleSheetDialog, in View, in Continuation<in Unit>, Any?>?) =
            setPositiveButton(i, i2, z, z2, z3, suspendAction(function3))

        /**
         * Null callbacks become no-ops, and a null validator becomes one that always returns true,
         * so the input is then always accepted.
         */
        override fun setInputField(
            charSequence: CharSequence?, charSequence2: CharSequence?, charSequence3: CharSequence?, charSequence4: CharSequence?,
            drawable: Drawable?, i: Int, z: Boolean, i2: Int,
            function4: Function4<in SimpleSheetDialog, in CharSequence, in TextInputLayout, in EditText, Unit>?,
            function3: Function3<in SimpleSheetDialog, in TextInputLayout, in EditText, Boolean>?,
            function32: Function3<in SimpleSheetDialog, in TextInputLayout, in EditText, Unit>?,
        ) = setTextInput(
            charSequence, charSequence2, charSequence3, charSequence4, drawable, i, z, i2,
            function4 ?: { _, _, _, _ -> }, function3 ?: { _, _, _ -> true }, function32 ?: { _, _, _ -> },
        )

        override fun setOnViewReady(function2: Function2<in SimpleSheetDialog, in DialogTarget, Unit>) = setOnDialogClosed(function2)

        /**
         * A null applier falls back to DefaultSizeApplier before reaching setAnimation.
         */
        override fun setSizeRes(i: Int, applier: SizeApplier?, z: Boolean, z2: Boolean) = setAnimation(i, applier ?: DefaultSizeApplier, z, z2)

        /**
         * Returns the host that owns this builder, not a shown dialog.
         */
        override fun show(): DialogContentHost = owner

        override fun showDialog(
            charSequence: CharSequence, charSequence2: CharSequence?, z: Boolean, z2: Boolean, z3: Boolean,
            function3: Function3<in SimpleSheetDialog, in View, in Continuation<in Unit>, Any?>?,
        ) = setPositiveButton(charSequence, charSequence2, z, z2, z3, suspendAction(function3))

        override fun setSubtitle(charSequence: CharSequence) = setTitle(charSequence)

        override fun setTitle(str: String) = setTag(str)

        override fun setTitleColor(title: String, color: Int) = setMessageWithLink(title, color)

        override fun setTitleRes(i: Int, z: Boolean, z2: Boolean) = setMessage(i, z, z2)

        @Suppress("UNCHECKED_CAST")
        override fun setTitleWithIcon(title: CharSequence, function2: Function2<in Context, in Continuation<in Drawable>, Any?>) =
            setShortcutPreview(title, function2 as suspend (Context) -> Drawable?)

        /** A Java button callback as the suspend action it is; none is the default action. */
        @Suppress("UNCHECKED_CAST")
        private fun suspendAction(function3: Function3<in SimpleSheetDialog, in View, in Continuation<in Unit>, Any?>?) =
            function3 as (suspend (SimpleSheetDialog, View) -> Unit)? ?: DialogContentBuilder.DismissAction
    }

    /**
     * The immutable snapshot SimpleSheetDialog receives. fullTitle already contains the badge and
     * icon spans, while the raw title, tag and enlargeSmallImage are not kept.
     */
    data class BuilderResult(
        val fullTitle: CharSequence,
        val message: CharSequence?,
        val onPositiveButtonPressed: (suspend (SimpleSheetDialog, View) -> Unit)?,
        val onNegativeButtonPressed: (suspend (SimpleSheetDialog, View) -> Unit)?,
        val onDialogClosed: ((SimpleSheetDialog, DialogTarget) -> Unit)?,
        val positiveButtonText: CharSequence?,
        val positiveButtonSecondaryText: CharSequence?,
        val positiveButtonClearsPreviousDialog: Boolean,
        val positiveButtonClearsDialogGroupFromBackstack: Boolean,
        val negativeButtonText: CharSequence?,
        val loadSmallImage: (suspend (Context) -> Drawable?)?,
        val tintSmallImage: Boolean,
        val allowLinksInMessage: Boolean,
        val isMessageSelectable: Boolean,
        val contentViewLayoutRes: Int,
        val onContentViewInitialized: ((SimpleSheetDialog, View) -> Unit)?,
        val showProBadge: Boolean,
        val fullyExpandOnOpen: Boolean,
        val closeOnPositiveButtonPress: Boolean,
        val closeOnNegativeButtonPress: Boolean,
    )
}
