/*
 * Gives typed, non-null references to the views of the layout inflated from
 * R.layout.bottomsheet_create_new_resume. Control runs from inflate(inflater) to inflate(inflater,
 * parent, attach), which builds the view tree, and then to bind. bind looks up each child by ID
 * under the root and passes them all to the private constructor. getRoot hands the root back
 * afterwards. The root itself is cast rather than looked up, and it fills both rootLayout and
 * clContent. If any required child is absent, bind throws a NullPointerException that names the
 * missing ID, so a binding object exists only when every view was found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.seeker.views.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for bottomsheet_create_new_resume.xml.
 */
public final class BottomSheetCreateNewResumeBinding {

    /**
     * Returned by getRoot. It is filled from the view passed to bind itself, not from a child
     * lookup.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    // ── Header ────────────────────────────────────────────────────────────────
    @NonNull public final ConstraintLayout clHandle;
    /**
     * Typed as ImageView, so the view bind finds under R.id.ivHandle may be any ImageView
     * subclass. A view of an unrelated type fails the cast in bind.
     */
    @NonNull public final ImageView ivHandle;

    // ── Content ───────────────────────────────────────────────────────────────
    /** Same view as the root layout. */
    @NonNull public final ConstraintLayout clContent;

    /**
     * Filled through bind's local vProgressBar, which is found under R.id.clProgressBar.
     */
    @NonNull public final ConstraintLayout clProgressBar;

    // ── Step 1 ────────────────────────────────────────────────────────────────
    @NonNull public final ConstraintLayout clBringData;
    /**
     * The eight step-one fields each come from a separate ID lookup in bind. They are passed to
     * the constructor in the order they are declared here. Swapping two same-typed arguments, such
     * as two of the TextViews, would still compile but would store the wrong view in each field.
     */
    @NonNull public final ConstraintLayout clStepOne;
    @NonNull public final TextView tvStepOneNumber;
    @NonNull public final TextView tvTitleBringData;
    @NonNull public final TextView tvSubtitleBringData;
    @NonNull public final TextView tvDescStepOne;
    @NonNull public final ImageView ivImageBringData;
    @NonNull public final RelativeLayout rlStepOne;

    // ── Step 2 ────────────────────────────────────────────────────────────────
    @NonNull public final ConstraintLayout clCreateNewResume;
    /**
     * Step two mirrors step one field for field. Keep the constructor parameters and the argument
     * list in bind in this same order.
     */
    @NonNull public final ConstraintLayout clStepTwo;
    @NonNull public final TextView tvStepTwoNumber;
    @NonNull public final TextView tvTitleNewResume;
    @NonNull public final TextView tvSubtitleNewResume;
    @NonNull public final TextView tvDescStepTwo;
    @NonNull public final ImageView ivImageNewResume;
    @NonNull public final RelativeLayout rlStepTwo;

    // ── Template picker ───────────────────────────────────────────────────────
    @NonNull public final TextView tvCount;
    /**
     * This binding only stores the RecyclerView and sets no adapter or layout manager on it. The
     * caller must supply both before the list can show items.
     */
    @NonNull public final RecyclerView rvTemplate;

    // ── Step 3 ────────────────────────────────────────────────────────────────
    @NonNull public final ConstraintLayout clStartFromSample;
    /**
     * Step three has no counterpart to clStepOne or clStepTwo, so its group holds seven fields
     * instead of eight.
     */
    @NonNull public final TextView tvStepThreeNumber;
    @NonNull public final TextView tvTitleSample;
    @NonNull public final TextView tvSubtitleSample;
    @NonNull public final TextView tvDescStepThree;
    @NonNull public final ImageView ivImageSample;
    @NonNull public final RelativeLayout rlStepThree;

    // ── Dividers ──────────────────────────────────────────────────────────────
    @NonNull public final View viewBetweenStepOneAndTwo;
    /**
     * The five divider fields are plain View, so bind applies no cast to them and accepts any view
     * type under these IDs.
     */
    @NonNull public final View viewBetweenStepTwoAndThree;
    @NonNull public final View viewSeparator;
    @NonNull public final View separatorOne;
    @NonNull public final View separatorTwo;

    // ── Submit section ────────────────────────────────────────────────────────
    @NonNull public final ConstraintLayout clSubmit;
    /**
     * Handed to callers as found. This binding registers no click listener on it.
     */
    @NonNull public final Button btnSubmit;

    /**
     * Private, so instances come only from bind. It stores its arguments without checking them;
     * bind has already thrown for any view it could not find.
     */
    private BottomSheetCreateNewResumeBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout clHandle,
            @NonNull ImageView ivHandle,
            @NonNull ConstraintLayout clContent,
            @NonNull ConstraintLayout clProgressBar,
            // Step 1
            @NonNull ConstraintLayout clBringData,
            @NonNull ConstraintLayout clStepOne,
            @NonNull TextView tvStepOneNumber,
            @NonNull TextView tvTitleBringData,
            @NonNull TextView tvSubtitleBringData,
            @NonNull TextView tvDescStepOne,
            @NonNull ImageView ivImageBringData,
            @NonNull RelativeLayout rlStepOne,
            // Step 2
            @NonNull ConstraintLayout clCreateNewResume,
            @NonNull ConstraintLayout clStepTwo,
            @NonNull TextView tvStepTwoNumber,
            @NonNull TextView tvTitleNewResume,
            @NonNull TextView tvSubtitleNewResume,
            @NonNull TextView tvDescStepTwo,
            @NonNull ImageView ivImageNewResume,
            @NonNull RelativeLayout rlStepTwo,
            // Template picker
            @NonNull TextView tvCount,
            @NonNull RecyclerView rvTemplate,
            // Step 3
            @NonNull ConstraintLayout clStartFromSample,
            @NonNull TextView tvStepThreeNumber,
            @NonNull TextView tvTitleSample,
            @NonNull TextView tvSubtitleSample,
            @NonNull TextView tvDescStepThree,
            @NonNull ImageView ivImageSample,
            @NonNull RelativeLayout rlStepThree,
            // Dividers
            @NonNull View viewBetweenStepOneAndTwo,
            @NonNull View viewBetweenStepTwoAndThree,
            @NonNull View viewSeparator,
            @NonNull View separatorOne,
            @NonNull View separatorTwo,
            // Submit
            @NonNull ConstraintLayout clSubmit,
            @NonNull Button btnSubmit) {

        // Receives the same object as clContent, because bind passes its clContent local for both
        // parameters.
        this.rootLayout            = rootLayout;
        this.clHandle              = clHandle;
        this.ivHandle              = ivHandle;
        this.clContent             = clContent;
        this.clProgressBar         = clProgressBar;
        // Step 1
        this.clBringData           = clBringData;
        this.clStepOne             = clStepOne;
        this.tvStepOneNumber       = tvStepOneNumber;
        this.tvTitleBringData      = tvTitleBringData;
        this.tvSubtitleBringData   = tvSubtitleBringData;
        this.tvDescStepOne         = tvDescStepOne;
        this.ivImageBringData      = ivImageBringData;
        this.rlStepOne             = rlStepOne;
        // Step 2
        this.clCreateNewResume     = clCreateNewResume;
        this.clStepTwo             = clStepTwo;
        this.tvStepTwoNumber       = tvStepTwoNumber;
        this.tvTitleNewResume      = tvTitleNewResume;
        this.tvSubtitleNewResume   = tvSubtitleNewResume;
        this.tvDescStepTwo         = tvDescStepTwo;
        this.ivImageNewResume      = ivImageNewResume;
        this.rlStepTwo             = rlStepTwo;
        // Template picker
        this.tvCount               = tvCount;
        this.rvTemplate            = rvTemplate;
        // Step 3
        this.clStartFromSample     = clStartFromSample;
        this.tvStepThreeNumber     = tvStepThreeNumber;
        this.tvTitleSample         = tvTitleSample;
        this.tvSubtitleSample      = tvSubtitleSample;
        this.tvDescStepThree       = tvDescStepThree;
        this.ivImageSample         = ivImageSample;
        this.rlStepThree           = rlStepThree;
        // Dividers
        this.viewBetweenStepOneAndTwo  = viewBetweenStepOneAndTwo;
        this.viewBetweenStepTwoAndThree = viewBetweenStepTwoAndThree;
        this.viewSeparator             = viewSeparator;
        this.separatorOne              = separatorOne;
        this.separatorTwo              = separatorTwo;
        // Submit
        this.clSubmit              = clSubmit;
        this.btnSubmit             = btnSubmit;
    }

    /**
     * Returns the view that was passed to bind, which is also clContent. Callers can use it to
     * install the whole sheet as a single view.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Uses no parent and does not attach. With a null parent, the inflater cannot generate layout
     * params for the root, so the caller deals with them when it adds the view.
     */
    @NonNull
    public static BottomSheetCreateNewResumeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetCreateNewResumeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // attachToRoot is passed as false even when attachToParent is true. That makes inflate
        // return the layout's own root, not the parent, so bind receives the sheet's root. A
        // non-null parent still lets the inflater create layout params that match it.
        View root = inflater.inflate(R.layout.bottomsheet_create_new_resume, parent, false);
        // Attaching by hand requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is attached. If a view is missing, the root has already been
        // added to the parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Can also be called directly on a view that is already inflated. That view must be a
     * ConstraintLayout and must contain every ID looked up below.
     */
    @NonNull
    public static BottomSheetCreateNewResumeBinding bind(@NonNull View rootView) {

        // One variable is reused for every lookup, so each throw passes the ID that has just
        // failed.
        int id;

        // Lookups run in alphabetical order of ID name, and the first missing view ends bind. If,
        // say, both clHandle and tvCount are absent, only clHandle is reported.
        id = R.id.btnSubmit;
        // findChildViewById searches the root's descendants for the ID and returns null if none
        // match. A view of another type under this ID throws ClassCastException on the cast,
        // before the null check is reached.
        Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnSubmit == null) throw missing(rootView, id);

        id = R.id.clBringData;
        ConstraintLayout clBringData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clBringData == null) throw missing(rootView, id);

        id = R.id.clCreateNewResume;
        ConstraintLayout clCreateNewResume = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clCreateNewResume == null) throw missing(rootView, id);

        id = R.id.clHandle;
        ConstraintLayout clHandle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clHandle == null) throw missing(rootView, id);

        id = R.id.clProgressBar;
        // The local is named vProgressBar, but it is stored in the clProgressBar field and looked
        // up under R.id.clProgressBar.
        ConstraintLayout vProgressBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (vProgressBar == null) throw missing(rootView, id);

        id = R.id.clStartFromSample;
        ConstraintLayout clStartFromSample = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clStartFromSample == null) throw missing(rootView, id);

        id = R.id.clStepOne;
        ConstraintLayout clStepOne = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clStepOne == null) throw missing(rootView, id);

        id = R.id.clStepTwo;
        ConstraintLayout clStepTwo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clStepTwo == null) throw missing(rootView, id);

        id = R.id.clSubmit;
        ConstraintLayout clSubmit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clSubmit == null) throw missing(rootView, id);

        id = R.id.ivHandle;
        ImageView ivHandle = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivHandle == null) throw missing(rootView, id);

        id = R.id.ivImageBringData;
        ImageView ivImageBringData = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivImageBringData == null) throw missing(rootView, id);

        id = R.id.ivImageNewResume;
        ImageView ivImageNewResume = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivImageNewResume == null) throw missing(rootView, id);

        id = R.id.ivImageSample;
        ImageView ivImageSample = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivImageSample == null) throw missing(rootView, id);

        // The root is used as clContent without a lookup. If the root is not a ConstraintLayout,
        // this cast throws, but only after all the earlier IDs have been found.
        ConstraintLayout clContent = (ConstraintLayout) rootView;

        id = R.id.rlStepOne;
        RelativeLayout rlStepOne = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (rlStepOne == null) throw missing(rootView, id);

        id = R.id.rlStepThree;
        RelativeLayout rlStepThree = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (rlStepThree == null) throw missing(rootView, id);

        id = R.id.rlStepTwo;
        RelativeLayout rlStepTwo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (rlStepTwo == null) throw missing(rootView, id);

        id = R.id.rvTemplate;
        RecyclerView rvTemplate = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rvTemplate == null) throw missing(rootView, id);

        id = R.id.separatorOne;
        // Views with no specific type are taken as returned, so only the null check applies to
        // them.
        View separatorOne = ViewBindings.findChildViewById(rootView, id);
        if (separatorOne == null) throw missing(rootView, id);

        id = R.id.separatorTwo;
        View separatorTwo = ViewBindings.findChildViewById(rootView, id);
        if (separatorTwo == null) throw missing(rootView, id);

        id = R.id.tvCount;
        TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvCount == null) throw missing(rootView, id);

        id = R.id.tvDescStepOne;
        TextView tvDescStepOne = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDescStepOne == null) throw missing(rootView, id);

        id = R.id.tvDescStepThree;
        TextView tvDescStepThree = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDescStepThree == null) throw missing(rootView, id);

        id = R.id.tvDescStepTwo;
        TextView tvDescStepTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDescStepTwo == null) throw missing(rootView, id);

        id = R.id.tvStepOneNumber;
        TextView tvStepOneNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvStepOneNumber == null) throw missing(rootView, id);

        id = R.id.tvStepThreeNumber;
        TextView tvStepThreeNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvStepThreeNumber == null) throw missing(rootView, id);

        id = R.id.tvStepTwoNumber;
        TextView tvStepTwoNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvStepTwoNumber == null) throw missing(rootView, id);

        id = R.id.tvSubtitleBringData;
        TextView tvSubtitleBringData = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSubtitleBringData == null) throw missing(rootView, id);

        id = R.id.tvSubtitleNewResume;
        TextView tvSubtitleNewResume = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSubtitleNewResume == null) throw missing(rootView, id);

        id = R.id.tvSubtitleSample;
        TextView tvSubtitleSample = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSubtitleSample == null) throw missing(rootView, id);

        id = R.id.tvTitleBringData;
        TextView tvTitleBringData = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTitleBringData == null) throw missing(rootView, id);

        id = R.id.tvTitleNewResume;
        TextView tvTitleNewResume = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTitleNewResume == null) throw missing(rootView, id);

        id = R.id.tvTitleSample;
        TextView tvTitleSample = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTitleSample == null) throw missing(rootView, id);

        id = R.id.viewBetweenStepOneAndTwo;
        View viewBetweenStepOneAndTwo = ViewBindings.findChildViewById(rootView, id);
        if (viewBetweenStepOneAndTwo == null) throw missing(rootView, id);

        id = R.id.viewBetweenStepTwoAndThree;
        View viewBetweenStepTwoAndThree = ViewBindings.findChildViewById(rootView, id);
        if (viewBetweenStepTwoAndThree == null) throw missing(rootView, id);

        id = R.id.viewSeparator;
        View viewSeparator = ViewBindings.findChildViewById(rootView, id);
        if (viewSeparator == null) throw missing(rootView, id);

        // clContent fills both the rootLayout and the clContent parameters. The rest of the
        // arguments must follow the constructor's parameter order exactly, because many of them
        // share a type.
        return new BottomSheetCreateNewResumeBinding(
                clContent,
                clHandle,
                ivHandle,
                clContent,
                vProgressBar,
                // Step 1
                clBringData,
                clStepOne,
                tvStepOneNumber,
                tvTitleBringData,
                tvSubtitleBringData,
                tvDescStepOne,
                ivImageBringData,
                rlStepOne,
                // Step 2
                clCreateNewResume,
                clStepTwo,
                tvStepTwoNumber,
                tvTitleNewResume,
                tvSubtitleNewResume,
                tvDescStepTwo,
                ivImageNewResume,
                rlStepTwo,
                // Template picker
                tvCount,
                rvTemplate,
                // Step 3
                clStartFromSample,
                tvStepThreeNumber,
                tvTitleSample,
                tvSubtitleSample,
                tvDescStepThree,
                ivImageSample,
                rlStepThree,
                // Dividers
                viewBetweenStepOneAndTwo,
                viewBetweenStepTwoAndThree,
                viewSeparator,
                separatorOne,
                separatorTwo,
                // Submit
                clSubmit,
                btnSubmit);
    }

    /**
     * Only builds the exception; each call site throws it. getResourceName turns the numeric ID
     * into its full resource name for the message. It throws Resources.NotFoundException itself if
     * the view's resources do not know the ID.
     */
    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
