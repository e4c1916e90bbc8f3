// Stand-in for AppCompat's activity base (AppCompatActivity), as this app calls it.
package androidx;

import android.app.ActionBar;
import android.app.Activity;

public class g2 extends Activity
{
	public final Back a_5 = new Back();

	// back dispatcher: the default back finishes the activity
	public class Back
	{
		public void a() { finish(); }
	}

	// action bar wrapper over the framework action bar
	public class Bar
	{
		public void c(boolean up)
		{
			ActionBar bar = getActionBar();
			if (bar != null) bar.setDisplayHomeAsUpEnabled(up);
		}
	}

	public Bar o() { return new Bar(); }
}
