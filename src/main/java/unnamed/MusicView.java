/*
 * A LinearLayout audio widget that plays a file from the app's assets through MediaPlayer, with
 * play and volume buttons, a seek bar and a time label. The instance initializer inflates the
 * layout, binds the views and wires the helper listeners, which share state with this view through
 * its public fields. setMusicFile releases any old player and calls prepareMediaPlayer, which
 * checks that the asset exists, loads and prepares it, and sizes the seek bar. setMusicUrl only
 * validates the URL and shows the play button. Audio focus changes duck, pause or restore
 * playback, and pause or detach release focus and stop the progress callbacks.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dallalor.mansori.R;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

public final class MusicView
extends LinearLayout
implements AudioManager.OnAudioFocusChangeListener
{
	/**
	 * This is shared by all instances. pausePlayback and onDetachedFromWindow clear it only while
	 * it still points at this view, so another view's entry is kept.
	 */
	public static MusicView
	currentPlayer;
	
	public MediaPlayer
	mediaPlayer;
	
	/**
	 * isVolumeDucked records that a focus loss lowered the volume, so only then does
	 * AUDIOFOCUS_GAIN restore it. autoPlay makes both setters press the play button when they
	 * finish.
	 */
	public boolean
	isPlaying = false,
	isVolumeDucked = false,
	autoPlay = false;
	
	public final AudioManager
	audioManager;
	
	/**
	 * Bound to the main looper, so callbacks posted here run on the UI thread.
	 */
	public final Handler
	handler = new Handler(Looper.getMainLooper());
	
	/**
	 * removeCallbacks matches runnables by reference, so this one instance must be used for both
	 * posting and removal.
	 */
	public final IndexedRunnable
	progressRunnable = new IndexedRunnable(this, 11);
	
	public final SeekBar
	seekBar;
	
	public final TextView
	timeText;
	
	public final ImageView
	playButton,
	volumeButton;
	
	public final ProgressBar
	progressBar;
	
	public String
	musicFile,
	musicUrl;
	
	{
		// Runs right after super(context) and before the constructor body, so getContext() is
		// already valid and the final view fields can be assigned here.
		Context context = getContext();
		LayoutInflater inflater = (LayoutInflater) 
		context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
		// Inflating with this view as root attaches the layout's children here, which lets the
		// findViewById calls below find them.
		inflater.inflate(R.layout.abk_music_view, this);
		
		audioManager =
		(AudioManager) context.getSystemService(
		StringDecoder.decode(new byte[]{}, new byte[]{}));
		
		seekBar = findViewById(R.id.seekbar1);
		timeText = findViewById(R.id.textview1);
		playButton = findViewById(R.id.imageview1);
		volumeButton = findViewById(R.id.imageview3);
		progressBar = findViewById(R.id.progressBar);
		
		// SRC_IN keeps the shape of each drawable but replaces its colors with the tint.
		seekBar.getProgressDrawable().setColorFilter(Color.parseColor(
		StringDecoder.decode(new byte[]{}, new byte[]{})), PorterDuff.Mode.SRC_IN);
		
		seekBar.getThumb().setColorFilter(Color.parseColor(
		StringDecoder.decode(new byte[]{}, new byte[]{})), PorterDuff.Mode.SRC_IN);
		
		LinearLayout linear = findViewById(R.id.linear2);
		GradientDrawable background = new BackgroundDrawable();
		background.setCornerRadius(45);
		background.setColor(-328966);
		linear.setBackground(background);
		
		playButton.setOnClickListener(new MusicButtonListener(this, 0));
		volumeButton.setOnClickListener(new MusicButtonListener(this, 1));
		
		seekBar.setOnSeekBarChangeListener(new MusicSeekListener(this));
	}
	
	public MusicView(Context context)
	{
		super(context);
	}
	
	public void setAutoPlay(boolean autoPlay)
	{
		this.autoPlay = autoPlay;
	}
	
	/**
	 * Clearing musicUrl puts the view in file mode. The old player is released before a new one is
	 * built, so switching files does not leave a native player held.
	 */
	public void setMusicFile(String musicFile)
	{
		this.musicFile = musicFile;
		musicUrl = null;
		
		if (mediaPlayer != null)
		{
			mediaPlayer.release();
			mediaPlayer = null;
		}
		prepareMediaPlayer();
	}
	
	public final void prepareMediaPlayer()
	{
		// A fresh player is built on every call. Callers must release the previous one first, as
		// setMusicFile does.
		mediaPlayer = new MediaPlayer();
		
		try
		{
			if (musicFile == null)
			{
				// A null name becomes empty so that the concatenations below do not produce the
				// text "null".
				musicFile = "";
			}
			boolean hasAsset = false;
			// Opening and closing a stream only tests that the asset exists; a missing asset
			// throws, which leaves hasAsset false.
			try
			{
				getContext().getAssets().open(
				StringDecoder.decode(new byte[]{}, new byte[]{}) +
				musicFile).close();
				hasAsset = true;
			}
			catch (IOException e)
			{}
			// Returning here also skips the autoPlay click at the end.
			if (!hasAsset)
			{
				seekBar.setVisibility(View.GONE);
				volumeButton.setVisibility(View.GONE);
				playButton.setVisibility(View.GONE);
				progressBar.setVisibility(View.GONE);
				timeText.setText(R.string.abk_audioplayer_not_file);
				return;
			}
			
			// The descriptor points into the packaged file, so setDataSource needs its offset and
			// length as well to read just this asset.
			AssetFileDescriptor afd = getContext().getAssets()
			.openFd(StringDecoder.decode(new byte[]{}, new byte[]{}) + musicFile);
			
			try
			{
				mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			}
			finally
			{
				// Closed whether or not setDataSource throws; the player keeps its own reference
				// once the call returns.
				afd.close();
			}
			// A synchronous prepare makes getDuration valid. Using that duration in milliseconds
			// as the seek bar's max means progress values are milliseconds, e.g. 95000 for 1:35.
			mediaPlayer.prepare();
			seekBar.setMax(mediaPlayer.getDuration());
			updateTimeText(0);
			
			mediaPlayer.setOnCompletionListener(new CompletionListener(this, 0));
		}
		catch (IOException e)
		{
			// Covers failures in openFd, setDataSource and prepare. All controls are hidden behind
			// an error text, and the autoPlay check below still runs.
			e.printStackTrace();
			seekBar.setVisibility(View.GONE);
			volumeButton.setVisibility(View.GONE);
			playButton.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			timeText.setText(R.string.abk_audioplayer_error);
		}
		// performClick goes through the play button's own listener, so autoplay takes the same
		// path as a user tap.
		if (autoPlay)
		{
			playButton.performClick();
		}
	}
	
	/**
	 * new URL rejects a missing or unknown protocol and toURI rejects bad syntax such as a raw
	 * space. On either failure the previous musicUrl and musicFile stay as they were.
	 */
	public void setMusicUrl(String musicUrl)
	{
		try
		{
			new URL(musicUrl).toURI();
		}
		catch (URISyntaxException e)
		{
			seekBar.setVisibility(View.GONE);
			volumeButton.setVisibility(View.GONE);
			playButton.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			timeText.setText(R.string.abk_audioplayer_invild_url);
			return;
		}
		catch (MalformedURLException e)
		{
			seekBar.setVisibility(View.GONE);
			volumeButton.setVisibility(View.GONE);
			playButton.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			timeText.setText(R.string.abk_audioplayer_invild_url);
			return;
		}
		// No player is created here; only the play button stays visible.
		this.musicUrl = musicUrl;
		this.musicFile = null;
		
		seekBar.setVisibility(View.GONE);
		volumeButton.setVisibility(View.GONE);
		playButton.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		
		// XOR-decode the text with a repeating key
		byte[] text = {};
		byte[] key = {};
		for (int i = 0, k = 0; i < text.length; i++, k++)
		{
			if (k >= key.length)
			{
				k = 0;
			}
			text[i] ^= key[k];
		}
		timeText.setText(new String(text, StandardCharsets.UTF_8));
		
		if (autoPlay)
		{
			playButton.performClick();
		}
	}
	
	/**
	 * Does nothing when there is no player. Otherwise it resets the icon, stops progress updates
	 * and gives up audio focus.
	 */
	public final void pausePlayback()
	{
		if (mediaPlayer != null)
		{
			mediaPlayer.pause();
			isPlaying = false;
			playButton.setImageResource(R.drawable.icon_play_arrow_round);
			if (currentPlayer == this)
			{
				currentPlayer = null;
			}
			handler.removeCallbacks(progressRunnable);
			audioManager.abandonAudioFocus(this);
		}
	}
	
	/**
	 * Each time splits into minutes and remaining seconds. For example, 125000 ms gives 2 and 125
	 * % 60 = 5, and the format receives position minutes, position seconds, duration minutes and
	 * duration seconds in that order.
	 */
	public final void updateTimeText(int positionMs)
	{
		if (mediaPlayer != null)
		{
			int duration = mediaPlayer.getDuration();
			// XOR-decode the format with a repeating key
			byte[] format = {};
			byte[] key = {};
			for (int i = 0, k = 0; i < format.length; i++, k++)
			{
				if (k >= key.length)
				{
					k = 0;
				}
				format[i] ^= key[k];
			}
			timeText.setText(String.format(
			new String(format, StandardCharsets.UTF_8),
			TimeUnit.MILLISECONDS.toMinutes(positionMs), TimeUnit.MILLISECONDS.toSeconds(positionMs) % 60,
			TimeUnit.MILLISECONDS.toMinutes(duration), TimeUnit.MILLISECONDS.toSeconds(duration) % 60));
		}
		else
		{
			// Used when there is no player, so no duration is available.
			byte[] text = {};
			byte[] key = {};
			for (int i = 0, k = 0; i < text.length; i++, k++)
			{
				if (k >= key.length)
				{
					k = 0;
				}
				text[i] ^= key[k];
			}
			timeText.setText(new String(text, StandardCharsets.UTF_8));
		}
	}
	
	/**
	 * A duckable loss drops the volume to 20%, a transient or permanent loss pauses, and a gain
	 * restores full volume only if this view ducked it. Playback is not resumed on gain.
	 */
	@Override
	public final void onAudioFocusChange(int focusChange)
	{
		switch (focusChange)
		{
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
				if (mediaPlayer != null)
				{
					mediaPlayer.setVolume(0.2f, 0.2f);
					isVolumeDucked = true;
					volumeButton.setImageResource(R.drawable.icon_volume_off_round);
				}
				break;
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
			case AudioManager.AUDIOFOCUS_LOSS:
				pausePlayback();
				break;
			case AudioManager.AUDIOFOCUS_GAIN:
				if (mediaPlayer != null && isVolumeDucked)
				{
					mediaPlayer.setVolume(1.0f, 1.0f);
					isVolumeDucked = false;
					volumeButton.setImageResource(R.drawable.icon_volume_up_round);
				}
				break;
		}
	}
	
	/**
	 * The player is set to null after release, so later calls take their no-player branches.
	 * Clearing currentPlayer stops the static field from holding this detached view.
	 */
	@Override
	public final void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		if (mediaPlayer != null)
		{
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (currentPlayer == this)
		{
			currentPlayer = null;
		}
		handler.removeCallbacks(progressRunnable);
		audioManager.abandonAudioFocus(this);
	}
}
