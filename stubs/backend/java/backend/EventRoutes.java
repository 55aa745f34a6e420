// Part of the backend stand-in: events, tasks, business school.
package backend;

/** Routes for events, tasks, business school, on the state of {@link Backend}. */
final class EventRoutes {

    private EventRoutes() {
    }

    static void install(Backend backend) {
    }
}
