/*
 * Drives the main screen with five tabs. onCreate sets visible, creates one fragment per tab and
 * adds them all to home_container with selectedIndex as the starting tab. It then shows the
 * first-enter dialog if that flag is false. selectTab stores the new index and lets
 * FragmentUtils.showHide switch fragments. While registered, the model listens for String events
 * on the default RxBus, and it resets that bus on removal.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.support.v4.app.Fragment;

import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.bus.RxBus;
import com.cynolix.bang.databinding.RadioTabBarBinding;
import com.cynolix.bang.ui.activity.MainActivity;
import com.cynolix.bang.ui.fragment.HomeFragment;
import com.cynolix.bang.ui.fragment.InviteFragment;
import com.cynolix.bang.ui.fragment.MineFragment;
import com.cynolix.bang.ui.fragment.RankFragment;
import com.cynolix.bang.ui.fragment.TaskFragment;
import com.cynolix.bang.utils.FragmentUtils;
import com.cynolix.bang.widget.alert.CustomAlertView;

public class MainViewModel extends BaseViewModel {

    /**
     * Indexed by tab: 0 home, 1 invite, 2 task, 3 rank, 4 mine. Set to null in onDestroy.
     */
    public Fragment[] fragments = new Fragment[5];
    /**
     * Defaults to 0 and is passed to FragmentUtils as the starting index.
     */
    public int selectedIndex;
    public ObservableBoolean visible = new ObservableBoolean(false);
    public ObservableBoolean check = new ObservableBoolean(false);
    private MainActivity activity;
    private CustomAlertView exitDialog;

    RadioTabBarBinding binding;

    public BindingCommand<Integer> tabSelectCommand = new BindingCommand<>(new TabSelectConsumer(this));
    public BindingCommand exitCommand = new BindingCommand<>(new OpenLoginAction(this));

    public MainViewModel(Context context) {
        super(context);
        // The context must be a MainActivity whose binding is a RadioTabBarBinding, or these casts
        // throw ClassCastException.
        activity = (MainActivity) context;
        binding = (RadioTabBarBinding)activity.getBinding();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        visible.set(true);
        initFragments();
        // The dialog is shown after the fragments are added.
        showFirstEnterDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragments = null;
        if (exitDialog != null) {
            exitDialog = null;
        }
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Each String posted on the default bus goes to InviteFriendsConsumer with this model.
        RxBus.getDefault().toObservable(String.class).subscribe(new InviteFriendsConsumer(this));
    }

    @Override
    public void removeRxBus() {
        // The whole default bus is reset, not just this model's subscription, before the base
        // removal runs.
        RxBus.getDefault().reset();
        super.removeRxBus();
    }

    public void selectTab(int position) {
        selectedIndex = position;
        FragmentUtils.showHide(selectedIndex, fragments);
    }

    private void showFirstEnterDialog() {
        // The dialog shows only while the first-enter flag is false. It is built once and reused
        // on later calls.
        if (!UserManager.getFirstEnter()) {
            if (exitDialog == null) {
                exitDialog = new CustomAlertView(activity, 13, new ExitDialogClickListener(this));
            }
            exitDialog.show();
        }
    }

    private void initFragments() {
        fragments[0] = HomeFragment.newInstance(context.getString(R.string.main_tab_home));
        fragments[1] = InviteFragment.newInstance(context.getString(R.string.main_tab_invite));
        fragments[2] = TaskFragment.newInstance(context.getString(R.string.main_tab_task));
        fragments[3] = RankFragment.newInstance(context.getString(R.string.main_tab_rank));
        fragments[4] = MineFragment.newInstance(context.getString(R.string.main_tab_mine));
        FragmentUtils.add(((MainActivity) context).getSupportFragmentManager(), fragments, R.id.home_container, selectedIndex);
    }
}
