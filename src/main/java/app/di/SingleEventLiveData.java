package app.di;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Observable value that hands a pending value to its observer once and then clears it.
 * Registering more than one observer only logs a warning.
 */
public final class SingleEventLiveData<T> extends MutableLiveValue<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);
    public final ArrayList<SingleEventLiveData<T>.ObserverWrapper> observerWrappers = new ArrayList<>(2);

    /**
     * Adds an observer. Only the first observer will be notified.
     */
    @Override
    public final void observe(LifecycleOwner lifecycleOwner, Observer<? super T> observer) {
        if (hasActiveObservers()) {
            timber.log.Timber.Forest.w("Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(lifecycleOwner, new ObserverWrapper(observer));
    }

    /**
     * Adds an observer without a lifecycle; its wrapper is remembered so it can be removed later.
     */
    @Override
    public final void observeForever(Observer<? super T> observer) {
        if (hasActiveObservers()) {
            timber.log.Timber.Forest.w("Multiple observers registered but only one will be notified of changes.");
        }
        ObserverWrapper wrapper = new ObserverWrapper(observer);
        super.observeForever(wrapper);
        observerWrappers.add(wrapper);
    }

    /**
     * Marks a non-null value as pending for the observer; the null that clears it is not.
     */
    @Override
    public final void setValue(T value) {
        pending.set(value != null);
        super.setValue(value);
    }

    /**
     * Forwards a non-null value only while one is pending, then clears the stored value.
     */
    public final class ObserverWrapper implements Observer<T> {
        public final Observer<? super T> observer;

        public ObserverWrapper(Observer<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public final void onChanged(T value) {
            if (pending.compareAndSet(true, false)) {
                if (value != null) {
                    observer.onChanged(value);
                }
                setValue(null);
            }
        }
    }

    /**
     * Removes the given wrapper, or every remembered wrapper created for the given observer.
     */
    @Override
    public final void removeObserver(Observer<? super T> observer) {
        if (observer instanceof SingleEventLiveData.ObserverWrapper) {
            super.removeObserver(observer);
        } else {
            ArrayList<SingleEventLiveData<T>.ObserverWrapper> observerWrappers = this.observerWrappers;
            ArrayList<SingleEventLiveData<T>.ObserverWrapper> removeList = new ArrayList<>();

            Iterator<SingleEventLiveData<T>.ObserverWrapper> iterator = observerWrappers.iterator();
            while (iterator.hasNext()) {
                ObserverWrapper wrapper = iterator.next();
                if (ObjectsUtils.isEqual(wrapper.observer, observer)) {
                    removeList.add(wrapper);
                }
            }

            if (!removeList.isEmpty()) {
                observerWrappers.removeAll(removeList);
                Iterator<SingleEventLiveData<T>.ObserverWrapper> wrapperIterator = removeList.iterator();
                while (wrapperIterator.hasNext()) {
                    super.removeObserver(wrapperIterator.next());
                }
            }
        }
    }

    public SingleEventLiveData() {
        super();
    }
}
