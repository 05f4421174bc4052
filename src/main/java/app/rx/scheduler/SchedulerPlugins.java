package app.rx.scheduler;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

import io.reactivex.functions.Function;

/**
 * 스케줄러 플러그인을 제공한다.
 */
public final class SchedulerPlugins {
    /**
     * These are volatile so a hook installed on one thread is seen by others. Each read goes into
     * a local, so the null check and the call use the same instance.
     */
    private static volatile Function<Callable<Scheduler>, Scheduler> initHandler;
    private static volatile Function<Scheduler, Scheduler> onSchedulerHandler;

    static Scheduler callScheduler(Callable<Scheduler> scheduler) {
        try {
            Scheduler result = scheduler.call();
            if (result == null) {
                // A null result is rejected here, so callers never receive a null scheduler.
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return result;
        } catch (Throwable ex) {
            // Every Throwable, including checked ones from call(), leaves through
            // Exceptions.propagate. That lets this method declare no checked exceptions.
            throw Exceptions.propagate(ex);
        }
    }

    /**
     * The hook receives the Callable itself, not its result, so the hook decides whether and when
     * to call it.
     */
    static Scheduler callWithHook(Function<Callable<Scheduler>, Scheduler> handler, Callable<Scheduler> properties) {
        Scheduler result = applyHook(handler, properties);
        if (result == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return result;
    }

    /**
     * 스케줄러 래핑 플러그인을 적용한다.
     * @param scheduler 기본 스케줄러
     * @return 플러그인이 적용된 스케줄러
     */
    public static Scheduler onScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function<Scheduler, Scheduler> f = onSchedulerHandler;
        if (f == null) {
            return scheduler;
        }
        return applyHook(f, scheduler);
    }

    /**
     * The hook's own failures are routed through Exceptions.propagate, the same way callScheduler
     * handles failures.
     */
    static <T, R> R applyHook(Function<T, R> featureType, T properties) {
        try {
            return featureType.apply(properties);
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    /**
     * Callable로 만드는 스케줄러에 초기화 플러그인을 적용한다.
     * @param scheduler 기본 스케줄러를 만드는 Callable
     * @return 플러그인이 적용된 스케줄러
     */
    public static Scheduler createMainScheduler(Callable<Scheduler> scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function<Callable<Scheduler>, Scheduler> f = initHandler;
        if (f == null) {
            return callScheduler(scheduler);
        }
        return callWithHook(f, scheduler);
    }
}
