package activity.result;

import activity.result2.ActivityResultContract;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.k_2;
import androidx.lifecycle.p_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import random.RandomSource;

public abstract class ResultLauncherRegistry {

    public final HashMap keysByCode = new HashMap();
    public final HashMap codesByKey = new HashMap();
    public final HashMap lifecycleBindings = new HashMap();
    /**
     * Keys that are waiting for a result; dispatchResult removes a key once its result is
     * delivered, and unregister keeps the request code of any key still listed here.
     */
    public ArrayList<String> launchedKeys = new ArrayList<>();
    public final transient HashMap callbacksByKey = new HashMap();
    /**
     * Holds values that are already parsed and are handed to the callback as they are, unlike
     * pendingResultsBundle, which holds raw results.
     */
    public final HashMap pendingResults = new HashMap();
    public final Bundle pendingResultsBundle = new Bundle();


    /**
     * Returns false only when the request code was not assigned by this registry; a known code
     * returns true whether the result was delivered or stored.
     */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = (String)keysByCode.get(requestCode);
        if (key == null) {
            return false;
        }

        CallbackContract contract = (CallbackContract)callbacksByKey.get(key);
        if (contract != null && launchedKeys.contains(key)) {
            contract.callback.onActivityResult(contract.contract.parseResult(data, resultCode));
            launchedKeys.remove(key);
        } else {
            // Any earlier parsed value for the key is dropped, so register does not deliver both
            // it and this newer raw result.
            pendingResults.remove(key);
            Bundle bundle = pendingResultsBundle;
            ActivityResult activityResult = new ActivityResult(data, resultCode);

            bundle.putParcelable(key, activityResult);
        }

        return true;
    }


    public abstract void onLaunch(final int requestCode, final ActivityResultContract contract, @SuppressLint(value = "UnknownNullness") final Object input);

    /**
     * assignRequestCode does nothing when the key already has a code, so registering a key again
     * keeps its code. Both kinds of pending result are delivered here if both exist, parsed values
     * first.
     */
    public final ActivityResultLauncher register(final String key, final ActivityResultContract contract, final ActivityResultCallback callbacks) {
        this.assignRequestCode(key);
        this.callbacksByKey.put(key, new CallbackContract(callbacks, contract));
        if(this.pendingResults.containsKey(key)) {
            final Object result = this.pendingResults.get(key);
            this.pendingResults.remove(key);
            callbacks.onActivityResult(result);
        }
        final ActivityResult activityResult = (ActivityResult)this.pendingResultsBundle.getParcelable(key);
        if(activityResult != null) {
            this.pendingResultsBundle.remove(key);
            callbacks.onActivityResult(contract.parseResult(activityResult.data, activityResult.resultCode));
        }
        return new ActivityResultLauncher(this, key, contract);
    }

    public final void assignRequestCode(String key) {
        if ((Integer)codesByKey.get(key) != null) {
            return;
        }
        // Pick a random request code above 0xFFFF that is not in use yet
        int nextInt;
        // nextInt(2147418112) yields 0 to 2147418111, so adding 65536 gives 65536 to 2147483647
        // (Integer.MAX_VALUE) without overflow. The loop draws again whenever the code is already
        // mapped.
        for(nextInt = RandomSource.implementation.random().nextInt(2147418112); keysByCode.containsKey(65536 + nextInt); nextInt = RandomSource.implementation.random().nextInt(2147418112)) {
        }

        keysByCode.put(65536 + nextInt, key);
        codesByKey.put(key, 65536 + nextInt);
    }

    public final void unregister(String key) {
        // A key still in launchedKeys keeps its code mapping, so dispatchResult can still match a
        // result that arrives later.
        if(!this.launchedKeys.contains(key)) {
            Integer requestCode = (Integer)this.codesByKey.remove(key);
            if(requestCode != null) {
                this.keysByCode.remove(requestCode);
            }
        }
        this.callbacksByKey.remove(key);
        if(this.pendingResults.containsKey(key)) {
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + (this.pendingResults.get(key)));
            this.pendingResults.remove(key);
        }
        if(this.pendingResultsBundle.containsKey(key)) {
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + (this.pendingResultsBundle.getParcelable(key)));
            this.pendingResultsBundle.remove(key);
        }
        HashMap lifecycleBindings = this.lifecycleBindings;
        LifecycleContainer lifecycleContainer = (LifecycleContainer)lifecycleBindings.get(key);
        if(lifecycleContainer != null) {
            // Each stored observer is passed to the lifecycle's c method before the list is
            // cleared and the binding removed.
            Iterator i = lifecycleContainer.observers.iterator();
            while(i.hasNext()) {
                lifecycleContainer.lifecycle.c(((p_2)i.next()));
            }
            lifecycleContainer.observers.clear();
            lifecycleBindings.remove(key);
        }
    }


    /**
     * Pairs one lifecycle with the observers added to it for a single key, so unregister can find
     * and detach them.
     */
    public static final class LifecycleContainer {

        public final k_2 lifecycle;
        public final ArrayList<p_2> observers;

        public LifecycleContainer(k_2 lifecycle) {
            this.lifecycle = lifecycle;
            this.observers = new ArrayList<>();
        }
    }


    /**
     * Keeps a callback together with the contract that parses raw results for it; the shared type
     * O ties the parsed output to the callback's input.
     */
    public static final class CallbackContract<O> {

        public final ActivityResultCallback<O> callback;
        public final ActivityResultContract<?, O> contract;

        public CallbackContract(ActivityResultCallback<O> callback, ActivityResultContract<?, O> contract) {
            this.callback = callback;
            this.contract = contract;
        }
    }

}
