package unnamed;

public final class ActionCallback implements RewardListener {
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
}
