package com.hz.aoe.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.hz.aoe.AppTestSupport;
import com.hz.aoe.R;
import com.hz.aoe.app.service.ui.ServiceActivity;
import com.hz.aoe.utils.Constants;

import org.junit.Test;

public class ServiceTest extends AppTestSupport {

    @Test
    public void serviceOpensWhatsAppLink() throws Exception {
        loggedInMain();
        ServiceActivity service = start(ServiceActivity.class, null).get();
        TextView whatsapp = service.findViewById(R.id.tv_service_whatsapp);
        // The contact links arrive asynchronously and the link stays hidden until then.
        waitFor("contact links", () -> whatsapp.getVisibility() == View.VISIBLE);
        assertTrue(((TextView) service.findViewById(R.id.tv_service_remark)).getText().toString()
                .contains("Customer service is online"));

        // no WhatsApp on the device: its download page
        click(whatsapp);
        // At this point no installed activity can handle the wa.me link, so the screen falls back
        // to the download page.
        assertEquals(Uri.parse(Constants.downloadWhatsApp), shadowOf(service).getNextStartedActivity().getData());

        ComponentName app = new ComponentName("com.whatsapp", "Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // CATEGORY_DEFAULT is needed because implicit startActivity intents only match filters
        // that include it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        // A null port accepts wa.me on any port.
        filter.addDataAuthority("wa.me", null);
        shadowOf(service.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(service.getPackageManager()).addIntentFilterForActivity(app, filter);
        click(whatsapp);
        Intent open = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("https://wa.me/919800000000"), open.getData());
    }
}
