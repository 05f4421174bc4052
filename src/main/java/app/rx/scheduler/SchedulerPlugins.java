package app.rx.scheduler;

import errors.ErrorUtil;

import scheduling.BannerAdHelper;

import java.util.concurrent.Callable;

import callbacks.FeatureType;

/**
 * 스케줄러 플러그인을 제공한다.
 */
public final class SchedulerPlugins {
    /**
     * These are volatile so a hook installed on one thread is seen by others. Each read goes into
     * a local, so the null check and the call use the same instance.
     */
    private static volatile FeatureType<Callable<BannerAdHelper>, BannerAdHelper> initHandler;
    private static volatile FeatureType<BannerAdHelper, BannerAdHelper> onSchedulerHandler;

    static BannerAdHelper callScheduler(Callable<BannerAdHelper> scheduler) {
        try {
            BannerAdHelper result = scheduler.call();
            if (result == null) {
                // A null result is rejected here, so callers never receive a null scheduler.
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return result;
        } catch (Throwable ex) {
            // Every Throwable, including checked ones from call(), leaves through
            // ErrorUtil.propagate. That lets this method declare no checked exceptions.
            throw ErrorUtil.propagate(ex);
        }
    }

    /**
     * The hook receives the Callable itself, not its result, so the hook decides whether and when
     * to call it.
     */
    static BannerAdHelper callWithHook(FeatureType<Callable<BannerAdHelper>, BannerAdHelper> handler, Callable<BannerAdHelper> properties) {
        BannerAdHelper result = applyHook(handler, properties);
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
    public static BannerAdHelper onScheduler(BannerAdHelper scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        FeatureType<BannerAdHelper, BannerAdHelper> f = onSchedulerHandler;
        if (f == null) {
            return scheduler;
        }
        return applyHook(f, scheduler);
    }

    /**
     * The hook's own failures are routed through ErrorUtil.propagate, the same way callScheduler
     * handles failures.
     */
    static <T, R> R applyHook(FeatureType<T, R> featureType, T properties) {
        try {
            return featureType.apply(properties);
        } catch (Throwable ex) {
            throw ErrorUtil.propagate(ex);
        }
    }

    /**
     * Callable로 만드는 스케줄러에 초기화 플러그인을 적용한다.
     * @param scheduler 기본 스케줄러를 만드는 Callable
     * @return 플러그인이 적용된 스케줄러
     */
    public static BannerAdHelper createMainScheduler(Callable<BannerAdHelper> scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        FeatureType<Callable<BannerAdHelper>, BannerAdHelper> f = initHandler;
        if (f == null) {
            return callScheduler(scheduler);
        }
        return callWithHook(f, scheduler);
    }
}
