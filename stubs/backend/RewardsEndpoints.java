package backend;

/** The back-end stand-in's endpoints for the jobs of the part "rewards". */
final class RewardsEndpoints {

    private RewardsEndpoints() {
    }

    static void install(BackendServer server) {
    }
}
