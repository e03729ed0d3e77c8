package backend;

/** The back-end stand-in's endpoints for the jobs of the part "ads". */
final class AdsEndpoints {

    private AdsEndpoints() {
    }

    static void install(BackendServer server) {
    }
}
