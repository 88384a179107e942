package callback;

import android.widget.RadioGroup;

/**
 * Checked-change listener that a binding creates for one of its radio groups: each change is
 * handed to the binding with the source id that the binding gave this listener.
 */
public final class ListenerHolder implements RadioGroup.OnCheckedChangeListener {

    final ListenerCallback mListener;
    final int mSourceId;

    public ListenerHolder(ListenerCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        mListener.onCheckedChanged(mSourceId, group, checkedId);
    }

    public interface ListenerCallback {
        void onCheckedChanged(int sourceId, RadioGroup group, int checkedId);
    }
}
