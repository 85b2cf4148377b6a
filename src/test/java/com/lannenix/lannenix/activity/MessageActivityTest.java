/*
 * Drives the message centre screen against the test backend. For a signed-in user, the centre
 * shows an unread badge per notice kind. Its notice rows open the event screen, and a kind's tab
 * opens that kind's own list. Reading that list clears the kind's badge the next time the centre
 * opens. The second test sends a chat push through the app's messaging service, reads the chat
 * badge, and checks that both the chat entry and a chat web link reset it. openCentre and badgeOf
 * are the shared steps: each opening is a fresh screen, and badgeOf finds a tab by its label.
 */
package com.lannenix.lannenix.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.deeplink.DeepLinkUtils;

import com.google.firebase.messaging.RemoteMessage;
import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.service.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

/** The message centre: notice kinds with their unread counts, the notices, a kind's own list; and the chat entry. */
public class MessageActivityTest extends BackendTest {
    /**
     * Each call builds a new activity, so opening the centre again after an action shows the
     * counts as the backend now holds them, not an old screen's state.
     */
    private static MessageActivity openCentre() {
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        settle(1);
        return centre;
    }

    /**
     * Walks the tab strip's children and matches the R.id.tv label against kind exactly. The badge
     * returned is in the same tab. An unknown kind fails the test instead of returning null.
     */
    private static TextView badgeOf(MessageActivity centre, String kind) {
        for (int i = 0; i < centre.llMessageTab.getChildCount(); i++) {
            View tab = centre.llMessageTab.getChildAt(i);
            if (kind.contentEquals(((TextView) tab.findViewById(R.id.tv)).getText())) return tab.findViewById(R.id.tv_badge);
        }
        throw new AssertionError("no tab " + kind);
    }

    @Test
    public void noticesShowByKindAndReadingAKindClearsItsCount() {
        signIn("demo", "demo1234");
        MessageActivity centre = openCentre();
        assertEquals(View.VISIBLE, badgeOf(centre, "Promotions").getVisibility());
        assertEquals("1", badgeOf(centre, "Promotions").getText().toString());
        assertEquals(1, centre.notices.size());
        assertEquals("Skin care week", centre.notices.get(0).getTitle());
        // The notice is tapped at adapter position 1 while notices holds one entry, so rvMessage
        // shows a row ahead of the notices; the kind's own list below taps position 0.
        tap(centre.rvMessage, 1, R.id.rl_root_msgItem);
        Intent promo = shadowOf(centre).getNextStartedActivity();
        assertEquals(EventAcy.class.getName(), promo.getComponent().getClassName());
        assertEquals("skin", promo.getStringExtra("sign"));

        // The badge's parent is the tab itself, so tapping it opens that kind's list.
        tap(((View) badgeOf(centre, "Promotions").getParent()));
        Intent kind = shadowOf(centre).getNextStartedActivity();
        assertEquals(MessageContentActivity.class.getName(), kind.getComponent().getClassName());
        // The started intent is replayed into a real MessageContentActivity so its list and its
        // taps can be exercised.
        MessageContentActivity promotions = Robolectric.buildActivity(MessageContentActivity.class, kind).setup().get();
        settle(1);
        tap(promotions.rvMessage, 0, R.id.rl_root_msgItem);
        assertEquals(EventAcy.class.getName(), shadowOf(promotions).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Skin care week", promotions.messageList.get(0).getTitle());

        // A fresh centre shows the Promotions badge gone, so opening the kind's list marked its
        // notices read.
        assertEquals(View.GONE, badgeOf(openCentre(), "Promotions").getVisibility());
    }

    /**
     * Delivers a push whose data has source freshchat_user through the app's messaging service,
     * the same path a real notification takes; one push shows as a count of 1 below.
     */
    private static void chatPush() {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(
                new RemoteMessage.Builder("chat@fcm").setData(Collections.singletonMap("source", "freshchat_user")).build());
    }

    @Test
    public void chatEntriesOpenTheChatAndTheCentreShowsItsUnreadCount() {
        signIn("demo", "demo1234");
        chatPush();
        MessageActivity centre = openCentre();
        assertEquals(View.VISIBLE, centre.tvChatBadge.getVisibility());
        assertEquals("1", centre.tvChatBadge.getText().toString());
        // Entering the chat resets the count: the next centre opened shows no badge.
        tap(centre.findViewById(R.id.fl_chat));
        settle(1);
        assertEquals(View.GONE, openCentre().tvChatBadge.getVisibility());

        // a web page's chat link goes the same way
        chatPush();
        centre = openCentre();
        assertEquals(View.VISIBLE, centre.tvChatBadge.getVisibility());
        // The livechat link is routed by DeepLinkUtils.openUrl and clears the count just as the
        // chat entry did.
        DeepLinkUtils.openUrl(centre, "m://shop.example/livechat?team_id=3");
        settle(1);
        assertEquals(View.GONE, openCentre().tvChatBadge.getVisibility());
    }
}
