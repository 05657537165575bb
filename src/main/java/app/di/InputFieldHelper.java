/*
 * Helpers for serialization descriptors and for setting up Material text fields. elementNames
 * collects a descriptor's element names, using a cached set when the descriptor provides one.
 * toDescriptorArray turns a list into a descriptor array and returns the shared empty array for
 * null or empty input. setupTextInput follows a defaults-mask convention: each set bit in
 * defaultsMask replaces one argument with a default before anything else happens. It then checks
 * the input type, fills in the layout's hint, icon and helper text, attaches a text watcher when
 * one is needed, and sets the text, hint, input type and IME action. The last step binds an action
 * callback to the same masked IME action.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.CachedNames;

public final class InputFieldHelper implements ListenerMarker {
    public static final InputFieldHelper INSTANCE = new InputFieldHelper();
    public static final InputFieldHelper ALTERNATE_INSTANCE = new InputFieldHelper();
    public static final SerialDescriptor[] EMPTY_DESCRIPTORS = new SerialDescriptor[0];

    public static final Set elementNames(SerialDescriptor serialDescriptor) {
        // Descriptors that cache their names return that cached set directly, with no new set
        // built.
        if (serialDescriptor instanceof CachedNames) {
            return ((CachedNames) serialDescriptor).getSerialNames();
        }
        // The set is sized to the element count; repeated names collapse into one entry.
        Set hashSet = new HashSet(serialDescriptor.getElementsCount());
        int elementsCount = serialDescriptor.getElementsCount();
        for (int i = 0; i < elementsCount; i++) {
            hashSet.add(serialDescriptor.getElementName(i));
        }
        return hashSet;
    }

    public static void setupTextInput(
            TextInputLayout textInputLayout,
            EditText editText,
            CharSequence initialContent,
            CharSequence layoutHint,
            CharSequence editTextHint,
            CharSequence helperText,
            Drawable icon,
            int inputType,
            boolean isMultiInput,
            dralalio.launcher.dialog.TextChangeHandler textChangeHandler,
            Function0 textActionCallback,
            int imeAction,
            int defaultsMask
    ) {
        boolean inputTypeNeedsClass;
        // Each bit resets one argument; bits 1 and 2 are never read. For example, defaultsMask
        // 0x880 sets inputType to 1 and imeAction to 6 and leaves every other argument as passed.
        if ((defaultsMask & 4) != 0) {
            initialContent = null;
        }
        if ((defaultsMask & 8) != 0) {
            layoutHint = null;
        }
        if ((defaultsMask & 0x10) != 0) {
            editTextHint = null;
        }
        if ((defaultsMask & 0x20) != 0) {
            helperText = null;
        }
        if ((defaultsMask & 0x40) != 0) {
            icon = null;
        }
        if ((defaultsMask & 0x80) != 0) {
            inputType = 1;
        }
        if ((defaultsMask & 0x100) != 0) {
            isMultiInput = false;
        }
        if ((defaultsMask & 0x200) != 0) {
            textChangeHandler = null;
        }
        if ((defaultsMask & 0x400) != 0) {
            textActionCallback = null;
        }
        if ((defaultsMask & 0x800) != 0) {
            imeAction = 6;
        }

        // The low bits of the input type hold its class
        int CLASS_MASK = 0xf;
        // Only the low four bits count as the class; for example, inputType 0x20 gives 0x20 & 0xf
        // = 0 and throws.
        inputTypeNeedsClass = (CLASS_MASK & inputType) != 0;

        if (!inputTypeNeedsClass) {
            throw new IllegalArgumentException("You need to set the class of the input type, e.g. InputType.TYPE_CLASS_TEXT".toString());
        }
        if (layoutHint != null) {
            textInputLayout.setHint(layoutHint);
        }
        if (icon != null) {
            textInputLayout.setStartIconDrawable(icon);
        }
        if (helperText != null) {
            textInputLayout.setHelperText(helperText);
        }
        editText.setSelectAllOnFocus(true);
        // The watcher is attached only when multi-input is on or a change handler is present.
        if (isMultiInput || textChangeHandler != null) {
            editText.addTextChangedListener(new InputTextWatcher(
                    textChangeHandler,
                    isMultiInput,
                    textInputLayout
            ));
        }
        // The text is set after the watcher is attached, so the watcher also sees the initial
        // content.
        if (initialContent != null) {
            editText.setText(initialContent);
        }
        if (editTextHint != null) {
            editText.setHint(editTextHint);
        }
        editText.setInputType(inputType);
        // Only the low eight bits of imeAction are kept; for example, 0x10000006 becomes 6.
        editText.setImeOptions(imeAction & 0xFF);
        if (textActionCallback != null) {
            // The listener matches the same masked action set as the IME option, so the callback
            // fires for the key the keyboard shows.
            int[] imeActions = {imeAction & 0xFF};
            CallbackAction textAction = new CallbackAction(textActionCallback);
            editText.setOnEditorActionListener(
                    new ImeActionListener(
                            imeActions,
                            true,
                            textAction
                    )
            );
        }
    }

    public static final SerialDescriptor[] toDescriptorArray(List list) {
        Object object;
        boolean valid = true;
        // Null and empty lists both end up returning EMPTY_DESCRIPTORS; only non-empty lists
        // allocate a new array.
        if (list != null && !((Collection) list).isEmpty()) {
            valid = false;
        }
        if (valid) {
            list = null;
        }
        if (list != null && !((Collection) list).isEmpty()) {
            object = ((Collection) list).toArray(new SerialDescriptor[0]);
            return (SerialDescriptor[]) object;
        }
        return EMPTY_DESCRIPTORS;
    }

    public void logIfLoggable(int level) {
        // The check runs only for levels below 4, and its result is neither stored nor returned.
        if (4 > level) {
            Log.isLoggable("FirebaseCrashlytics", level);
        }
    }
}
