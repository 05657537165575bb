/*
 * What holds a widget host view on screen (a home row, a widget stack, a pop-up): it takes the
 * widget's long press and runs actions once it is detached from the window.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface WidgetContainer {

    /** The widget was long pressed; true when the container handled it. */
    boolean onWidgetLongClick();

    /** Runs the action when the container leaves the window. */
    void addOnDetach(Function0<Unit> action);
}
