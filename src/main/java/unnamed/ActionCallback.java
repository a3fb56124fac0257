/*
 * One object serving two callback roles. As a RewardListener it opens an offer once a rewarded ad
 * grants its reward. As a Function it folds rows of dropped-event counts into a metrics snapshot.
 * The fields are untyped and cast at use, so a caller must pass the types each role expects or a
 * ClassCastException follows.
 */
package unnamed;

public final class ActionCallback implements RewardListener, java.util.function.Function {
    public final Object target, arg1, arg2;
    public final int kind;

    public ActionCallback(Object target, int kind, Object arg1, Object arg2) {
        this.target = target;
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void onRewardResult(boolean rewarded) {
        if (rewarded) {
            ((OfferClickListener) target).buttonView.directOpen = true;
            OfferActions.open((HostActivity) arg1, (org.json.JSONObject) arg2);
        }
    }

    // kind 6: the rows of log_event_dropped (cursor) into the map (arg1) and the snapshot (arg2)
    @Override
    public Object apply(Object cursor) {
        android.database.Cursor rows = (android.database.Cursor) cursor;
        java.util.Map<String, java.util.List<long[]>> map = (java.util.Map) arg1;
        Wrapper wrapper = (Wrapper) arg2;
        long total = 0;
        // Rows are grouped by the string in column 0. Each row adds the pair (column 1 as int,
        // column 2), and column 2 is also summed. For example, rows (a,1,5), (a,2,3), (b,1,4) give
        // a→[[1,5],[2,3]], b→[[1,4]] and a total of 12.
        while (rows.moveToNext()) {
            map.computeIfAbsent(rows.getString(0), source -> new java.util.ArrayList<>()).add(new long[] {rows.getInt(1), rows.getLong(2)});
            total += rows.getLong(2);
        }
        wrapper.entries.addAll(map.entrySet());
        // The window is the store clock's time at the moment the snapshot is built.
        wrapper.window = ((EventStore) target).clock.getTime();
        wrapper.summary = total;
        return new MetricsSnapshot(wrapper);
    }
}
