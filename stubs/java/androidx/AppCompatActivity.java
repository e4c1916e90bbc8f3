// Stand-in for AppCompat's activity base (AppCompatActivity), as this app calls it.
package androidx;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity
{
	public final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher();

	// back dispatcher: the default back finishes the activity
	public class OnBackPressedDispatcher
	{
		/**
		 * Always finishes; AndroidX's dispatcher first gives enabled registered callbacks the back
		 * press.
		 */
		public void onBackPressed() { finish(); }
	}

	// action bar wrapper over the framework action bar
	public class SupportActionBar
	{
		public void setDisplayHomeAsUpEnabled(boolean up)
		{
			ActionBar bar = getActionBar();
			if (bar != null) bar.setDisplayHomeAsUpEnabled(up);
		}
	}

	public SupportActionBar getSupportActionBar() { return new SupportActionBar(); }
}
