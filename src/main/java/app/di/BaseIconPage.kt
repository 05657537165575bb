package app.di

import kotlinx.coroutines.CoroutineScope

/**
 * A list page opened over the screen it was opened from (FavoritesWidgetPreview), under the names the page uses for
 * its screen's hooks: [previewOptions] is the toolbar the page shows, [handleBack] the way back (to the parent
 * screen), [onAttach]/[onDetach] its joining and leaving, [onPreviewVisible] its showing.
 */
abstract class BaseIconPage(component: AppModule.Dependencies, pageType: PageType) :
    RefreshableController(component, pageType) {

    /** The session's scope, which goes on when the page leaves (what a row's click starts runs there). */
    val pageScope: CoroutineScope get() = coroutineScope

    /** The window dimensions, as the page reads its row heights. */
    val pageDatabase: ColorPalette2 get() = dimensionsManager as ColorPalette2

    /** The page's own scope (while it is joined). */
    fun scope(): CoroutineScope = getScope()

    open val previewOptions: ToolbarState? get() = null

    override fun getToolbarState(): ToolbarState? = previewOptions

    open fun handleBack(): Boolean = super.isAttachedToParent()

    override fun isAttachedToParent(): Boolean = handleBack()

    open fun onAttach() {}

    open fun onDetach() {}

    open fun onPreviewVisible() {}

    override fun onEnter() {
        val joining = !isJoined()
        super.onEnter()
        if (joining) onAttach()
    }

    override fun cancelScope() {
        if (isJoined()) onDetach()
        super.cancelScope()
    }

    override fun onShow() {
        super.onShow()
        onPreviewVisible()
    }
}
