package radio.latina.hits.app.ui.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.g2;

import radio.latina.hits.app.R;

public class AboutActivity extends g2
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
		setContentView(R.layout.activity_about);

		o().c(true);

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
		if (item.getItemId() == android.R.id.home) onBackPressed();
		return true;
	}
}
