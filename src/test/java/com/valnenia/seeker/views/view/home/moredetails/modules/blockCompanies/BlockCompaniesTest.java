/*
 * Walks the block-companies screen reached by deep link. Submitting with nothing entered shows an
 * error on the input layout, and tapping the input opens the master-data picker. A search in the
 * picker leaves one company, and the picker's result is fed back to the screen explicitly. A final
 * submit must leave exactly one company in the API's blocked list and one row in the form's second
 * list.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.blockCompanies;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.BaseFormBinding2;
import app.databinding.ToolbarBaseBinding;
import app.network.MSApiService;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity;
import com.valnenia.seeker.views.view.splash.DeepLinkTest;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static com.valnenia.seeker.views.Views.await;
import static com.valnenia.seeker.views.Views.clickable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hiding the profile from companies picked in the master-data picker. */
@RunWith(AppTestRunner.class)
public class BlockCompaniesTest {

    /**
     * Joins the text of every TextView under v depth-first, each followed by "|", so two labels a
     * and b give "a|b|". A TextView's own children are not visited, and an EditText or Button
     * counts as a TextView.
     */
    private static String texts(View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText() + "|";
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i)));
        return all.toString();
    }

    @Test
    public void pickedCompanyIsBlocked() throws Exception {
        Session.signIn();
        Activity screen = DeepLinkTest.follow(BlockCompaniesActivity.class, DeepLinkTest.open("https://www.localhost/home/blockcompanies"));
        BaseFormBinding2 form = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        form.submitButton.performClick();
        // Runs the pending main-thread work so the validation error is set before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.please_enter_company_name), String.valueOf(form.inputLayout.getError()));

        form.textInput.performClick();
        Activity picker = Device.next(screen, 5000);
        assertTrue(String.valueOf(picker), picker instanceof SelectionActivity);
        ToolbarBaseBinding search = DataBindingUtil.getBinding(((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0));
        search.searchEditText.setText("Coral");
        RecyclerView found = search.filterRecyclerView;
        await(() -> found.getAdapter().getItemCount() == 1 && found.getChildCount() == 1);
        clickable(found.getChildAt(0)).performClick();
        // Lets the row selection settle before the search icon, whose click finishes the picker.
        ShadowLooper.idleMainLooper();
        search.searchIcon.performClick();
        assertTrue(picker.isFinishing());
        // The picker's result is handed to the screen explicitly, with the picker's launching
        // intent, result code and result intent.
        shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
        // The picked name must now fill the text input.
        assertEquals("Coral Bank", form.textInput.getText().toString());

        form.submitButton.performClick();
        MSApiService api = ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService();
        // Polls the API until the submit has stored exactly one company, then waits for the form's
        // list to show one row containing it.
        await(() -> api.getBlockedCompanies().blockingFirst().getCompanies().size() == 1);
        await(() -> form.secondRecycler.getChildCount() == 1);
        assertTrue(texts(form.secondRecycler.getChildAt(0)).contains("Coral Bank"));
    }
}
