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
        MusicView music = view;
        MediaPlayer player = music.mediaPlayer;
        if (kind == 1) {
            if (player != null) {
                float volume = music.isVolumeDucked ? 1f : 0f;
                player.setVolume(volume, volume);
                music.isVolumeDucked = !music.isVolumeDucked;
                music.volumeButton.setImageResource(music.isVolumeDucked ? R.drawable.icon_volume_off_round : R.drawable.icon_volume_up_round);
            }
        } else if (music.isPlaying) {
            music.pausePlayback();
        } else if (player == null) {
            player = music.mediaPlayer = new MediaPlayer();
            CompletionListener listener = new CompletionListener(music, 1);
            player.setOnPreparedListener(listener);
            player.setOnErrorListener(listener);
            player.setOnCompletionListener(listener);
            music.playButton.setVisibility(View.GONE);
            music.progressBar.setVisibility(View.VISIBLE);
            music.timeText.setText(R.string.abk_audioplayer_loading);
            try {
                player.setDataSource(music.musicUrl);
                player.prepareAsync();
            } catch (IOException e) {
                listener.onError(player, 0, 0);
            }
        } else if (music.audioManager.requestAudioFocus(music, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if (MusicView.currentPlayer != null && MusicView.currentPlayer != music) {
                MusicView.currentPlayer.pausePlayback();
            }
            MusicView.currentPlayer = music;
            player.start();
            music.isPlaying = true;
            music.playButton.setImageResource(R.drawable.icon_pause_round);
            music.handler.post(music.progressRunnable);
        }
    }
}
