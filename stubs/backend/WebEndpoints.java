package backend;

/** The back-end stand-in's endpoints for the jobs of the part "web". */
final class WebEndpoints {

    private WebEndpoints() {
    }

    static void install(BackendServer server) {
    }
}
