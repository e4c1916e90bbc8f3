/*
 * About screen showing the app name, the installed versionName and the about text, with the
 * action-bar up arrow acting as back.
 */
package radio.latina.hits.app.ui.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.AppCompatActivity;

import radio.latina.hits.app.R;

public class AboutActivity extends AppCompatActivity
{

	@Override
	public void onBackPressed()
	{
		// Back is routed to onBackPressedDispatcher instead of the superclass.
		onBackPressedDispatcher.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// version stays empty if looking up this app's own package fails, so the version TextView
		// is then blank.
		String version = "";
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		((TextView) findViewById(R.id.about_name)).setText(R.string.app_name);
		((TextView) findViewById(R.id.about_version)).setText(version);
		((TextView) findViewById(R.id.about_text)).setText(R.string.about_text);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Every menu item is reported as handled, but only home goes back.
		if (item.getItemId() == android.R.id.home) onBackPressed();
		return true;
	}
}
