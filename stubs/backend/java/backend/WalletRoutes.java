// Part of the backend stand-in: assets, coins, records, transfers.
package backend;

/** Routes for assets, coins, records, transfers, on the state of {@link Backend}. */
final class WalletRoutes {

    private WalletRoutes() {
    }

    static void install(Backend backend) {
    }
}
