/*
 * Handler callback that turns message 1 into a long click on its TouchImageView. When the view
 * holds a longClickListener, it sets longClickState to 0 and attaches the listener. It then fires
 * performLongClick() and detaches the listener again. Every message is reported as handled.
 */
package app.image;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class LongClickHandler implements Handler.Callback {

	public final TouchImageView owner;

	public LongClickHandler(TouchImageView owner) {
		this.owner = owner;
	}


	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 1) {
			View.OnLongClickListener listener = owner.longClickListener;
			if (listener != null) {
				owner.longClickState = 0;
				TouchImageView.attachLongClickListener(owner, listener);
				owner.performLongClick();
				TouchImageView.detachLongClickListener(owner, null);
			}
		}
		return true;
	}
}
