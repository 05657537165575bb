/*
 * Computes launcher icon sizes in pixels from dimension resources and a percentage preference, and
 * keeps a stored maximum icon size that an icon cache is built from. The constructor computes the
 * sizes, recomputes them when the percentage preference changes, and registers with a callback
 * holder whose execute call drops the cache. updateIconSizes derives the regular, compact and
 * minimum sizes and updates the stored maximum, then notifies the listener or holds the notice
 * until setListener. getIconCache builds the cache lazily, and getDensityDpi picks a display
 * density from the same maximum.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.ImageView;

import dralalio.launcher.R;
import dralalio.launcher.core.CallbackHolder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class IconSizeManager
		implements SharedPreferences.OnSharedPreferenceChangeListener,
		CacheStore4, CallbackHolder.Callback {

	public static final Companion Companion = new Companion();

	public final UserHandleHelper iconLoader;

	public final Context context;

	public final CoroutineScopeHolder imageSource;

	public CacheStore4.Callback listener;

	public final SharedPreferences preferences;

	public float baseIconSize;

	public boolean pendingNotify;

	public int iconSize;

	public int compactIconSize;

	public int minIconSize;

	public IconLoader2 iconCache;

	public static final class Companion {
	}

	public IconSizeManager(
			Context context,
			SharedPreferences preferences,
			UserHandleHelper iconLoader,
			CoroutineScopeHolder imageSource,
			CallbackHolder iconCacheRecreateCallback) {
		this.context = context;
		this.preferences = preferences;
		this.iconLoader = iconLoader;
		this.imageSource = imageSource;

		// Runs before the listener is registered; baseIconSize starts at zero, so this first call
		// recomputes every size unless the resources sum to zero.
		updateFromContext(context);

		preferences.registerOnSharedPreferenceChangeListener(this);

		iconCacheRecreateCallback.getCallbacks().addItem(this);
	}

	@Override
	public void clearIconCache() {
		this.iconCache = null;
	}

	@Override
	public void updateFromContext(
			Context context) {
		float defaultIconSize = ThemeUtils.getDimenFloat(
				context, R.dimen.default_app_icon_size);

		float baseSize = defaultIconSize +
				ThemeUtils.getDimenFloat(
						context,
						R.dimen.default_app_icon_size_tablet_mode_addend);

		// An unchanged base size skips recomputation, so configuration updates that keep the size
		// do not rewrite the stored maximum.
		if (baseSize == this.baseIconSize) {
			return;
		}

		this.baseIconSize = baseSize;
		updateIconSizes();
	}

	public void updateIconSizes() {
		float baseIconSize = this.baseIconSize;
		SharedPreferences preferences = this.preferences;

		// The percentage defaults to 100; e.g. a 48 px base at 75 percent gives 36 px before
		// density rounding.
		float f = (float) preferences.getInt(
				"dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 100) / 100.0f;

		float sizePx = f * baseIconSize;

		Context context = this.context;
		float minAllowedIconSize = ThemeUtils.getDimenFloat(
				context, R.dimen.popup_item_min_icon_size);

		this.iconSize = roundToDensity(sizePx);

		// The density buckets are walked here without being used.
		int[] densities = {120, 160, 213, 240, 320, 480, 640};
		for (int index = densities.length - 1; index >= 0; index--) {
			int densityDpi = densities[index];
		}

		// Six sevenths of the icon size, but at least the popup minimum.
		float compactSize = sizePx * 0.85714287f;

		// compactIconSize takes the larger and minIconSize the smaller of compactSize and the
		// popup minimum; e.g. sizePx 42 and a minimum of 40 give compactSize 36, so
		// compactIconSize is 40 and minIconSize is 36.
		this.compactIconSize = roundToDensity(
				compactSize < minAllowedIconSize ? minAllowedIconSize : compactSize);

		this.minIconSize = roundToDensity(
				!(compactSize < minAllowedIconSize) ? compactSize : minAllowedIconSize);

		int nativeSizePx = this.iconSize;
		int defaultSizePx = ThemeUtils.getDimenPixelSize(
				context, R.dimen.medium_icon_size);

		int safeIconSize = nativeSizePx < defaultSizePx ? defaultSizePx : nativeSizePx;

		int maxIconSize = preferences.getInt("dralalio.launcher.key.MAX_ICON_SIZE", 0);
		long now = System.currentTimeMillis();

		// A larger size replaces the stored maximum at once and restarts its timestamp; a smaller
		// one replaces it only after a week has passed since that timestamp, so the bigger size is
		// kept for that long.
		if (safeIconSize > maxIconSize) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", now);
			editor.putInt("dralalio.launcher.key.MAX_ICON_SIZE", safeIconSize);
			editor.apply();

			CacheStore4.Callback cb = this.listener;

			// With no listener set yet, the change notice is held in pendingNotify for setListener
			// to deliver.
			if (cb != null) {
				cb.notifyChanged();
				pendingNotify = false;
			} else {
				pendingNotify = true;
			}
		} else if (safeIconSize < maxIconSize) {
			long lastReachTime = preferences.getLong(
					"dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", 0L);

			long oneWeekMs = 7 * 24 * 60 * 60 * 1000L;

			if (now - lastReachTime > oneWeekMs) {
				SharedPreferences.Editor editor = preferences.edit();
				editor.putLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", now);
				editor.putInt("dralalio.launcher.key.MAX_ICON_SIZE", safeIconSize);
				editor.apply();

				CacheStore4.Callback cb = listener;

				if (cb != null) {
					cb.notifyChanged();
					pendingNotify = false;
				} else {
					pendingNotify = true;
				}
			}
		} else {
			// An equal size only refreshes the timestamp, at most once a day, which also pushes
			// back when a smaller size may replace the maximum.
			long lastReachTime = preferences.getLong(
					"dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", 0L);

			long oneDayMs = 24 * 60 * 60 * 1000L;

			if (now - lastReachTime > oneDayMs) {
				SharedPreferences.Editor editor = preferences.edit();
				editor.putLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", now);
				editor.apply();
			}
		}
	}

	/**
	 * Snaps a pixel size to a whole number of dp; e.g. density 2.75 and 100 px give 36 dp and so
	 * 99 px.
	 */
	public int roundToDensity(float sizePx) {
		float density = context.getResources().getDisplayMetrics().density;

		int rounded1 = MathKt.roundToInt(sizePx / density);

		return MathKt.roundToInt(rounded1 * density);
	}

	@Override
	public synchronized int getMaxIconSize() {
		SharedPreferences sp = preferences;

		int nativeSizeSp = iconSize;
		int defaultSizeSp = ThemeUtils.getDimenPixelSize(
				context, R.dimen.medium_icon_size);

		// Before any maximum is stored, this falls back to the larger of iconSize and the medium
		// icon size, the same value updateIconSizes would store.
		int maxIconSize = sp.getInt(
				"dralalio.launcher.key.MAX_ICON_SIZE",
				(nativeSizeSp < defaultSizeSp) ? defaultSizeSp : nativeSizeSp);

		return maxIconSize;
	}

	@Override
	public synchronized int getDensityDpi() {
		int maxIconSize = getMaxIconSize();

		int[] densities = {120, 160, 213, 240, 320, 480, 640};

		int bestDensity = 640;
		int index = densities.length - 1;

		// The scan runs from the highest density down, so the last match is the lowest density
		// whose 48 dp size covers the maximum; e.g. a maximum of 100 gives 480 (144 px), since 320
		// gives only 96. If none covers it, 640 remains.
		while (index >= 0) {
			int densityDpi = densities[index];

			float scaleDensity = densityDpi / 160.0f;

			int sizeAtDensity = (int) (scaleDensity * 48.0f);

			if (sizeAtDensity >= maxIconSize) {
				bestDensity = densityDpi;
			}

			index--;
		}

		return bestDensity;
	}

	@Override
	public synchronized IconCacheHandle getIconCache() {
		IconLoader2 cache = this.iconCache;

		if (cache == null) {
			int maxIconSize = getMaxIconSize();

			// A stored maximum of zero raises IllegalArgumentException instead of building a
			// cache.
			boolean valid = maxIconSize != 0;

			if (!valid) {
				throw new IllegalArgumentException(
						"Failed requirement.".toString());
			}

			cache = new IconLoader2(
					context,
					iconLoader,
					imageSource,
					maxIconSize);

			// The cache keeps the maximum it was built with until clearIconCache or execute resets
			// it.
			this.iconCache = cache;
		}

		return cache;
	}

	@Override
	public void setListener(CacheStore4.Callback callback) {
		this.listener = callback;

		// Delivers a notice that updateIconSizes held back while no listener was set.
		if (callback != null && pendingNotify) {
			callback.notifyChanged();
			pendingNotify = false;
		}
	}

	@Override
	public void onSharedPreferenceChanged(
			SharedPreferences sharedPreferences,
			String key) {
		// Other keys, including the maximum-size keys this class writes itself, do not trigger
		// recomputation.
		if (Intrinsics.areEqual(key, "dralalio.launcher.key.ICON_SIZE_PERCENTAGE")) {
			updateIconSizes();
		}
	}

	@Override
	public void execute() {
		this.iconCache = null;
	}

	@Override
	public void applyIconSize(
			ImageView imageView,
			IconSizeType sizeType) {
		int sizePx;

		switch (sizeType.ordinal()) {
			case 0:
				// The first size type leaves the view's size untouched.
				return;
			case 1:
				sizePx = iconSize;
				break;
			case 2:
				sizePx = compactIconSize;
				break;
			case 3:
				sizePx = minIconSize;
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}

		ViewGroup.LayoutParams params = imageView.getLayoutParams();

		// Width and height get the same value, so the icon view is square.
		params.height = sizePx;
		params.width = sizePx;

		imageView.setLayoutParams(params);
	}
}
