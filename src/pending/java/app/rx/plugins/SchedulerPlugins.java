package app.rx.plugins;

import java.util.concurrent.Callable;

import uq.l_2;

import yq.b_2;

import zq.d_2;

/**
 * Routes scheduler creation and decoration through optional hooks. A null hook means the input
 * passes through unchanged.
 */
public final class SchedulerPlugins {

    /**
     * Each method reads the hook once into a local. That way the value null-checked is the value
     * used, even if the field changes mid-call.
     */
    private static volatile d_2<l_2, l_2> schedulerHook;

    private static volatile d_2<Callable<l_2>, l_2> callableSchedulerHook;

    /**
     * Calls the associated hook function.
     * @param <T> the hooked parameter type
     * @param <R> the returned type
     * @param hook the hook function
     * @param param the parameter
     * @return the result of the called hook function
     */
    static <T, R> R applyHook(d_2<T, R> hook, T param) {
        // Any throwable, checked or not, goes through b_2.a. This method declares no exceptions,
        // so what b_2.a returns must be unchecked.
        try {
            return hook.apply(param);
        } catch (Throwable ex) {
            throw b_2.a(ex);
        }
    }

    /**
     * A null scheduler from the hook is rejected here.
     */
    static l_2 applyCallableHook(d_2<Callable<l_2>, l_2> hook, Callable<l_2> call) {
        l_2 scheduler = applyHook(hook, call);
        if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return scheduler;
    }

    static l_2 callScheduler(Callable<l_2> call) {
        // The null check sits inside the try, so its NullPointerException also goes through b_2.a.
        try {
            l_2 scheduler = call.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable ex) {
            throw b_2.a(ex);
        }
    }

    /**
     * Creates a scheduler from the callable, passing it through the hook when one is set.
     * @param call the callable creating the scheduler
     * @return the created scheduler
     * @throws NullPointerException if {@code call} is {@code null}
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static l_2 createScheduler(Callable<l_2> call) {
        if (call == null) {
            throw new NullPointerException("scheduler == null");
        }
        d_2<Callable<l_2>, l_2> f = callableSchedulerHook;
        if (f == null) {
            return callScheduler(call);
        }
        // The hook receives the callable itself and decides whether to invoke it.
        return applyCallableHook(f, call);
    }

    /**
     * Passes the scheduler through the hook when one is set.
     * @param scheduler the scheduler to decorate
     * @return the scheduler returned by the hook function, or {@code scheduler} when no hook is set
     * @throws NullPointerException if {@code scheduler} is {@code null}
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static l_2 decorateScheduler(l_2 scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        d_2<l_2, l_2> f = schedulerHook;
        if (f == null) {
            return scheduler;
        }
        // Unlike createScheduler, the hook's result is returned without a null check.
        return applyHook(f, scheduler);
    }

}
