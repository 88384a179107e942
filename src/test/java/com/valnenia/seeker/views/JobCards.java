package com.valnenia.seeker.views;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ProfileDetailsBinding;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowLooper;

/** The job cards of a job list, as the user scrolls to them. */
public final class JobCards {
    private JobCards() { }

    /** Scrolls the list to the card of the job with this title; its apply button is titleText. */
    public static ProfileDetailsBinding card(RecyclerView list, String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            ViewDataBinding binding = holder == null ? null : DataBindingUtil.getBinding(holder.itemView);
            if (binding instanceof ProfileDetailsBinding
                    && title.contentEquals(((ProfileDetailsBinding) binding).subtitleText.getText())) {
                return (ProfileDetailsBinding) binding;
            }
        }
        throw new AssertionError("no job card " + title);
    }
}
