/*
 * Dagger module for the SDK scope that adds task implementations to a map of TimedTask values and
 * supplies one shared Executor. Each abstract @Binds method adds one entry keyed by the class
 * named in @HardeningGuard. In every binding that class is the parameter type itself, so a
 * consumer looks up a task by its own class. The executor comes from the static provideExecutor,
 * which routes a fixed key through dispatchStatic to build a thread pool whose idle threads all
 * expire. Dagger builds the map entries and the pool once per SDK-scoped component.
 */
package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.qualifiers.hardening.HardeningGuard;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.SdkScoped;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@dagger.Module
public abstract class SdkExecutorModule {

    // Map bindings keyed by hardening guard class.
    @SdkScoped
    @Binds
    @IntoMap
    @HardeningGuard(InitTask.class)
    abstract TimedTask bindInitTask(InitTask task);

    @SdkScoped
    @Binds
    @IntoMap
    @HardeningGuard(LaunchTask.class)
    abstract TimedTask bindLaunchTask(LaunchTask task);

    @SdkScoped
    @Binds
    @IntoMap
    @HardeningGuard(WorkerStarter.class)
    abstract TimedTask bindWorkerStarter(WorkerStarter task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveInvoker.class)
    @IntoMap
    abstract TimedTask bindReflectiveInvoker(ReflectiveInvoker task);

    @SdkScoped
    @Binds
    @HardeningGuard(WarmupTask.class)
    @IntoMap
    abstract TimedTask bindWarmupTask(WarmupTask task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveInvoker2.class)
    @IntoMap
    abstract TimedTask bindReflectiveInvoker2(ReflectiveInvoker2 task);

    @SdkScoped
    @Binds
    @HardeningGuard(StartupTask.class)
    @IntoMap
    abstract TimedTask bindStartupTask(StartupTask task);

    @SdkScoped
    @Binds
    @HardeningGuard(AuthWorker.class)
    @IntoMap
    abstract TimedTask bindAuthWorker(AuthWorker task);

    @SdkScoped
    @Binds
    @HardeningGuard(SetupRunner.class)
    @IntoMap
    abstract TimedTask bindSetupRunner(SetupRunner task);

    @SdkScoped
    @Binds
    @HardeningGuard(SdkInitializer.class)
    @IntoMap
    abstract TimedTask bindSdkInitializer(SdkInitializer task);

    @SdkScoped
    @Binds
    @HardeningGuard(WarmupTask2.class)
    @IntoMap
    abstract TimedTask bindWarmupTask2(WarmupTask2 task);

    @SdkScoped
    @Binds
    @HardeningGuard(InitializerTask.class)
    @IntoMap
    abstract TimedTask bindInitializerTask(InitializerTask task);

    @SdkScoped
    @Binds
    @HardeningGuard(AuthInitializer.class)
    @IntoMap
    abstract TimedTask bindAuthInitializer(AuthInitializer task);

    /**
     * Dagger ignores method names, so renaming bindTask2 changes nothing in the graph. Changing
     * the annotation argument changes the map key.
     */
    @SdkScoped
    @Binds
    @HardeningGuard(Task2.class)
    @IntoMap
    abstract TimedTask bindTask2(Task2 task);

    @SdkScoped
    @Binds
    @HardeningGuard(Bootstrapper.class)
    @IntoMap
    abstract TimedTask bindBootstrapper(Bootstrapper task);

    @SdkScoped
    @Binds
    @HardeningGuard(SdkStartup.class)
    @IntoMap
    abstract TimedTask bindSdkStartup(SdkStartup task);

    @SdkScoped
    @Binds
    @HardeningGuard(SdkScopeStartupTask.class)
    @IntoMap
    abstract TimedTask bindSdkScopeStartupTask(SdkScopeStartupTask task);

    @SdkScoped
    @Binds
    @HardeningGuard(AppStartup.class)
    @IntoMap
    abstract TimedTask bindAppStartup(AppStartup task);

    @SdkScoped
    @Binds
    @HardeningGuard(AppInitializer.class)
    @IntoMap
    abstract TimedTask bindAppInitializer(AppInitializer task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveInvoker3.class)
    @IntoMap
    abstract TimedTask bindReflectiveInvoker3(ReflectiveInvoker3 task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveMethodInvoker.class)
    @IntoMap
    abstract TimedTask bindReflectiveMethodInvoker(ReflectiveMethodInvoker task);

    @SdkScoped
    @Binds
    @HardeningGuard(StartupTask2.class)
    @IntoMap
    abstract TimedTask bindStartupTask2(StartupTask2 task);

    @SdkScoped
    @Binds
    @HardeningGuard(LegacyReflectiveTask.class)
    @IntoMap
    abstract TimedTask bindLegacyReflectiveTask(LegacyReflectiveTask task);

    @SdkScoped
    @Binds
    @HardeningGuard(SecondaryInitializer.class)
    @IntoMap
    abstract TimedTask bindSecondaryInitializer(SecondaryInitializer task);

    /**
     * Dagger merges the map contributions from all installed modules. Deleting one of these
     * methods removes its entry, and Map.get with that class then returns null.
     */
    @SdkScoped
    @Binds
    @HardeningGuard(PrimaryInitializer.class)
    @IntoMap
    abstract TimedTask bindPrimaryInitializer(PrimaryInitializer task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveInitializer.class)
    @IntoMap
    abstract TimedTask bindReflectiveInitializer(ReflectiveInitializer task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveTask.class)
    @IntoMap
    abstract TimedTask bindReflectiveTask(ReflectiveTask task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveInitializer2.class)
    @IntoMap
    abstract TimedTask bindReflectiveInitializer2(ReflectiveInitializer2 task);

    @SdkScoped
    @Binds
    @HardeningGuard(StartupInitializer2.class)
    @IntoMap
    abstract TimedTask bindStartupInitializer2(StartupInitializer2 task);

    @SdkScoped
    @Binds
    @HardeningGuard(ChallengeThreadStarter.class)
    @IntoMap
    abstract TimedTask bindChallengeThreadStarter(ChallengeThreadStarter task);

    @SdkScoped
    @Binds
    @HardeningGuard(StartupHook.class)
    @IntoMap
    abstract TimedTask bindStartupHook(StartupHook task);

    @SdkScoped
    @Binds
    @HardeningGuard(ResetHandler.class)
    @IntoMap
    abstract TimedTask bindResetHandler(ResetHandler task);

    /**
     * Instance-level entry point taking a key, with no body in this class. provideExecutor cannot
     * use it, because Dagger calls the static provider without a module instance, so it goes
     * through dispatchStatic instead.
     */
    public abstract Object invoke(int method, Object... args);

    /**
     * A consumer may inject a map of Provider<TimedTask> values instead of the plain map, which
     * delays creating each task until it is fetched while the keys stay the same.
     */
    @SdkScoped
    @Binds
    @HardeningGuard(SdkScopeStartupTask2.class)
    @IntoMap
    abstract TimedTask bindSdkScopeStartupTask2(SdkScopeStartupTask2 task);

    @SdkScoped
    @Binds
    @HardeningGuard(SessionCleaner.class)
    @IntoMap
    abstract TimedTask bindSessionCleaner(SessionCleaner task);

    @SdkScoped
    @Binds
    @HardeningGuard(AuthInitTask.class)
    @IntoMap
    abstract TimedTask bindAuthInitTask(AuthInitTask task);

    @SdkScoped
    @Binds
    @HardeningGuard(LaunchHandler.class)
    @IntoMap
    abstract TimedTask bindLaunchHandler(LaunchHandler task);

    /**
     * Map values are typed only as TimedTask, so a consumer must cast to SecureRandomSource to
     * reach members beyond that interface.
     */
    @SdkScoped
    @Binds
    @HardeningGuard(SecureRandomSource.class)
    @IntoMap
    abstract TimedTask bindSecureRandomSource(SecureRandomSource task);

    @SdkScoped
    @Binds
    @HardeningGuard(PrimaryInitializer2.class)
    @IntoMap
    abstract TimedTask bindPrimaryInitializer2(PrimaryInitializer2 task);

    @SdkScoped
    @Binds
    @HardeningGuard(Initializer.class)
    @IntoMap
    abstract TimedTask bindInitializer(Initializer task);

    @SdkScoped
    @Binds
    @HardeningGuard(ThreadLauncher2.class)
    @IntoMap
    abstract TimedTask bindThreadLauncher2(ThreadLauncher2 task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveInitializer3.class)
    @IntoMap
    abstract TimedTask bindReflectiveInitializer3(ReflectiveInitializer3 task);

    @SdkScoped
    @Binds
    @HardeningGuard(StartupHook2.class)
    @IntoMap
    abstract TimedTask bindStartupHook2(StartupHook2 task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveInitializer4.class)
    @IntoMap
    abstract TimedTask bindReflectiveInitializer4(ReflectiveInitializer4 task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveInitializer5.class)
    @IntoMap
    abstract TimedTask bindReflectiveInitializer5(ReflectiveInitializer5 task);

    @SdkScoped
    @Binds
    @HardeningGuard(StartupTask3.class)
    @IntoMap
    abstract TimedTask bindStartupTask3(StartupTask3 task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveInitializer6.class)
    @IntoMap
    abstract TimedTask bindReflectiveInitializer6(ReflectiveInitializer6 task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveInitializer7.class)
    @IntoMap
    abstract TimedTask bindReflectiveInitializer7(ReflectiveInitializer7 task);

    @SdkScoped
    @Binds
    @HardeningGuard(SetupHandler2.class)
    @IntoMap
    abstract TimedTask bindSetupHandler2(SetupHandler2 task);

    @SdkScoped
    @Binds
    @HardeningGuard(SetupHandler.class)
    @IntoMap
    abstract TimedTask bindSetupHandler(SetupHandler task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveRunner.class)
    @IntoMap
    abstract TimedTask bindReflectiveRunner(ReflectiveRunner task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveRunner2.class)
    @IntoMap
    abstract TimedTask bindReflectiveRunner2(ReflectiveRunner2 task);

    @SdkScoped
    @Binds
    @HardeningGuard(SessionInitializer.class)
    @IntoMap
    abstract TimedTask bindSessionInitializer(SessionInitializer task);

    @SdkScoped
    @Binds
    @HardeningGuard(ThreadLauncher.class)
    @IntoMap
    abstract TimedTask bindThreadLauncher(ThreadLauncher task);

    @SdkScoped
    @Binds
    @HardeningGuard(OsAuthInitializer.class)
    @IntoMap
    abstract TimedTask bindOsAuthInitializer(OsAuthInitializer task);

    @SdkScoped
    @Binds
    @HardeningGuard(SdkScopeStartupTask3.class)
    @IntoMap
    abstract TimedTask bindSdkScopeStartupTask3(SdkScopeStartupTask3 task);

    @SdkScoped
    @Binds
    @HardeningGuard(SdkScopeStartupTask4.class)
    @IntoMap
    abstract TimedTask bindSdkScopeStartupTask4(SdkScopeStartupTask4 task);

    @SdkScoped
    @Binds
    @HardeningGuard(DefaultCallback.class)
    @IntoMap
    abstract TimedTask bindDefaultCallback(DefaultCallback task);

    @SdkScoped
    @Binds
    @HardeningGuard(SdkScopeStartupTask5.class)
    @IntoMap
    abstract TimedTask bindSdkScopeStartupTask5(SdkScopeStartupTask5 task);

    @SdkScoped
    @Binds
    @HardeningGuard(SdkScopeStartupTask6.class)
    @IntoMap
    abstract TimedTask bindSdkScopeStartupTask6(SdkScopeStartupTask6 task);

    /**
     * The key and the implementation must name the same class. Otherwise a consumer asking for
     * StaticMethodInvoker2.class would receive a different task.
     */
    @SdkScoped
    @Binds
    @HardeningGuard(StaticMethodInvoker2.class)
    @IntoMap
    abstract TimedTask bindStaticMethodInvoker2(StaticMethodInvoker2 task);

    @SdkScoped
    @Binds
    @HardeningGuard(SessionInitializer3.class)
    @IntoMap
    abstract TimedTask bindSessionInitializer3(SessionInitializer3 task);

    @SdkScoped
    @Binds
    @HardeningGuard(StartupTasks.class)
    @IntoMap
    abstract TimedTask bindStartupTasks(StartupTasks task);

    @SdkScoped
    @Binds
    @HardeningGuard(AndroidBootstrapper.class)
    @IntoMap
    abstract TimedTask bindAndroidBootstrapper(AndroidBootstrapper task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveLauncher.class)
    @IntoMap
    abstract TimedTask bindReflectiveLauncher(ReflectiveLauncher task);

    @SdkScoped
    @Binds
    @HardeningGuard(StartupInitializer.class)
    @IntoMap
    abstract TimedTask bindStartupInitializer(StartupInitializer task);

    @SdkScoped
    @Binds
    @HardeningGuard(StartupInitializer3.class)
    @IntoMap
    abstract TimedTask bindStartupInitializer3(StartupInitializer3 task);

    @SdkScoped
    @Binds
    @HardeningGuard(SdkScopeStartupTask7.class)
    @IntoMap
    abstract TimedTask bindSdkScopeStartupTask7(SdkScopeStartupTask7 task);

    @SdkScoped
    @Binds
    @HardeningGuard(SdkScopeStartupTask8.class)
    @IntoMap
    abstract TimedTask bindSdkScopeStartupTask8(SdkScopeStartupTask8 task);

    @SdkScoped
    @Binds
    @HardeningGuard(SdkScopeStartupTask9.class)
    @IntoMap
    abstract TimedTask bindSdkScopeStartupTask9(SdkScopeStartupTask9 task);

    @SdkScoped
    @Binds
    @HardeningGuard(SdkScopeStartupTask10.class)
    @IntoMap
    abstract TimedTask bindSdkScopeStartupTask10(SdkScopeStartupTask10 task);

    @SdkScoped
    @Binds
    @HardeningGuard(StaticInitInvoker.class)
    @IntoMap
    abstract TimedTask bindStaticInitInvoker(StaticInitInvoker task);

    @SdkScoped
    @Binds
    @HardeningGuard(StaticMethodInvoker3.class)
    @IntoMap
    abstract TimedTask bindStaticMethodInvoker3(StaticMethodInvoker3 task);

    @SdkScoped
    @Binds
    @HardeningGuard(SdkScopeStartupTask11.class)
    @IntoMap
    abstract TimedTask bindSdkScopeStartupTask11(SdkScopeStartupTask11 task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveStarter.class)
    @IntoMap
    abstract TimedTask bindReflectiveStarter(ReflectiveStarter task);

    /**
     * The plain map is built as a whole when it is first injected, so a constructor that throws in
     * any contributed task, such as SdkScopeStartupTask12, fails that whole injection.
     */
    @SdkScoped
    @Binds
    @HardeningGuard(SdkScopeStartupTask12.class)
    @IntoMap
    abstract TimedTask bindSdkScopeStartupTask12(SdkScopeStartupTask12 task);

    @SdkScoped
    @Binds
    @HardeningGuard(SdkScopeStartupTask13.class)
    @IntoMap
    abstract TimedTask bindSdkScopeStartupTask13(SdkScopeStartupTask13 task);

    @SdkScoped
    @Binds
    @HardeningGuard(SdkScopeStartupTask14.class)
    @IntoMap
    abstract TimedTask bindSdkScopeStartupTask14(SdkScopeStartupTask14 task);

    @SdkScoped
    @Binds
    @HardeningGuard(SdkScopeStartupTask15.class)
    @IntoMap
    abstract TimedTask bindSdkScopeStartupTask15(SdkScopeStartupTask15 task);

    @SdkScoped
    @Binds
    @HardeningGuard(SdkScopeStartupTask16.class)
    @IntoMap
    abstract TimedTask bindSdkScopeStartupTask16(SdkScopeStartupTask16 task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveBootstrapper.class)
    @IntoMap
    abstract TimedTask bindReflectiveBootstrapper(ReflectiveBootstrapper task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveHookInvoker.class)
    @IntoMap
    abstract TimedTask bindReflectiveHookInvoker(ReflectiveHookInvoker task);

    @SdkScoped
    @Binds
    @HardeningGuard(StartupHook3.class)
    @IntoMap
    abstract TimedTask bindStartupHook3(StartupHook3 task);

    @SdkScoped
    @Binds
    @HardeningGuard(WorkerStarter2.class)
    @IntoMap
    abstract TimedTask bindWorkerStarter2(WorkerStarter2 task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveInitializer8.class)
    @IntoMap
    abstract TimedTask bindReflectiveInitializer8(ReflectiveInitializer8 task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveInvoker4.class)
    @IntoMap
    abstract TimedTask bindReflectiveInvoker4(ReflectiveInvoker4 task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveInvoker5.class)
    @IntoMap
    abstract TimedTask bindReflectiveInvoker5(ReflectiveInvoker5 task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveInvoker6.class)
    @IntoMap
    abstract TimedTask bindReflectiveInvoker6(ReflectiveInvoker6 task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveInvoker7.class)
    @IntoMap
    abstract TimedTask bindReflectiveInvoker7(ReflectiveInvoker7 task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveInvoker8.class)
    @IntoMap
    abstract TimedTask bindReflectiveInvoker8(ReflectiveInvoker8 task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveInvoker9.class)
    @IntoMap
    abstract TimedTask bindReflectiveInvoker9(ReflectiveInvoker9 task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveInvoker10.class)
    @IntoMap
    abstract TimedTask bindReflectiveInvoker10(ReflectiveInvoker10 task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveInvoker11.class)
    @IntoMap
    abstract TimedTask bindReflectiveInvoker11(ReflectiveInvoker11 task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveInvoker12.class)
    @IntoMap
    abstract TimedTask bindReflectiveInvoker12(ReflectiveInvoker12 task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveInvoker14.class)
    @IntoMap
    abstract TimedTask bindReflectiveInvoker14(ReflectiveInvoker14 task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveInvoker15.class)
    @IntoMap
    abstract TimedTask bindReflectiveInvoker15(ReflectiveInvoker15 task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveInvoker16.class)
    @IntoMap
    abstract TimedTask bindReflectiveInvoker16(ReflectiveInvoker16 task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveInvoker17.class)
    @IntoMap
    abstract TimedTask bindReflectiveInvoker17(ReflectiveInvoker17 task);

    /**
     * Injecting ReflectiveInvoker19 directly uses that class's own binding and scope, not this
     * one, so it may yield a different instance from the map entry.
     */
    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveInvoker19.class)
    @IntoMap
    abstract TimedTask bindReflectiveInvoker19(ReflectiveInvoker19 task);

    @SdkScoped
    @Binds
    @HardeningGuard(ReflectiveInvoker20.class)
    @IntoMap
    abstract TimedTask bindReflectiveInvoker20(ReflectiveInvoker20 task);

    /**
     * This is the last map contribution. provideExecutor below is separate from the map and shares
     * no state with these tasks.
     */
    @SdkScoped
    @Binds
    @HardeningGuard(ClassMethodInvoker.class)
    @IntoMap
    abstract TimedTask bindClassMethodInvoker(ClassMethodInvoker task);


    @Provides
    @SdkScoped
    static Executor provideExecutor() {
        return (Executor) dispatchStatic(182678);
    }

    public static Object dispatchStatic(int method, Object... args) {
        // The divisor is the same one AuthenticatorResult.compute uses, so both depend on the same
        // SeedGenerator3 seed.
        if (method % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 105) {
            return null;
        }
        TimeUnit unit = TimeUnit.SECONDS;
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        // The thread name is built from a CharCursor into a 23-slot buffer, each code shifted by
        // three times a short derived from MersenneRandom plus its index, so the cursor must yield
        // at most 23 characters.
        short random = (short) (MersenneRandom.nextInt() ^ 0xffffc497);
        int[] decodingKey = new int[23];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int codeAt = charCursor.nextChar();
            CharCodec forCode = CharCodec.forCode(codeAt);
            decodingKey[i] = forCode.decodeChar(random + random + random + i + forCode.encodeChar(codeAt));
            i++;
        }
        String threadName = new String(decodingKey, 0, i);
        // The factory receives the built name, and the pool creates all of its threads through
        // this factory.
        NamedThreadFactory threadFactory = new NamedThreadFactory(threadName);
        // Core and maximum size are both 10 and the LinkedBlockingQueue has no bound, so the pool
        // never grows past 10 threads. With 10 tasks running, an 11th waits in the queue instead
        // of starting a thread or being rejected.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(10, 10, 30L, unit, queue, threadFactory);
        // This lets even core threads end after 30 idle seconds, the keep-alive set by 30L and
        // TimeUnit.SECONDS, so an unused pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        // Returned as Object; provideExecutor casts it to Executor, which ThreadPoolExecutor
        // implements.
        return executor;
    }

}
