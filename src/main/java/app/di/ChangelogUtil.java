package app.di;

import java.util.Collections;
import java.util.List;

import dralalio.launcher.R;

/**
 * The app's changelog: one ChangelogEntry per version that brings news. ChangelogManager shows the
 * oldest entry newer than the version the user last saw; the advanced page lists them all, newest
 * first. The first commit ships no changelog texts, so the list holds only this version's entry
 * (9.0.1, version code 901, the code ChangelogManager stores as seen) with the app's own "What's
 * new" title and message; no earlier history is made up. Both callers hand the licence state
 * (AppRegistry.isCancelled); with a single entry it keeps none apart.
 */
public final class ChangelogUtil {
    public static final int CURRENT_VERSION_CODE = 901;

    private ChangelogUtil() {
    }

    public static List<ChangelogEntry> getEntries(boolean licenseCancelled) {
        // Its dialog (LearnMoreDialogAction) plays the entry's animation: the app's pop-up animation;
        // its Learn more opens the article, the changelog page (as the list's More row).
        // Defaults (mask bits): no large image (8), rate prompt allowed (256), no tint (512),
        // animation view left as is (1024).
        ChangelogEntry current = new ChangelogEntry(CURRENT_VERSION_CODE, R.string.pref_changelog,
                R.drawable.ic_insert_drive_file_24dp, 0, R.string.changelog_dialog_message, R.raw.pop_up_animation, "https://app.example/changelog",
                true, false, null, 8 | 256 | 512 | 1024);
        return Collections.singletonList(current);
    }
}
