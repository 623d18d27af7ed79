/*
 * Toggles the InviteFragment's two panels by which radio button is checked, making one VISIBLE and
 * the other GONE so the shown panel also takes the hidden one's layout space.
 */
package com.cynolix.bang.ui.fragment;

import android.view.View;
import android.widget.RadioGroup;

import com.cynolix.bang.R;
import com.cynolix.bang.databinding.InviteBinding;

class InviteTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final InviteFragment fragment;

    InviteTabCheckListener(InviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Any other check id, including -1 when the group is cleared, matches no case and leaves
        // both panels as they are.
        switch (checkId) {
            case R.id.rb_first:
                ((InviteBinding) fragment.binding).firstPanel.setVisibility(View.VISIBLE);
                ((InviteBinding) fragment.binding).secondPanel.setVisibility(View.GONE);
                break;
            case R.id.rb_second:
                ((InviteBinding) fragment.binding).firstPanel.setVisibility(View.GONE);
                ((InviteBinding) fragment.binding).secondPanel.setVisibility(View.VISIBLE);
                break;
        }
    }
}
