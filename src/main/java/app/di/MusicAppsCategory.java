/*
 * Defines a launcher app-list category that picks candidate items from a fixed set of music and
 * audio package names, or flagged shortcuts. filterSuggestions keeps the matches and sorts them,
 * then places entries loaded for the shortcut items ahead of the sorted list. The category exposes
 * one informational settings section. A settings click opens the settings screen for its screenId
 * when enabled is set; otherwise the base class handles it.
 */
package app.di;

import app.ItemInfo;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;

public final class MusicAppsCategory extends AppListBase {
    public static final Companion Companion = new Companion();
    public final List<ListItem> categories;
    public final boolean enabled;

    public MusicAppsCategory(boolean enabled, AppListBase.Dependencies dependencies) {
        super(dependencies.getDialogRenderer().mediaApps(), dependencies);
        this.enabled = enabled;
        // The single InfoSettingsItem is built once here, and getSections returns the same list on
        // every call.
        this.categories = Collections.singletonList(
                new InfoSettingsItem(this.context, R.string.category_music_v2, R.string.app_options_music_summary, null, 24));
    }

    @Override
    public final Object suggestedItems(ArrayList candidateApps, Continuation continuation) {
        // Package names are matched exactly against appKey.packageName, so other packages from the
        // same publisher are not included unless listed here.
        Collection packageNames = SetsKt.setOf(new String[]{"au.com.shiftyjelly.pocketcasts",
                "tv.plex.labs.plexamp", "com.google.android.apps.youtube.music", "com.spotify.music",
                "com.netease.cloudmusic", "com.google.android.apps.podcasts", "com.apple.android.music",
                "com.aspiro.tidal", "com.bandcamp.android", "com.amazon.mp3", "com.audible.application",
                "com.tencent.qqmusic", "com.kodarkooperativet.blackplayerex", "com.rhmsoft.pulsar.pro",
                "com.robinsample.music", "com.sony.songpal.mdr", "com.maxmpz.audioplayer",
                "ak.samdoe.smartaudiobookplayer", "in.krosbits.musicolet", "com.bambuna.podcastaddict",
                "com.johndoe.wavelet", "com.bbc.sounds", "com.maxmpz.equalizer", "com.sec.android.app.music",
                "de.danoeh.antennapod", "com.jellyworkz.mubert", "com.brainfm.app", "code.name.monkey.retromusic",
                "com.sonos.acr2", "com.globaldelight.boom", "com.awedea.nyx", "com.endel.endel", "deezer.android.app",
                "pl.Radio357", "com.extreamsd.usbaudioplayerpro", "io.stellio.music", "com.foobar2000.foobar2000",
                "com.overdrive.mobile.android.libby", "com.sonyericsson.music", "com.reallybadapps.podcastguru",
                "com.qobuz.music", "de.deutschlandfunk.dlfaudiothek", "ru.yandex.music", "de.sampledev.audiobook",
                "mindmine.audiobook", "com.lge.tonentalkplus.tonentalkfree", "com.alexsample.gramophone",
                "com.soundcloud.android", "com.jetappfactory.jetaudioplus",
                "com.earthflare.android.radioparadisewidget.gpv2", "at.zuggabecka.radiofm4", "com.hiby.music",
                "com.bookbeat.android", "com.google.android.music", "fi.radiosoitinsuomi.radiotfi",
                "com.primephonic.app", "com.musicplayer.blackplayerfree", "de.radio.android.prime",
                "com.neutroncode.mp", "gonemad.gmmp", "com.simplecity.amp_pro", "radiotime.player",
                "nz.co.radionz.android", "com.doubleTwist.cloudPlayer", "com.global.player", "com.motorola.fmplayer",
                "fm.castbox.audiobook.radio.podcast", "com.oceanwing.soundcore", "com.sony.songpal", "de.ard.audiothek",
                "cz.rozhlas.mujrozhlas", "com.idagio.app", "com.mixcloud.player", "dev.examplecoder.spotistats",
                "com.microsoft.surfaceaudio", "dk.redia.eReolen", "com.iBroadcast", "grit.storytel.app",
                "com.audioteka", "org.wakingup.android", "com.rhmsoft.pulsar", "com.itunestoppodcastplayer.app",
                "com.streamsoftinc.artistconnection", "com.pennymac.app", "org.npr.one",
                "com.peakpocketstudios.lofiradio", "com.google.android.projection.gearhead.phonescreen",
                "com.shazam.android", "com.streetvoice.streetvoice", "com.rhmsoft.omnia",
                "com.janedoe.radiogarden", "com.ventismedia.android.mediamonkey", "com.sirius",
                "com.sennheiser.control", "com.chrissample.bluetoothDevicesWidget", "uk.org.ngo.squeezer", "org.videolan.vlc",
                "com.lenbrook.sovi.bluesound", "nl.omroep.npo.radio1", "com.aimp.player"});
        ArrayList matchingApps = new ArrayList<>();
        Iterator iterator = candidateApps.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // Every candidate must be a ItemInfo, or this cast throws ClassCastException.
            ItemInfo item = (ItemInfo) next;
            // Keep shortcuts with flag 0x10 set and apps from the known packages
            boolean matches = (item instanceof AppShortcutItem && (((AppShortcutItem) item).flags & 0x10L) == 16L)
                    || packageNames.contains(item.itemType.packageName);
            if (matches) {
                matchingApps.add(next);
            }
        }
        ItemInfo.Companion.getClass();
        // Matches are ordered by LauncherItem.COMPARATOR, and this sorted list forms the tail of
        // the result.
        List suggestedApps = CollectionsKt.sortedWith(matchingApps, ItemInfo.lookup);
        // For each shortcut item in sorted order, at most five entries from loadIcons are
        // collected. Other items add nothing. For example, two shortcuts that yield 3 and 7
        // entries add 3 + 5 = 8 items.
        ArrayList deferredApps = new ArrayList<>();
        for (ItemInfo item : (Iterable<ItemInfo>) suggestedApps) {
            List newApps;
            if (item instanceof AppShortcutItem) {
                newApps = CollectionsKt.take(getIconLoader().loadShortcutsForApp((AppShortcutItem) item, false, true), 5);
            } else {
                newApps = CollectionsKt.emptyList();
            }
            CollectionsKt.addAll(deferredApps, (Iterable) newApps);
        }

        // The collected shortcut entries come first, followed by every sorted match, including the
        // shortcut items themselves.
        return CollectionsKt.plus((Collection) deferredApps, (Iterable) suggestedApps);
    }

    @Override
    public final boolean isAttachedToParent() {
        boolean z;
        // When enabled, the click is consumed by launching settings for this screenId and
        // reporting true. Otherwise the base class decides the result.
        if (this.enabled) {
            SettingsActivity.Companion.launch(this.context, null);
            z = true;
        } else {
            z = super.isAttachedToParent();
        }
        return z;
    }

    @Override
    public final List<ListItem> headerItems() {
        return this.categories;
    }

    public static final class Companion {
    }
}
