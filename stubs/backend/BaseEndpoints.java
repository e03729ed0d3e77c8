package backend;

/** The back-end stand-in's endpoints for the jobs of the part "base". */
final class BaseEndpoints {

    private BaseEndpoints() {
    }

    static void install(BackendServer server) {
    }
}
