package com.cynolix.bang.cockroach;

/**
 * Callbacks of {@link Cockroach}. The final dispatchers swallow whatever a callback throws, so a
 * faulty callback cannot bring down the crash guard itself.
 */
public abstract class ExceptionHandler {

    final void uncaughtExceptionHappened(Thread thread, Throwable throwable) {
        try {
            onUncaughtExceptionHappened(thread, throwable);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    final void bandageExceptionHappened(Throwable throwable) {
        try {
            onBandageExceptionHappened(throwable);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    final void enterSafeMode() {
        try {
            onEnterSafeMode();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    final void mayBeBlackScreen(Throwable e) {
        try {
            onMayBeBlackScreen(e);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 子线程抛出异常，或主线程第一次抛出异常（随后进入安全模式）时回调
     */
    protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    /**
     * 安全模式下主线程再次抛出异常时回调
     */
    protected abstract void onBandageExceptionHappened(Throwable throwable);

    /**
     * 进入安全模式时回调
     */
    protected abstract void onEnterSafeMode();

    /**
     * 异常发生在Activity生命周期或界面绘制中，界面可能已黑屏时回调
     */
    protected void onMayBeBlackScreen(Throwable e) {
    }
}
