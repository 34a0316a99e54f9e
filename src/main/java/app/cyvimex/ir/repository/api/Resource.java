package app.cyvimex.ir.repository.api;

/**
 * The state of one request of the older Java app's repositories: none yet, loading, done with its
 * data, or failed with its error of type E.
 */
public class Resource<T, E> {
    private enum Status { EMPTY, LOADING, SUCCESS, ERROR }

    private final Status status;
    private final T data;
    private final E error;

    private Resource(Status status, T data, E error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    /** No request yet, or its outcome dropped. */
    public static <T, E> Resource<T, E> empty() {
        return new Resource<>(Status.EMPTY, null, null);
    }

    public static <T, E> Resource<T, E> loading() {
        return new Resource<>(Status.LOADING, null, null);
    }

    public static <T, E> Resource<T, E> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T, E> Resource<T, E> error(E error) {
        return new Resource<>(Status.ERROR, null, error);
    }

    public boolean isLoading() {
        return status == Status.LOADING;
    }

    public boolean isSuccess() {
        return status == Status.SUCCESS;
    }

    public boolean isError() {
        return status == Status.ERROR;
    }

    /** The same as isError: the screens name it two ways. */
    public boolean hasError() {
        return isError();
    }

    public T getData() {
        return data;
    }

    public E getError() {
        return error;
    }
}
