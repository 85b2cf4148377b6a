/*
 * Shows the user's questions and answers in two ViewPager tabs, answered and not yet answered.
 * Each tab is a MyQAFragment that learns its type from the "type" argument. The activity
 * implements the fragment's AnswerCountListener and writes the two counts it reports into the
 * header text views.
 */
package com.lannenix.lannenix.newworld.activity;

import app.display.AppUtils;
import app.productdetail.pager.FragmentTabAdapter;
import app.ui.base.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.fragment.MyQAFragment;

import java.util.ArrayList;

/**
 * 我的问答 页面
 */

public class MyQAActivity extends BaseActivity implements MyQAFragment.AnswerCountListener{
    @BindView(R.id.tv_answered)
    public TextView tvAnswered;
    @BindView(R.id.tv_answer)
    public TextView tvAnswer;
    @BindView(R.id.stl_title)
    public SlidingTabLayout stlTitle;
    @BindView(R.id.vp)
    public ViewPager vp;

    /**
     * These are parallel arrays: index 0 pairs the answered title with type 1, and index 1 pairs
     * the not-answered title with type 0. The fragment loop relies on both arrays having the same
     * length.
     */
    public int[] tabTitles = new int[]{R.string.answered, R.string.not_answer};
    public int[] tabTypes = new int[]{1, 0};

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_qa;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, MyQAActivity.class);
    }

    /**
     * The first count string goes to tv_answered and the second to tv_answer; the fragment
     * argument is ignored.
     */
    @Override
    public void onAnswerCountsUpdated(MyQAFragment fragment, String answerCounts, String answercounts) {
        tvAnswered.setText(answerCounts);
        tvAnswer.setText(answercounts);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArrayList<String> tabTitleList = new ArrayList<>();
        for (int title : tabTitles) {
            tabTitleList.add(getString(title));
        }

        ArrayList<Fragment> fragmentList = new ArrayList<>();

        for (int i = 0; i < tabTitleList.size(); i++) {
            int type = tabTypes[i];

            MyQAFragment fragment = new MyQAFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        // A limit equal to the page count keeps both fragments alive, so switching tabs does not
        // recreate them.
        vp.setOffscreenPageLimit(fragmentList.size());
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragmentList, tabTitleList);
        vp.setAdapter(fragmentTabAdapter);
        stlTitle.setViewPager(vp);
        stlTitle.setTabSpaceEqual(true);
        // Only the first tab title is made bold, and only once at creation.
        TextView textView = stlTitle.getTitleView(0);
        textView.getPaint().setFakeBoldText(true);
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "My QA");
    }
}
