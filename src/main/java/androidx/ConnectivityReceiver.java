/*
 * Broadcast receiver that checks the active network each time a connectivity broadcast arrives.
 */
package androidx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import radio.latina.hits.app.R;

// Connectivity changes: with no connected network, pause the stream and tell the user.
public class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A missing active network and one that is present but not connected count the same; while
        // connected, the broadcast has no effect.
        if (info == null || !info.isConnected()) {
            // The holder is empty until the service is bound; in that case only the toast is
            // shown.
            if (PlayerServiceHolder.service != null) PlayerServiceHolder.service.pausePlayback();
            Toast.makeText(context, R.string.string_no_connection, Toast.LENGTH_SHORT).show();
        }
    }
}
