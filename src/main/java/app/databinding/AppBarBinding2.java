/*
 * Holds direct references to the views of an inflated app bar so callers need no repeated lookups.
 * The static bind method treats the passed view as the AppBarLayout root, finds the resume icon,
 * the download layout, the toolbar and the title text view among its descendants by resource id,
 * and builds the binding only when all four are found. Otherwise it throws a NullPointerException
 * naming the first id it could not find. The title view is exposed as toolbarTitle and also under
 * four alias fields that all point to the same TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class AppBarBinding2 {

	@NonNull
	private final AppBarLayout root;
	@NonNull
	public final AppBarLayout appBar;
	@NonNull
	public final ImageView downloadResumeIcon;
	@NonNull
	public final RelativeLayout downloadLayout;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final TextView toolbarTitle;
	/** toolbarTitle under the names that the screens read it by. */
	@NonNull
	public final TextView title, titleText, titleView, tvTitle;

	private AppBarBinding2(@NonNull AppBarLayout root, @NonNull AppBarLayout appBar
		, @NonNull ImageView downloadResumeIcon
		, @NonNull RelativeLayout downloadLayout
		, @NonNull Toolbar toolbar
		, @NonNull TextView toolbarTitle
		) {
		this.root = root;
		this.appBar = appBar;
		this.downloadResumeIcon = downloadResumeIcon;
		this.downloadLayout = downloadLayout;
		this.toolbar = toolbar;
		this.toolbarTitle = toolbarTitle;
		// All five title fields share one TextView, so a change made through any alias, such as
		// setText on tvTitle, also shows on toolbarTitle.
		this.title = this.titleText = this.titleView = this.tvTitle = toolbarTitle;
	}

	@NonNull
	public AppBarLayout getRoot() {
		return root;
	}

	@NonNull
	public static AppBarBinding2 bind(@NonNull View rootView) {
		// The root is cast without a check, so a view that is not an AppBarLayout fails here with
		// ClassCastException before any lookup runs.
		@SuppressWarnings("ConstantConditions")
		final AppBarLayout appBar = (AppBarLayout) rootView;

		// id tracks the view being looked up so a missing one can be reported by name
		int id;
		// Each failed lookup breaks out of this labeled block with id still holding the view just
		// searched for, so the message built after the block names that exact view.
		missingId: {
			id = com.valnenia.seeker.views.R.id.ivDownloadResume;
			ImageView downloadResumeIcon = ViewBindings.findChildViewById(rootView, com.valnenia.seeker.views.R.id.ivDownloadResume);
			if (downloadResumeIcon == null) {
				break missingId;
			}

			id = com.valnenia.seeker.views.R.id.rlDownload;
			RelativeLayout downloadLayout = ViewBindings.findChildViewById(rootView, com.valnenia.seeker.views.R.id.rlDownload);
			if (downloadLayout == null) {
				break missingId;
			}

			id = com.valnenia.seeker.views.R.id.toolbar;
			Toolbar toolbar = ViewBindings.findChildViewById(rootView, com.valnenia.seeker.views.R.id.toolbar);
			if (toolbar == null) {
				break missingId;
			}

			id = com.valnenia.seeker.views.R.id.tvToolbarTitle;
			TextView toolbarTitle = ViewBindings.findChildViewById(rootView, com.valnenia.seeker.views.R.id.tvToolbarTitle);
			if (toolbarTitle == null) {
				break missingId;
			}

			return new AppBarBinding2(appBar, appBar, downloadResumeIcon, downloadLayout,
					toolbar, toolbarTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
