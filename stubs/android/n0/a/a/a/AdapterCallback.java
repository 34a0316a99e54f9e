package n0.a.a.a;

/**
 * Part of the stand-in for the REST client that the second push SDK bundles under shrunk names
 * (n0.a.a.*; no registry serves it): the raw answer of one request, its body or its failure.
 */
public interface AdapterCallback {
    void onSuccess(String response);

    void onError(Throwable error);
}
