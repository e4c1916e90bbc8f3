/*
 * Static slot through which screens, receivers and listeners reach the player service; it may be
 * null.
 */
package androidx;

import radio.latina.hits.app.service.media.MediaPlayerService;

public class PlayerServiceHolder {
    // The bound player service (set in MainActivity's onServiceConnected).
    public static MediaPlayerService service;
}
