package backend;

/** The back-end stand-in's endpoints for the jobs of the part "media". */
final class MediaEndpoints {

    private MediaEndpoints() {
    }

    static void install(BackendServer server) {
    }
}
