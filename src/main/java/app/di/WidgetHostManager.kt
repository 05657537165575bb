/*
 * Connects the launcher's widget items to the system widget service and to a registered
 * WidgetHost. Hosts are kept as weak references, and the most recently registered live host serves
 * every call. Views are built from stored items, reusing cached host views and rebinding or
 * configuring restored widgets according to the low bits of the item's flags. Adding a widget runs
 * in this order: allocate and bind an id (asking the user for permission if needed), then
 * optionally start the configure activity, then persist through the executor. Any
 * WidgetCreationException along the way releases the id. Database work goes to the executor under
 * numeric operation codes.
 */
package app.di

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.DeadObjectException
import android.os.TransactionTooLargeException
import android.os.UserHandle
import android.view.View
import app.ItemInfo
import dralalio.launcher.util.EntityException
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException
import java.lang.ref.WeakReference
import java.sql.SQLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import app.di.WidgetViewCache as SettingsHolder

class WidgetHostManager(
	private val context: Context,
	private val userHandleHelper: UserHandleHelper,
	private val appLifecycle: AppLifecycle,
	private val coroutineScope: CoroutineScope,
	private val executor: WidgetExecutor,
	val container: WidgetContainerStore,
	private val itemPayload: ItemInfo.Payload
) : WidgetHost.Listener, DialogOptions {

	private val appWidgetManager = AppWidgetManager.getInstance(context)
	/**
	 * Weak references keep a destroyed host from being held here. Dead entries are only removed by
	 * unregisterHost, so getAppWidgetHost has to skip them.
	 */
	private val hostReferences = ArrayList<WeakReference<WidgetHost>>()
	override val widgetCache = SettingsHolder()
	override val eventQueue = SuspendList<WidgetHost.Listener>()

	override val bus = ItemChangeBus()

	override val isHostAvailable: Boolean
		get() = !context.packageManager.isSafeMode

	override fun getAppWidgetInfo(appWidgetId: Int): AppWidgetProviderInfo? = appWidgetManager.getAppWidgetInfo(appWidgetId)

	/**
	 * Runs in the coroutine scope. The widget id is read from spanX, and -1 means no system id to
	 * release. The stored item is deleted through executor operation 19 in either case.
	 */
	override fun removeWidget(item: LauncherWidgetView) {
		coroutineScope.launch {
			val id = item.spanX
			if (id != -1) getAppWidgetHost()?.deleteAppWidgetId(id)

			executor.execute(19) { it.deleteItem(item) }
		}
	}

	override fun getOrCreateWidgetView(item: LauncherWidgetView, container: WidgetContainer): AdvanceableAppWidgetView? {
		val appWidgetHost = getAppWidgetHost() ?: return null
		val widgetId = item.spanX
		var hostView: AdvanceableAppWidgetView?
		hostView = appWidgetHost.views[widgetId]?.takeIf { it !is PlaceholderWidgetView }
		if (hostView != null) {
			val hostViewItem = hostView.widgetItemInfo
			// Reuse needs both equals and a matching uniqueId. Otherwise the cached view belongs
			// to another item with the same id and is rebound below.
			if (hostViewItem !== null && hostViewItem.equals(item) && hostViewItem.uniqueId == item.uniqueId) {
				hostView.widgetContainer = container
				return hostView
			}
		}

		if (context.packageManager.isSafeMode) return null

		val appWidgetProviderInfo: AppWidgetProviderInfo?
		val componentName = item.widgetInfo
		// Flag 2 means no provider. Flag 1 looks up the installed provider whose package and class
		// match the stored component, without relying on the bound id. Otherwise the provider is
		// whatever the system reports for the id.
		when {
			item.hasFlag(2) -> appWidgetProviderInfo = null
			item.hasFlag(1) -> {
				appWidgetProviderInfo = getInstalledProviders(componentName.appKey, false)
					.firstOrNull { ComponentName(componentName.appKey.packageName, componentName.className) == it.provider }
			}
			else -> appWidgetProviderInfo = appWidgetManager.getAppWidgetInfo(widgetId)
		}
		val restoreStatus = item.flags
		// Widget still has pending restore flags
		if (!item.hasFlag(2) && (restoreStatus and 0x3f) != 0) {
			if (appWidgetProviderInfo == null) {
				Timber.i("Removing restored widget: id=$widgetId belongs to component $componentName, as the provider is null")
				removeWidget(item)
				return null
			}
			if (item.hasFlag(1)) {
				// Bit 16 marks that a rebind was already attempted, so a failed bind is not
				// retried on every call.
				if (!item.hasFlag(16)) {
					getAppWidgetHost()?.let { host ->
						val newId = host.allocateAppWidgetId()
						// Example: status 0x01 becomes 0x11, and clearing bit 32 leaves 0x11. A
						// successful bind clears the low six bits to 0, then sets 4 if the
						// provider has a configure activity and bit 32 was not set. A failed bind
						// stores 0x11.
						var newRestoreStatus = restoreStatus or 0x10
						val userHandle = componentName.appKey.user
						val success = appWidgetManager.bindAppWidgetIdIfAllowed(newId, userHandle, ComponentName(componentName.appKey.packageName, componentName.className), Bundle())
						val configurePending = item.hasFlag(32)
						newRestoreStatus = newRestoreStatus and 0x20.inv()
						if (success) {
							newRestoreStatus = newRestoreStatus and 0x3f.inv()
							if (appWidgetProviderInfo.configure != null && !configurePending) {
								newRestoreStatus = newRestoreStatus or 4
							}
						}
						coroutineScope.launch { executor.updateWidgetId(item, newId, newRestoreStatus) }
					}
				}
			} else if (item.hasFlag(4) && appWidgetProviderInfo.configure == null) {
				// Flag 4 with no configure activity leaves nothing to configure, so the low six
				// bits are cleared and stored.
				coroutineScope.launch { configure(item, restoreStatus and 0x3f.inv()) }
			}
		}

		// This test uses the status read before the launches above. A widget that was pending
		// therefore still returns null on this call, and the updated status only takes effect
		// after the executor stores it.
		if ((restoreStatus and 0x3f) == 0) {
			if (appWidgetProviderInfo == null) {
				// A fully restored widget whose provider is missing is handed to the container as
				// a DeferredRunnable, and nothing is shown for now.
				container.handleEvent(DeferredRunnable(this, item))
				return null
			}
			item.updateSizeRange(appWidgetProviderInfo)
			hostView = appWidgetHost.views[widgetId]?.takeIf { it !is PlaceholderWidgetView }
			if (hostView == null) {
				// Before the host is initialized, createView is not called. A placeholder holding
				// the id and provider is stored in views, and the lookups above skip it so it is
				// replaced later.
				if (!appWidgetHost.isInitialized) {
					hostView = PlaceholderWidgetView(context)
					hostView.setAppWidget(widgetId, appWidgetProviderInfo)
					appWidgetHost.views.put(widgetId, hostView)
				} else try {
					hostView = appWidgetHost.createView(context, widgetId, appWidgetProviderInfo) as AdvanceableAppWidgetView?
				} catch (e: Exception) {
					// Binder failures still get a host view that shows the error state
					if (e.cause is TransactionTooLargeException || e.cause is DeadObjectException) {
						// Whatever view is already stored for the id is reused, even a
						// placeholder. If none exists, a new view is stored so later lookups find
						// it.
						hostView = appWidgetHost.views[widgetId] ?: AdvanceableAppWidgetView(context).also { appWidgetHost.views.put(widgetId, it) }
						hostView.setAppWidget(widgetId, appWidgetProviderInfo)
						hostView.showErrorView()
					} else {
						// Failures other than these two binder causes are reported and produce no
						// view.
						ErrorReporter.reportError(e)
						hostView = null
					}
				}
			}
			if (hostView == null) return null
			hostView.visibility = View.VISIBLE
			hostView.isFocusable = true
			hostView.widgetItemInfo = item
			hostView.widgetContainer = container
			hostView.updateAdvancing()
			return hostView
		}

		return null
	}

	/**
	 * A null key queries every user profile. Otherwise only the key's package in its user is
	 * queried: API 26+ asks for the package directly, and older versions filter the profile's list
	 * by package name. A TransactionTooLargeException yields an empty list.
	 */
	fun getInstalledProviders(key: AppKey?, filter: Boolean): List<AppWidgetProviderInfo> {
		val profileAppWidgetProviders: List<AppWidgetProviderInfo> = try {
			if (key == null) {
				userHandleHelper.userProfiles.flatMap { appWidgetManager.getInstalledProvidersForProfile(it as UserHandle) }
			} else {
				val userHandle = key.user
				if (BuildFlags.isApi26)
					appWidgetManager.getInstalledProvidersForPackage(key.packageName, userHandle)
				else ArrayList(appWidgetManager.getInstalledProvidersForProfile(userHandle))
					.apply { retainAll { it.provider.packageName == key.packageName } }
			}
		} catch (e: TransactionTooLargeException) {
			emptyList()
		}
		return filterHuawei(profileAppWidgetProviders, filter)
	}

	/**
	 * The list is returned unchanged when the device is not Huawei and filtering is off. Filtering
	 * drops providers that set hide-from-picker (API 28+). On Huawei, providers whose package
	 * equals "huawei" ignoring case, or starts with "com.android.", are dropped.
	 */
	private fun filterHuawei(list: List<AppWidgetProviderInfo>, filter: Boolean): List<AppWidgetProviderInfo> {
		val isHuawei = isHuaweiEmui
		if (!isHuawei && !filter) return list

		val filtered = ArrayList<AppWidgetProviderInfo>()
		for (item in list) {
			if (filter && BuildFlags.isApi28
				&& item.widgetFeatures and AppWidgetProviderInfo.WIDGET_FEATURE_HIDE_FROM_PICKER == AppWidgetProviderInfo.WIDGET_FEATURE_HIDE_FROM_PICKER) {
				continue
			}
			if (isHuawei) {
				val package2 = item.provider.packageName
				if (package2.equals("huawei", true) || package2.startsWith("com.android.")) {
					continue
				}
			}

			filtered.add(item)
		}

		return filtered
	}

	/**
	 * False unless the manufacturer matches. A failed reflective lookup gives null and counts as
	 * true, a non-empty property gives true, and an empty one gives false.
	 */
	private val isHuaweiEmui: Boolean get() {
		if (!Build.MANUFACTURER.equals("huawei", true)) return false

		val property = try {
			val systemProperties = Class.forName("android.os.SystemProperties")
			val get = systemProperties.getDeclaredMethod("get", String::class.java)
			val version = get.invoke(null, "ro.build.version.emui") as String?
			if (version.isNullOrEmpty()) "" else version
		} catch (e: Exception) {
			ErrorReporter.reportError(e)
			null
		}

		return property == null || property.isNotEmpty()
	}

	/**
	 * The host added last is the one getAppWidgetHost returns while it is alive.
	 */
	override fun registerHost(host: WidgetHost) {
		host.listeners.add(this)
		hostReferences.add(WeakReference(host))
	}

	/**
	 * Entries are matched by identity, and the host is marked inactive before it is detached.
	 */
	override fun unregisterHost(host: WidgetHost) {
		host.isActive = false
		hostReferences.removeAll { it.get() === host }
		host.listeners.remove(this)
	}

	/**
	 * Returns an id bound to the provider. If a silent bind is not allowed, the system bind
	 * activity is launched and its result awaited. RESULT_OK returns the id; any other result, or
	 * a null result, deletes the id and throws UserCanceledWidgetCreationException.
	 */
	suspend fun createWidgetItemSuspend(appWidgetProviderInfo: AppWidgetProviderInfo, options: Bundle?): Int {
		val provider = appWidgetProviderInfo.provider
		val profile = appWidgetProviderInfo.profile
		val appWidgetId = getAppWidgetHost()?.allocateAppWidgetId()
				?: throw WidgetCreationException(2, "Couldn't allocate ID", null)
		val hasPermission = appWidgetManager.bindAppWidgetIdIfAllowed(appWidgetId, profile, provider, options)

		if (hasPermission) return appWidgetId

		val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, provider)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER_PROFILE, profile)

		val activityResult: AppLifecycle.ActivityResult? = try {
			appLifecycle.startActivityForResult(intent, BIND_APP_WIDGET_ACTIVITY_CODE, null)
		} catch (e: ActivityNotFoundException) {
			throw WidgetCreationException(1, null, e)
		}

		if (activityResult != null && activityResult.resultCode == Activity.RESULT_OK) return appWidgetId

		if (appWidgetId != -1) {
			getAppWidgetHost()?.deleteAppWidgetId(appWidgetId)
		}

		throw UserCanceledWidgetCreationException(0)
	}

	/**
	 * The configure activity runs only when suppressBindDialog is true and the provider has one.
	 * It is skipped on API 31+ when the provider is both reconfigurable and
	 * configuration-optional. Only WidgetCreationException triggers releasing the allocated id
	 * before rethrowing.
	 */
	override suspend fun configureWidget(widgetItem: WidgetItem, workspaceItem: Boolean, item: Bundle?, suppressBindDialog: Boolean, widgetListener: DialogOptions.Callback?): LauncherWidgetView {
		val appWidgetProviderInfo = widgetItem.providerInfo
		val appWidgetId = createWidgetItemSuspend(appWidgetProviderInfo, item)

		try {
			if (suppressBindDialog) {
				// Reconfigurable widgets may mark their configuration as optional
				val configurationOptional = BuildFlags.isApi31
					&& BuildFlags.isApi28
					&& appWidgetProviderInfo.widgetFeatures and AppWidgetProviderInfo.WIDGET_FEATURE_RECONFIGURABLE == AppWidgetProviderInfo.WIDGET_FEATURE_RECONFIGURABLE
					&& appWidgetProviderInfo.widgetFeatures and AppWidgetProviderInfo.WIDGET_FEATURE_CONFIGURATION_OPTIONAL == AppWidgetProviderInfo.WIDGET_FEATURE_CONFIGURATION_OPTIONAL
				if (appWidgetProviderInfo.configure != null && !configurationOptional) {
					startWidgetConfigure(appWidgetId)
				}
			}

			// The callback can veto after configuration. The code-3 exception then falls into the
			// cleanup below.
			if (widgetListener != null && !widgetListener.shouldProceed()) {
				throw WidgetCreationException(3, null, null)
			}

			return createWidgetItem(appWidgetId, appWidgetProviderInfo, workspaceItem)
		} catch (e: WidgetCreationException) {
			if (appWidgetId != -1) {
				getAppWidgetHost()?.deleteAppWidgetId(appWidgetId)
			}
			throw e
		}
	}

	/**
	 * Waits for an activity, launches the provider's configure screen, and waits on its request
	 * code. Every failure inside the try, including the code-3 throw for a missing activity, is
	 * rethrown as code 1.
	 */
	override suspend fun startWidgetConfigure(appWidgetId: Int) {
		val activityReference = appLifecycle.waitForActivity()
		val appWidgetHost = getAppWidgetHost()
				?: throw WidgetCreationException(3, null, null)
		try {
			activityReference.get()?.let {
				appWidgetHost.startAppWidgetConfigureActivityForResult(it, appWidgetId, 0, APPWIDGET_HOST_CONFIGURE_CODE, null)
			} ?: throw WidgetCreationException(3, null, null)
			appLifecycle.awaitTimeout(APPWIDGET_HOST_CONFIGURE_CODE)
		} catch (e: Exception) {
			throw WidgetCreationException(1, null, e)
		}
	}

	override fun flushPendingEvents() {
		// Each queued listener flushes first, then the bus gets an empty change set.
		eventQueue.forEach { it.flushPendingEvents() }
		// the system says that providers changed, not which
		bus.notifyItemsChanged(emptySet(), emptySet(), emptySet())
	}

	override suspend fun updateWidgetSize(item: LauncherWidgetView, newWidth: Int?, newHeight: Int?, minWidth: Int?, minHeight: Int?) {
		// Resizing is executor operation 18. All four size values pass through as given, including
		// nulls.
		executor.execute(18) { it.updateSize(item, newWidth, newHeight, minWidth, minHeight) }
	}

	/**
	 * Stores the widget's restore status (ClearWidgetFlagsCoroutine clears its pending bits once the widget is set up),
	 * keeping its widget id unless another is given.
	 */
	suspend fun configure(item: LauncherWidgetView, restoreStatus: Int, appWidgetId: Int = item.spanX) {
		executor.updateWidgetId(item, appWidgetId, restoreStatus)
	}

	override fun buildWidgetItems(key: AppKey, startId: Int): ArrayList<WidgetItem> {
		// Ids are consecutive from startId over the filtered list. For example, startId 100 with
		// three providers gives 100, 101 and 102.
		val profileAppWidgetProviders = getInstalledProviders(key, true)
		val items = ArrayList(profileAppWidgetProviders.mapIndexed { index, info -> WidgetItem(index + startId, info, itemPayload) })
		return items
	}

	// Returns the most recently registered host that is still alive
	fun getAppWidgetHost(): WidgetHost? {
		if (hostReferences.isEmpty()) return null

		var host: WidgetHost? = null
		for (index in hostReferences.indices.reversed()) {
			val reference = hostReferences[index]
			// Once a live host is found, the remaining references are still visited but ignored.
			if (host == null) host = reference.get()
		}
		return host
	}

	suspend fun createWidgetItem(appWidgetId: Int, appWidgetProviderInfo: AppWidgetProviderInfo, workspaceItem: Boolean): LauncherWidgetView {
		// An id of -1 fails with IllegalArgumentException. Persistence is executor operation 17,
		// and database errors become WidgetCreationException code 1, which makes configureWidget
		// release the id.
		require(appWidgetId != -1) { "id invalid" }
		try {
			return executor.execute(17) { it.createItem(workspaceItem, this@WidgetHostManager, appWidgetProviderInfo, appWidgetId) }
		} catch (e: EntityException) {
			throw WidgetCreationException(1, null, e)
		} catch (e: SQLException) {
			throw WidgetCreationException(1, null, e)
		}
	}

	companion object {
		/**
		 * Separate request codes let AppLifecycle tell the bind result apart from the configure
		 * result.
		 */
		private const val BIND_APP_WIDGET_ACTIVITY_CODE = 0x1516
		private const val APPWIDGET_HOST_CONFIGURE_CODE = 0x1515
	}
}
