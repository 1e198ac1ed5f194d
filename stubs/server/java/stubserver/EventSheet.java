// Stand-in server: the back office's routes for one part of the app (see Server.java).
package stubserver;

final class EventSheet {
    private EventSheet() {
    }

    static void register(Server s) {
    }
}
