package backend;

/** The back-end stand-in's endpoints for the jobs of the part "start". */
final class StartEndpoints {

    private StartEndpoints() {
    }

    static void install(BackendServer server) {
    }
}
