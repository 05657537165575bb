package app.di

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.text.ClearFocusEditText
import dralalio.launcher.ui.HomeActivity

/*
 * The search bar's (SearchBarController) names for classes and members that stand in the project under other names.
 */

/** The search field's text as a string (SearchBarController's `text()`). */
fun ClearFocusEditText.text(): String = text?.toString() ?: ""

/** The search toolbar's top margin: below the status bar's inset by the toolbar's margin (the dimensions manager, ColorPalette2). */
val DialogPresenter.topMargin: Int
    get() = (this as ColorPalette2).run { maxInsetTop + toolbarMargin }

/** The search toolbar's height (the dimensions manager's, ColorPalette2). */
val DialogPresenter.height: Int
    get() = (this as ColorPalette2).toolbarHeight

/** The toolbar of the page shown (AuthProvider's, which each shown page updates). */
val FabTintBinder.visibilityData: MutableLiveData<ToolbarState>
    get() = (this as AuthProvider).visibilityData

/** While the user drags the list's scrollbar the search toolbar keeps out of the way (OnboardingState's scrubbing). */
val OnboardingState.toolbarExpanded: LiveData<Boolean>
    get() = scrubbing

/** Typing closes the open dialog unless it is modal (DialogHost.toggleSelection with a content change). */
fun DialogHost.toggleSelectionDefaults(immediate: Boolean) = toggleSelection(null, immediate, null)

/** The named-argument call's way to the presenter's own focusItemAt: the keyboard's search key opens the first result. */
fun app.HomePresenter.focusItemAt(grid: HomeLayoutController, position: Int) = focusItemAt(grid, position)

fun HomeActivity.getDimension(resId: Int): Float = ThemeUtils.getDimension(this, resId)

/** The home list shows below the search toolbar while the toolbar is shown, and whole when it is not. */
fun HomeActivity.updateScrollClip() {
    val list = gridController.recyclerView
    val toolbar = rootLayout.findViewById<View>(R.id.toolbar_box)
    list.clipBounds = if (toolbar.visibility == View.VISIBLE) Rect(0, toolbar.bottom, list.width, list.height) else null
}
