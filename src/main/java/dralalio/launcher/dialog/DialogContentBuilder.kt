/*
 * Declares the calls that set up one simple sheet dialog before it shows: text, icons, buttons,
 * toggles, animation and custom content. Text and resource overloads come in pairs, and most flags
 * have defaults, so a caller sets only what differs. Each button's action is a suspend function
 * given the SimpleSheetDialog and the pressed View, and defaults to DismissAction.
 */
package dralalio.launcher.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.view.View
import android.widget.EditText
import app.di.ActionRunner
import app.di.AppRegistry
import app.di.DialogTarget
import dralalio.launcher.R
import com.google.android.material.textfield.TextInputLayout

/**
 * The simple dialog's builder API as DialogContentHost's builder names it (title, message, icon,
 * buttons, content view...). DialogBuilder carries the same API under the names its callers use.
 */
interface DialogContentBuilder {
    val owner: DialogContentHost
    val context: Context

    fun setCancelButton(action: suspend (SimpleSheetDialog, View) -> Unit = DismissAction)

    fun setIcon(iconRes: Int, tint: Boolean = true, large: Boolean = false)

    fun setIcon(icon: Drawable, tint: Boolean = true, large: Boolean = false)

    /**
     * The icon comes from a suspend loader given the Context. The loader may return a null
     * Drawable, unlike setIcon, whose icon is non-null.
     */
    fun setIconLoader(tint: Boolean = true, large: Boolean = false, loadIcon: suspend (Context) -> Drawable?)

    /**
     * allowLinks and selectable both default to false; the resource form takes the same flags.
     */
    fun setMessage(message: CharSequence, allowLinks: Boolean = false, selectable: Boolean = false)

    fun setMessage(messageRes: Int, allowLinks: Boolean = false, selectable: Boolean = false)

    fun setMessageWithLink(link: String, textRes: Int)

    fun setTitle(title: CharSequence)

    fun setTitle(titleRes: Int)

    fun setTag(tag: String)

    /**
     * Only text is required. The resource form below mirrors this one, with 0 where secondaryText
     * defaults to null.
     */
    fun setPositiveButton(
        text: CharSequence,
        secondaryText: CharSequence? = null,
        clearsPreviousDialog: Boolean = false,
        clearsDialogGroupFromBackstack: Boolean = false,
        closeOnPress: Boolean = true,
        action: suspend (SimpleSheetDialog, View) -> Unit = DismissAction,
    )

    fun setPositiveButton(
        textRes: Int,
        secondaryTextRes: Int = 0,
        clearsPreviousDialog: Boolean = false,
        clearsDialogGroupFromBackstack: Boolean = false,
        closeOnPress: Boolean = true,
        action: suspend (SimpleSheetDialog, View) -> Unit = DismissAction,
    )

    /**
     * Takes no secondary text or clearing flags, only closeOnPress and the action, with the same
     * defaults as the positive button.
     */
    fun setNegativeButton(
        text: CharSequence,
        closeOnPress: Boolean = true,
        action: suspend (SimpleSheetDialog, View) -> Unit = DismissAction,
    )

    fun setNegativeButton(
        textRes: Int,
        closeOnPress: Boolean = true,
        action: suspend (SimpleSheetDialog, View) -> Unit = DismissAction,
    )

    fun setOnDialogClosed(callback: (SimpleSheetDialog, DialogTarget) -> Unit)

    fun setProBadge(show: Boolean = true)

    fun setProUpgradeButton(promotion: ActionRunner, clearsPreviousDialog: Boolean = false)

    /**
     * Takes the same callbacks as setEnableToggleButtons, plus the licence registry and a
     * promotion runner. onUnchanged gets only the dialog, while onChanged also gets a Boolean.
     */
    fun setProFeatureToggle(
        license: AppRegistry,
        promotion: ActionRunner,
        isEnabled: Boolean,
        clearsPreviousDialog: Boolean = false,
        onUnchanged: suspend (SimpleSheetDialog) -> Unit,
        onChanged: suspend (SimpleSheetDialog, Boolean) -> Unit,
    )

    fun setEnableToggleButtons(
        isEnabled: Boolean,
        onUnchanged: suspend (SimpleSheetDialog) -> Unit,
        onChanged: suspend (SimpleSheetDialog, Boolean) -> Unit,
    )

    /**
     * configureView defaults to DefaultSizeApplier, which only sets up an ImageView (bounds
     * adjusted, FIT_CENTER) and leaves other views as they are. Passing null skips it. loop
     * defaults to off and autoPlay to on.
     */
    fun setAnimation(
        animationRes: Int,
        configureView: ((View) -> Unit)? = DefaultSizeApplier,
        loop: Boolean = false,
        autoPlay: Boolean = true,
    )

    fun setContentView(layoutRes: Int, onInitialized: (SimpleSheetDialog, View) -> Unit)

    /**
     * Every callback defaults to a no-op, and validate defaults to a check that returns true for
     * any input. A bare call therefore passes every validation check, with plain text as the input
     * type and R.string.button_okay as the confirm label.
     */
    fun setTextInput(
        hint: CharSequence? = null,
        prefill: CharSequence? = null,
        helperText: CharSequence? = null,
        placeholderText: CharSequence? = null,
        icon: Drawable? = null,
        inputType: Int = InputType.TYPE_CLASS_TEXT,
        selectAllOnOpen: Boolean = false,
        confirmButtonRes: Int = R.string.button_okay,
        onTextChanged: (SimpleSheetDialog, CharSequence, TextInputLayout, EditText) -> Unit = { _, _, _, _ -> },
        validate: (SimpleSheetDialog, TextInputLayout, EditText) -> Boolean = { _, _, _ -> true },
        onInitialized: (SimpleSheetDialog, TextInputLayout, EditText) -> Unit = { _, _, _ -> },
    )

    fun setShortcutPreview(label: CharSequence, loadIcon: suspend (Context) -> Drawable?)

    fun setFullyExpandOnOpen(expand: Boolean = true)

    fun setSesameBanner()

    fun setHighlightedText(icon: Drawable, text: String)

    fun setLoadingLocation(onShown: suspend (SimpleSheetDialog, View) -> Unit)

    /**
     * A button's default action: the button only closes the dialog, which its closeOnPress does
     * (SimpleSheetDialog's click coroutines), so the action itself has nothing to run.
     */
    object DismissAction : suspend (SimpleSheetDialog, View) -> Unit {
        // Returns at once without touching the dialog or the view, so a button left at this
        // default has no effect of its own.
        override suspend fun invoke(dialog: SimpleSheetDialog, view: View) = Unit
    }
}
