/*
 * A service that records the device's current UTC offset in minutes and its language-country tag
 * when updateLocale runs. Its getters return those cached values after a state check from the base
 * class. The offset and tag getters require initialization, while getLastUpdateTime requires the
 * service to be started.
 */
package app.di;

import android.accounts.AccountManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DeviceLocaleInfo extends AppComponentService {
    public Boolean flag;
    public long timezoneOffsetMinutes;
    public String localeTag;
    public long lastUpdateTime;
    public AccountManager accountManager;

    public DeviceLocaleInfo(AppComponent applicationComponent) {
        super(applicationComponent);
    }

    @Override
    public boolean updateLocale() {
        Calendar locale = Calendar.getInstance();
        // ZONE_OFFSET plus DST_OFFSET gives the full offset in milliseconds. For example, 3600000
        // + 3600000 = 7200000 ms becomes 120 minutes.
        timezoneOffsetMinutes = TimeUnit.MINUTES.convert(
            locale.get(Calendar.ZONE_OFFSET) + locale.get(Calendar.DST_OFFSET),
            TimeUnit.MILLISECONDS);
        Locale currentLocale = Locale.getDefault();
        // Lowercasing with Locale.ENGLISH keeps the result independent of the default locale's
        // case rules. A default locale of en_US yields "en-us", and an empty country yields "en-".
        localeTag = currentLocale.getLanguage().toLowerCase(Locale.ENGLISH)
            + "-" + currentLocale.getCountry().toLowerCase(Locale.ENGLISH);
        return false;
    }

    public long getTimezoneOffsetMinutes() {
        checkInitialized();
        return timezoneOffsetMinutes;
    }

    public String getLocaleTag() {
        checkInitialized();
        return localeTag;
    }

    public long getLastUpdateTime() {
        checkStarted();
        return lastUpdateTime;
    }

}
