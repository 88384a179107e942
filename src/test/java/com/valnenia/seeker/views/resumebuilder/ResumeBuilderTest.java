/*
 * Tests open the resume list from the Account tab's gallery row, wait until it holds exactly one
 * resume, and drive cards and bottom sheets through data-binding classes bound to views found at
 * run time. card scrolls a row into layout before binding it, sheet binds the view of the newest
 * fragment, and menu joins the two to open a card's options sheet. Results are checked on screen
 * and, where stored, through the API service's resume list. Two tests recreate the activity and
 * take the new instance from Robolectric's controller to show a sheet survives the rotation.
 */
package com.valnenia.seeker.views.resumebuilder;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Intent;
import app.databinding.BottomSheetCreateNewResumeBinding;
import app.databinding.BottomsheetShareResumeBinding;
import app.databinding.BottomSheetResumeOptionsBinding;
import app.databinding.DefaultResumeConfirmBinding;
import app.databinding.DeleteResumeConfirmationBinding;
import app.databinding.ItemResumeBinding;
import app.databinding.RenameResumeBottomSheetBinding;
import app.network.MSApiService;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.view.common.WebViewActivity;
import di.MoreDetailsFragmentTest;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static com.valnenia.seeker.views.Views.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Account tab's resume builder: the list of resumes and each card's menu. */
@RunWith(AppTestRunner.class)
public class ResumeBuilderTest {

    /**
     * Every test starts here, so each begins signed in with one resume on the list; a wrong screen
     * fails with its own description in the message.
     */
    private static ActivityResumeBuilderResumes open() throws Exception {
        Activity home = Session.home();
        MoreDetailsFragmentTest.openAccountTab(home).sectionGallery.performClick();
        Activity screen = Device.next(home, 5000);
        assertTrue(String.valueOf(screen), screen instanceof ActivityResumeBuilderResumes);
        // The list fills asynchronously; waiting for exactly one item fixes the starting count
        // that the copy and delete counts build on.
        await(() -> list(screen).getAdapter().getItemCount() == 1);
        return (ActivityResumeBuilderResumes) screen;
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    private static ItemResumeBinding card(Activity screen, int i) {
        RecyclerView list = list(screen);
        // Rows outside the laid-out area have no view holder; scrolling and then idling lays the
        // row out, otherwise findViewHolderForAdapterPosition returns null, e.g. card 4 of five
        // copies.
        list.scrollToPosition(i);
        ShadowLooper.idleMainLooper();
        return ItemResumeBinding.bind(list.findViewHolderForAdapterPosition(i).itemView);
    }

    /** The sheet the screen shows last. */
    private static View sheet(Activity screen) {
        // Idling commits a just-requested fragment transaction first; the last fragment is the
        // newest sheet, and with no fragments the index is -1 and get throws.
        ShadowLooper.idleMainLooper();
        java.util.List<Fragment> shown = ((FragmentActivity) screen).getSupportFragmentManager().getFragments();
        return shown.get(shown.size() - 1).getView();
    }

    private static BottomSheetResumeOptionsBinding menu(Activity screen, int i) {
        // The three-dot icon opens the options sheet that menu binds.
        card(screen, i).moreIcon.performClick();
        return BottomSheetResumeOptionsBinding.bind(sheet(screen));
    }

    @Test
    public void resumeIsRenamedFromItsCardMenu() throws Exception {
        ActivityResumeBuilderResumes screen = open();
        assertEquals("Asha Rao resume", card(screen, 0).resumeNameText.getText().toString());
        menu(screen, 0).renameLayout.performClick();
        RenameResumeBottomSheetBinding rename = RenameResumeBottomSheetBinding.bind(sheet(screen));
        // A blank name and the unchanged name must both be refused, proven by the sheet staying
        // attached; only "Design CV" closes it.
        rename.resumeNameInput.setText("  ");
        rename.saveText.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(rename.getRoot().isAttachedToWindow());
        rename.resumeNameInput.setText("Asha Rao resume");
        rename.saveText.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(rename.getRoot().isAttachedToWindow());
        rename.resumeNameInput.setText("Design CV");
        rename.saveText.performClick();
        // The new name is checked both on the card and in the API's stored list, so a screen-only
        // change would fail.
        await(() -> "Design CV".equals(card(screen, 0).resumeNameText.getText().toString()));
        MSApiService api = ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService();
        assertEquals("Design CV", api.getResumeList().blockingFirst().getResumeList().get(0).getResumeDisplayName());
    }

    @Test
    public void copiesStopAtFiveAndADeleteMakesRoom() throws Exception {
        ActivityResumeBuilderResumes screen = open();
        // Each copy of card 0 adds one item, so after the copy in round n the list holds n; count
        // exists because the lambda needs an effectively final value.
        for (int n = 2; n <= 5; n++) {
            menu(screen, 0).duplicateLayout.performClick();
            int count = n;
            await(() -> list(screen).getAdapter().getItemCount() == count);
        }
        // A sixth copy is refused with the limit toast; resetting the toasts proves the add button
        // shows the same toast by itself.
        menu(screen, 0).duplicateLayout.performClick();
        assertEquals(screen.getString(R.string.maximum_resume_limit_reached), String.valueOf(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals(screen.getString(R.string.maximum_resume_limit_reached), String.valueOf(ShadowToast.getTextOfLatestToast()));
        // Deleting the fifth card and confirming brings the count from five to four.
        menu(screen, 4).deleteLayout.performClick();
        DeleteResumeConfirmationBinding.bind(sheet(screen)).btnSubmit.performClick();
        await(() -> list(screen).getAdapter().getItemCount() == 4);
    }

    @Test
    public void newResumeStartsFromTheChosenTemplate() throws Exception {
        ActivityResumeBuilderResumes screen = open();
        screen.findViewById(R.id.btnSubmit).performClick();
        // Waits until the create sheet is the only fragment, so sheet binds that sheet rather than
        // nothing.
        await(() -> ((FragmentActivity) screen).getSupportFragmentManager().getFragments().size() == 1);
        BottomSheetCreateNewResumeBinding sheet = BottomSheetCreateNewResumeBinding.bind(sheet(screen));
        // Submitting before choosing a template shows the toast; choosing the first template then
        // lets creation open the web page.
        sheet.btnSubmit.performClick();
        assertEquals("Please select a template", String.valueOf(ShadowToast.getTextOfLatestToast()));
        RecyclerView templates = sheet.rvTemplate;
        templates.findViewHolderForAdapterPosition(0).itemView.performClick();
        sheet.btnSubmit.performClick();
        sheet.clCreateNewResume.performClick();
        Activity page = Device.next(screen, 5000);
        assertTrue(String.valueOf(page), page instanceof WebViewActivity);
        // The opened page's url must carry the create source and a template parameter.
        assertTrue(page.getIntent().getStringExtra("url"), page.getIntent().getStringExtra("url").contains("create_source=create_new&template="));
    }

    @Test
    public void anotherResumeBecomesTheDefault() throws Exception {
        ActivityResumeBuilderResumes screen = open();
        menu(screen, 0).duplicateLayout.performClick();
        await(() -> list(screen).getAdapter().getItemCount() == 2);
        // The copy starts without the default label; after confirming, the API must mark item 1
        // attached before the labels are expected to swap.
        assertEquals(View.GONE, card(screen, 1).defaultResumeText.getVisibility());
        card(screen, 1).makeDefaultText.performClick();
        DefaultResumeConfirmBinding.bind(sheet(screen)).actionButton.performClick();
        MSApiService api = ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService();
        await(() -> Boolean.TRUE.equals(api.getResumeList().blockingFirst().getResumeList().get(1).getAttached()));
        await(() -> card(screen, 1).defaultResumeText.getVisibility() == View.VISIBLE
                && card(screen, 0).defaultResumeText.getVisibility() == View.GONE);
    }

    @Test
    public void shareLinkHandsTheResumeLinkToTheShareSheet() throws Exception {
        ActivityResumeBuilderResumes screen = open();
        menu(screen, 0).shareLayout.performClick();
        BottomsheetShareResumeBinding.bind(sheet(screen)).shareLinkRow.performClick();
        // A one-slot array lets the lambda keep the started intent; the short-circuit stops it
        // consuming a second start once one is stored.
        Intent[] chooser = new Intent[1];
        await(() -> chooser[0] != null || (chooser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The chooser wraps the share intent in EXTRA_INTENT; its text must contain the "/s/" link
        // path.
        String text = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("/s/"));
    }

    @Test
    public void theShareSheetOutlivesARotation() throws Exception {
        ActivityResumeBuilderResumes screen = open();
        menu(screen, 0).shareLayout.performClick();
        BottomsheetShareResumeBinding.bind(sheet(screen));
        screen.recreate();
        ShadowLooper.idleMainLooper();
        // recreate leaves screen as the old instance; the shadow's private controller field yields
        // the recreated activity.
        Activity again = ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(screen), "controller")).get();
        BottomsheetShareResumeBinding.bind(sheet(again)).shareCopyRow.performClick();
        ShadowLooper.idleMainLooper();
        // Copying from the sheet dismisses it, leaving no fragments on the new instance.
        assertEquals(0, ((FragmentActivity) again).getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void theRenameSheetOutlivesARotation() throws Exception {
        ActivityResumeBuilderResumes screen = open();
        menu(screen, 0).renameLayout.performClick();
        RenameResumeBottomSheetBinding.bind(sheet(screen));
        screen.recreate();
        ShadowLooper.idleMainLooper();
        Activity again = ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(screen), "controller")).get();
        RenameResumeBottomSheetBinding rename = RenameResumeBottomSheetBinding.bind(sheet(again));
        rename.resumeNameInput.setText("Design CV");
        rename.saveText.performClick();
        await(() -> "Design CV".equals(card(again, 0).resumeNameText.getText().toString()));
    }

    @Test
    public void aResumeNamedWithAPercentSignIsOfferedAsTheDefault() throws Exception {
        ActivityResumeBuilderResumes screen = open();
        menu(screen, 0).duplicateLayout.performClick();
        await(() -> list(screen).getAdapter().getItemCount() == 2);
        menu(screen, 1).renameLayout.performClick();
        RenameResumeBottomSheetBinding rename = RenameResumeBottomSheetBinding.bind(sheet(screen));
        // The literal % sign checks that the confirm subtitle starts with the name exactly as
        // entered.
        rename.resumeNameInput.setText("CV 100% ready");
        rename.saveText.performClick();
        await(() -> "CV 100% ready".equals(card(screen, 1).resumeNameText.getText().toString()));
        card(screen, 1).makeDefaultText.performClick();
        String subtitle = DefaultResumeConfirmBinding.bind(sheet(screen)).subtitleText.getText().toString();
        assertTrue(subtitle, subtitle.startsWith("CV 100% ready"));
    }
}
