package app.di;

import androidx.lifecycle.MutableLiveData;

/** androidx's MutableLiveData under the name SingleEventLiveData gives it. */
public class MutableLiveValue<T> extends MutableLiveData<T> {
}
