package com.lannenix.lannenix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.MyProfileAcy;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.newworld.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The "me" tab: the signed-in header and menus, my articles, and the guest's way to sign in. */
public class UserFragmentTest extends BackendTest {
    static UserFragment openMeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1.5);
        main.cl_tab[main.userTabIndex].performClick();
        settle(1.5);
        return main.userFragment;
    }

    @Test
    public void signedInUserSeesHeaderAndMenus() {
        signIn("demo", "demo1234");
        UserFragment me = openMeTab();
        assertEquals("demo", me.tvMeTopName.getText().toString());
        assertEquals("120", me.tvPointCount.getText().toString());
        me.rvUserFragment.measure(0, 0);
        me.rvUserFragment.layout(0, 0, 1080, 4000);
        me.userMenuAdapter.getOnItemClickListener().onItemClick(me.userMenuAdapter, null, 1);
        Intent next = shadowOf(me.getActivity()).getNextStartedActivity();
        assertEquals(MyProfileAcy.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void myArticlesTab() {
        signIn("mali", "mali1234");
        UserFragment me = openMeTab();
        me.tvReview.performClick();
        settle(1);
        assertEquals(2, me.articleList.size());
        assertEquals(me.articleAdapter, me.rvUserFragment.getAdapter());
        me.tvBuy.performClick();
        settle(0.5);
        assertEquals(me.userMenuAdapter, me.rvUserFragment.getAdapter());
    }

    @Test
    public void guestIsSentToSignIn() {
        UserFragment me = openMeTab();
        me.tvLoginTop.performClick();
        Intent next = shadowOf(me.getActivity()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        me.userMenuAdapter.getOnItemClickListener().onItemClick(me.userMenuAdapter, null, 1);
        assertEquals(LoginActivity.class.getName(), shadowOf(me.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
