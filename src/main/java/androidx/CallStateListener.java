/*
 * Telephony listener tied to one MediaPlayerService, whose state it reads and changes as calls
 * come and go.
 */
package androidx;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import radio.latina.hits.app.service.media.MediaPlayerService;

// Calls: pause while ringing or in a call, resume afterwards if the call paused it.
public class CallStateListener extends PhoneStateListener {
    public MediaPlayerService service;
    /**
     * Set only when this listener did the pausing, so a call ending after the user stopped the
     * stream does not start it; it is cleared before resuming.
     */
    public boolean pausedByCall;

    public CallStateListener(MediaPlayerService service) { this.service = service; }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        // An answered call reports ringing and then offhook; on the second state playback is
        // already paused, so pausedByCall keeps the value set on the first.
        if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
            if (service.isPlaying()) {
                service.pausePlayback();
                pausedByCall = true;
            }
        } else if (state == TelephonyManager.CALL_STATE_IDLE && pausedByCall) {
            pausedByCall = false;
            service.startPlayback();
        }
    }
}
