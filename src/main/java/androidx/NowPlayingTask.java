/*
 * Timer task that opens its own HTTP connection to the service's stream on every run. It skips the
 * audio up to the first ICY metadata block and reads StreamTitle from it. Artist and title are
 * posted to the service's handler, so the TextViews are changed on that handler's thread and only
 * while a screen is set as uiCallback. Runs are independent: any failure ends the run, and the
 * connection is disconnected in finally.
 */
package androidx;

import java.io.DataInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.TimerTask;

import radio.latina.hits.app.service.media.MediaPlayerService;
import radio.latina.hits.app.ui.main.MainActivity;

// Now playing: reads one ICY metadata block of the stream and shows "Artist - Title" on the screen.
public class NowPlayingTask extends TimerTask {
    public MediaPlayerService service;

    public NowPlayingTask(MediaPlayerService service) { this.service = service; }

    @Override
    public void run() {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(service.streamUrl).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            c.setRequestProperty("Icy-MetaData", "1");
            // Sending Icy-MetaData makes an ICY server report icy-metaint, the number of audio
            // bytes between metadata blocks. When the header is missing, trim or parseInt throws
            // and the run ends in the catch.
            int metaint = Integer.parseInt(c.getHeaderField("icy-metaint").trim());
            DataInputStream in = new DataInputStream(c.getInputStream());
            in.readFully(new byte[metaint]); // audio before the first block
            // The length byte counts 16-byte units: a byte of 3 means 48 bytes of metadata, and 0
            // means an empty block with no title.
            byte[] meta = new byte[in.readUnsignedByte() * 16];
            in.readFully(meta);
            String s = new String(meta, StandardCharsets.UTF_8);
            int start = s.indexOf("StreamTitle='");
            // 13 is the length of StreamTitle=' so the search for the closing '; starts after the
            // opening quote. For StreamTitle='Los Ejemplos - Cancion de Prueba'; start is 0 and
            // end is the index of the closing quote.
            int end = s.indexOf("';", start + 13);
            if (start < 0 || end < 0) return;
            String text = s.substring(start + 13, end).trim();
            if (text.isEmpty()) return;
            // The text is split at the first " - ": "Los Ejemplos - Cancion de Prueba" gives
            // artist "Los Ejemplos" and title "Cancion de Prueba". Without a separator the whole
            // text is the title and the artist is blank.
            int dash = text.indexOf(" - ");
            String artist = dash < 0 ? "" : text.substring(0, dash);
            String title = dash < 0 ? text : text.substring(dash + 3);
            service.handler.post(() -> {
                // uiCallback is checked when the post runs, not when it is made, so a screen that
                // went away in between is left alone.
                if (service.uiCallback == null) return;
                MainActivity screen = (MainActivity) service.uiCallback;
                screen.artistText.setText(artist);
                screen.musicText.setText(title);
            });
        } catch (Exception e) {
            // no metadata this time: the texts stay as they are
        } finally {
            if (c != null) c.disconnect();
        }
    }
}
