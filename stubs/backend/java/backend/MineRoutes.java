// Part of the backend stand-in: profile, security, real-name, records, nodes.
package backend;

/** Routes for profile, security, real-name, records, nodes, on the state of {@link Backend}. */
final class MineRoutes {

    private MineRoutes() {
    }

    static void install(Backend backend) {
    }
}
