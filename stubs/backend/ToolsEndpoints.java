package backend;

/** The back-end stand-in's endpoints for the jobs of the part "tools". */
final class ToolsEndpoints {

    private ToolsEndpoints() {
    }

    static void install(BackendServer server) {
    }
}
