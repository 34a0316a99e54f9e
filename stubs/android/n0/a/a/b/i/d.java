package n0.a.a.b.i;

/**
 * Part of the stand-in for the REST client that the second push SDK bundles under shrunk names
 * (n0.a.a.*; no registry serves it): the parsed answer of one request, or its failure.
 */
public interface d<T> {
    void onSuccess(T result);

    void onError(Throwable error);
}
