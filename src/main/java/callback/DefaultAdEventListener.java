package callback;

/**
 * The listener an ad holds until the caller sets one: every event is dropped.
 */
public class DefaultAdEventListener implements AdCallback {

    @Override
    public void show(int firmId) {
    }

    @Override
    public void onClick(int firmId) {
    }

    @Override
    public void onClose(int firmId) {
    }

    @Override
    public void onReward(int firmId) {
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onLoaded(String adId) {
    }

    @Override
    public void timeout() {
    }

    @Override
    public void onVipNoAd() {
    }
}
