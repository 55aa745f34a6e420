// Part of the backend stand-in: clubs, teams, friends and chat, image upload.
package backend;

/** Routes for clubs, teams, friends and chat, image upload, on the state of {@link Backend}. */
final class ClubRoutes {

    private ClubRoutes() {
    }

    static void install(Backend backend) {
    }
}
