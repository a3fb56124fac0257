package unnamed;

public final class IndexedRunnable implements Runnable {
    public final MusicView view;

    public IndexedRunnable(MusicView view, int kind) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.mediaPlayer != null && view.isPlaying) {
            int position = view.mediaPlayer.getCurrentPosition();
            view.seekBar.setProgress(position);
            view.updateTimeText(position);
            view.handler.postDelayed(this, 1000);
        }
    }
}
