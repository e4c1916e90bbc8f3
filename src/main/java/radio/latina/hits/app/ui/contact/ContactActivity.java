package radio.latina.hits.app.ui.contact;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.d84;
import androidx.e84;
import androidx.g2;

import radio.latina.hits.app.R;

public class ContactActivity extends g2
{

    public AutoCompleteTextView messageField, emailField, nameField, subjectField;
	public static final int DEFAULT_VALUE = 0;

	public ProgressDialog progressDialog;

	@Override
	public void onBackPressed()
	{
		// Does not call super, so back never finishes the activity directly; closing goes through
		// a_5.a() instead.
		a_5.a();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact);

		o().c(true);

		progressDialog = new ProgressDialog(ContactActivity.this);
		progressDialog.setMessage(getString(R.string.string_sending));
		// Not cancelable, so the user cannot dismiss it with back; whatever shows it must also
		// dismiss it.
		progressDialog.setCancelable(false);

		nameField = (AutoCompleteTextView) findViewById(R.id.edtName);
		emailField = (AutoCompleteTextView) findViewById(R.id.edtEmail);
		messageField = (AutoCompleteTextView) findViewById(R.id.edtText);
		subjectField = (AutoCompleteTextView)findViewById(R.id.edtSubject);

		Button sendButton = (Button) findViewById(R.id.btSend);

		sendButton.setOnClickListener(new e84(this));
		messageField.setOnEditorActionListener(new d84(sendButton));
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case android.R.id.home:
				onBackPressed();
				break;
		}

		// Every item is reported as handled, so none ever reaches the superclass.
		return true;
	}

}
