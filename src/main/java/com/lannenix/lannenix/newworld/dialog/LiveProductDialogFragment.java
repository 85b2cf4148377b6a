/*
 * Shows a dialog listing a live session's products and services as swipeable tabs. It takes a live
 * id and, optionally, an already loaded product from its arguments. With no product it fetches one
 * from the server while the status view shows loading or failure, and otherwise it builds the tabs
 * at once. While the view exists it listens for LiveUpdateProductEvent and refetches quietly. A
 * successful fetch is reported to a ProductCallback parent fragment or, failing that, to the
 * activity, before showTabs rebuilds the tabs. showTabs keeps the two child fragments across
 * refreshes and feeds them new lists rather than creating them again.
 */
package com.lannenix.lannenix.newworld.dialog;

import androidx.fragment.app.FragmentTransaction;

import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.productdetail.pager.FragmentTabAdapter;
import app.ui.base.BaseDialogFragment;
import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.CartAcy;
import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.bean.LiveProductBean;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LiveUpdateProductEvent;
import com.lannenix.lannenix.newworld.activity.LiveActivity;
import com.lannenix.lannenix.newworld.activity.LiveReplayActivity;
import com.lannenix.lannenix.newworld.fragment.LiveProductFragment;
import com.lannenix.lannenix.newworld.fragment.LiveServiceFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveProductDialogFragment extends BaseDialogFragment {
    /**
     * Comes from the arguments or from the last successful fetch; showTabs reads it without a null
     * check, so it must be set before that call.
     */
    public LiveProductBean product;
    /**
     * Sent as the "id" request parameter of every fetch.
     */
    public String liveId;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.stl_title)
    public SlidingTabLayout stlTitle;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.msv)
    public MultipleStatusView msv;

    /**
     * The two lists run in parallel, with title i labelling fragment i; the pager adapter holds
     * these same instances, so they are only ever cleared and refilled in place.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> pageTitles = new ArrayList<>();

    /**
     * Created on the first showTabs; later calls only notify it of changes.
     */
    public FragmentTabAdapter pagerAdapter;
    /**
     * Kept once created, so refreshes update its data instead of adding a new fragment.
     */
    public LiveProductFragment productFragment;
    public LiveServiceFragment serviceFragment;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_product;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            liveId = args.getString("liveId");
            product = args.getParcelable("productData");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        if (window != null) {
            // The window anchors to the bottom start corner, sliding up over the live view rather
            // than covering it.
            window.setGravity(Gravity.START | Gravity.BOTTOM);

            WindowManager.LayoutParams lp = window.getAttributes();
            // On a 1920x1080 landscape screen this gives (int)(1920*0.54)=1036 wide by
            // (int)(1080*0.92)=993 high; in portrait a 1920-high screen gives a full-width dialog
            // (int)(1920*0.80)=1536 high.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                lp.width = (int) (AppUtils.getScreenWidth(getContext()) * 0.54);
                lp.height = (int) (AppUtils.getScreenHeight(getContext()) * 0.92);
            } else {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = (int) (AppUtils.getScreenHeight(getContext()) * 0.80);
            }
            window.setAttributes(lp);
        }

        View failView = getLayoutInflater().inflate(R.layout.fail_page, msv, false);
        // Status 1 is the failure state that loadProduct sets and that onMsvClicked checks before
        // retrying, so this custom page is what a failed load shows.
        msv.replaceStatusView(1, failView);

        if (product == null) {
            loadProduct(0);
        } else {
            showTabs();
        }

        // Registration is paired with the unregister in onDestroyView, so events arrive only while
        // the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any LiveUpdateProductEvent, whatever its contents, triggers a refetch in mode 1, which never
     * changes the status view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleCollectEvent(LiveUpdateProductEvent event) {
        loadProduct(1);
    }

    @OnClick(R.id.msv)
    public void onMsvClicked() {
        // A tap retries only in the failure state, so taps during loading or on the loaded view do
        // nothing.
        if (msv.getStatus() == 1) {
            loadProduct(0);
        }
    }

    // Mode 0 drives the status view; other modes refresh silently.
    public final void loadProduct(final int mode) {
        // Status 0 is the loading state, cleared later either to failure or by hiding the view.
        if (mode == 0) {
            msv.setStatus(0);
        }

        Map<String, String> params = AppUtils.getCommonParams();
        params.put("id", liveId);
        // The fragment goes along with the request as its tag, and the TypeToken gives the
        // callback the generic type Result<LiveProductBean> to parse the JSON into.
        DeepLinkUtils.sendGetWithParams("live_products.php", params, this,
                new JsonResponseCallback(new TypeToken<Result<LiveProductBean>>(){}.getType()) {

                    @Override
                    public void handleFailure(Call call, Exception e) {
                        // In mode 1 a failed refresh leaves whatever is on screen untouched.
                        if (mode == 0) {
                            msv.setStatus(1);
                        }
                    }

                    @Override
                    public void handleSuccess(Object object) {
                        Result<LiveProductBean> result = (Result<LiveProductBean>) object;
                        if (result == null) {
                            if (mode == 0) {
                                msv.setStatus(1);
                            }
                        } else {
                            // A non-zero error code shows the failure page and the server's
                            // message, in mode 0 only.
                            if (result.getError_code() != 0) {
                                if (mode == 0) {
                                    msv.setStatus(1);
                                    ToastUtils.showToast(getContext(), result.getMsg());
                                }
                            } else {
                                product = result.getData();
                                if (product == null) {
                                    if (mode == 0) {
                                        msv.setStatus(1);
                                    }
                                } else {
                                    // Hiding the status view reveals the pager underneath.
                                    msv.setVisibility(View.GONE);

                                    // The parent fragment takes precedence; the activity is told
                                    // only when the parent is not a ProductCallback, and when
                                    // neither is, nobody is notified.
                                    Fragment parentFragment = getParentFragment();
                                    if (parentFragment instanceof ProductCallback) {
                                        ((ProductCallback) parentFragment).onProductUpdated(LiveProductDialogFragment.this, product);
                                    } else {
                                        FragmentActivity activity = getActivity();
                                        if (activity instanceof ProductCallback) {
                                            ((ProductCallback) activity).onProductUpdated(LiveProductDialogFragment.this, product);
                                        }
                                    }

                                    // The tabs are rebuilt after the callback, from the freshly
                                    // stored product.
                                    showTabs();
                                }
                            }
                        }
                    }
                });
    }

    public final void showTabs() {
        // The tab fragments live in the child fragment manager, the one the adapter is also given.
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transactionHelper = childFragmentManager.beginTransaction();

        // The lists are cleared in place, and since the adapter holds them, they are refilled
        // before it is created or notified below.
        fragments.clear();
        pageTitles.clear();

        List<TeamEntity> teamEntities = product.getLive_teams();
        // A null or empty product list drops the products tab and removes a fragment left from an
        // earlier call.
        if (teamEntities != null && teamEntities.size() > 0) {
            if (productFragment == null) {
                productFragment = new LiveProductFragment();

                Bundle args = new Bundle();
                // The cast requires the bean to return an actual ArrayList, and any other List
                // implementation throws here.
                args.putParcelableArrayList("productList", (ArrayList<? extends Parcelable>) teamEntities);
                productFragment.setArguments(args);
            } else {
                // The argument bundle is updated too, so a recreated fragment reads the current
                // list; the direct field and adapter updates below assume the fragment's adapter
                // already exists.
                Bundle args = productFragment.getArguments();
                if (args != null) {
                    args.putParcelableArrayList("productList", (ArrayList<? extends Parcelable>) teamEntities);
                }

                productFragment.products = teamEntities;
                productFragment.adapter.items = teamEntities;
                productFragment.adapter.notifyDataSetChanged();
            }

            pageTitles.add(getString(R.string.products));
            fragments.add(productFragment);
        } else {
            if (productFragment != null) {
                transactionHelper.remove(productFragment);
            }
        }

        List<NorbeZoTeam> norbeZoTeams = product.getLive_services();
        // The services list follows the same rule as products: null or empty removes the tab.
        if (norbeZoTeams != null && norbeZoTeams.size() > 0) {
            if (serviceFragment == null) {
                serviceFragment = new LiveServiceFragment();

                Bundle args = new Bundle();
                args.putParcelableArrayList("serviceList", (ArrayList<? extends Parcelable>) norbeZoTeams);
                serviceFragment.setArguments(args);
            } else {
                Bundle args = serviceFragment.getArguments();
                if (args != null) {
                    args.putParcelableArrayList("serviceList", (ArrayList<? extends Parcelable>) norbeZoTeams);
                }

                serviceFragment.services = norbeZoTeams;
                serviceFragment.adapter.items = norbeZoTeams;
                serviceFragment.adapter.notifyDataSetChanged();
            }

            pageTitles.add(getString(R.string.beauty_deal_title_services));
            fragments.add(serviceFragment);
        } else {
            if (serviceFragment != null) {
                transactionHelper.remove(serviceFragment);
            }
        }

        // The removals are run right away so the fragment manager no longer holds a dropped tab
        // when the adapter is created or notified; commitAllowingStateLoss avoids a crash if state
        // was already saved.
        transactionHelper.commitAllowingStateLoss();
        childFragmentManager.executePendingTransactions();

        // The first call wires adapter, pager and tab strip together and bolds the first title,
        // which is skipped when there are no tabs at all.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, pageTitles);
            vp.setAdapter(pagerAdapter);
            stlTitle.setViewPager(vp);
            if (!fragments.isEmpty()) {
                stlTitle.getTitleView(0).getPaint().setFakeBoldText(true);
            }
        } else {
            pagerAdapter.notifyDataSetChanged();
        }

        // Two tabs (products and services) show the tab strip; one or zero fall back to the plain
        // title.
        if (fragments.size() > 1) {
            tvTitle.setVisibility(View.GONE);
            stlTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            stlTitle.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ll_cart)
    public void onLlCartClicked() {
        Intent intent = new Intent(getContext(), CartAcy.class);
        FragmentActivity activity = getActivity();
        // The live and replay activities each launch the cart through their own method; any other
        // host starts it directly.
        if (activity instanceof LiveActivity) {
            ((LiveActivity) activity).openWithOverlayCheck(intent);
        } else if (activity instanceof LiveReplayActivity) {
            ((LiveReplayActivity) activity).startPlaybackWithOverlayCheck(intent);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Implemented by a parent fragment or host activity that wants each successfully fetched
     * product.
     */
    public interface ProductCallback {
        void onProductUpdated(LiveProductDialogFragment dialog, LiveProductBean product);
    }
}
