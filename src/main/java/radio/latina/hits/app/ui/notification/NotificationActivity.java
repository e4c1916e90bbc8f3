/*
 * Screen that shows the title and body of a Notification passed under the serializable extra
 * NOTIFICATION, with the up arrow acting as back.
 */
package radio.latina.hits.app.ui.notification;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.AppCompatActivity;

import radio.latina.hits.app.R;
import radio.latina.hits.app.utils.model.Notification;

public class NotificationActivity extends AppCompatActivity
{

	@Override
	public void onBackPressed()
	{
		onBackPressedDispatcher.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// The starting intent has to carry a Notification under NOTIFICATION, or n is null here.
		Notification n = (Notification) getIntent().getSerializableExtra("NOTIFICATION");
		((TextView) findViewById(R.id.notification_title)).setText(n.title);
		((TextView) findViewById(R.id.notification_body)).setText(n.body);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Every item counts as handled, but only home goes back.
		if (item.getItemId() == android.R.id.home) onBackPressed();
		return true;
	}
}
