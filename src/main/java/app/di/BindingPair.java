/*
 * Immutable pair tying a BindingTarget to a LauncherIconCache, with no behaviour of its own.
 */
package app.di;

public final class BindingPair {
   public final RemoteConfig first;
   public final LauncherIconCache second;

   public BindingPair(RemoteConfig first, LauncherIconCache second) {
      this.first = first;
      this.second = second;
   }
}
