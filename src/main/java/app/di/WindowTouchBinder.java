/*
 * Keeps the anchor and the tap listener, and as soon as it is built it sets a TapLocationListener
 * wrapping itself as the touch listener of the host's owner view.
 */
package app.di;

/** Installs a touch listener on the owner's view. */
public final class WindowTouchBinder {
   public final AppLifecycle anchor;
   public final PageLoader listener;

   public WindowTouchBinder(
         TouchOwner touchHost, AppLifecycle anchor, PageLoader listener) {
      this.anchor = anchor;
      this.listener = listener;

      touchHost.owner.setOnTouchListener(new TapLocationListener(this));
   }

   public long timestamp;
}
