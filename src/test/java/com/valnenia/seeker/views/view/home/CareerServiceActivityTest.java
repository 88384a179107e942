/*
 * Opens the cart screen from the account tab's lifestyle section and checks its toolbar title and
 * the cart URL its web view loads. It then follows two shop links. The confirm-order link keeps
 * the cart open. The career-services link starts the in-app web page titled for career services
 * and finishes the cart.
 */
package com.valnenia.seeker.views.view.home;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Web;
import com.valnenia.seeker.views.view.common.WebViewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The career-services shop: the cart page, and where its links lead. */
@RunWith(AppTestRunner.class)
public class CareerServiceActivityTest {

    @Test
    public void myCartOpensTheSitesCartAndItsCareerServicesLinkTheServicesPage() throws Exception {
        Activity home = Web.home();
        Web.accountTab(home).sectionLifestyle.performClick();
        Activity cart = Device.next(home, 5000);
        assertTrue(String.valueOf(cart), cart instanceof CareerServiceActivity);
        assertEquals("My cart", ((TextView) cart.findViewById(R.id.tvToolbarTitle)).getText().toString());
        WebView web = Web.webView(cart.getWindow().getDecorView());
        String url = shadowOf(web).getLastLoadedUrl();
        // endsWith fixes the exact path and query, including app=true and platform=android, while
        // the host is left open.
        assertTrue(url, url.startsWith("https://www.") && url.endsWith("/trex/android/en/cart?app=true&platform=android"));

        // Other pages of the shop stay in the cart's web view.
        assertFalse(Web.follow(web, "https://www.example.com/trex/android/en/confirm-order"));
        assertFalse(cart.isFinishing());
        Web.follow(web, "https://www.example.com/trex/android/en/career-services");
        Activity services = Device.next(cart, 3000);
        assertTrue(String.valueOf(services), services instanceof WebViewActivity);
        assertEquals(cart.getString(R.string.career_services_title), services.getIntent().getStringExtra("title"));
        // The cart finishes once it has started the career-services page.
        assertTrue(cart.isFinishing());
    }
}
