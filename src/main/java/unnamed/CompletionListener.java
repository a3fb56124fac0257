/*
 * Drives a MusicView's controls from a MediaPlayer's events. When preparation ends it hides the
 * spinner, shows the controls, sizes the seek bar to the duration in milliseconds and starts
 * playback. At completion it pauses and resets the display to zero. On error it hides the spinner
 * and play button and shows an error text.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.dallalor.mansori.R;

public final class CompletionListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
    public final MusicView view;
    public CompletionListener(MusicView view, int kind) {
        this.view = view;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        view.pausePlayback();
        view.seekBar.setProgress(0);
        view.updateTimeText(0);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        view.progressBar.setVisibility(View.GONE);
        view.playButton.setVisibility(View.VISIBLE);
        view.seekBar.setVisibility(View.VISIBLE);
        view.volumeButton.setVisibility(View.VISIBLE);
        view.seekBar.setMax(mp.getDuration());
        view.updateTimeText(0);
        // performClick runs the play button's own click listener, so playback starts through the
        // same path as a user tap.
        view.playButton.performClick();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        view.progressBar.setVisibility(View.GONE);
        view.playButton.setVisibility(View.GONE);
        view.timeText.setText(R.string.abk_audioplayer_error);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }
}
