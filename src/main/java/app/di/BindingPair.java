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

   /** The purchase screen's name for the first part: the Idle panel's remote config. */
   public final RemoteConfig getRemoteConfig() {
      return first;
   }

   /** The purchase screen's name for the second part: the launcher controller it hands the Idle panel. */
   public final LauncherIconCache getJobRunner() {
      return second;
   }
}
