/*
 * Exposes the coroutine builders async, launch, runBlocking and withContext as static methods.
 * Each one forwards its arguments unchanged to CoroutineBuilderImplKt or RunBlockingKt and returns
 * that call's result. Nothing is stored and nothing is checked here, so handling of null or
 * failing input is left entirely to the target method.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineBuildersKt {
    public static final <T> Deferred<T> async(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2) {
        return CoroutineBuilderImplKt.async(coroutineScope, coroutineContext, coroutineStart, function2);
    }

    /**
     * Takes the same leading arguments as async, plus an int and an Object that are passed through
     * untouched; the raw Deferred return type drops the type parameter.
     */
    public static Deferred asyncDefault(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2 function2, int i, Object obj) {
        return CoroutineBuilderImplKt.asyncDefault(coroutineScope, coroutineContext, coroutineStart, function2, i, obj);
    }

    public static final Job launch(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> function2) {
        return CoroutineBuilderImplKt.launch(coroutineScope, coroutineContext, coroutineStart, function2);
    }

    public static Job launchDefault(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2 function2, int i, Object obj) {
        return CoroutineBuilderImplKt.launchDefault(coroutineScope, coroutineContext, coroutineStart, function2, i, obj);
    }

    /**
     * Goes to RunBlockingKt instead of CoroutineBuilderImplKt, and declares InterruptedException
     * so that one thrown by the target reaches the caller.
     */
    public static final <T> T runBlocking(CoroutineContext coroutineContext, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2) throws InterruptedException {
        return RunBlockingKt.runBlocking(coroutineContext, function2);
    }

    public static Object runBlockingDefault(CoroutineContext coroutineContext, Function2 function2, int i, Object obj) throws InterruptedException {
        return RunBlockingKt.runBlockingDefault(coroutineContext, function2, i, obj);
    }

    /**
     * Takes the caller's Continuation as its last argument and returns a plain Object, so the
     * target's result is handed back exactly as produced.
     */
    public static final <T> Object withContext(CoroutineContext coroutineContext, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2, Continuation<? super T> continuation) {
        return CoroutineBuilderImplKt.withContext(coroutineContext, function2, continuation);
    }
}
