/*
 * Holds the observable page, check state and icon for one item, and exposes commands that each
 * hand this view model to an action class.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;

import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.binding.command.BindingCommand;

public class ItemStateViewModel extends BaseViewModel {
    public ObservableInt page = new ObservableInt();
    public ObservableInt stateText = new ObservableInt();
    public ObservableBoolean checked = new ObservableBoolean();

    public ItemStateViewModel(Context application, int page, boolean checked) {
        super(application);
        this.page.set(page);
        this.checked.set(checked);
        // stateText holds a drawable resource id, not text, and starts as the check_ok icon
        // whatever checked is.
        this.stateText.set(R.mipmap.check_ok);
    }

    boolean initialized = true;

    public BindingCommand firstCommand = new BindingCommand<>(new ToggleAgreementAction(this));

    public BindingCommand secondCommand = new BindingCommand<>(new AgreeAndEnterAction(this));

    /**
     * The agreement and privacy commands each open CustomWebViewActivity through this view model's
     * startActivity.
     */
    public BindingCommand agreementCommand = new BindingCommand<>(new OpenRegisterAgreementAction(this));

    public BindingCommand privacyCommand = new BindingCommand<>(new OpenPrivacyAgreementAction(this));
}
