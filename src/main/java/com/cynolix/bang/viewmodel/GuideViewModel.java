/*
 * Drives the guide screen shown from SplashActivity. On create, it either fills the page list with
 * one guide page or, once UserManager reports that first entry has happened, goes straight to
 * MainActivity and closes the splash screen.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.ui.activity.MainActivity;
import com.cynolix.bang.ui.activity.SplashActivity;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class GuideViewModel extends BaseViewModel {
    /**
     * Each item is bound to the item_splash layout through BR.item by itemBinding.
     */
    public ObservableList<ItemStateViewModel> items = new ObservableArrayList<>();
    public final ItemBinding<ItemStateViewModel> itemBinding = ItemBinding.of(BR.item, R.layout.item_splash);

    public GuideViewModel(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // When getFirstEntry() is false, the guide shows one page built from the yindaoye_3 image
        // with the flag true.
        if (!UserManager.getFirstEntry()) {
            items.add(new ItemStateViewModel(context, R.mipmap.yindaoye_3, true));
        } else {
            // The cast requires this view model to be created with a SplashActivity as its
            // context. Any other context throws ClassCastException.
            startActivity(MainActivity.class);
            ((SplashActivity) context).finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        items.clear();
        // items is left null after destroy, so any later access to it fails.
        items = null;
    }
}
