/*
 * Wraps the Play services SMS retriever start call in an RxJava Observable of Boolean. Each
 * subscription builds its own instance, which starts retrieval and turns the task's completion and
 * failure callbacks into emitter events. The listeners run inline on whichever thread the task
 * delivers its result on, so no scheduler hop happens here.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.telephony;

import android.content.Context;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public class RxSmsRetrieverClient implements ObservableOnSubscribe<Boolean> {

    private final WeakReference<Context> contextWeakReference;

    public static Observable<Boolean> createSmsRetriever(Context context) {
        // defer plus create means every subscriber triggers its own startSmsRetriever call;
        // nothing runs until subscription.
        return Observable.defer(() -> Observable.create(new RxSmsRetrieverClient(context)));
    }

    private RxSmsRetrieverClient(Context context) {
        // Only the application context is kept, and only weakly, so the Observable never holds an
        // Activity alive.
        contextWeakReference = new WeakReference<>(context.getApplicationContext());
    }

    /**
     * Runs each command immediately on the calling thread; passing it to the task listeners makes
     * callbacks fire on the thread that completes the task.
     */
    public class CurrentThreadExecutor implements Executor {
        @Override
        public void execute(Runnable command) { command.run(); }
    }
    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        SmsRetrieverClient client = SmsRetriever.getClient(contextWeakReference.get());

        Task<Void> task = client.startSmsRetriever();

        Executor executor = new CurrentThreadExecutor();

        task.addOnCompleteListener(executor, result -> emitter.onNext(true));

        task.addOnCompleteListener(executor, result -> emitter.onComplete());

        task.addOnFailureListener(executor, e -> emitter.onError(e));


    }
}
