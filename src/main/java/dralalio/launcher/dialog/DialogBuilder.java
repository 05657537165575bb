/*
 * Declares the builder through which callers put together a sheet dialog (title, message, icon,
 * image, input field, buttons, size and animation) and then show it with show or showDialog.
 * Default methods map other names and argument forms onto the abstract setters. For example,
 * setDescription maps onto setMessage, and addLink onto a message holding a URL span. The nested
 * Companion and ExplanationDialogHelper hold static forms whose last int is a mask: each bit a
 * helper tests fixes one argument to a set value before the call goes on. Many of these forms
 * funnel into setMessageRes$default, setPositiveButton$default or setNegativeButton$default, so a
 * change there reaches every form that calls them.
 */
package dralalio.launcher.dialog;

import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import app.di.ActionRunner;
import app.di.AppRegistry;
import app.di.DialogCallback2;
import app.di.DialogIconSpec;
import app.di.DialogTarget;
import app.di.SizeApplier;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import dralalio.launcher.R;

import com.google.android.material.textfield.TextInputLayout;

public interface DialogBuilder extends DialogContentBuilder {

    public void addButton(CharSequence charSequence, boolean z, Function3<? super SimpleSheetDialog, ? super View, ? super Continuation<? super Unit>, ? extends Object> function3);

    public void addButtonRes(int i, Function2<? super SimpleSheetDialog, ? super View, Unit> function2);

    public void dismiss();

    public Context getContext();

    public void setActionRunner(ActionRunner actionRunner, boolean z);

    /** setActionRunner as the font dialogs call it: the Pro purchase that resolves the dialog. */
    public default void setResolver(ActionRunner actionRunner, boolean z) {
        // Adds no behaviour of its own: both arguments go straight to setActionRunner, so whatever
        // that implementation does is what this does.
        setActionRunner(actionRunner, z);
    }

    public void setAnimatedDialog(AppRegistry application, ActionRunner actionRunner, boolean z, boolean z2, Function2<? super SimpleSheetDialog, ? super Continuation<? super Unit>, ? extends Object> function2, Function3<? super SimpleSheetDialog, ? super Boolean, ? super Continuation<? super Unit>, ? extends Object> function3);

    public void setCancelable(boolean z);

    public void setCanceledOnTouchOutside(boolean z);

    public void setCheckbox(boolean z, Function2<? super SimpleSheetDialog, ? super Continuation<? super Unit>, ? extends Object> function2, Function3<? super SimpleSheetDialog, ? super Boolean, ? super Continuation<? super Unit>, ? extends Object> function3);

    public void setContentRes(int i);

    public void setContentView(Function3<? super SimpleSheetDialog, ? super View, ? super Continuation<? super Unit>, ? extends Object> function3);

    public void setCustomView(Function3<? super SimpleSheetDialog, ? super View, ? super Continuation<? super Unit>, ? extends Object> function3);

    public void setCustomViewRes(int layoutRes, boolean z, Function3<? super SimpleSheetDialog, ? super View, ? super Continuation<? super Unit>, ? extends Object> function3);

    public void setDrawableProvider(boolean z, boolean z2, Function2<? super Context, ? super Continuation<? super Drawable>, ? extends Object> function2);

    public void setIcon(Drawable drawable, boolean z, boolean z2);

    public void setIconNamed(Drawable drawable, String str);

    public void setIconRes(int i, boolean z, boolean z2);

    public void setImageRes(int i, int i2, boolean z, boolean z2, boolean z3, Function3<? super SimpleSheetDialog, ? super View, ? super Continuation<? super Unit>, ? extends Object> function3);

    public void setInputField(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, CharSequence charSequence4, Drawable drawable, int i, boolean z, int i2, Function4<? super SimpleSheetDialog, ? super CharSequence, ? super TextInputLayout, ? super EditText, Unit> function4, Function3<? super SimpleSheetDialog, ? super TextInputLayout, ? super EditText, Boolean> function3, Function3<? super SimpleSheetDialog, ? super TextInputLayout, ? super EditText, Unit> function32);

    public void setMessage(CharSequence charSequence, boolean z, boolean z2);

    public void setOnViewReady(Function2<? super SimpleSheetDialog, ? super DialogTarget, Unit> function2);

    public void setSizeRes(int i, SizeApplier applier, boolean z, boolean z2);

    /** setSizeRes with the set-up of the animation view itself (a ChangelogEntry's modifyAnimationView). */
    default void setSizeRes(int i, kotlin.jvm.functions.Function1<? super com.airbnb.lottie.LottieAnimationView, Unit> modifyAnimationView, boolean z, boolean z2) {
        // The Function1 is wrapped in a SizeApplier lambda that casts the view it receives to
        // LottieAnimationView before invoking it. This form therefore works only when the applier
        // is handed a LottieAnimationView; any other view makes the cast throw ClassCastException.
        setSizeRes(i, (SizeApplier) view -> modifyAnimationView.invoke((com.airbnb.lottie.LottieAnimationView) view), z, z2);
    }

    public DialogContentHost show();

    /** The dialog's description is its message; null leaves it without one (AddItemActivity's name). */
    default void setDescription(CharSequence description) {
        // A null description makes no call at all, so a message set earlier stays in place; any
        // other text is set with links and selection both off.
        if (description != null) {
            setMessage(description, false, false);
        }
    }

    /** AddItemActivity's name for {@link #setOnDialogClosed}. */
    default void setOnDismissListener(Function2<? super SimpleSheetDialog, ? super DialogTarget, Unit> listener) {
        // The listener is handed over as the same object through a raw cast, with no wrapping, so
        // setOnDialogClosed decides when it runs.
        setOnDialogClosed((Function2) listener);
    }

    /** AddItemActivity's name for {@link #setContentView(int, Function2)}. */
    default void setContent(int layoutRes, Function2<? super SimpleSheetDialog, ? super View, Unit> onInitialized) {
        // Passed on as is, through a raw cast, to the two-argument setContentView overload, which
        // is a different method from the three-argument suspend form declared above.
        setContentView(layoutRes, (Function2) onInitialized);
    }

    public void showDialog(CharSequence charSequence, CharSequence charSequence2, boolean z, boolean z2, boolean z3, Function3<? super SimpleSheetDialog, ? super View, ? super Continuation<? super Unit>, ? extends Object> function3);

    public void setSubtitle(CharSequence charSequence);

    public void setTitle(String str);

    public void setTitleColor(String title, int color);

    public void setTitleRes(int i, boolean z, boolean z2);

    public void setTitleWithIcon(CharSequence title, Function2<? super Context, ? super Continuation<? super Drawable>, ? extends Object> function2);

    /** A line under the title linking to [url], reading [textRes] (a feature's privacy article; IconAssistantPrivacyAction). */
    default void addLink(String url, int textRes) {
        // The text is looked up through the builder's Context at call time, so it follows the
        // resources of that Context.
        android.text.SpannableString link = new android.text.SpannableString(getContext().getString(textRes));
        // The URLSpan covers the whole text, from index 0 to its length: a 20-character string
        // gets one span over 0 to 20, and an empty string gets a zero-width span.
        link.setSpan(new android.text.style.URLSpan(url), 0, link.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Unlike setDescription, the second flag is true here, so the spanned link goes in with
        // links allowed while selection stays off.
        setMessage(link, true, false);
    }

    /** The dialog's title as a text (CrashReportAction's name; setContentRes is the same with a string resource). */
    default void setContentText(String text) {
        // The cast selects the CharSequence overload of setTitle rather than the String one
        // declared above.
        setTitle((CharSequence) text);
    }

    /** The dialog's text as IconAssistantPrivacyAction sets it: its title ("... features and privacy"). */
    default void setMessageText(String text) {
        // Same call as setContentText: the text becomes the title through the CharSequence
        // overload.
        setTitle((CharSequence) text);
    }

    /** The Kotlin companion's names for the ExplanationDialogHelper forms below (IconAssistantPrivacyAction). */
    final class Companion {
        /**
         * Both flags are fixed to false; only the resource id varies.
         */
        public static void setIconRes(DialogBuilder dialogBuilder, int iconRes) {
            dialogBuilder.setIcon(iconRes, false, false);
        }

        public static void addPositiveButton(DialogBuilder dialogBuilder, int textRes, boolean clearsPreviousDialog,
                boolean clearsDialogGroupFromBackstack, boolean closeOnPress, Function3 action, int i) {
            // Goes through the Companion's setPositiveButton into
            // ExplanationDialogHelper.setPositiveButton$default, so mask bits 4, 8 and 16 there
            // decide the defaults.
            setPositiveButton(dialogBuilder, textRes, clearsPreviousDialog, clearsDialogGroupFromBackstack, closeOnPress, action, i);
        }

        public static void addNegativeButton(DialogBuilder dialogBuilder, int textRes, Function3 action, int i) {
            // The button always closes on press, and a null action becomes DismissAction.INSTANCE.
            ExplanationDialogHelper.setNegativeButton$default(dialogBuilder, textRes, action, i);
        }

        /** SecretCommandErrorHandler's names for the ExplanationDialogHelper forms below. */
        public static void setMessage(DialogBuilder dialogBuilder, CharSequence message, boolean allowLinks, boolean selectable, int i) {
            // Reaches ExplanationDialogHelper.setMessage, where mask bit 2 clears allowLinks and
            // bit 4 clears selectable.
            ExplanationDialogHelper.setMessage(dialogBuilder, message, allowLinks, selectable, i);
        }

        public static void setPositiveButton(DialogBuilder dialogBuilder, int textRes, boolean clearsPreviousDialog,
                boolean clearsDialogGroupFromBackstack, boolean closeOnPress, Function3 action, int i) {
            ExplanationDialogHelper.setPositiveButton$default(dialogBuilder, textRes, clearsPreviousDialog,
                    clearsDialogGroupFromBackstack, closeOnPress, action, i);
        }

        /** setMessage with a string resource (ArcadeUnlockDialogAction): bit 2 resets the links flag. */
        public static void setMessage(DialogBuilder dialogBuilder, int messageRes, boolean allowLinks, int i) {
            // With i = 2 the links flag becomes false whatever was passed; selection is always off
            // on this path.
            ExplanationDialogHelper.setMessageRes$default(dialogBuilder, messageRes, allowLinks, i);
        }

        /** The dialog's button with a string resource (ArcadeUnlockDialogAction): the positive button's defaults. */
        public static void addButton(DialogBuilder dialogBuilder, int textRes, boolean clearsPreviousDialog,
                boolean clearsDialogGroupFromBackstack, boolean closeOnPress, Function3 action, int i) {
            // Two hops, addPositiveButton and then setPositiveButton, before landing in
            // setPositiveButton$default with the same mask.
            addPositiveButton(dialogBuilder, textRes, clearsPreviousDialog, clearsDialogGroupFromBackstack, closeOnPress, action, i);
        }
    }

    final class ExplanationDialogHelper {
        /**
         * The sheet's explanation animation (WellbeingUpdateAction): setAnimation with its defaults
         * for each set bit of i: 2 the default view set-up, 4 no loop; it always plays.
         */
        public static void showExplanation(DialogBuilder dialogBuilder, int animationRes, boolean loop, int i) {
            // Example: i = 6 with loop true gives DefaultSizeApplier.INSTANCE and no looping,
            // while i = 0 gives a null applier and loop as passed.
            dialogBuilder.setAnimation(animationRes, (i & 2) != 0 ? DefaultSizeApplier.INSTANCE : null, (i & 4) == 0 && loop, true);
        }

        public static void setInputField(DialogBuilder dialogBuilder, String str, String str2, String str3, Drawable drawable, int i, boolean z, int i2, DialogCallback2 dialogCallback2, Function3 function3, Function3 function32, int i3) {
            // Bits 1, 2 and 4 null the first three texts; the fourth text slot of the interface
            // call is always null, whatever the mask.
            if ((1 & i3) != 0) {
                str = null;
            }
            if ((2 & i3) != 0) {
                str2 = null;
            }
            if ((4 & i3) != 0) {
                str3 = null;
            }
            // The drawable starts as null and is kept only when bit 16 is clear.
            Drawable drawable2 = null;
            if ((16 & i3) == 0) {
                drawable2 = drawable;
            }
            // Bit 32 replaces the int with 1 and bit 128 replaces the button text with
            // R.string.button_okay. For i3 = 160 (32 + 128) the call gets 1 and that string,
            // whatever ints were passed.
            int n2 = (32 & i3) != 0 ? 1 : i;
            if ((64 & i3) != 0) {
                z = false;
            }
            if ((128 & i3) != 0) {
                i2 = R.string.button_okay;
            }
            // Bits 256, 512 and 1024 drop the three callbacks independently of each other, so i3 =
            // 1792 passes none of them, and i3 = 256 drops only the first.
            DialogCallback2 dialogCallback2N = (256 & i3) != 0 ? null : dialogCallback2;
            Function3 function3N = (512 & i3) != 0 ? null : function3;
            if ((i3 & 1024) != 0) {
                function32 = null;
            }
            // Arguments reach the interface in its order: three texts, the fixed null, the
            // drawable, the int, the flag, the button text id, then the three callbacks.
            dialogBuilder.setInputField(str, str2, str3, null, drawable2, n2, z, i2, dialogCallback2N, function3N, function32);
        }

        public static void setAnimatedDialog(DialogBuilder dialogBuilder, AppRegistry appRegistry, ActionRunner action, boolean z, boolean z2, DialogIconSpec dialogIconSpec, Function3 function3, int i) {
            // Only bits 8 and 16 are tested: they clear the second flag and drop the icon spec.
            // appRegistry, action, the first flag and the callback always pass through unchanged.
            if ((i & 8) != 0) {
                z2 = false;
            }
            if ((i & 16) != 0) {
                dialogIconSpec = null;
            }
            dialogBuilder.setAnimatedDialog(appRegistry, action, z, z2, dialogIconSpec, function3);
        }

        public static void showDialog(DialogBuilder dialogBuilder, CharSequence charSequence, CharSequence charSequence2, boolean z, Function3 function3, int i) {
            // Bits 1 and 2 null the two texts, and bit 4 clears the first flag.
            if ((i & 1) != 0) {
                charSequence = null;
            }
            if ((i & 2) != 0) {
                charSequence2 = null;
            }
            if ((i & 4) != 0) {
                z = false;
            }
            // The second boolean of showDialog is always false, and the third has no parameter
            // here: it is true only when bit 16 is set. For i = 17 the first text is null and that
            // flag is true.
            boolean z2 = (i & 16) != 0;
            if ((i & 32) != 0) {
                function3 = null;
            }
            dialogBuilder.showDialog(charSequence, charSequence2, z, false, z2, function3);
        }

        public static void setIconRes(DialogBuilder dialogBuilder, int i, boolean z, int i2) {
            // Bit 4 clears the flag, which goes into the third slot of setIconRes; the second slot
            // is always false.
            if ((i2 & 4) != 0) {
                z = false;
            }
            dialogBuilder.setIconRes(i, false, z);
        }

        public static void setImageRes(DialogBuilder dialogBuilder, int i, boolean z, boolean z2, boolean z3, Function3 function3, int i2) {
            // Bits 4 and 8 clear the first two flags, while bit 16 forces the third flag to true
            // rather than clearing it. The second int is always 0.
            if ((i2 & 4) != 0) {
                z = false;
            }
            if ((i2 & 8) != 0) {
                z2 = false;
            }
            // For i2 = 48 the third flag is true and the callback is null, whatever was passed for
            // them.
            dialogBuilder.setImageRes(i, 0, z, z2, (i2 & 16) != 0 ? true : z3, (i2 & 32) != 0 ? null : function3);
        }

        public static void setCustomViewRes(DialogBuilder dialogBuilder, int i, Function3 function3, int i2) {
            // This flag has no parameter: bit 2 alone makes it true. Bit 4 drops the callback.
            boolean z = (i2 & 2) != 0;
            if ((i2 & 4) != 0) {
                function3 = null;
            }
            dialogBuilder.setCustomViewRes(i, z, function3);
        }

        /** setMessage with a string resource under EmailDialogInit's name: bit 2 resets the links flag. */
        public static void setTitleRes(DialogBuilder dialogBuilder, int messageRes, boolean allowLinks, int i) {
            setMessageRes$default(dialogBuilder, messageRes, allowLinks, i);
        }

        /** setPositiveButton under EmailDialogInit's name. */
        public static void setSizeRes(DialogBuilder dialogBuilder, int textRes, boolean clearsPreviousDialog,
                boolean clearsDialogGroupFromBackstack, boolean closeOnPress, Function3 action, int i) {
            // Lands in setPositiveButton$default, not in either setSizeRes overload, so the mask
            // bits mean what they mean there (4, 8 and 16).
            setPositiveButton$default(dialogBuilder, textRes, clearsPreviousDialog, clearsDialogGroupFromBackstack, closeOnPress, action, i);
        }

        public static void setTitleRes(DialogBuilder dialogBuilder, int i) {
            // This overload takes no mask; both flags are fixed, true and then false.
            dialogBuilder.setTitleRes(i, true, false);
        }

        public static void setSizeRes(DialogBuilder dialogBuilder, int i, boolean z, int i2) {
            // The flags change places on the way out: the bit-2 flag goes third, and the passed
            // flag, cleared by bit 4, goes fourth. Bit 8 picks DefaultSizeApplier.INSTANCE,
            // otherwise null. For example, i2 = 10 with z true gives the default applier, true,
            // true.
            boolean z2 = (i2 & 2) != 0;
            if ((i2 & 4) != 0) {
                z = false;
            }
            dialogBuilder.setSizeRes(i, (i2 & 8) != 0 ? DefaultSizeApplier.INSTANCE : null, z2, z);
        }

        public static void setMessage(DialogBuilder dialogBuilder, CharSequence charSequence, boolean z, boolean z2, int i) {
            // Bit 2 clears the links flag and bit 4 the selectable flag; the text itself is always
            // passed on as given.
            if ((i & 2) != 0) {
                z = false;
            }
            if ((i & 4) != 0) {
                z2 = false;
            }
            dialogBuilder.setMessage(charSequence, z, z2);
        }

        /**
         * setMessage with a string resource (NotificationAccessLambda): bit 2 resets the links flag;
         * the text is never selectable.
         */
        public static void setMessageRes$default(DialogBuilder dialogBuilder, int messageRes, boolean allowLinks, int i) {
            if ((i & 2) != 0) {
                allowLinks = false;
            }
            // Calls the int overload of setMessage, which is separate from the CharSequence
            // overload used by setMessage above.
            dialogBuilder.setMessage(messageRes, allowLinks, false);
        }

        /**
         * setPositiveButton with a string resource and no second text: bits 4 and 8 reset the two
         * clearing flags, bit 16 restores closing on press, a null action dismisses.
         */
        public static void setPositiveButton$default(DialogBuilder dialogBuilder, int textRes, boolean clearsPreviousDialog,
                boolean clearsDialogGroupFromBackstack, boolean closeOnPress, Function3 action, int i) {
            // Example: i = 12 makes both clearing flags false while closeOnPress stays as passed;
            // bits other than 4, 8 and 16 change nothing.
            if ((i & 4) != 0) {
                clearsPreviousDialog = false;
            }
            if ((i & 8) != 0) {
                clearsDialogGroupFromBackstack = false;
            }
            if ((i & 16) != 0) {
                closeOnPress = true;
            }
            // The second int is always 0. The Companion's positive-button methods and every helper
            // form here that takes an int text end at this call, so changing it changes all of
            // them.
            dialogBuilder.setPositiveButton(textRes, 0, clearsPreviousDialog, clearsDialogGroupFromBackstack, closeOnPress,
                    action != null ? action : DialogContentBuilder.DismissAction.INSTANCE);
        }

        // The font dialogs' names for the helpers above (FontDialogAction, FontHybridModeAction).

        public static void showSummary(DialogBuilder dialogBuilder, int messageRes, boolean allowLinks, int i) {
            // Same path as setMessageRes$default: bit 2 clears the links flag, and selection is
            // off.
            setMessageRes$default(dialogBuilder, messageRes, allowLinks, i);
        }

        /** setMessage with a text (CrashReportAction): the mask as in {@link #setMessage(DialogBuilder, CharSequence, boolean, boolean, int)}. */
        public static void setMessage$default(DialogBuilder dialogBuilder, CharSequence message, boolean allowLinks, boolean selectable, int i) {
            // Passes everything on unchanged, so bits 2 and 4 act exactly as in setMessage.
            setMessage(dialogBuilder, message, allowLinks, selectable, i);
        }

        /** setMessage with a text under DomainVerificationAction's name: the mask as in {@link #setMessage(DialogBuilder, CharSequence, boolean, boolean, int)}. */
        public static void showMessage(DialogBuilder dialogBuilder, CharSequence message, boolean allowLinks, boolean selectable, int i) {
            setMessage(dialogBuilder, message, allowLinks, selectable, i);
        }

        /**
         * setPositiveButton with a text (DomainVerificationAction): bit 2 drops the second text, bit 4 the
         * clearing of the previous dialog; the button closes the dialog, a null action only dismisses.
         */
        public static void showButton(DialogBuilder dialogBuilder, CharSequence text, CharSequence secondaryText,
                boolean clearsPreviousDialog, Function3 action, int i) {
            // Example: i = 6 drops both the second text and the first clearing flag, while i = 0
            // passes both as given. The group-clearing flag is fixed to false.
            dialogBuilder.setPositiveButton(text, (i & 2) != 0 ? null : secondaryText, (i & 4) == 0 && clearsPreviousDialog,
                    false, true, action != null ? action : DialogContentBuilder.DismissAction.INSTANCE);
        }

        public static void setMessage$default(DialogBuilder dialogBuilder, int messageRes, boolean allowLinks, int i) {
            setMessageRes$default(dialogBuilder, messageRes, allowLinks, i);
        }

        public static void addButton$default(DialogBuilder dialogBuilder, int textRes, boolean clearsPreviousDialog,
                boolean clearsDialogGroupFromBackstack, boolean closeOnPress, Function3 action, int i) {
            setPositiveButton$default(dialogBuilder, textRes, clearsPreviousDialog, clearsDialogGroupFromBackstack, closeOnPress, action, i);
        }

        /** The Pro-gated switch of a setting (setAnimatedDialog): its state, and what runs when it changes. */
        public static void showHybridOptions(DialogBuilder dialogBuilder, AppRegistry appRegistry, ActionRunner action, boolean z,
                boolean z2, DialogIconSpec dialogIconSpec, Function3 function3, int i) {
            // Forwards everything unchanged, so bits 8 and 16 act as in setAnimatedDialog.
            setAnimatedDialog(dialogBuilder, appRegistry, action, z, z2, dialogIconSpec, function3, i);
        }

        /** The dismiss button beside the main one (GestureNavigationPrompt): setNegativeButton$default's button. */
        public static void addButton(DialogBuilder dialogBuilder, int textRes, Function3 action, int i) {
            // Ends in setNegativeButton$default, so the button closes on press whatever mask is
            // given.
            setNegativeButton$default(dialogBuilder, textRes, action, i);
        }

        /** The plain (not highlighted) button beside the dialog's main one: setNegativeButton$default's button. */
        public static void addPlainButton$default(DialogBuilder dialogBuilder, int textRes, Function3 action, int i) {
            setNegativeButton$default(dialogBuilder, textRes, action, i);
        }

        /** The positive button under SignOutErrorHandler's name (setPositiveButton$default, its defaults by the same bits). */
        public static void addPositiveButton$default(DialogBuilder dialogBuilder, int textRes, boolean clearsPreviousDialog,
                boolean clearsDialogGroupFromBackstack, boolean closeOnPress, Function3 action, int i) {
            setPositiveButton$default(dialogBuilder, textRes, clearsPreviousDialog, clearsDialogGroupFromBackstack, closeOnPress, action, i);
        }

        /** The negative button under SignOutErrorHandler's name (setNegativeButton$default). */
        public static void addNegativeButton$default(DialogBuilder dialogBuilder, int textRes, Function3 action, int i) {
            setNegativeButton$default(dialogBuilder, textRes, action, i);
        }

        /** setNegativeButton with a string resource; it closes the dialog on press, a null action dismisses. */
        public static void setNegativeButton$default(DialogBuilder dialogBuilder, int textRes, Function3 action, int i) {
            // The Companion's addNegativeButton and the helper forms addButton,
            // addPlainButton$default, addNegativeButton$default and setKeepNote all end at this
            // call, so changing it changes each of them.
            dialogBuilder.setNegativeButton(textRes, true, action != null ? action : DialogContentBuilder.DismissAction.INSTANCE);
        }

        // The fill-screen dialog's names (FillScreenDialogAction): its text, the button that switches the setting
        // and the one that keeps it.

        public static void setSummary(DialogBuilder dialogBuilder, int messageRes, boolean allowLinks, int i) {
            // Same message path as showSummary, with bit 2 clearing the links flag.
            setMessageRes$default(dialogBuilder, messageRes, allowLinks, i);
        }

        public static void setToggleButton(DialogBuilder dialogBuilder, int textRes, boolean clearsPreviousDialog,
                boolean clearsDialogGroupFromBackstack, boolean closeOnPress, Function3 action, int i) {
            setPositiveButton$default(dialogBuilder, textRes, clearsPreviousDialog, clearsDialogGroupFromBackstack, closeOnPress, action, i);
        }

        public static void setKeepNote(DialogBuilder dialogBuilder, int textRes, Function3 action, int i) {
            setNegativeButton$default(dialogBuilder, textRes, action, i);
        }
    }
}
