package com.lorredex.push;

/**
 * Stand-in for the second push SDK's result callback (its own file is not in the tree and no
 * registry serves the SDK): one success value or one failure per request.
 */
public interface Callback<T> {
    void onSuccess(T value);

    void onFailure(Throwable error);
}
