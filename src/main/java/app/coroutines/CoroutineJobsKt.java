/*
 * Collects job and cancellation helpers as static methods. Each forwards its arguments unchanged
 * to CoroutineInternalsKt, except cancelFuture, which goes to FutureCancellationKt. Nothing is
 * stored here, and the handles, exceptions and null handling all come from those targets.
 */
package app.coroutines;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineJobsKt {
    public static final DisposableHandle invokeOnJobCompletion(Job job) {
        return CoroutineInternalsKt.invokeOnJobCompletion(job);
    }

    /**
     * Same as invokeOnJobCompletion, with an extra int and Object passed through untouched.
     */
    public static DisposableHandle invokeOnJobCompletionDefault(Job job, int i, Object obj) {
        return CoroutineInternalsKt.invokeOnJobCompletionDefault(job, i, obj);
    }

    public static final void cancelCoroutine(CoroutineContext coroutineContext, CancellationException cancellationException) {
        CoroutineInternalsKt.cancelCoroutine(coroutineContext, cancellationException);
    }

    public static void cancelCoroutineDefault(CoroutineContext coroutineContext, CancellationException cancellationException, int i, Object obj) {
        CoroutineInternalsKt.cancelCoroutineDefault(coroutineContext, cancellationException, i, obj);
    }

    /**
     * Ties a CancellableContinuation to a Future; what happens to either one is decided by
     * FutureCancellationKt.
     */
    public static final void cancelFuture(CancellableContinuation<?> cancellableContinuation, Future<?> future) {
        FutureCancellationKt.cancelFuture(cancellableContinuation, future);
    }

    public static final void cancelJob(Job job) {
        CoroutineInternalsKt.cancelJob(job);
    }

    public static final void cancelContext(CoroutineContext coroutineContext) {
        CoroutineInternalsKt.cancelContext(coroutineContext);
    }
}
