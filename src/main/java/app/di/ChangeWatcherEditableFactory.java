/*
 * Falls back to the standard Editable.Factory behaviour whenever the ChangeWatcher lookup failed,
 * so both paths return an Editable.
 */
package app.di;

import android.annotation.SuppressLint;
import android.text.Editable;

// Creates editables that know about DynamicLayout's hidden ChangeWatcher class when it can be loaded
public final class ChangeWatcherEditableFactory extends Editable.Factory {
    public static volatile ChangeWatcherEditableFactory instance;
    public static final Object lock = new Object();
    public static Class<?> changeWatcherClass;

    @SuppressLint("PrivateApi")
    public ChangeWatcherEditableFactory() {
        try {
            // Loads the class without initializing it; any failure is swallowed and leaves the
            // static field null, which newEditable treats as unavailable.
            changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, ChangeWatcherEditableFactory.class.getClassLoader());
        } catch (Throwable ignored) {

        }
    }

    @Override
    public final Editable newEditable(CharSequence source) {
        // Read into a local once so the null check and the constructor see the same value.
        Class<?> changeWatcherClass = ChangeWatcherEditableFactory.changeWatcherClass;
        if (changeWatcherClass != null) {
            return new ChangeWatcherSpannableBuilder(changeWatcherClass, source);
        }
        return super.newEditable(source);
    }
}
