/*
 * Defines the browsers category of an app list. It keeps app shortcuts that carry a flag bit or
 * come from listed search apps, follows each one with shortcuts looked up for it, and shows them
 * under a globe-icon header. It also supplies a fixed set of suggestion items. Action taps turn
 * into a refresh when a feature is off, and once items are built, an accepted first selected
 * action is launched.
 */
package app.di;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class BrowserSection extends AppListBase {
   public final Broadcaster source;
   public final ActionRunner listener;
   public final IconSection section;

   public BrowserSection(FeedSection section, Broadcaster source, ActionRunner listener, Dependencies deps) {
      super(section, 2, deps, 52);
      this.source = source;
      this.listener = listener;
      this.section = new IconSection(ColorResolver.DrawableLoader.getDrawable(this.context, R.drawable.ic_globe), this.context.getString(R.string.category_browsers), 0L, null, 0, 28);
      // The feed section passed in must have kind 10 or 11. Any other kind throws
      // IllegalArgumentException, so an unsupported section fails at construction.
      if (!ListUtils.listOf(new Integer[]{10, 11}).contains(section.kind)) {
         String message = "Failed requirement.";
         throw new IllegalArgumentException(message.toString());
      }
   }

   @Override
   public ColorPair<List<ListItem>, Dimension> computeRecentSection(List<? extends ListItem> viewStates) {
      ArrayList<ListItem> res = new ArrayList<>();
      Set packageWhitelist = PackageSets.setOf(new String[]{"com.google.android.googlequicksearchbox", "com.google.android.apps.searchlite"});
      ColorPair<List<ListItem>, Dimension> loading = null;
      Iterable<? extends ListItem> roles = viewStates;
      ArrayList<AppShortcutItem> matches = new ArrayList<>();
      Iterator<? extends ListItem> iterator = roles.iterator();

      while(iterator.hasNext()) {
         ListItem candidate = iterator.next();
         AppShortcutItem item = null;
         if (candidate instanceof AppShortcutItem) {
            AppShortcutItem shortcut = (AppShortcutItem)candidate;
            // keep items carrying flag 0x40 or coming from one of the listed search apps
            if ((shortcut.flags & 0x40L) == 0x40L || packageWhitelist.contains(candidate.key.packageName)) {
               item = shortcut;
            }
         }

         if (item != null) {
            matches.add(item);
         }
      }

      // Sorting runs after filtering and before the loop, so each item's looked-up shortcuts land
      // directly after it in the final order.
      CollectionUtilsKt.sortWith(matches, ListItem.DEFAULT_ORDER);

      for (AppShortcutItem item : matches) {
         res.add(item);
         Collection suggestions = (Collection)ShortcutLoader.Lookup.getShortcuts(shortcutSource, item, true, 2);
         res.addAll(suggestions);
      }

      // An empty result yields null rather than an empty list, so when no shortcut matches, the
      // section and its header are left out entirely.
      if (!res.isEmpty()) {
         loading = new ColorPair<>(res, this.section);
      }

      return loading;
   }

   @Override
   public void onResult(ListItem item, boolean longPress, Listener finish) {
      // Action items are not handled by the base class while the feature is disabled; the listener
      // is refreshed instead. Every other tap goes to the base handling.
      if (item instanceof ActionItem && !FeatureState.isEnabled()) {
         this.listener.refresh();
      } else {
         super.onResult(item, longPress, finish);
      }
   }

   @Override
   public Object filterSuggestions(ArrayList c, CoroutineCallback d) {
      ListAccumulator builder = new ListAccumulator();
      builder.add(this.source.itemFor(1));
      builder.add(this.source.itemFor(2));
      builder.add(this.source.itemFor(3));
      builder.add(this.source.itemFor(6));
      builder.add(this.source.itemFor(7));
      FeedSection favorites = SettingsHolder.getActiveSection();
      // Item 90 is added only when this section's feed section equals the currently active one.
      // The method's arguments are not read, so the result depends only on this comparison.
      if (ObjectUtils.areEqual(this.feedSection, favorites)) {
         builder.add(this.source.itemFor(90));
      }

      return ListUtils.build(builder);
   }

   @Override
   public void onItemsBuilt(BuildResult result) {
      // With an empty selection, firstOrNull gives null, which fails the instanceof check, so
      // nothing is launched.
      ListItem item = (ListItem)CollectionUtilsKt.firstOrNull(this.selectedItems);
      if (item instanceof ActionItem && ItemRules.Checker.accepts((ActionItem)item)) {
         SettingsHolder.launchItem(item);
      }

   }
}
