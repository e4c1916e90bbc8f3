/*
 * The whole check happens in the constructor, so creating an UpdateCheck is the call.
 */
package androidx;

import android.app.Activity;
import android.content.Intent;

// In-app update check: opens the store's update screen when an update is published.
public class UpdateCheck {
    public UpdateCheck(Activity activity, int requestCode) {
        Intent i = new AppUpdateService(activity).getUpdateIntent();
        // A null intent means no update; otherwise the answer reaches the activity's
        // onActivityResult under requestCode.
        if (i != null) activity.startActivityForResult(i, requestCode);
    }
}
