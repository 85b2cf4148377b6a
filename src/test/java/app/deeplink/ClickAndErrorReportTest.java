/*
 * Drives the app under Robolectric and checks the reports it sends to the backend, read back from
 * backend.store.reports. One test taps a hot search tag and expects both the product list launch
 * and a block-click report. The other feeds the messaging service a push whose data cannot be
 * parsed and expects no notification but an error report naming the method and the exception.
 * lastReport supplies the params of the newest report for a given path.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.SearchInputActivity;
import com.lannenix.lannenix.newworld.activity.ProductListActivity;
import com.lannenix.lannenix.service.MyFirebaseMessagingService;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** What the app reports to the backend: taps on blocks, and the faults it meets (json_error.php). */
public class ClickAndErrorReportTest extends BackendTest {
    /**
     * Walks the whole list and overwrites found on each match, so the last matching report wins;
     * returns null when no report has the path.
     */
    private static JsonObject lastReport(String path) {
        JsonObject found = null;
        for (JsonObject report : backend.store.reports) {
            if (report.get("path").getAsString().equals(path)) found = report.getAsJsonObject("params");
        }
        return found;
    }

    @Test
    public void aHotSearchTapIsCountedAndOpensItsList() {
        SearchInputActivity search = Robolectric.buildActivity(SearchInputActivity.class).setup().get();
        settle(1);
        TagFlowLayout hot = search.findViewById(R.id.tfl_search_hot);
        // Child 1 is the second tag; the assertions below expect its title to be lipstick and its
        // block id to be 2.
        tap(hot.getChildAt(1));
        settle(0.5);
        Intent list = shadowOf(search).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("lipstick", ((Map<?, ?>) list.getSerializableExtra("map")).get("title"));
        assertEquals("2", lastReport("ajax_unlogin.php#block_clicks").get("id").getAsString());
    }

    @Test
    public void aPushThatCannotBeReadIsReportedAndNotShown() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "A coupon for you");
        data.put("body", "100 off today");
        data.put("type", "send_coupon");
        data.put("data", "{not a coupon");
        // The type send_coupon sends the data field to be parsed as a coupon, and an unclosed
        // object makes Gson throw JsonSyntaxException, which the test expects the service to
        // report.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("shop@fcm").setData(data).build());
        settle(0.5);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        JsonObject error = lastReport("json_error.php");
        assertEquals("onMessageReceived", error.get("class").getAsString());
        // Only the page's prefix is asserted, so whatever follows the class name may vary.
        assertTrue(error.get("page").getAsString().startsWith("MyFirebaseMessagingService_"));
        assertTrue(error.get("json").getAsString().contains("JsonSyntaxException"));
    }
}
