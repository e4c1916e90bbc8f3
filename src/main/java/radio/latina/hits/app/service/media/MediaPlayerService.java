/*
 * Android service that streams the single URL from R.string.streaming through an AudioPlayer and
 * keeps a foreground media notification and a media session. It also reacts to audio focus, call
 * state and audio becoming noisy. onStartCommand asks for audio focus and, on the first intent
 * without an action, creates the channel and media session (API 21+) or a LegacyNotifier and
 * prepares the stream. Later notification intents carry actions that go through transportControls
 * to the session callback, which calls startPlayback or pausePlayback. A screen stored in
 * uiCallback is updated directly through its public views. The timer is started by startPlayback
 * and cancelled by resetUi.
 */
package radio.latina.hits.app.service.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.AudioPlayer;
import androidx.CallStateListener;
import androidx.LegacyNotifier;
import androidx.MediaStyle;
import androidx.NotificationCompat;
import androidx.NowPlayingTask;
import androidx.OnActiveChangeListener;
import androidx.PlayerActivity;
import androidx.PlayerScreen;
import androidx.kn0;
import androidx.ln0;
import androidx.mn0;

import java.util.Timer;

import radio.latina.hits.app.R;
import radio.latina.hits.app.ui.main.MainActivity;

/**
 * The same instance is passed to requestAudioFocus and abandonAudioFocus, so it receives
 * onAudioFocusChange. prepareStream also registers it in the player's listener slots.
 */
public class MediaPlayerService extends Service implements kn0, mn0, AudioManager.OnAudioFocusChangeListener, ln0  {

    /**
     * Set by startPlayback and cleared by pausePlayback, stopPlayback and the stop action.
     * AUDIOFOCUS_GAIN restarts playback only while this is true.
     */
    public boolean resumeOnFocus = false;

    /**
     * Read from R.string.streaming in onCreate and parsed into a Uri each time prepareStream runs.
     */
    public String streamUrl;
    /**
     * Replaced with a new AudioPlayer on every prepareStream call, so any reference taken earlier
     * refers to a released player after startPlayback.
     */
    public AudioPlayer player;
    /**
     * Cast to PlayerActivity and MainActivity wherever it is used; null means no screen is
     * attached, and each use checks for that.
     */
    public PlayerScreen uiCallback;

    public Handler handler;
    public boolean pendingStart = false;
    public AudioManager audioManager;
    /**
     * Intent actions for notification buttons; onStartCommand compares them ignoring case.
     */
    public String playAction = "ACTION_PLAY";
    public String pauseAction = "ACTION_PAUSE";
    public String previousAction = "ACTION_PREVIOUS";
    public String nextAction = "ACTION_NEXT";
    public String stopAction = "ACTION_STOP";
    public String channelId = "media_playback_channel";
    /**
     * Created only below API 21, and being non-null marks setup as done on those versions.
     */
    public LegacyNotifier legacyNotifier = null;
    public TelephonyManager telephonyManager;
    public PhoneStateListener phoneStateListener;
    /**
     * Holds the builder from the latest showNotification call; each call creates a new one.
     */
    public NotificationCompat.Builder notificationBuilder;
    public static final int DEFAULT_ID = 0;
    public MediaSessionCompat mediaSession;
    public MediaControllerCompat.TransportControls transportControls;
    public MediaSessionManager sessionManager;

    /**
     * Runs NowPlayingTask 1 s after startPlayback and then every 15 s until resetUi cancels it.
     */
    public Timer timer;
    /**
     * A bound client gets this ServiceBinder and calls getService to reach this instance directly.
     */
    public final IBinder binder = new ServiceBinder();
    public class ServiceBinder extends Binder { public MediaPlayerService getService() { return MediaPlayerService.this; } }
    /**
     * Registered in onCreate for ACTION_AUDIO_BECOMING_NOISY, such as headphones being unplugged.
     * It pauses and switches the notification to the paused state.
     */
    public BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            pausePlayback();
            if (Build.VERSION.SDK_INT >= 21) {
                showNotification(2);
            }
            else{
                // In case of < android 5
                legacyNotifier.updateNotification();
            }
        }
    };

    /**
     * Builds and posts the media notification with id 101 through startForeground, so the service
     * stays in the foreground and each call replaces the previous notification. It needs
     * mediaSession from initMediaSession for the style token.
     */
    public final void showNotification(int status) {

        String title = "";
        String app_name = getString(R.string.app_name);
        PendingIntent pendingIntent = null;
        int icon;
        PendingIntent closeIntent;

        // Status 1 (playing) shows a pause icon wired to action code 1, pause. Status 2 (paused)
        // shows a play icon wired to code 0, play. Any other status leaves the title empty and the
        // first action without an intent.
        if (status == 1){
            icon = android.R.drawable.ic_media_pause;
            title = getString(R.string.string_playing);
            pendingIntent = buildActionIntent(1);
        }else if (status == 2){
            //pause
            icon = android.R.drawable.ic_media_play;
            title = getString(R.string.string_paused);
            pendingIntent = buildActionIntent(0);
        }else{
            // Only reached for a status other than 1 or 2; the first button then has no
            // PendingIntent.
            icon = R.drawable.bt_pause;
        }
        //close
        closeIntent = buildActionIntent(4);

        Bitmap b = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        NotificationCompat.Builder n =  new NotificationCompat.Builder(this, channelId);
        n.mShowWhen = false;
        n.mCategory = Notification.CATEGORY_SERVICE;
        // VISIBILITY_SECRET keeps the notification off the lock screen, and setSound(null) keeps
        // updates silent.
        n.mVisibility = Notification.VISIBILITY_SECRET;
        n.setSound(null);
        MediaStyle notificationStyle = new MediaStyle();
        notificationStyle.mToken = mediaSession.mImpl.getSessionToken();
        // The compact view shows both actions: index 0 is play/pause and index 1 is close, in the
        // order addAction adds them below.
        notificationStyle.mActionsToShowInCompact = new int[]{0, 1};
        // Links the style and builder both ways so the style is applied when the notification is
        // built.
        if (n.mStyle != notificationStyle) {
            n.mStyle = notificationStyle;
            notificationStyle.setBuilder(n);
        }
        n.mColor = getResources().getColor(R.color.colorPrimaryDark);
        n.setLargeIcon(b);

        n.mNotification.icon = R.mipmap.ic_launcher_notification;

        n.setContentTitle(title);
        n.setContentText(app_name);
        n.addAction(icon,getString(R.string.string_play),pendingIntent);
        n.addAction(android.R.drawable.ic_delete,getString(R.string.string_close),closeIntent);
        notificationBuilder = n;
        startForeground(101, n.build());

    }

    /**
     * On API 26 and up it registers a low-importance, silent channel under channelId and returns
     * that same id; on older versions it only returns the id. If the system has no
     * NotificationManager, the service stops itself.
     */
    public final synchronized String createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            final NotificationChannel mNotificationChannel = new NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            mNotificationChannel.setSound(null, null);
            mNotificationChannel.enableLights(true);
            if(mNotificationManager != null){
                mNotificationManager.createNotificationChannel(mNotificationChannel);
            }else{
                stopSelf();
            }
        }
        return channelId;
    }

    /**
     * Builds a fresh AudioPlayer, hooks this service into it and prepares the stream URL without
     * starting playback. Starting is left to the caller. If any step throws, the screen is set to
     * its stopped state and the new player stays unprepared.
     */
    public void prepareStream() {
        player = new AudioPlayer(getApplicationContext());
        player.listeners.a = this;
        player.listeners.a_2 = this;
        player.listeners.a_3 = this;
        // Stopping, clearing the video surface and resetting put the engine in its idle state,
        // which setDataSource needs.
        player.engine.stop();
        player.engine.setSurface(null,null);
        player.a = -1L;
        player.engine.reset();
        try {
            if (uiCallback != null) {
                PlayerActivity observer = (PlayerActivity) uiCallback;
                // Shows the pause icon and makes progressBar visible while the stream prepares;
                // startPlayback hides progressBar again.
                observer.playButton.setImageResource(R.drawable.bt_pause);
                observer.progressBar.setVisibility(View.VISIBLE);
            }
            player.engine.setAudioStreamType(AudioManager.STREAM_MUSIC);
            Uri uri = Uri.parse(streamUrl);
            player.engine.setDataSource(uri);
            player.a = -1L;
            player.engine.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            if (uiCallback != null) {
                ((PlayerActivity) uiCallback).showStopped();
            }
        }
    }

    /**
     * Returns early once sessionManager is set, which happens on API 21 and up, so the session and
     * its callback are created only once there.
     */
    public final void initMediaSession() throws Exception {
        if (sessionManager != null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sessionManager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
        }
        mediaSession = new MediaSessionCompat(getApplicationContext(), "AudioPlayer");
        // The controls come from the session's own controller, so calling play or pause on them
        // reaches the callback registered below.
        transportControls = mediaSession.mController.mImpl.getTransportControls();
        mediaSession.mImpl.setActive(true);
        // Listeners are told by hand that the session became active, since the flag was set
        // directly on the implementation.
        for (OnActiveChangeListener listener : mediaSession.mActiveListeners) {
            listener.onActiveChanged();
        }
        // Handles transport controls
        mediaSession.mImpl.setFlags(MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
        // onPause pauses, onPlay starts, and onStop removes the notification and stops the
        // service. Seeking is ignored. Notification actions reach these through transportControls.
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onSeekTo(long pos) {

            }
            @Override
            public void onPause() {
                pausePlayback();
            }
            @Override
            public void onPlay() {
                startPlayback();
            }
            @Override
            public void onStop() {
                cancelNotification();
                stopSelf();
            }
        },null);
    }

    /**
     * Returns false when the player is null or its check throws, instead of propagating the
     * exception.
     */
    public boolean isPlaying() {
        try {
            return player.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * resetUi runs first, so the timer stops and the screen shows the paused text even when
     * nothing was playing. The engine is paused and resumeOnFocus cleared only if it was actually
     * playing. The notification switches to paused whenever a player exists.
     */
    public void pausePlayback() {
        resetUi();
        if (player!=null) {
            if(player.isPlaying()) {
                player.engine.pause();
                resumeOnFocus = false;
                if (uiCallback != null) {
                    ((PlayerActivity) uiCallback).showStopped();
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                showNotification(2);
            }
            else{
                // In case of < android 5
                legacyNotifier.updateNotification();
            }
        }
    }

    /**
     * Does nothing to the engine if it is already playing, but still shows the playing
     * notification. Otherwise it restarts the now-playing timer, releases the old engine and calls
     * prepareStream to build a new player, then starts it. Each resume therefore reconnects to the
     * live stream instead of continuing a paused buffer.
     */
    public void startPlayback() {
        if (player != null) {
            if (!player.isPlaying()) {
                if(this.timer != null){
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(new NowPlayingTask(this), 1000, 15000);
                player.engine.release();
                this.prepareStream();
                player.engine.start();
                this.resumeOnFocus = true;
                if (uiCallback != null) {
                    PlayerActivity screen = (PlayerActivity) uiCallback;
                    screen.playButton.setImageResource(R.drawable.bt_pause);
                    screen.progressBar.setVisibility(View.GONE);
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                showNotification(1);
            }
            else{
                // In case of < android 5
                legacyNotifier.updateNotification();
            }
        }
    }

    /**
     * Builds the service intent for a notification action
     */
    public final PendingIntent buildActionIntent(int actionKeyCode) {
        // The request code equals the action code, so each of the five actions gets its own
        // PendingIntent. Codes 0–4 map to play, pause, next, previous and stop; any other code
        // returns null.
        Intent intent = new Intent(this, MediaPlayerService.class);
        switch (actionKeyCode) {
            case 0:
                intent.setAction(playAction);
                return PendingIntent.getService(this, actionKeyCode, intent, 0);
            case 1:
                intent.setAction(pauseAction);
                return PendingIntent.getService(this, actionKeyCode, intent, 0);
            case 2:
                intent.setAction(nextAction);
                return PendingIntent.getService(this, actionKeyCode, intent, 0);
            case 3:
                intent.setAction(previousAction);
                return PendingIntent.getService(this, actionKeyCode, intent, 0);
            case 4:
                intent.setAction(stopAction);
                return PendingIntent.getService(this, actionKeyCode, intent, 0);
        }
        return null;
    }

    public final void cancelNotification() {
        // Cancels both ids 101 and 0. Id 101 is the one showNotification posts through
        // startForeground.
        NotificationManager nm = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        nm.cancel(101);
        nm.cancel(0);

        if(legacyNotifier!=null){
            legacyNotifier.canceller.cancel(101);
        }
    }

    /**
     * Like pausePlayback it clears resumeOnFocus, so a later focus gain does not restart the
     * stream, but it stops the player instead of pausing it.
     */
    public void stopPlayback() {
        // resetUi runs before the null check, so the screen texts reset even when there is no
        // player.
        resetUi();
        if (this.player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.engine.stop();
            resumeOnFocus = false;
            if (uiCallback != null) {
                ((PlayerActivity) uiCallback).showStopped();
            }
        }
        // The notification stays up in its paused state with a play button, so playback can be
        // restarted from it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            showNotification(2);
        }
        else{
            // In case of < android 5
            legacyNotifier.updateNotification();
        }
    }

    /**
     * A cancelled Timer cannot be rescheduled, which is why startPlayback always creates a new
     * one.
     */
    public final void resetUi() {
        if(this.timer != null){
            timer.cancel();
            timer.purge();
        }
        if (uiCallback != null) {
            String appInformation = getString(R.string.string_paused);
            String appName = getString(R.string.app_name);
            // uiCallback is cast to MainActivity here and to PlayerActivity elsewhere, so whatever is
            // assigned to it must be both.
            MainActivity mainActivity = (MainActivity) uiCallback;
            mainActivity.artistText.setText(appInformation);
            // setSelected(true) makes the text views scroll as a marquee when the text is too
            // long.
            mainActivity.artistText.setSelected(true);
            mainActivity.musicText.setText(appName);
            mainActivity.musicText.setSelected(true);
        }
    }

    /**
     * The two loss cases pause the engine directly without clearing resumeOnFocus, so a later
     * AUDIOFOCUS_GAIN restarts the stream through startPlayback. Ducking drops the volume to 0.1
     * on both channels. A gain sets it back to 1.0 after any restart. A null player in the loss
     * cases ends in the caught exception.
     */
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                //Lost focus for an unbounded amount of time: pause playback
                try {
                    if (player.isPlaying()) {
                        player.engine.pause();
                        if (uiCallback != null) {
                            ((PlayerActivity) uiCallback).showStopped();
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            showNotification(2);
                        }
                        else{
                            // In case of < android 5
                            legacyNotifier.updateNotification();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                //Lost focus for a short time, but we have to stop
                try {
                    if (player.isPlaying()) {
                        player.engine.pause();
                        if (uiCallback != null) {
                            ((PlayerActivity) uiCallback).showStopped();
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            showNotification(2);
                        }
                        else{
                            // In case of < android 5
                            legacyNotifier.updateNotification();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                //Lost focus for a short time, but it's ok to keep playing at an attenuated level
                try {
                    if (this.player.isPlaying()) {
                        player.engine.setVolume(0.1f, 0.1f);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                //Gained focus
                try {
                    if (player != null) {
                        if (this.resumeOnFocus && !player.isPlaying()) {
                            startPlayback();
                        }
                        player.engine.setVolume(1.0f,1.0f);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * A Handler on the main looper is created here, the call-state listener is registered, and the
     * noisy receiver is registered once for the service's lifetime.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(getMainLooper());
        streamUrl = getString(R.string.streaming);
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        phoneStateListener = new CallStateListener(this);
        telephonyManager.listen(phoneStateListener,PhoneStateListener.LISTEN_CALL_STATE);
        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(noisyReceiver, intentFilter);
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        if (player != null) {
            stopPlayback();
            player.engine.release();
        }

        if(audioManager != null){
            audioManager.abandonAudioFocus(this);
        }

        if(phoneStateListener != null){
            telephonyManager.listen(phoneStateListener,PhoneStateListener.LISTEN_NONE);
        }
        cancelNotification();
        unregisterReceiver(noisyReceiver);
        super.unbindService(conn);
    }

    /**
     * Stops and releases the player, gives up audio focus and the call-state listener, and removes
     * every notification this service posts.
     */
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            stopPlayback();
            player.engine.release();
        }

        if(audioManager != null){
            audioManager.abandonAudioFocus(this);
        }

        if(phoneStateListener != null){
            telephonyManager.listen(phoneStateListener,PhoneStateListener.LISTEN_NONE);
        }
        cancelNotification();
        unregisterReceiver(noisyReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        boolean focusDenied = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        if (focusDenied) {
            stopSelf();
        }
        // Only the first intent without an action triggers setup: initMediaSession sets
        // sessionManager on API 21 and up, and legacyNotifier is set below that.
        if (intent != null && intent.getAction() == null && streamUrl != null && (sessionManager == null && legacyNotifier == null)) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    channelId = createNotificationChannel();
                    initMediaSession();
                }
                else{
                    legacyNotifier = new LegacyNotifier(this);
                }
                prepareStream();
            } catch (Exception e) {
                e.printStackTrace();
                stopSelf();
            }
        }
        // On API 21 and up, transportControls exists only after an earlier action-less start has
        // run initMediaSession. Action names are matched ignoring case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            if (action.equalsIgnoreCase(playAction)) {
                transportControls.play();
            } else if (action.equalsIgnoreCase(pauseAction)) {
                transportControls.pause();
            } else if (action.equalsIgnoreCase(nextAction)) {
                transportControls.skipToNext();
            } else if (action.equalsIgnoreCase(previousAction)) {
                transportControls.skipToPrevious();
            } else if (action.equalsIgnoreCase(stopAction)) {

                // With a screen attached, finishing it is the only other step. Otherwise the
                // stream stops, the service leaves the foreground, and cancelNotification then
                // removes the notification that stopForeground(false) left.
                resumeOnFocus = false;

                if(uiCallback!=null) {
                    ((PlayerActivity) uiCallback).finish();
                }
                else{
                    stopPlayback();
                    stopForeground(false);
                    cancelNotification();
                }
            }
        }
        }else{
            // Below API 21 only the lowercase actions "play" and "close" are handled, and any
            // other action is ignored. "play" stops a playing stream; otherwise it only prepares
            // the stream, then refreshes the legacy notification.
            if (intent != null && intent.getAction() != null) {
                String action = intent.getAction();
                switch (action) {
                    case "play":
                        if (isPlaying()) {
                            stopPlayback();
                        } else {
                            this.prepareStream();
                        }
                        legacyNotifier.updateNotification();
                        break;
                    // Service stops when it's closed
                    case "close":
                        stopPlayback();
                        cancelNotification();
                        stopSelf();
                        break;
                }
            }
        }
        // The result is whatever the base Service implementation returns for this intent.
        return super.onStartCommand(intent, flags, startId);
    }

}
