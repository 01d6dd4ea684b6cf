/*
 * Holds one private text LiveData, which is given a fixed message when the ViewModel is
 * constructed.
 */
package com.galririo.hszgz.myApp.ui.Fragment2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class Fragment2ViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public Fragment2ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is notifications fragment");
    }

}
