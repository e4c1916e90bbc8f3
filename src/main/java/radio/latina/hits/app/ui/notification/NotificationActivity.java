package radio.latina.hits.app.ui.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.g2;

import radio.latina.hits.app.R;
import radio.latina.hits.app.utils.model.Notification;

public class NotificationActivity extends g2
{

	@Override
	public void onBackPressed()
	{
		a_5.a();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification);

		o().c(true);
		show(getIntent());
	}

	// a newer push reorders this screen to the front
	@Override
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		setIntent(intent);
		show(intent);
	}

	void show(Intent intent)
	{
		Notification n = (Notification) intent.getSerializableExtra("NOTIFICATION");
		((TextView) findViewById(R.id.notification_title)).setText(n.title);
		((TextView) findViewById(R.id.notification_body)).setText(n.body);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home) onBackPressed();
		return true;
	}
}
