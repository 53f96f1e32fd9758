package app.ads.base.player.callback;

/**
 * Implemented by the screen that hosts a VideoPlayer and handed to it with setCallback.
 * MoviePlayerActivity implements no player events of its own, so none are declared.
 */
public interface PlayerCallback {
}
