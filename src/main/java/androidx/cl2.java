package androidx;

import radio.latina.hits.app.service.media.MediaPlayerService;

public class cl2 {
    // The bound player service (set in MainActivity's onServiceConnected).
    public static MediaPlayerService a_2;
}
