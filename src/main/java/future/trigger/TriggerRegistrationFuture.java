/*
 * Reads a finished future without giving way to interrupts, and through Listener turns its outcome
 * into TriggerCallback calls. On failure the callback's onFailure is called. On success the
 * registrar's in-progress flag is cleared, registration continues, and the trigger's uri is
 * logged. getUninterruptibly requires the future to be done and throws IllegalStateException
 * otherwise.
 */
package future.trigger;

import base.Strings;
import base.ToStringHelper;

import futureaccess.FailureAccess;

import futures.FuturesBase;

import measurement.TriggerCallback;
import measurement.TriggerParams;
import measurement.TriggerRegistrar;

import java.util.concurrent.ExecutionException;

public final class TriggerRegistrationFuture extends FuturesBase {
    public static <V> void getUninterruptibly(ListenableFuture<V> listenableFuture) throws ExecutionException {
        boolean interrupted = false;
        // Only done futures are read, so get does not block here. A future that is not done falls
        // through to the IllegalStateException below.
        if (listenableFuture.isDone()) {
            while (true) {
                // An InterruptedException is remembered and get is retried. Any other throwable
                // first restores the interrupt flag and is then rethrown, so an ExecutionException
                // reaches the caller.
                try {
                    listenableFuture.get();
                    break;
                } catch (InterruptedException unused) {
                    interrupted = true;
                } catch (Throwable throwable) {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw throwable;
                }
            }
            // Setting the interrupt flag again keeps the interrupt visible to code further up
            // after a successful read.
            if (interrupted) {
                Thread.currentThread().interrupt();
                return;
            }
            return;
        }
        throw new IllegalStateException(Strings.lenientFormat("Future was expected to be done: %s", listenableFuture));
    }

    public static final class Listener<V> implements Runnable {
        public final TriggerCallback callback;
        public final ListenableFuture<V> future;

        public Listener(ListenableFuture<V> listenableFuture, TriggerCallback triggerCallback) {
            this.future = listenableFuture;
            this.callback = triggerCallback;
        }

        @Override
        public final void run() {
            boolean failed;
            ListenableFuture<V> listenableFuture = this.future;
            // A future that implements FailureAccess can report its failure directly, which skips
            // the call to get.
            Throwable failure = listenableFuture instanceof FailureAccess ? ((FailureAccess) listenableFuture).getFailure() : null;
            TriggerCallback triggerCallback = this.callback;
            if (failure != null) {
                failed = true;
            } else {
                try {
                    TriggerRegistrationFuture.getUninterruptibly(listenableFuture);
                    failed = false;
                } catch (ExecutionException executionException) {
                    failure = executionException.getCause();
                    failed = true;
                } catch (RuntimeException runtimeException) {
                    failure = runtimeException;
                    failed = true;
                } catch (Error error) {
                    failure = error;
                    failed = true;
                }
            }
            if (failed) {
                triggerCallback.onFailure(failure);
                return;
            }
            // On success the callback's service is cast to TriggerRegistrar. checkState runs
            // before registrationInProgress is cleared and continueRegistration is called.
            TriggerRegistrar registrar = (TriggerRegistrar) triggerCallback.service;
            registrar.checkState();
            registrar.registrationInProgress = false;
            registrar.continueRegistration();
            registrar.getLogger().verbose.log(((TriggerParams) triggerCallback.trigger).uri, "registerTriggerAsync ran. uri");
        }

        @Override
        public final String toString() {
            // The resulting string shows the class name and the callback, not the future.
            ToStringHelper helper = new ToStringHelper(Listener.class.getSimpleName());
            ToStringHelper.ValueHolder holder = new ToStringHelper.ValueHolder();
            helper.holderTail.next = holder;
            helper.holderTail = holder;
            holder.value = this.callback;
            return helper.toString();
        }
    }
}
