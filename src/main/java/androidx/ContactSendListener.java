/*
 * Click handler for the contact form's send button. It checks the four fields in order, builds a
 * form-urlencoded body and posts it to contact_url on a new thread. The result comes back on the
 * UI thread. The activity's progress dialog is shown before the thread starts and dismissed in the
 * UI callback whatever the outcome.
 */
package androidx;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import radio.latina.hits.app.R;
import radio.latina.hits.app.ui.contact.ContactActivity;

public class ContactSendListener implements View.OnClickListener {

    public final ContactActivity activity;

    public ContactSendListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // fields and names are parallel arrays: index i pairs a view with its form key.
        TextView[] fields = {activity.nameField, activity.emailField, activity.subjectField, activity.messageField};
        String[] names = {"name", "email", "subject", "message"};
        String form = "";
        for (int i = 0; i < 4; i++) {
            String value = fields[i].getText().toString();
            // The first empty field gets the error and focus, and the whole send stops, so later
            // fields are not checked until that one is filled.
            if (value.isEmpty()) {
                fields[i].setError(activity.getString(R.string.string_field_required));
                fields[i].requestFocus();
                return;
            }
            form += (i == 0 ? "" : "&") + names[i] + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8);
        }
        activity.progressDialog.show();
        String url = activity.getString(R.string.contact_url);
        byte[] body = form.getBytes(StandardCharsets.UTF_8);
        new Thread(() -> {
            // Stays 0 when opening, writing or reading the status throws, and the 2xx test below
            // counts 0 as a failure.
            int code = 0;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
                code = connection.getResponseCode();
                connection.disconnect();
            } catch (IOException e) {
                // code 0: failed
            }
            // Any status outside 200 to 299, such as 404 or 500, counts as not sent.
            boolean sent = code >= 200 && code < 300;
            activity.runOnUiThread(() -> {
                activity.progressDialog.dismiss();
                Toast.makeText(activity, sent ? R.string.string_sent : R.string.string_send_failed, Toast.LENGTH_SHORT).show();
                // Fields are cleared only after success, so a failed send keeps the typed text for
                // another try.
                for (int i = 0; sent && i < 4; i++) {
                    fields[i].setText("");
                }
            });
        }).start();
    }
}
