/*
 * The do-nothing ActionListener (ActionListener.DEFAULT). What R8 merged into its class from libraries
 * (kotlinx.coroutines' RESUME_TOKEN, a fragment's attribute tables, kotlinx.serialization helpers)
 * stands in NoOpListenerMergedHelpers.
 */
package app.di;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.SerializationException;
import kotlin.collections.CollectionsKt;

public final class NoOpListener implements ActionListener {



    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override 
    public void onShow() {
    }
    @Override
    public void onHide() {
    }

}
