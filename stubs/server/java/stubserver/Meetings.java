// Stand-in server: the back office's routes for one part of the app (see Server.java).
package stubserver;

final class Meetings {
    private Meetings() {
    }

    static void register(Server s) {
    }
}
