/*
 * Fills a priced tool row from a ToolItemViewModel held in the base field item: background color,
 * name, unit price, price, original price and a click command. Three dirty bits drive it: 0x1 when
 * the observed textColor field changes, 0x2 when setViewModel replaces the model, and 0x4 on
 * invalidateAll. executeBindings re-registers the textColor observable on every pass. A color
 * change updates only the background, while the other two bits refresh every text and the click
 * command as well.
 */
package com.cynolix.bang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class PriceItemBindingImpl extends TextGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; mapBindings fills all five slots, the root and four texts,
     * without this map.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public PriceItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PriceItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observable slot, index 0, which updateRegistration uses
        // for textColor.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.contentText.setTag(null);
        this.countText.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the invalidate-all bit; it passes both the 0x7 and the 0x6 tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted; the cast throws ClassCastException for an object of another type.
        if (1 == variableId) {
            setViewModel((com.cynolix.bang.viewmodel.ToolItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cynolix.bang.viewmodel.ToolItemViewModel viewModel) {
        // Writes the base field item, which executeBindings reads.
        this.item = viewModel;
        synchronized(this) {
            // Bit 0x2 marks the model as replaced.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the textColor observable registered in executeBindings; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onCountChanged((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onCountChanged(android.databinding.ObservableField<java.lang.Integer> item_textColor, int fieldId) {
        // An ObservableField reports set() with field id 0. Only then is color bit 0x1 set and
        // true returned, which asks the base class to schedule a pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer itemTextColor3 = null;
        int itemGravity = 0;
        com.cynolix.bang.viewmodel.ToolItemViewModel item = this.item;
        java.lang.String itemName = null;
        java.lang.String itemContent = null;
        java.lang.String itemCount = null;
        java.lang.String itemTime = null;
        com.cynolix.bang.binding.command.BindingCommand itemClickCommand = null;
        android.databinding.ObservableField<java.lang.Integer> item_textColor = null;

        // For example, a color change alone gives flags 0x1. Since 0x1 & 0x7 is nonzero the color
        // is read, and since 0x1 & 0x6 is 0 the texts are skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.textColor
                    item_textColor = item.textColor;
                }
                // This runs even when item_textColor is null, which drops any earlier
                // registration, so a replaced model's old field stops triggering passes.
                updateRegistration(0, item_textColor);

                if (item_textColor != null) {
                    // read item.textColor.get()
                    itemTextColor3 = item_textColor.get();
                }

                // Only a new model or a full invalidation reloads the texts and the click command.
                if ((dirtyFlags & 0x6L) != 0) {
                        // read item.tool
                        com.cynolix.bang.entity.RefreshListEntity.DataBean.ToolBean itemTool = null;

                        if (item != null) {
                            // read item.gravity
                            itemGravity = item.gravity;
                            // read item.originalPriceText
                            itemTime = item.originalPriceText;
                            // read item.priceText
                            itemContent = item.priceText;
                            // read item.clickCommand
                            itemClickCommand = item.clickCommand;
                            itemTool = item.tool;
                        }


                        // The null checks are nested: a null item leaves itemTool null, so name
                        // and unit price stay null and the views get null text.
                        if (itemTool != null) {
                            // read item.tool.unit_price
                            itemCount = itemTool.getUnit_price();
                            // read item.tool.name
                            itemName = itemTool.getName();
                        }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null color unboxes to 0 instead of throwing, and the int becomes a ColorDrawable
            // background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, android.databinding.adapters.Converters.convertColorToDrawable(itemTextColor3 == null ? 0 : itemTextColor3));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.cynolix.bang.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, itemClickCommand, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemContent);
            // The gravity value goes to setPaintFlag before the text is set.
            com.cynolix.bang.binding.viewadapter.textview.ViewAdapter.setPaintFlag(this.timeText, itemGravity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, itemCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
