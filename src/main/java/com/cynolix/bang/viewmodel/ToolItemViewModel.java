/*
 * Row view model for one tool entry of a refresh list. It formats the current and original price
 * with a ¥ prefix, centers the text and picks the text color from whether the tool is selected.
 * The display values are computed once, in the constructor.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.Gravity;

import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.entity.RefreshListEntity;

public class ToolItemViewModel extends BaseViewModel {
    public ObservableField<Integer> textColor = new ObservableField<>();
    public BindingCommand clickCommand = new BindingCommand(new ExecuteCommandAction(this));
    public String priceText;
    public int gravity;
    public String originalPriceText;
    public RefreshListEntity.DataBean.ToolBean tool;
    OnToolSelectListener selectListener;
    int position;

    public ToolItemViewModel(Context context, RefreshListEntity.DataBean.ToolBean bean, int position) {
        super(context);
        this.tool = bean;
        this.position = position;
        initPriceDisplay();
    }

    private void initPriceDisplay() {
        gravity = Gravity.CENTER;
        priceText = "¥" + tool.getPrice();
        originalPriceText = "¥" + tool.getOriginal_price();
        // Selected tools use yellow_selected and all others use the normal text color.
        if (tool.isSelect()) {
            textColor.set(context.getResources().getColor(R.color.yellow_selected));
        } else {
            textColor.set(context.getResources().getColor(R.color.text));
        }
    }

    public void setSelectListener(OnToolSelectListener l) {
        this.selectListener = l;
    }

    /**
     * Callback taking a tool's position; setSelectListener stores one per row alongside that row's
     * position.
     */
    public interface OnToolSelectListener {
        void onSelect(int position);
    }
}
