/*
 * Routes results for one registry key according to the lifecycle events it receives. On ON_START
 * it puts its callback and contract back into the registry's callbacksByKey and delivers any
 * result that arrived while no callback was live. On ON_STOP it removes the callback, so a result
 * arriving afterwards is stored by dispatchResult instead of delivered. On ON_DESTROY it calls
 * unregister, which drops the key, its pending results and its lifecycle observers.
 */
package activity.result;

import activity.result2.ActivityResultContract;

import androidx.lifecycle.k_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.r_2;

public final class RegistryLifecycleObserver implements p_2 {

    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;
    public final String key;
    public final ResultLauncherRegistry registry;

    public RegistryLifecycleObserver(ResultLauncherRegistry registry, String key, ActivityResultCallback activityResultCallback, ActivityResultContract activityResultContract) {
        this.registry = registry;
        this.key = key;
        this.callback = activityResultCallback;
        this.contract = activityResultContract;
    }

    @Override // androidx.lifecycle.p_2
    public final void c(r_2 owner, k_2.a_2 event) {
        if (k_2.a_2.ON_START.equals(event)) {
            ResultLauncherRegistry registry = this.registry;
            String str = this.key;
            ActivityResultCallback callback = this.callback;
            ActivityResultContract contract = this.contract;
            // The callback is stored before the pending results are drained, so a result
            // dispatched after this point goes straight to it.
            registry.callbacksByKey.put(str, new ResultLauncherRegistry.CallbackContract<>(callback, contract));
            if (registry.pendingResults.containsKey(str)) {
                Object obj = registry.pendingResults.get(str);
                registry.pendingResults.remove(str);
                callback.onActivityResult(obj);
            }
            // The Bundle holds the raw intent and result code, so the result is parsed with this
            // observer's contract only now, at delivery.
            ActivityResult activityResult = (ActivityResult) registry.pendingResultsBundle.getParcelable(str);
            if (activityResult != null) {
                registry.pendingResultsBundle.remove(str);
                callback.onActivityResult(contract.parseResult(activityResult.data, activityResult.resultCode));
            }
        } else if (k_2.a_2.ON_STOP.equals(event)) {
            this.registry.callbacksByKey.remove(this.key);
        } else if (k_2.a_2.ON_DESTROY.equals(event)) {
            this.registry.unregister(this.key);
        }
    }
}
