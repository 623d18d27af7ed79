/*
 * Maps tokens to no-argument callbacks for any number of recipients, in one list shared through
 * getDefault. Registering, sending and unregistering all lock that list. sendNoMsg runs the
 * matched actions only after releasing the lock. Entries whose recipients were collected are
 * pruned lazily on each send or unregister.
 */
package com.cynolix.bang.bus;

import com.cynolix.bang.binding.command.BindingAction;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 全局消息通知。register把action以token登记到recipient名下，sendNoMsg(token)执行所有以相同token
 * 登记、recipient仍存活的action，unregister(recipient)移除该recipient登记的全部action。
 * Recipients are held weakly, so a recipient that was never unregistered stops receiving once it
 * is collected.
 */
public class Messenger {

    private static Messenger defaultInstance;

    private final List<Registration> registrations = new ArrayList<>();

    /**
     * Synchronized so that two first callers cannot create two separate registries.
     */
    public static synchronized Messenger getDefault() {
        if (defaultInstance == null) {
            defaultInstance = new Messenger();
        }
        return defaultInstance;
    }

    /**
     * @param recipient 接收者，unregister时以它为准
     * @param token     消息标识
     * @param action    收到消息时执行
     */
    public void register(Object recipient, Object token, BindingAction action) {
        synchronized (registrations) {
            registrations.add(new Registration(recipient, token, action));
        }
    }

    /**
     * 发送不带内容的消息
     */
    public void sendNoMsg(Object token) {
        // A snapshot of the actions to run, in registration order.
        List<BindingAction> actions = new ArrayList<>();
        synchronized (registrations) {
            Iterator<Registration> it = registrations.iterator();
            while (it.hasNext()) {
                Registration r = it.next();
                // Dead entries are removed through the iterator while looping, so the list is not
                // modified underneath it.
                if (r.recipient.get() == null) {
                    it.remove();
                } else if (token == null ? r.token == null : token.equals(r.token)) {
                    actions.add(r.action);
                }
            }
        }
        // Run outside the lock, because an action may register or unregister.
        for (BindingAction action : actions) {
            action.call();
        }
    }

    /**
     * 移除recipient的全部登记
     */
    public void unregister(Object recipient) {
        synchronized (registrations) {
            Iterator<Registration> it = registrations.iterator();
            while (it.hasNext()) {
                Object target = it.next().recipient.get();
                // Recipients are compared by identity, not equals. Entries of collected recipients
                // are dropped in the same pass.
                if (target == null || target == recipient) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Only the recipient is held weakly; the token and the action are held strongly until the
     * entry is removed.
     */
    private static class Registration {
        final WeakReference<Object> recipient;
        final Object token;
        final BindingAction action;

        Registration(Object recipient, Object token, BindingAction action) {
            this.recipient = new WeakReference<>(recipient);
            this.token = token;
            this.action = action;
        }
    }
}
