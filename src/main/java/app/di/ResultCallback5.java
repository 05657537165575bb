/*
 * Binder interface callback reporting start, finish, error and a list response through Bundles or
 * an ArrayList.
 */
package app.di;

import android.os.Bundle;
import android.os.IInterface;

import java.util.ArrayList;

public interface ResultCallback5 extends IInterface {
    void onStarted(Bundle bundle);

    void onFinished(Bundle bundle, Bundle bundle2);

    void onError(Bundle bundle, Bundle bundle2);

    void onResponse(ArrayList arrayList);
}
