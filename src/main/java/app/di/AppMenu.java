/*
 * A Menu subtype that declares nothing beyond the platform Menu interface.
 */
package app.di;

import android.view.Menu;

public interface AppMenu extends Menu {
}
