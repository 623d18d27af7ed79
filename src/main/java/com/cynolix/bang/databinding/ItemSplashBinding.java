package com.cynolix.bang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.viewmodel.ItemStateViewModel;

/**
 * Binding for a layout with three images and two texts, driven by an ItemStateViewModel. Each
 * observable it reads has its own dirty bit, so a change rebinds only the views that depend on it.
 * The bits are listed in the flag mapping at the end.
 */
public class ItemSplashBinding extends ItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = null;

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    private final ImageView imageFirst;

    @NonNull
    private final ImageView imageSecond;

    @NonNull
    private final TextView textFirst;

    @NonNull
    private final TextView textSecond;

    // observable fields
    private static final int VIEW_MODEL_STATE_TEXT_OBSERVABLE_INT = 0;
    /**
     * Local field ids 0 to 2 are the slots passed to updateRegistration and switched on in
     * onFieldChange. They must stay below the count of 3 given to the super constructor.
     */
    private static final int VIEW_MODEL_PAGE_OBSERVABLE_INT = 1;
    private static final int VIEW_MODEL_CHECKED_OBSERVABLE_BOOLEAN = 2;

    // Dirty Markers
    private long dirtyFlags = -1L;

    /**
     * <p>Maps the views of the given root and sets up the data bindings.</p>
     *
     * @param component The data bind component used for view binding.
     * @param view      The view to set the data bind to.
     */
    public ItemSplashBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 6 sizes the array of mapped views and must exceed the highest index read in the private
        // constructor, which is 5. With no id map, every view is found through its layout tag.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includedLayouts, viewIdMap));
    }

    /**
     * <p>Private constructor.</p>
     *
     * @param component The data bind component used for view binding.
     * @param view      The view to set the data bind to.
     * @param bindings  The array of view where the binding is performed.
     */
    private ItemSplashBinding(DataBindingComponent component, View view, Object[] bindings) {
        // 3 is the number of observed local fields, one per id above. The view at index 3 is
        // handed to the base class and is reached here as imageThird.
        super(component, view, 3
                , (ImageView) bindings[3]
        );
        // Views found by layout tag get the tag cleared once mapped, which leaves the tag free for
        // other uses.
        this.imageThird.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageFirst = (ImageView) bindings[1];
        this.imageFirst.setTag(null);
        this.imageSecond = (ImageView) bindings[2];
        this.imageSecond.setTag(null);
        this.textFirst = (TextView) bindings[4];
        this.textFirst.setTag(null);
        this.textSecond = (TextView) bindings[5];
        this.textSecond.setTag(null);
        // Lets this binding be looked up again from its root view.
        setRootTag(view);
        // Invalidate all the bindings.
        invalidateAll();
    }

    /**
     * <p>Requests a rebind of the bindings on the next frame.</p>
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the invalidate-all bit. It is part of every mask in executeBindings, so this
            // single bit makes the next pass rebind every view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * <p>Check the views have pending bindings.</p>
     *
     * @return true if there are bindings that have not yet been executed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Flags start at -1, so this stays true from construction until executeBindings clears
            // them.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * <p>Callback method which will be executed when an observed field changes.</p>
     *
     * @param localFieldId The local id of the observed field.
     * @param object       The observable target which the binding system listens to.
     * @param fieldId      The id of the changed property.
     * @return true if the change has been handled otherwise false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. An unknown slot returns false and
        // marks nothing.
        switch (localFieldId) {
            case VIEW_MODEL_STATE_TEXT_OBSERVABLE_INT: {
                return onObservableIntChanged((ObservableInt) object, fieldId);
            }
            case VIEW_MODEL_PAGE_OBSERVABLE_INT: {
                return onIntFieldChanged((ObservableInt) object, fieldId);
            }
            case VIEW_MODEL_CHECKED_OBSERVABLE_BOOLEAN: {
                return onBooleanFieldChanged((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    /**
     * <p>Listener for {@code ItemStateViewModel#stateText}</p>
     *
     * @param object         The observable target which the binding system listens to.
     * @param observeFieldId The id of the changed property.
     * @return true if the callback has been handled otherwise false.
     */
    private boolean onObservableIntChanged(ObservableInt object, int observeFieldId) {
        // Only fieldId 0, which reports a whole-value change of the ObservableInt, sets the
        // stateText bit. Other ids are ignored.
        switch (observeFieldId) {
            case 0 /* ItemStateViewModel#stateText */ : {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * <p>Listener for {@code ItemStateViewModel#page}</p>
     *
     * @param object         The observable target which the binding system listens to.
     * @param observeFieldId The id of the changed property.
     * @return true if the callback has been handled otherwise false.
     */
    private boolean onIntFieldChanged(ObservableInt object, int observeFieldId) {
        switch (observeFieldId) {
            case 0 /* ItemStateViewModel#page */ : {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * <p>Listener for {@code ItemStateViewModel#checked}</p>
     *
     * @param object         The observable target which the binding system listens to.
     * @param observeFieldId The id of the changed property.
     * @return true if the callback has been handled otherwise false.
     */
    private boolean onBooleanFieldChanged(ObservableBoolean object, int observeFieldId) {
        switch (observeFieldId) {
            case 0 /* ItemStateViewModel#checked */ : {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * <p>Callback to the viewModel.</p>
     *
     * @param variableId The id of the variable to be assigned.
     * @param value      The object value of the viewModel.
     * @return true if the value was set or false if variableId does not match one of
     * the declared variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. A value of another type fails the cast with
        // ClassCastException, while null passes through.
        if (1 == variableId) {
            setViewModel((ItemStateViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * <p>Setter for the "ItemStateViewModel" viewModel property.</p>
     *
     * <p>Caution: The viewModel may be null.</p>
     *
     * @param viewModel The viewModel field which will be set.
     */
    public void setViewModel(@Nullable ItemStateViewModel viewModel) {
        // The field is written before the dirty bit, so the next pass sees the new model.
        // notifyPropertyChanged informs @Bindable listeners, and requestRebind schedules the pass.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * <p>View binding as well as data binding occurs here.</p>
     */
    @Override
    protected void executeBindings() {
        // dirty flag
        long dirtyFlags;

        // Snapshot and clear under the lock. Bits set by listeners while the views are being
        // updated land in the cleared field and cause another pass instead of being lost.
        synchronized (this) {
            // save dirty flag to work with
            dirtyFlags = this.dirtyFlags;
            // reset dirty flag
            this.dirtyFlags = 0L;
        }

        // The field is read once, so a concurrent setViewModel cannot mix two models within one
        // pass.
        ItemStateViewModel viewModel = this.viewModel;
        BindingCommand viewModelSecondCommandRequire;
        BindingCommand viewModelPrivacyCommandRequire;
        BindingCommand viewModelAgreementCommandRequire;
        BindingCommand viewModelFirstCommandRequire;
        int viewModelStateTextGet;
        int viewModelPageGet;
        int selectVisibility;

        // read view model
        if ((dirtyFlags & 31L) != 0) {
            // 31 covers bits 0 to 4, every input. 24 is viewModel plus invalidate-all, the only
            // events that can change the command references. If only an observable changed, the
            // commands stay null here but are never applied, because the click wiring is guarded
            // by the same 24 mask.
            if ((dirtyFlags & 24L) != 0 && viewModel != null) {
                // read ItemStateViewModel.secondCommand
                viewModelSecondCommandRequire = viewModel.secondCommand;
                // read ItemStateViewModel.privacyCommand
                viewModelPrivacyCommandRequire = viewModel.privacyCommand;
                // read ItemStateViewModel.agreementCommand
                viewModelAgreementCommandRequire = viewModel.agreementCommand;
                // read ItemStateViewModel.firstCommand
                viewModelFirstCommandRequire = viewModel.firstCommand;
            } else {
                viewModelSecondCommandRequire = null;
                viewModelPrivacyCommandRequire = null;
                viewModelAgreementCommandRequire = null;
                viewModelFirstCommandRequire = null;
            }
            // 25 is stateText, viewModel and invalidate-all. The ObservableInt is re-read and
            // re-registered when the model is swapped as well, because a new model holds a
            // different instance.
            if ((dirtyFlags & 25L) != 0) {
                ObservableInt viewModelStateText;
                if (viewModel != null) {
                    // read ItemStateViewModel.stateText
                    viewModelStateText = viewModel.stateText;
                } else {
                    viewModelStateText = null;
                }

                // Moves the listener in this slot to the current ObservableInt. With a null model
                // it is given null, so nothing is observed here.
                updateRegistration(VIEW_MODEL_STATE_TEXT_OBSERVABLE_INT, viewModelStateText);

                if (viewModelStateText != null) {
                    // read ItemStateViewModel.stateText.get()
                    viewModelStateTextGet = viewModelStateText.get();
                } else {
                    // A missing model or field binds as 0.
                    viewModelStateTextGet = 0;
                }
            } else {
                viewModelStateTextGet = 0;
            }
            // 26 is page, viewModel and invalidate-all. It follows the same pattern as stateText.
            if ((dirtyFlags & 26L) != 0) {
                ObservableInt viewModelPage;
                if (viewModel != null) {
                    // read ItemStateViewModel.page
                    viewModelPage = viewModel.page;
                } else {
                    viewModelPage = null;
                }

                updateRegistration(VIEW_MODEL_PAGE_OBSERVABLE_INT, viewModelPage);

                if (viewModelPage != null) {
                    // read ItemStateViewModel.page.get()
                    viewModelPageGet = viewModelPage.get();
                } else {
                    viewModelPageGet = 0;
                }
            } else {
                viewModelPageGet = 0;
            }
            // 28 is checked, viewModel and invalidate-all.
            long checkedFlags = dirtyFlags & 28L;
            if (checkedFlags != 0) {
                ObservableBoolean viewModelChecked;
                if (viewModel != null) {
                    // read ItemStateViewModel.checked
                    viewModelChecked = viewModel.checked;
                } else {
                    viewModelChecked = null;
                }

                updateRegistration(VIEW_MODEL_CHECKED_OBSERVABLE_BOOLEAN, viewModelChecked);

                boolean viewModelCheckedGet;
                if (viewModelChecked != null) {
                    // read ItemStateViewModel.checked.get()
                    viewModelCheckedGet = viewModelChecked.get();
                } else {
                    viewModelCheckedGet = false;
                }
                if (checkedFlags != 0) {
                    dirtyFlags |= viewModelCheckedGet ? 64L : 32L;
                }
                // the second image is only shown while checked
                if (!viewModelCheckedGet) {
                    // 8 is View.GONE and 0 is View.VISIBLE. A null model or null checked field
                    // therefore hides the second image.
                    selectVisibility = 8;
                }
                else {
                    selectVisibility = 0;
                }
            } else {
                // This default never reaches the view, because setVisibility below runs only under
                // the same 28 mask.
                selectVisibility = 0;
            }
        } else {
            viewModelSecondCommandRequire = null;
            viewModelPrivacyCommandRequire = null;
            viewModelAgreementCommandRequire = null;
            viewModelFirstCommandRequire = null;
            selectVisibility = 0;
            viewModelPageGet = 0;
            viewModelStateTextGet = 0;
        }

        // Update view
        if ((dirtyFlags & 25L) != 0) {
            // Each view update is guarded by the mask that computed its value, so defaults from
            // skipped branches never reach a view.
            com.cynolix.bang.binding.viewadapter.image.ViewAdapter.setResourceIconImage(this.imageThird, viewModelStateTextGet);
        }
        if ((dirtyFlags & 24L) != 0) {
            // imageThird takes firstCommand, imageSecond takes secondCommand, and the two texts
            // take agreementCommand and privacyCommand. All four get null when there is no model.
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageThird, viewModelFirstCommandRequire, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageSecond, viewModelSecondCommandRequire, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textFirst, viewModelAgreementCommandRequire, false);
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textSecond, viewModelPrivacyCommandRequire, false);
        }
        if ((dirtyFlags & 26L) != 0) {
            com.cynolix.bang.binding.viewadapter.image.ViewAdapter.setResourceImage(this.imageFirst, viewModelPageGet);
        }
        if ((dirtyFlags & 28L) != 0) {
            this.imageSecond.setVisibility(selectVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.stateText
        flag 1 (0x2L): viewModel.page
        flag 2 (0x4L): viewModel.checked
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.checked is false
        flag 6 (0x40L): viewModel.checked is true
    flag mapping end*/
}
