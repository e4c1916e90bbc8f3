/*
 * Shows a contact form with name, email, subject and message fields and a blocking progress
 * dialog. Sending is handed to ContactSendListener, which gets the whole activity, whose fields
 * and dialog are public. The keyboard's editor action in the message field goes to
 * SendOnEditorAction along with the send button, and the up arrow goes to onBackPressed.
 */
package radio.latina.hits.app.ui.contact;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.AppCompatActivity;
import androidx.ContactSendListener;
import androidx.SendOnEditorAction;

import radio.latina.hits.app.R;

public class ContactActivity extends AppCompatActivity
{

    public AutoCompleteTextView messageField, emailField, nameField, subjectField;
	public static final int DEFAULT_VALUE = 0;

	public ProgressDialog progressDialog;

	@Override
	public void onBackPressed()
	{
		// Does not call super, so back never finishes the activity directly; closing goes through
		// onBackPressedDispatcher.onBackPressed() instead.
		onBackPressedDispatcher.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		progressDialog = new ProgressDialog(ContactActivity.this);
		progressDialog.setMessage(getString(R.string.string_sending));
		// Not cancelable, so back presses and outside touches cannot dismiss the dialog while it
		// shows.
		progressDialog.setCancelable(false);

		nameField = findViewById(R.id.edtName);
		emailField = findViewById(R.id.edtEmail);
		messageField = findViewById(R.id.edtText);
		subjectField = findViewById(R.id.edtSubject);

		Button sendButton = findViewById(R.id.btSend);

		sendButton.setOnClickListener(new ContactSendListener(this));
		messageField.setOnEditorActionListener(new SendOnEditorAction(sendButton));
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

		// Returns true for every item, including ones the switch does not handle, so every menu
		// event counts as consumed here.
		return true;
	}

}
