/*
 * Exposes RadioGroup selection changes to a view model by forwarding each change to a bound
 * BindingCommand.
 */
package com.cynolix.bang.binding.viewadapter.radiogroup;

import android.databinding.BindingAdapter;
import android.support.annotation.IdRes;
import android.widget.RadioGroup;

import com.cynolix.bang.binding.command.BindingCommand;

/**
 * <p>
 * Desc: RadioGroup数据绑定适配器
 * </p>
 */
public class ViewAdapter {

    /**
     * 检查发生改变的命令事件
     *
     * @param radioGroup     RadioGroup
     * @param bindingCommand BindingCommand<Integer>
     */
    @BindingAdapter(value = {"onCheckedChangedCommand"}, requireAll = false)
    public static void onCheckedChangedCommand(final RadioGroup radioGroup, final BindingCommand<Integer> bindingCommand) {
        // 将事件暴露成命令
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // The argument is the newly checked button's view ID, not its index; RadioGroup
                // reports -1 when the check is cleared.
                bindingCommand.execute(i);
            }
        });
    }

}
