package app.model2;

/**
 * The back end's answer: a status (0 = ok), the model the call asked for, and the user's
 * balances ("ext") when the server sends them along.
 */
public class ApiResponse<T> {
    /**
     * Public fields, so the JSON binder fills them directly.
     */
    public int status;
    public String msg;
    public T model;
    /**
     * Null when the answer carries no balances.
     */
    public UserSession ext;
}
