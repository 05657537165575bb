package dralalio.launcher.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.EditText
import app.di.CenteredIconSpan
import app.di.ColorResolver
import app.di.AbstractCollector
import app.di.DialogHostContext
import app.di.DialogTarget
import dralalio.launcher.dialog.DialogHost
import app.di.DrawableResources
import app.di.DrawableTints
import app.di.LicenseState
import app.di.LinkSpans
import app.di.PromotionOrigin
import app.di.ProPromotion
import dralalio.launcher.R
import dralalio.launcher.ui.LauncherBaseActivity
import com.google.android.material.textfield.TextInputLayout

class DialogContentHost(
    val hostContext: Context,
    val dialogBuilder: BaseDialog.DialogPayload,
    val configure: (DialogBuilderScope) -> Unit,
) : AbstractCollector() {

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
        val icon = DrawableTints.wrap(drawable)
        if (tintAttr != null) {
            DrawableTints.setTint(icon, ColorResolver.resolveColor(context, tintAttr))
        }
        builder.append(" ", CenteredIconSpan(icon, if (large) 1.8f else 1.2f, tintAttr == null), 0).append(' ')
    }

    suspend fun buildTitle(activity: LauncherBaseActivity, builder: DialogBuilder): CharSequence {
        val title = checkNotNull(builder.title) {
            "Title cannot be null"
        }
        val fullTitle = SpannableStringBuilder()
        if (builder.showProBadge) {
            appendIcon(
                activity,
                fullTitle,
                DrawableResources.Loader.getDrawable(activity, R.drawable.ic_niagara_outlined_with_spark),
                R.attr.primaryColor,
                false,
            )
        }
        val loadIcon = builder.loadSmallImage
        if (loadIcon == null) {
            fullTitle.append(title)
            return fullTitle
        }
        val icon = loadIcon(activity)
        if (icon != null) {
            appendIcon(activity, fullTitle, icon, null, builder.enlargeSmallImage)
        }
        fullTitle.append(title)
        return fullTitle
    }

    suspend fun buildResult(activity: LauncherBaseActivity): BuilderResult {
        val builder = DialogBuilder(this, hostContext)
        configure(builder)
        tag = builder.tag
        val fullTitle = buildTitle(activity, builder)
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
        val builder = DialogBuilder(this, hostContext)
        configure(builder)
        return StringBuilder("Ssm(t=").append(if (builder.title != null) "***" else null).append(')').toString()
    }

    class DialogBuilder(
        override val owner: DialogContentHost,
        override val context: Context,
    ) : DialogBuilderScope {
        @JvmField var onNegativeButtonPressed: (suspend (SimpleSheetDialog, View) -> Unit)? = null
        @JvmField var positiveButtonClearsPreviousDialog: Boolean = false
        @JvmField var negativeButtonText: CharSequence? = null
        @JvmField var loadSmallImage: (suspend (Context) -> Drawable?)? = null
        @JvmField var title: CharSequence? = null
        @JvmField var enlargeSmallImage: Boolean = false
        @JvmField var fullyExpandOnOpen: Boolean = false
        @JvmField var allowLinksInMessage: Boolean = false
        @JvmField var onPositiveButtonPressed: (suspend (SimpleSheetDialog, View) -> Unit)? = null
        @JvmField var positiveButtonClearsDialogGroupFromBackstack: Boolean = false
        @JvmField var positiveButtonSecondaryText: CharSequence? = null
        @JvmField var positiveButtonText: CharSequence? = null
        @JvmField var tag: Any? = null
        @JvmField var onDialogClosed: ((SimpleSheetDialog, DialogTarget) -> Unit)? = null
        @JvmField var showProBadge: Boolean = false
        @JvmField var message: CharSequence? = null
        @JvmField var contentViewLayoutRes: Int = 0
        @JvmField var onContentViewInitialized: ((SimpleSheetDialog, View) -> Unit)? = null
        @JvmField var isMessageSelectable: Boolean = false
        @JvmField var tintSmallImage: Boolean = true
        @JvmField var closeOnPositiveButtonPress: Boolean = true
        @JvmField var closeOnNegativeButtonPress: Boolean = true

        override fun setCancelButton(action: suspend (SimpleSheetDialog, View) -> Unit) {
            setNegativeButton(R.string.button_cancel, true, action)
        }

        override fun setIcon(iconRes: Int, tint: Boolean, large: Boolean) {
            setIcon(DrawableResources.Loader.getDrawable(context, iconRes), tint, large)
        }

        override fun setMessage(message: CharSequence, allowLinks: Boolean, selectable: Boolean) {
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
            check(loadSmallImage == null)
            loadSmallImage = loadIcon
            tintSmallImage = tint
            enlargeSmallImage = large
        }

        override fun setProBadge(show: Boolean) {
            showProBadge = show
        }

        override fun setAnimation(animationRes: Int, configureView: ((View) -> Unit)?, loop: Boolean, autoPlay: Boolean) {
            setContentView(R.layout.dialog_content_animation, AnimationBinder(animationRes, configureView, loop, autoPlay))
        }

        override fun setProUpgradeButton(promotion: ProPromotion, clearsPreviousDialog: Boolean) {
            setProBadge(true)
            val labels = promotion.buttonLabels(false, PromotionOrigin.FEATURE_PREVIEW)
            setPositiveButton(
                labels.labelRes,
                labels.secondaryLabelRes,
                clearsPreviousDialog,
                action = ViewActionInvoker(labels),
            )
        }

        override fun setContentView(layoutRes: Int, onInitialized: (SimpleSheetDialog, View) -> Unit) {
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
            require((inputType and InputType.TYPE_MASK_CLASS) != 0) {
                "You need to set the class of the input type, e.g. InputType.TYPE_CLASS_TEXT"
            }
            setFullyExpandOnOpen(true)
            setContentView(
                R.layout.dialog_content_text_input,
                EditTextBinder(
                    inputType, onInitialized, onTextChanged, validate, hint,
                    prefill, helperText, placeholderText, icon, selectAllOnOpen,
                ),
            )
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
            setPositiveButton(
                if (isEnabled) R.string.button_keep_enabled else R.string.button_enable,
                closeOnPress = true,
                action = DialogFlagInvoker(isEnabled, onChanged, onUnchanged),
            )
            setNegativeButton(
                if (isEnabled) R.string.button_disable else R.string.button_keep_disabled,
                action = ConditionalDispatchContinuationAlt(isEnabled, onChanged, onUnchanged),
            )
        }

        override fun setShortcutPreview(label: CharSequence, loadIcon: suspend (Context) -> Drawable?) {
            setContentView(R.layout.dialog_content_shortcut_preview, IconTextBinder(label, loadIcon))
        }

        override fun setIcon(icon: Drawable, tint: Boolean, large: Boolean) {
            setIconLoader(tint, large, DrawableProvider(icon))
        }

        override fun setFullyExpandOnOpen(expand: Boolean) {
            fullyExpandOnOpen = expand
        }

        override fun setSesameBanner() {
            val drawable = DrawableResources.Loader.getDrawable(context, R.drawable.sesame_x_niagara)
            setContentView(R.layout.dialog_content_large_image, LargeImageBinder(drawable))
        }

        override fun setMessageWithLink(link: String, textRes: Int) {
            val builder = SpannableStringBuilder()
            builder.append(context.getText(textRes))
            builder.append(' ')
            LinkSpans.appendLink(context, builder, link)
            setMessage(builder, true)
        }

        override fun setHighlightedText(icon: Drawable, text: String) {
            setContentView(R.layout.dialog_content_highlighted_text, HighlightedTextBinder(icon, text))
        }

        override fun setLoadingLocation(onShown: suspend (SimpleSheetDialog, View) -> Unit) {
            setContentView(R.layout.dialog_content_loading_location, ViewCoroutineLauncher(onShown))
        }

        override fun setProFeatureToggle(
            license: LicenseState,
            promotion: ProPromotion,
            isEnabled: Boolean,
            clearsPreviousDialog: Boolean,
            onUnchanged: suspend (SimpleSheetDialog) -> Unit,
            onChanged: suspend (SimpleSheetDialog, Boolean) -> Unit,
        ) {
            setProBadge(true)
            if (license.isPro()) {
                setEnableToggleButtons(isEnabled, onUnchanged, onChanged)
            } else {
                setProUpgradeButton(promotion, clearsPreviousDialog)
                setNegativeButton(
                    if (isEnabled) R.string.button_disable else R.string.button_keep_disabled,
                    action = ConditionalDispatchContinuation(isEnabled, onChanged, onUnchanged),
                )
            }
        }
    }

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
