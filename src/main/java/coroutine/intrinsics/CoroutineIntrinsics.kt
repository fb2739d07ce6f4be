/*
 * Starts a coroutine from a two-argument suspend function value plus its receiver, and fetches a
 * continuation's intercepted form. If the function is already a compiled suspend lambda, a
 * `BaseContinuationImpl`, its own `create` binds the receiver and completion. Otherwise the call
 * is wrapped in a small three-state continuation. That wrapper is context-free when the
 * completion's context is empty, and context-carrying otherwise. Visibility errors are suppressed
 * so the file can reach internal standard-library continuation classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

open class CoroutineIntrinsics {
    companion object {
        @JvmStatic
        fun <R, T> createCoroutine(
            function: Function2<R, Continuation<T>, Any?>,
            receiver: R,
            completion: Continuation<T>
        ): Continuation<Unit> {
            // The completion first passes through the debug-probe hook, and the returned
            // continuation is the one every branch below resumes into.
            val probedCompletion = probeCoroutineCreated(completion)
            if (function is BaseContinuationImpl) {
                return function.create(receiver, probedCompletion) as Continuation<Unit>
            } else {
                val context = probedCompletion.context
                // A `RestrictedContinuationImpl` needs no context, so it is only chosen for an
                // empty context; any real context needs `ContinuationImpl` so interception can use
                // it.
                return if (context == EmptyCoroutineContext) {
                    UnconfinedCoroutine(probedCompletion, function, receiver)
                } else {
                    ContextCoroutine(probedCompletion, context, function, receiver)
                }
            }
        }

        @JvmStatic
        fun <T> intercepted(continuation: Continuation<T>): Continuation<T> {
            // Only `ContinuationImpl` knows how to ask its context's interceptor; any other
            // continuation is returned unchanged.
            val continuationImpl = continuation as? ContinuationImpl
            return (continuationImpl?.intercepted() ?: continuation) as Continuation<T>
        }

        private class UnconfinedCoroutine<R, T>(
            completion: Continuation<T>,
            private val function: Function2<R, Continuation<T>, Any?>,
            private val receiver: R
        ) : RestrictedContinuationImpl(completion as Continuation<Any?>) {

            /**
             * The state is 0 before the first resume, 1 while the function is suspended, and 2
             * once it has produced its result.
             */
            private var state = 0

            override fun invokeSuspend(result: Result<Any?>): Any? {
                when (state) {
                    0 -> {
                        state = 1
                        // A failed initial result is rethrown before the function ever runs.
                        result.getOrThrow()
                        // Either a direct value or the suspension marker is returned here; a
                        // direct value completes at once, while the marker leaves `state` at 1 for
                        // the next resume.
                        return function.invoke(receiver, this as Continuation<T>)
                    }
                    1 -> {
                        // The resume after a suspension delivers the function's final value or
                        // rethrows its failure, and any further resume hits the `else` branch.
                        state = 2
                        return result.getOrThrow()
                    }
                    else -> throw IllegalStateException("This coroutine had already completed")
                }
            }

        }

        private class ContextCoroutine<R, T>(
            completion: Continuation<T>,
            context: CoroutineContext,
            private val function: Function2<R, Continuation<T>, Any?>,
            private val receiver: R
        ) : ContinuationImpl(completion as Continuation<Any?>, context) {

            private var state = 0

            override fun invokeSuspend(result: Result<Any?>): Any? {
                when (state) {
                    0 -> {
                        state = 1
                        result.getOrThrow()
                        return function.invoke(receiver, this as Continuation<T>)
                    }
                    1 -> {
                        state = 2
                        return result.getOrThrow()
                    }
                    else -> throw IllegalStateException("This coroutine had already completed")
                }
            }
        }
    }
}
