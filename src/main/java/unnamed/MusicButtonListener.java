package unnamed;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import com.dallalor.mansori.R;

import java.io.IOException;

public final class MusicButtonListener implements View.OnClickListener {
    public final MusicView view;
    public final int kind;

    public MusicButtonListener(MusicView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        MediaPlayer player = view.mediaPlayer;
        if (kind == 1) {
            if (player != null) {
                float volume = view.isVolumeDucked ? 1f : 0f;
                player.setVolume(volume, volume);
                view.isVolumeDucked = !view.isVolumeDucked;
                view.volumeButton.setImageResource(view.isVolumeDucked ? R.drawable.icon_volume_off_round : R.drawable.icon_volume_up_round);
            }
        } else if (view.isPlaying) {
            view.pausePlayback();
        } else if (player == null) {
            player = view.mediaPlayer = new MediaPlayer();
            CompletionListener listener = new CompletionListener(view, 1);
            player.setOnPreparedListener(listener);
            player.setOnErrorListener(listener);
            player.setOnCompletionListener(listener);
            view.playButton.setVisibility(View.GONE);
            view.progressBar.setVisibility(View.VISIBLE);
            view.timeText.setText(R.string.abk_audioplayer_loading);
            try {
                player.setDataSource(view.musicUrl);
                player.prepareAsync();
            } catch (IOException e) {
                listener.onError(player, 0, 0);
            }
        } else if (view.audioManager.requestAudioFocus(view, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if (MusicView.currentPlayer != null && MusicView.currentPlayer != view) {
                MusicView.currentPlayer.pausePlayback();
            }
            MusicView.currentPlayer = view;
            player.start();
            view.isPlaying = true;
            view.playButton.setImageResource(R.drawable.icon_pause_round);
            view.handler.post(view.progressRunnable);
        }
    }
}
