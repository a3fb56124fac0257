package unnamed;

import android.widget.SeekBar;

public final class MusicSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MusicView view;

    public MusicSeekListener(MusicView view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && view.mediaPlayer != null) {
            view.mediaPlayer.seekTo(progress);
            view.updateTimeText(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
