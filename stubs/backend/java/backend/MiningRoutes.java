// Part of the backend stand-in: mining devices, locks, service renewal, cloud miner.
package backend;

/** Routes for mining devices, locks, service renewal, cloud miner, on the state of {@link Backend}. */
final class MiningRoutes {

    private MiningRoutes() {
    }

    static void install(Backend backend) {
    }
}
