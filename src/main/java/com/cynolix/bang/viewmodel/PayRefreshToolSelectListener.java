/*
 * Forwards a tool item's selected position to PayRefreshViewModel.refreshToolItems, always passing
 * false as the second argument.
 */
package com.cynolix.bang.viewmodel;

class PayRefreshToolSelectListener implements ToolItemViewModel.OnToolSelectListener {
    final PayRefreshViewModel owner;

    PayRefreshToolSelectListener(PayRefreshViewModel owner) {
        this.owner = owner;
    }

    public void onSelect(int position) {
        this.owner.refreshToolItems(position, false);
    }
}
