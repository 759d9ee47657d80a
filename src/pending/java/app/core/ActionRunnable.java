/*
 * Runs one of several deferred actions chosen by kind, using the target and flag captured at
 * construction. Kind 0 writes flag into a send session's active state on the main thread. It
 * notifies the session's listener only when that state actually changes. The default kind drives a
 * pull-refresh layout.
 */
package app.core;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import session.SendSession;
import shared.SessionHolder;
import util.Utils;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public ActionRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object target = this.target;
        switch (kind) {
            case 0:
                SessionHolder holder = (SessionHolder) target;
                // Throws NullPointerException here if holder is null.
                holder.getClass();
                Utils.assertMainThread();
                SendSession session = (SendSession) holder.session;
                boolean oldState = session.active;
                session.active = flag;
                // Example: with active false and flag true, the listener is notified with true. A
                // repeat call with true changes nothing and sends no notification.
                if (oldState != flag) {
                    StateListener listener = (StateListener) session.listener;
                    listener.notifyChanged(flag);
                }
                break;
            case 1:
                androidx.recyclerview.widget.a_2.t(target);
                throw null;
            default:
                QMUIPullRefreshLayout layout = (QMUIPullRefreshLayout) target;
                layout.setTargetViewToTop(layout.b);
                // flag picks which of two calls runs next; both paths then reach the final
                // assignment.
                if (flag) {
                    layout.o = 2;
                    layout.invalidate();
                } else {
                    layout.c(layout.d, true);
                }
                // a stays true once set.
                layout.a = true;
        }
    }
}
