package app.di

import android.os.LocaleList
import java.util.Locale

/** The locales of a LocaleList in its order (UserDataManager.syncLocales sends them to the backend). */
fun LocaleList.toArrayList(): ArrayList<Locale> {
    val list = ArrayList<Locale>(size())
    for (i in 0 until size()) {
        list.add(get(i))
    }
    return list
}
