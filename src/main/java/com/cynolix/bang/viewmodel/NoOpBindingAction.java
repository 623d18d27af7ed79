/*
 * Binding action tied to an AuditRecordViewModel whose call method returns without doing anything.
 */
package com.cynolix.bang.viewmodel;

import com.cynolix.bang.binding.command.BindingAction;

class NoOpBindingAction implements BindingAction {
        final AuditRecordViewModel owner;
        NoOpBindingAction(AuditRecordViewModel owner) { this.owner=owner; }
        @Override
        public void call() {
        }
    }
