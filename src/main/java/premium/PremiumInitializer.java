/*
 * A coroutine body written out by hand as a SuspendLambda of arity 2. invoke takes the scope and a
 * continuation, builds a fresh instance through create and runs invokeSuspend on it. invokeSuspend
 * makes a single call to initializeAds with no suspension point, so the coroutine finishes in its
 * first step.
 */
package premium;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.utils.CoroutineUtils;
import repository.AdRepository;

/**
 * Launched by AppDelegate.onCreate on the IO dispatcher, after the premium flag has been reset and
 * the purchase listeners attached: starts the ads for a user without premium.
 */
public final class PremiumInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final AdRepository repository;

    public PremiumInitializer(Context context, AdRepository repository, Continuation<? super PremiumInitializer> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The scope argument is not kept; the copy shares context and repository and only gets the
        // new continuation.
        return (Continuation<Unit>) (Continuation) new PremiumInitializer(this.context, this.repository, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PremiumInitializer) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        // The premium check itself happens inside initializeAds, which reads the flag at this
        // moment.
        this.repository.initializeAds();
        return Unit.INSTANCE;
    }
}
