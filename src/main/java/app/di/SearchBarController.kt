/*
 * Drives the home screen's search toolbar. It watches the view model's visibility data and the
 * expanded flag, then syncs the text field, turns input and the keyboard on or off, and listens to
 * scrolling only while a header position or editable box needs it. Scrolling rechecks whether the
 * toolbar is pinned and hides the keyboard after enough vertical travel. The searchVisible and
 * toolbarPinned flags both feed animateToolbar, which slides the box in or out. Editor actions run
 * slash-prefixed commands or move focus to the grid, and text edits pass the query to a suggestion
 * state.
 */
package app.di

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.ui.HomeActivity
import kotlin.math.abs
import app.HomePresenter as HomeNavigator
import dralalio.launcher.text.ClearFocusEditText as SearchEditText
import kotlin.Lazy as LazyValue
import app.di.FocusChangeHandler as SearchFocusListener

/** Binds the search Toolbar UI */
class SearchBarController(
    @JvmField val activity: HomeActivity,
    private val recyclerView: RecyclerView,
    private val searchResults: LazyValue<ItemHolderHost>,
    @JvmField val dialogs: DialogHost,
    private val viewModel: FabTintBinder,
    private val toolbarMetrics: DialogPresenter,
    @JvmField val navigator: HomeNavigator,
    private val homeState: OnboardingState,
    ) : RecyclerView.OnScrollListener() {

    private val toolbarBox: View = activity.rootLayout.findViewById(R.id.toolbar_box)
    @JvmField val searchInput: SearchEditText = activity.rootLayout.findViewById(R.id.toolbar_text)
    /**
     * Accumulated vertical scroll must exceed this before onScrolled hides the keyboard.
     */
    private val scrollHideThreshold = activity.getDimension(R.dimen.scroll_hide_keyboard_threshold)
    /** Whether the search toolbar should be shown */
    private var searchVisible = false
    /**
     * Header position from the latest visibility value; null stops onScrolled from rechecking the
     * pinned state.
     */
    private var targetPosition: Int? = null
    /**
     * Running sum of dy while the field has focus, reset after the keyboard hides and whenever the
     * box becomes editable.
     */
    private var scrollDistance = 0
    /** True while the toolbar is kept hidden (expanded state or header position not yet scrolled past) */
    private var toolbarPinned = false
    /** The search field's focus token (FocusChangeHandler clears it on each focus change). */
    @JvmField var focusToken = 0

    init {
        adjustToolbarLayout()

        viewModel.visibilityData.observe(activity, { v ->
            // Sync the search text unless the user is already editing the same text
            if (v != null && (!v.editable || searchInput.text() != v.text)) {
                // A null value skips the sync, and a non-editable value always overwrites the
                // field.
                searchInput.setText(v.text)
                if (v.moveCursorToEnd) searchInput.setSelection(v.text.length)
            }

            // Enable input and show the keyboard while the search box is editable
            val disabled = v?.editable != true
            searchInput.isEnabled = !disabled
            if (!disabled && !searchInput.hasFocus()) {
                searchInput.requestFocus()
                activity.inputMethodManager.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT)
            }

            // Track scrolling only while a header position is set or the search box is editable
            this.targetPosition = v?.headerPosition
            // The else branch removes every scroll listener on the RecyclerView, not just this
            // controller.
            if (targetPosition != null || !disabled) {
                recyclerView.addOnScrollListener(this)
            }
            else recyclerView.clearOnScrollListeners()

            if (!disabled) scrollDistance = 0
            // Both this call and the visibility change below can start animateToolbar, which reads
            // the two flags together.
            updateToolbarState()
            val visible = v != null
            if (searchVisible != visible) {
                searchVisible = visible
                animateToolbar()
            }
        })
        homeState.toolbarExpanded.observe(activity, { expanded ->
            updateToolbarState()
        })
        searchInput.setOnFocusChangeListener(SearchFocusListener(this))
        // The search key and IME_NULL, sent for a hardware Enter, both reach this handler.
        searchInput.setOnEditorActionListener(EditorActionHandler(intArrayOf(EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_NULL), true) {
            val content = searchInput.text()
            // Acts only on the search page. With the text "/foo", executeCommand("foo", false)
            // runs, and focus moves to grid position 1 only if it returns false. Plain text such
            // as "cats", or an empty field, moves focus at once.
            if (navigator.itemsData == PageType.SEARCH &&
                (content.isEmpty() || content[0] != '/' ||
                        !searchResults.value.executeCommand(content.substring(1), false))) {
                navigator.focusItemAt(activity.gridController, position = 1)
            }
        })
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (activity.isDestroyed) return
                val viewModelValue = viewModel.visibilityData.value ?: return
                // Changes made by setText in the observer while the box is not editable stop here,
                // so they never reach the query.
                if (!viewModelValue.editable) return
                val search = s.toString()
                dialogs.toggleSelectionDefaults(immediate = true)
                (navigator.state as? SuggestionItem)?.updateQuery(search)
            }
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

        })
    }

    /** Adapt toolbar to screen padding */
    fun adjustToolbarLayout() = toolbarBox.updateLayoutParams<ConstraintLayout.LayoutParams> {
        topMargin = toolbarMetrics.topMargin
        height = toolbarMetrics.height
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Re-check the pinned state while a header position is tracked
        if (targetPosition != null) updateToolbarState()

        // *** Hide keyboard on vertical scroll ***
        if (searchInput.hasFocus()) {
            scrollDistance += dy
            // With a threshold of 48, scrolls of 30 then 25 give 55, which hides the keyboard. abs
            // lets upward scrolling count as well.
            if (abs(scrollDistance) > scrollHideThreshold) {
                scrollDistance = 0
                activity.inputMethodManager.hideSoftInputFromWindow(searchInput.windowToken, 0)
            }
        }
    }

    /** Animate toolbar on screen or off screen in the default animation style */
    fun animateToolbar() {
        activity.updateScrollClip()
        val enter = searchVisible && !toolbarPinned
        when {
            enter -> toolbarBox.apply {
                // Starts the box shifted up by its bottom edge, so it slides down into place.
                translationY = -bottom.toFloat()
                visibility = View.VISIBLE
                animate().translationY(0f).setDuration(300).setInterpolator(MotionInterpolators.ENTER).start()
            }
            // Runs the exit animation only if the box is visible, so a hidden box is left alone.
            toolbarBox.visibility == View.VISIBLE -> toolbarBox.apply {
                animate().translationY(-bottom.toFloat()).setDuration(250).setInterpolator(MotionInterpolators.EXIT)
                    .withEndAction {
                        // INVISIBLE keeps the box's layout space. The scroll clip is updated once
                        // the slide has finished.
                        visibility = View.INVISIBLE
                        activity.updateScrollClip()
                    }
                    .start()
            }
        }
    }

    /** Update [toolbarPinned] toolbar state */
    fun updateToolbarState() {
        val position = targetPosition
        // Needs the expanded flag to hold a value and the list to use a LinearLayoutManager. With
        // header position 3 and first visible item 1, the toolbar stays pinned (hidden). Once the
        // first visible item reaches 3, it is released.
        val pinned = homeState.toolbarExpanded.value!! || (position != null && (recyclerView.layoutManager as LinearLayoutManager)
                .findFirstVisibleItemPosition() < position)
        // Animates only when the pinned state actually flips, so repeated scroll callbacks do not
        // restart the animation.
        if (pinned != toolbarPinned) {
            toolbarPinned = pinned
            animateToolbar()
        }
    }
}
