/*
 * Drives the hidden-apps list. It builds on AppListBase with the dialog renderer's blacklist,
 * keeps a single info item as its header, accepts only AppShortcutItem entries, and labels the
 * selection toolbar with a plural count. suggestedItems chooses which apps to propose for hiding.
 * It drops the default handlers of common intents, always proposes items with certain flags or
 * from a fixed package set, and otherwise decides by the hidden flag or, once a stored usage count
 * passes 3200, by screenId. The result comes back sorted by MenuItemComparator.
 */
package app.di;

import app.ItemInfo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Telephony;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;

public final class HiddenAppsController extends AppListBase {
    public static final Companion Companion = new Companion();
    /**
     * Like every field initializer here, this runs after the AppListBase constructor returns.
     */
    public final PackageManager packageManager = this.context.getPackageManager();
    /**
     * A one-element unmodifiable list holding an InfoSettingsItem built from the title and
     * description strings; headerItems returns it.
     */
    public final List<ListItem> items = Collections.singletonList(
            new InfoSettingsItem(this.context,
                    R.string.hide_apps_title, R.string.hide_apps_description, null, 24));

    /**
     * Passes the dialog renderer's blacklist and the value 1 to AppListBase together with the
     * params.
     */
    public HiddenAppsController(AppListBase.Dependencies params) {
        super(params.getDialogRenderer().blacklist(), 1, params);
    }

    @Override
    public final List<ListItem> headerItems() {
        return this.items;
    }

    @Override
    public final boolean isHeadersEnabled() {
        return false;
    }

    /**
     * Returns the package of the activity that would handle the intent by default, or null when
     * nothing resolves or the match has no activityInfo.
     */
    public final String resolvePackageName(Intent intent) {
        String str = null;
        ResolveInfo resolveActivity = this.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveActivity != null) {
            ActivityInfo activityInfo = resolveActivity.activityInfo;
            if (activityInfo != null) {
                str = activityInfo.packageName;
            }
        }
        return str;
    }

    @Override
    public final Object suggestedItems(ArrayList arrayList, Continuation continuation) {
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ItemInfo next = (ItemInfo) it.next();
            AppShortcutItem appShortcutItem;
            if (next instanceof AppShortcutItem) {
                appShortcutItem = (AppShortcutItem) next;
            } else {
                appShortcutItem = null;
            }
            if (appShortcutItem != null) {
                arrayList2.add(appShortcutItem);
            }
        }
        List<AppShortcutItem> list = arrayList2;
        MenuItemComparator appShortcutNameComparator = new MenuItemComparator();
        // i is 1 only when the stored count divided by 128 exceeds 25, that is, for counts above
        // 3200. For example, 3201 / 128 is about 25.008, giving 1, while 3200 gives exactly 25.0
        // and so 0. A missing key reads as 0.
        int i = this.sharedPreferences.getInt("dralalio.launcher.key.HIGH_USAGE_COUNT_v2", 0) / 128.0f > 25.0f ? 1 : 0;
        // Collects the default handler packages for eight intents: web link, still camera, SMS,
        // dialer, contacts picker, image viewer, the calendar intent and the market details page.
        // Any of them may be null.
        String[] strArr = new String[8];
        strArr[0] = resolvePackageName(new Intent("android.intent.action.VIEW",
                Uri.parse("http://")));
        strArr[1] = resolvePackageName(new Intent("android.media.action.STILL_IMAGE_CAMERA"));
        Context context = this.context;
        strArr[2] = Telephony.Sms.getDefaultSmsPackage(context);
        strArr[3] = resolvePackageName(new Intent("android.intent.action.DIAL",
                Uri.parse("tel:+123456")));
        strArr[4] = resolvePackageName(new Intent("android.intent.action.PICK",
                ContactsContract.Contacts.CONTENT_URI));
        strArr[5] = resolvePackageName(new Intent("android.intent.action.VIEW").setType(
                "image/*"));
        strArr[6] = resolvePackageName(CalendarRepository.Companion.createNowIntent(
                ));
        // The market intent names the launcher's own id and carries an android-app referrer built
        // from the context's package name.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(
                new Uri.Builder().scheme("market").authority("details").appendQueryParameter("id",
                        "dralalio.launcher").build());
        intent.putExtra("android.intent.extra.REFERRER",
                new Uri.Builder().scheme("android-app").authority(context.getPackageName()).build());
        strArr[7] = resolvePackageName(intent);
        // Nulls are dropped, so an intent with no handler excludes no package.
        List<String> list2 = CollectionsKt.listOfNotNull(strArr);
        // i2 is read only when i is 1, and then it is 384; the MIN_VALUE default never takes part
        // in a comparison.
        int i2 = Integer.MIN_VALUE;
        if (i != 0) {
            i2 = 384;
        }
        // A fixed package set that is always suggested, unless a package is also one of the
        // default handlers in list2.
        Collection of = PackageSets.of(new String[]{
                "com.oneplus.note", "com.coloros.backuprestore", "org.kustom.widget.pro",
                "com.oneplus.mms", "com.microsoft.office.officehubrow", "com.oneplus.gamespace",
                "ninja.sesame.app.edge", "flowkwgt.kustom.pack", "achromatickwgt.kustom.pack",
                "com.whicons.iconpack", "website.leifs.delta", "com.oneplus.filemanager",
                "andromedaforkwgt.kustom.pack", "com.minma.icon.free", "org.kustom.weather",
                "com.huawei.maps.app", "rectangle.grzesek", "minimalistforkwgt.kustom.pack",
                "com.dreamon.kecil", "org.kustom.wallpaper.pro", "vintage.icon.pack.ddt",
                "com.arandompackage.flatconsblack", "ornatekwgt.kustom.pack",
                "hukkwgt.kustom.pack", "com.jndapp.line.x.iconpack", "net.oneplus.forums",
                "com.melon.appstract", "com.google.android.videos", "nebbiakwgt.kustom.pack",
                "com.natewren.lines", "com.yeyebbc.play.meeye.isflat",
                "com.kdpixels.iconpacks.monoic",
                "com.huawei.himovie.overseas", "me.morirain.dev.iconpack.pure",
                "outlinewidget.kustom.pack", "minimusicplayerforkwgt.kustom.pack",
                "com.samsung.android.sidegesturepad", "org.kustom.widget", "com.natewren.linesfree",
                "com.aiocen.iconpack.drops", "com.xiaomi.calendar",
                "com.google.android.apps.googleassistant",
                "com.google.android.apps.subscriptions.red",
                "skr.susanta.uxledfree",
                "ru.pt.iconpack.pixel", "watermelonkwgt.kustom.pack",
                "com.motorola.livewallpaper3", "odiseakwgt.kustom.pack", "feastkwgt.kustom.pack",
                "com.miui.videoplayer", "com.google.android.apps.wallpaper",
                "rainbowforkwgt.kustom.pack", "com.motorola.genie", "com.blackiconpack.zwart",
                "com.jndapp.square.nexa.iconpack", "eu.thedarken.sdm.unlocker",
                "ch.deletescape.lawnchair.plah", "com.motorola.ccc.notification",
                "com.sec.android.app.myfiles", "com.huawei.phoneservice",
                "com.spaceman.verticonsfree", "com.motorola.moto", "saturnkwgt.kustom.pack",
                "bubustudio.jugo.pack", "com.rangeen.vlyariconsiconpack",
                "com.natewren.flightlite", "com.huawei.android.thememanager",
                "com.sec.android.easyMover", "team.ocea.kwgt", "mtstylesforklwp.kustom.pack",
                "com.joaomgcd.autotools", "free.pastel.icons.ddt",
                "com.hicloud.android.clone", "com.jndapp.iconpack.minimalist",
                "com.motorola.brapps", "com.google.android.apps.tachyon",
                "com.samsung.sree",
                "ru.pt.iconpack.pixel_q", "com.sonymobile.support", "ru.pt.iconpack.oxygen",
                "com.mi.globalbrowser", "com.oneplus.gallery",
                "com.marcotls.icons.h2o.free",
                "com.lge.lgwallet", "com.marcotls.icons.oxypie.free",
                "com.securityandprivacy.android.verizon.vms",
                "net.dinglisch.android.taskerm", "com.samsung.android.tvplus",
                "studio14.application.auraicons", "com.oneplus.backuprestore",
                "com.sec.android.app.voicenote",
                "com.google.android.apps.docs.editors.slides",
                "com.arandompackage.flatconswhite", "net.oneplus.weather", "com.vivo.website",
                "com.google.android.apps.docs.editors.sheets",
                "com.miui.android.fashiongallery", "com.oriels.pa", "org.kustom.wallpaper",
                "com.motorola.fmplayer"});
        ArrayList arrayList3 = new ArrayList();
        // Checks run in this order. A default-handler package is never suggested. Next, an item
        // whose flags have every bit of 0x870000 set, or whose package is in the fixed set, is
        // always suggested. Otherwise, below the usage threshold the item's isHidden value
        // decides, and above it the item is suggested when screenId is under 384. For example,
        // with a count of 4000, an item on screenId 10 is suggested and one on 400 is not.
        for (Object next2 : list) {
            AppShortcutItem appShortcutItem2 = (AppShortcutItem) next2;
            boolean suggested;
            if (!list2.contains(appShortcutItem2.itemType.packageName)) {
                // The mask test needs all of those bits at once: flags of 0x800000 alone give
                // 0x800000 after masking, which fails the test.
                if ((appShortcutItem2.flags & 0x870000L) != 0x870000L
                        && !of.contains(appShortcutItem2.itemType.packageName)) {
                    if (i == 0) {
                        suggested = appShortcutItem2.isHidden;
                    } else {
                        suggested = appShortcutItem2.screenId < i2;
                    }
                } else {
                    suggested = true;
                }
            } else {
                suggested = false;
            }
            if (suggested) {
                arrayList3.add(next2);
            }
        }
        // sortedWith returns a new list ordered by MenuItemComparator; arrayList3 itself stays in
        // filter order.
        return CollectionsKt.sortedWith(arrayList3, appShortcutNameComparator);
    }

    @Override
    public final boolean acceptsItem(ItemInfo other) {
        AppListRepository.Companion.getClass();
        return other instanceof AppShortcutItem;
    }

    @Override
    public final ToolbarState getToolbarState() {
        // The plural form follows the selected count, and the string receives that count and
        // getItemCount(), for example 3 and 40.
        int size = selectedItems.size();
        String quantityString = this.context.getResources().getQuantityString(R.plurals.blacklist_toolbar, size,
                Integer.valueOf(size), Integer.valueOf(getItemCount()));
        return new ToolbarState(quantityString, false, 1, false, 10);
    }

    public static final class Companion {}
}
