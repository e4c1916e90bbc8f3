/*
 * Runs the player's main screen: a muted, looping background video, animated decorations, a volume
 * bar tied to the music stream, a navigation drawer and a WebView. onCreate starts and binds
 * MediaPlayerService. On connection, the service goes into PlayerServiceHolder with this activity
 * as its uiCallback, and remote config defaults are parsed from an XML resource and cached. The
 * config is then fetched and activated, and RemoteConfigListener is told the outcome on the main
 * thread. onStart and onStop pair the connectivity receiver and the animations, and onDestroy
 * stops the service, unbinds and releases the video player.
 */
package radio.latina.hits.app.ui.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.AppUtils;
import androidx.BarAnimationStart;
import androidx.BarAnimationStop;
import androidx.ConfigActivateStep;
import androidx.ConfigContainer;
import androidx.ConfigFetchHandler;
import androidx.ConfigFetchStep;
import androidx.ConfigSettingsStep;
import androidx.ConnectivityReceiver;
import androidx.DefaultsDoneStep;
import androidx.FetchDoneStep;
import androidx.FirebaseRemoteConfig;
import androidx.PlayerActivity;
import androidx.PlayerServiceHolder;
import androidx.RemoteConfigListener;
import androidx.RemoteConfigSettings;
import androidx.RemoteConfigSettingsBuilder;
import androidx.Task;
import androidx.TaskExecutors;
import androidx.Tasks;
import androidx.TriangleAnimationStart;
import androidx.UpdateCheck;
import androidx.VideoErrorHandler;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import radio.latina.hits.app.R;
import radio.latina.hits.app.service.media.MediaPlayerService;
import radio.latina.hits.app.view.seekbar.VerticalSeekBar;
import radio.latina.hits.app.view.video.VideoView;

/**
 * drawerLayout, progressBar and playButton are not declared here and come from the superclass
 * chain; onCreate assigns them before any other method uses them.
 */
public class MainActivity extends PlayerActivity
{

	public ServiceConnection serviceConnection;
	public TextView artistText, musicText;
	public ImageView rotateImage, triangleImage1, triangleImage2, barImage;
	public VideoView videoView;
	/**
	 * Registered in onStart and unregistered in onStop, so it only receives connectivity
	 * broadcasts between those two calls.
	 */
	public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
	public Animation rotateAnimation, translateAnimation;
	public VerticalSeekBar volumeSeekBar;
	/**
	 * Assigned in onCreate; onStart, onKeyDown and the seek bar listener all read it, so none of
	 * them may run before onCreate.
	 */
	public AudioManager audioManager = null;
	public AnimationDrawable barAnimation;

	@Override
	public void onBackPressed()
	{
		// Close the navigation drawer first if it is open
		View drawerView = drawerLayout.findDrawerWithGravity(GravityCompat.START);

		if (drawerView != null && drawerLayout.isDrawerOpen(drawerView))
		{
			drawerLayout.closeDrawer(GravityCompat.START);
		}
		else
		{
			// With no service instance or nothing playing, back goes through the back dispatcher;
			// while playing the task only moves to the background, so onDestroy does not run and
			// playback is not stopped by it.
			if (PlayerServiceHolder.service == null || !PlayerServiceHolder.service.isPlaying())
			{
				onBackPressedDispatcher.onBackPressed();
			}
			else
			{
				moveTaskToBack(true);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// 101 is the request code handed to UpdateCheck in onCreate; the two values must stay equal.
		if (requestCode == 101 && resultCode == RESULT_OK)
		{
			// recreate() destroys and rebuilds the activity, so onDestroy runs (stopping the
			// service) and onCreate then starts everything again.
			recreate();
		}
	}

	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);

		new UpdateCheck(this, 101);

		setContentView(R.layout.activity_main);

		videoView = findViewById(R.id.videoView);
		VideoErrorHandler videoErrorHandler = new VideoErrorHandler(this);
		try
		{
			videoView.videoErrorHandler = videoErrorHandler;
			// A new player on each creation; onDestroy stops, resets and releases it.
			videoView.mediaPlayer = new MediaPlayer();
			AssetFileDescriptor descriptor = videoView.getResources().openRawResourceFd(R.raw.video);
			videoView.mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
					descriptor.getDeclaredLength());
			// Per the MediaPlayer contract, the caller may close the descriptor as soon as
			// setDataSource returns.
			descriptor.close();
			videoView.mediaPlayer.setLooping(true);
			// Both channels at 0 mute the video, so only its picture is used.
			videoView.mediaPlayer.setVolume(0.0F, 0.0F);
			videoView.getHolder().addCallback(videoView);
		}
		catch (Exception e)
		{
			// Any failure while setting up the video goes to VideoErrorHandler with its message;
			// the rest of onCreate still runs.
			videoErrorHandler.onError(e.getMessage());
			e.printStackTrace();
		}
		drawerLayout = findViewById(R.id.drawer_layout);
		((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
		progressBar = findViewById(R.id.progressBar);
		playButton = findViewById(R.id.btPlay);
		artistText = findViewById(R.id.artist);
		musicText = findViewById(R.id.music);
		rotateImage = findViewById(R.id.anim_rotate);
		triangleImage1 = findViewById(R.id.anim_triangle_1);
		triangleImage2 = findViewById(R.id.anim_triangle_2);
		barImage = findViewById(R.id.bar);
		// Throws ClassCastException unless the bar view's drawable is an AnimationDrawable.
		barAnimation = (AnimationDrawable) barImage.getDrawable();
		translateAnimation = AnimationUtils.loadAnimation(this, R.anim.translate);
		rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotation);
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		volumeSeekBar = findViewById(R.id.seekbar);
		// The bar runs from 0 to the music stream's maximum index, so progress equals the volume
		// index one to one.
		volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				// Applies every change, including those made by setProgress in onStart and
				// onKeyDown. Flags 0 means no system volume panel is shown.
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
			}

			public void onStartTrackingTouch(SeekBar seekBar)
			{
			}

			public void onStopTrackingTouch(SeekBar seekBar)
			{
			}
		});
		// Called on the main thread once the bindService call below succeeds.
		serviceConnection = new ServiceConnection()
		{
			@Override
			public void onServiceConnected(ComponentName name, IBinder service)
			{
				// The cast holds only while the service runs in this process and returns its
				// ServiceBinder.
				PlayerServiceHolder.service = ((MediaPlayerService.ServiceBinder) service).getService();
				PlayerServiceHolder.service.uiCallback = MainActivity.this;

				FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

				RemoteConfigSettingsBuilder configSettingsBuilder = new RemoteConfigSettingsBuilder();
				// Fetches are throttled to at most one per 3600 seconds, one hour.
				configSettingsBuilder.minimumFetchIntervalInSeconds = 3600L;
				RemoteConfigSettings configSettings = new RemoteConfigSettings(configSettingsBuilder, null);

				Context context = firebaseRemoteConfig.context;

				// Collects key/value pairs from the remote XML resource; if parsing fails it keeps
				// whatever was read so far, possibly nothing.
				HashMap<String,String> remoteConfigDefaultsMap = new HashMap<>();
				try
				{
					int xmlId = R.xml.remote;
					Resources resources = context.getResources();
					if (resources == null) {
						Log.e(
								"FirebaseRemoteConfig",
								"Could not find the resources of the current context while trying to "
										+ "set defaults from an XML.");
					}
					else
					{
						String key = null;
						String value = null;

						String lastEncounteredTagName = null;
						// Walks the XML by events: START_TAG remembers the tag name, TEXT stores
						// text into key or value by that name, and the END_TAG of entry commits
						// the pair. For example, <entry><key>a</key><value>b</value></entry> sets
						// key=a, clears the name at </key>, sets value=b, then puts a→b at
						// </entry>.
						XmlResourceParser xmlResourceParser = resources.getXml(xmlId);
						int xmlEventType = xmlResourceParser.getEventType();
						while (xmlEventType != XmlPullParser.END_DOCUMENT)
						{
							if (xmlEventType == XmlPullParser.START_TAG)
							{
								lastEncounteredTagName = xmlResourceParser.getName();
							}
							else if (xmlEventType == XmlPullParser.END_TAG)
							{
								if (xmlResourceParser.getName().equals("entry"))
								{
									// An entry without a key or a value is skipped with a warning;
									// both are reset either way, so a half entry cannot carry into
									// the next one.
									if (key == null || value == null)
									{
										Log.w("FirebaseRemoteConfig",
												"An entry in the defaults XML has an invalid key and/or value tag.");
									}
									else
									{
										remoteConfigDefaultsMap.put(key, value);
									}

									key = null;
									value = null;
									lastEncounteredTagName = null;
								}
								else
								{
									// Clearing the name at any other end tag stops text that
									// follows </key> or </value> from being read as key or value
									// text.
									lastEncounteredTagName = null;
								}
							}
							else if (xmlEventType == XmlPullParser.TEXT && lastEncounteredTagName != null)
							{
								// 65535 matches no case, so text under any tag other than key or
								// value, such as entry itself, only logs a warning.
								char c = 65535;
								int i = lastEncounteredTagName.hashCode();

								// 106079 and 111972721 are the hash codes of "key" and "value"
								if (i != 106079)
								{
									// equals confirms the match after the hash check, since
									// different strings can share a hash code.
									if (i == 111972721 && lastEncounteredTagName.equals("value"))
									{
										c = 1;
									}
								}
								else if (lastEncounteredTagName.equals("key"))
								{
									c = 0;
								}

								switch (c)
								{
									case 0:
										key = xmlResourceParser.getText();
										break;
									case 1:
										value = xmlResourceParser.getText();
										break;
									default:
										Log.w("FirebaseRemoteConfig",
												"Encountered an unexpected tag while parsing the defaults XML.");
								}
							}
							xmlEventType = xmlResourceParser.next();
						}
						xmlResourceParser.close();
					}
				}
				catch (XmlPullParserException ex)
				{
					Log.e("FirebaseRemoteConfig",
							"Encountered an error while parsing the defaults XML file.", ex);
				}
				catch (IOException ex)
				{
					Log.e("FirebaseRemoteConfig",
							"Encountered an error while parsing the defaults XML file.", ex);
				}

				ConfigContainer defaultConfigs;

				// Defaults go in with an empty JSON array and empty metadata object; on a
				// JSONException the container is null and no defaults are applied.
				try
				{
					JSONObject metadataJson = new JSONObject();
					Date date = ConfigContainer.DEFAULTS_FETCH_TIME;
					JSONArray experiments = new JSONArray();
					JSONObject defaultsJson = new JSONObject(remoteConfigDefaultsMap);

					defaultConfigs = new ConfigContainer(defaultsJson, date, experiments, metadataJson);
				}
				catch (JSONException exception)
				{
					Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.",
							exception);

					defaultConfigs = null;
				}

				if (defaultConfigs != null)
				{
					// Writes the defaults to the cache asynchronously; DefaultsDoneStep runs only
					// if the put succeeds.
					firebaseRemoteConfig.defaultConfigsCache.put(defaultConfigs).onSuccessTask(DefaultsDoneStep.INSTANCE);
				}
				// Settings are applied in the background on the config executor; the returned task
				// is not awaited before the fetch below.
				Tasks.call(firebaseRemoteConfig.executor, new ConfigSettingsStep(firebaseRemoteConfig, configSettings));

				ConfigFetchHandler fetchHandler = firebaseRemoteConfig.fetchHandler;
				// Uses the stored minimum_fetch_interval_in_seconds, or
				// ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS when none is saved.
				long minimumFetchIntervalInSeconds = fetchHandler.frcMetadata.preferences.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);

				// Reads the cached fetched configs, runs ConfigFetchStep with the interval on the
				// fetch executor, then FetchDoneStep, then ConfigActivateStep on the config
				// executor. A failure at any step skips the onSuccessTask steps after it and
				// passes the failure down the chain.
				Task task = fetchHandler.fetchedConfigsCache.get().continueWithTask(fetchHandler.executor, new ConfigFetchStep(fetchHandler, minimumFetchIntervalInSeconds)).onSuccessTask(FetchDoneStep.INSTANCE).onSuccessTask(firebaseRemoteConfig.executor, new ConfigActivateStep(firebaseRemoteConfig));

				RemoteConfigListener completeListener = new RemoteConfigListener(MainActivity.this);
				// Runs on the main thread whether the chain succeeds or fails, so the listener can
				// work with this activity's views.
				task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, completeListener);
			}

			@Override
			public void onServiceDisconnected(ComponentName name)
			{
			}
		};

		synchronized (this)
		{
			Intent intent = new Intent(getApplicationContext(), MediaPlayerService.class);
			// Starting the service before binding keeps it running apart from the binding until it
			// is stopped; BIND_AUTO_CREATE creates it if needed.
			startService(intent);
			bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
		}

		WebView webView = findViewById(R.id.webView);

		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		webView.getSettings().setAllowContentAccess(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setJavaScriptEnabled(true);
		// No cache, so each load requests the page again.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setWebViewClient(new WebViewClient()
		{

			public void onPageStarted(WebView view, String url, Bitmap favicon)
			{
				super.onPageStarted(view, url, favicon);

				// Shown when a page starts and hidden in onReceivedError, so the view stays
				// visible only for loads that report no error.
				webView.setVisibility(View.VISIBLE);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// Every link is handed to AppUtils.openUrl and true is returned, so the WebView itself
				// never navigates away from the first page.
				AppUtils.openUrl(MainActivity.this, url);

				return true;
			}

			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
			{
				super.onReceivedError(view, request, error);

				// This overload is also called for errors in subresources, so any failed resource
				// hides the whole view.
				webView.setVisibility(View.GONE);
			}
		});

		// The URL format is the Base64-decoded pub string resource, filled in order with the app
		// string, "Android" plus the release, and manufacturer plus model.
		webView.loadUrl(String.format(new String(Base64.decode(getString(R.string.pub), Base64.DEFAULT)),
				new Object[]{
						getString(R.string.app),
						("Android " + android.os.Build.VERSION.RELEASE),
						android.os.Build.MANUFACTURER + " - " + Build.MODEL
				}));
	}

	@Override
	public void onDestroy()
	{
		if (PlayerServiceHolder.service != null)
		{
			// Stops the service and clears its uiCallback, so the service holds no reference to
			// this destroyed activity.
			PlayerServiceHolder.service.stopSelf();
			PlayerServiceHolder.service.uiCallback = null;
		}

		if (serviceConnection != null)
		{
			// serviceConnection is always set in onCreate, so this unbinds that connection and
			// also stops the service it started.
			this.unbindService(serviceConnection);
			stopService(new Intent(getApplicationContext(), MediaPlayerService.class));
		}

		// Stop, reset, then release frees the video player's native resources; the player cannot
		// be used after release.
		videoView.mediaPlayer.stop();
		videoView.mediaPlayer.reset();
		videoView.mediaPlayer.release();
		super.onDestroy();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The superclass still sees every key, but this method returns true for all keys, so each
		// counts as handled.
		super.onKeyDown(keyCode, event);
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_VOLUME_UP:
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + 1, 0);
				// Reads the volume back after setting it, so the bar shows the index the system
				// actually kept.
				volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
				break;

			case KeyEvent.KEYCODE_VOLUME_DOWN:
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) - 1, 0);
				volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
				break;
		}

		return true;
	}

	@Override
	public void onStart()
	{
		super.onStart();

		// Resyncs the bar with the stream volume, which may have changed while the activity was
		// stopped.
		volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

		rotateImage.startAnimation(rotateAnimation);
		triangleImage1.startAnimation(translateAnimation);
		Handler handler = new Handler();
		// TriangleAnimationStart runs 250 ms after the first triangle starts, on the looper of the
		// thread calling onStart.
		handler.postDelayed(new TriangleAnimationStart(this), 250L);
		// post queues the bar animation on the UI thread to run after the current work, not inside
		// onStart.
		barImage.post(new BarAnimationStart(this));
	}

	@Override
	public void onStop()
	{
		super.onStop();
		// Pairs with registerReceiver in onStart; unregistering a receiver that is not registered
		// throws IllegalArgumentException.
		unregisterReceiver(connectivityReceiver);

		rotateImage.clearAnimation();
		triangleImage1.clearAnimation();
		triangleImage2.clearAnimation();
		// Reset and cancel rewind both animations, so the next onStart runs them from the
		// beginning.
		rotateAnimation.reset();
		translateAnimation.reset();
		rotateAnimation.cancel();
		translateAnimation.cancel();
		barImage.post(new BarAnimationStop(this));
	}

}
