// Part of the backend stand-in: candy and my team.
package backend;

/** Routes for candy and my team, on the state of {@link Backend}. */
final class CandyRoutes {

    private CandyRoutes() {
    }

    static void install(Backend backend) {
    }
}
