/*
 * Shows shops near a point on a Google map, with one marker and one swipeable banner card per
 * shop, a category filter strip, a keyword search and, above eight shops, a draggable list panel.
 * The device location comes from the fused location client, and each search is a GET to
 * "norbezo/map_search.php" through loadMapShops, whose mode decides the loading UI, which search
 * state is saved and how the camera moves afterwards. Map drags, category taps, search results and
 * retries all funnel into loadMapShops. shopMarkers, normalIcons and selectedIcons are parallel
 * lists indexed like the banner pages and are rebuilt on each successful load. Banner page changes
 * and marker clicks keep the selected marker and page in step through that shared index.
 */
package com.lannenix.lannenix.newworld.norbezo.fragment;

import app.config.ApiConfig;
import app.ui.toast.ToastUtils;
import app.net.download.JsonResponseCallback;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseFragment;
import app.norbezo.adapter.ShopBannerAdapter;
import app.norbezo.listener.PrimaryBitmapSubscriber;
import app.norbezo.listener.SecondaryBitmapSubscriber;
import app.norbezo.listener.ShopClickListener;
import app.survey.decor.LinearItemDecoration;
import app.display.AppUtils;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoMapShopBean;
import com.lannenix.lannenix.bean.NorbeZoShop;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.bean.Image;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoNearYouSearchActivity;
import com.lannenix.lannenix.newworld.norbezo.adapter.NorbeZoNearYouCategoryAdapter;
import com.lannenix.lannenix.newworld.norbezo.adapter.NorbeZoNearYouShopAdapter;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Acts as the map's ready callback and as the category strip's name-click listener; the
 * map-dependent paths run only after onMapReady has stored googleMap.
 */
public class NorbeZoNearYouFragment extends BaseFragment implements OnMapReadyCallback, NorbeZoNearYouCategoryAdapter.ViewHolder.NameClickListener {
    /**
     * Full-screen status view that covers the map until the first location-based or no-location
     * load succeeds, then is hidden.
     */
    @BindView(R.id.msv)
    public MultipleStatusView msv;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.iv_my_location)
    public ImageView ivMyLocation;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.cb)
    public Banner<NorbeZoShop, ShopBannerAdapter> cb;
    @BindView(R.id.space)
    public Space space;
    @BindView(R.id.ll_shop_list)
    public LinearLayout llShopList;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.rv_shop_list)
    public RecyclerView rvShopList;
    /**
     * Root view of the map child fragment; its edges are projected to map coordinates after a
     * drag, and its size limits the camera fit after a load.
     */
    public View mapView;
    public GoogleMap googleMap;
    public FusedLocationProviderClient mLocationClient;
    public LocationCallback mLocationCallback;
    public LocationRequest mLocationRequest;
    public NorbeZoNearYouCategoryAdapter categoryAdapter;
    public NorbeZoMapShopBean mapData;
    /**
     * Latest device location; stays null until the first location result. Several paths pick
     * between searching at the device location and searching at the camera target based on whether
     * this is null.
     */
    public LatLng myLocation;
    /**
     * Center returned by the last successful load in any mode but category selection; a category
     * tap searches around it again.
     */
    public LatLng searchCenter;
    /**
     * The four corners sent with that same search, all null unless it was a map drag; a category
     * tap resends them, so it filters the same visible area.
     */
    public LatLng boundsTopRight;
    public LatLng boundsBottomRight;
    public LatLng boundsBottomLeft;
    public LatLng boundsTopLeft;
    public Marker myLocationMarker;
    /**
     * Shop markers in server list order; null until the first successful load, after which the
     * same list object is cleared and refilled.
     */
    public List<Marker> shopMarkers;
    /**
     * Set only when a camera move starts from a user gesture and cleared on idle, so only gestures
     * trigger an area search; camera moves made by this code after a load do not start another
     * search.
     */
    public boolean cameraMovedByUser = false;
    /**
     * Marker icon built from the downloaded user avatar; cached so later location updates reuse it
     * instead of fetching again.
     */
    public BitmapDescriptor myAvatarIcon;
    /**
     * Per-shop icons in marker order; a null slot makes onPageSelected fall back to the bundled
     * marker drawable.
     */
    public List<BitmapDescriptor> normalIcons;
    public List<BitmapDescriptor> selectedIcons;
    /**
     * Marker at the server-returned center, added only by map-drag searches and removed by keyword
     * searches.
     */
    public Marker centerMarker;
    /**
     * Comma-joined category ids, stored only after a category search succeeds and then sent again
     * with every map-drag search.
     */
    public String selectedCategoryIds;
    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_deal_near_you;
    }

    @Override
    public void initViews() {
        // The map comes from a child fragment in the layout; getMapAsync calls onMapReady later,
        // so googleMap stays null during the rest of initViews.
        Fragment mapFragment = getChildFragmentManager().findFragmentById(R.id.map);
        mapView = mapFragment.getView();
        if (mapFragment instanceof SupportMapFragment) {
            ((SupportMapFragment) mapFragment).getMapAsync(this);
        }
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Category chips get 6dp spacing, including before the first and after the last item.
        LinearItemDecoration itemDecoration = new LinearItemDecoration((int) AppUtils.dpToPx(getContext(), 6));
        itemDecoration.includeLeftEdge = true;
        itemDecoration.includeRightEdge = true;
        rv.addItemDecoration(itemDecoration);
        categoryAdapter = new NorbeZoNearYouCategoryAdapter();
        categoryAdapter.listener = this;
        rv.setAdapter(categoryAdapter);

        ViewGroup.MarginLayoutParams bannerLayoutParams = (ViewGroup.MarginLayoutParams) cb.getLayoutParams();
        // Banner height is a 140dp-wide card at a 1.87 aspect ratio plus 8dp above and below; at
        // density 2 that is 280 / 1.87 ≈ 149.7 plus 32, truncated to 181 px.
        bannerLayoutParams.height = (int) ((AppUtils.dpToPx(getContext(), 140) / 1.87) + (AppUtils.dpToPx(getContext(), 8) * 2));
        bannerLayoutParams.bottomMargin = (int) AppUtils.dpToPx(getContext(), 10);
        cb.setPageTransformer(new MarginPageTransformer((int) AppUtils.dpToPx(getContext(), 10)));
        // The banner does not advance on its own, so the selected marker changes only on swipes,
        // marker taps or setCurrentItem.
        cb.isAutoLoop(false);
        cb.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {

            }

            // Restyles every marker: the one at the new page gets zIndex 1 so it draws on top and
            // the selected icon, while the rest drop to zIndex 0 with the normal icon. The camera
            // then pans to it over 200 ms; since this is not a gesture, it starts no area search.
            @Override
            public void onPageSelected(int position) {
                if (shopMarkers != null) {
                    for (int i = 0; i < shopMarkers.size(); i++) {
                        Marker marker = shopMarkers.get(i);
                        if (i == position) {
                            marker.setZIndex(1.0f);
                            BitmapDescriptor locationBitmap = selectedIcons.get(i);
                            // A null slot means no downloaded selected icon is available for this
                            // shop, so the bundled selected drawable is used.
                            if (locationBitmap == null) {
                                marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_shop_marker_selected));
                            } else {
                                marker.setIcon(locationBitmap);
                            }
                            googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()), 200, null);
                        } else {
                            marker.setZIndex(0.0f);
                            BitmapDescriptor locationBitmap = normalIcons.get(i);
                            if (locationBitmap == null) {
                                marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_shop_marker_normal));
                            } else {
                                marker.setIcon(locationBitmap);
                            }
                        }
                    }
                }
            }
        });

        // The list panel may move through two thirds of the screen height; with a 1920 px screen,
        // shopListMaxHeight is 1280. The list gets that height and the Space's top margin starts
        // at the maximum.
        shopListMaxHeight = AppUtils.getScreenHeight(getContext()) * 2 / 3;
        rvShopList.getLayoutParams().height = shopListMaxHeight;
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) space.getLayoutParams();
        param.topMargin = shopListMaxHeight;
        // Drags the list panel by changing the Space's top margin, kept within
        // 0..shopListMaxHeight, then snaps it to one end on release.
        llShopList.setOnTouchListener(new View.OnTouchListener() {
            private float startY = 0;
            private int startTopMargin = 0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) space.getLayoutParams();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Remembers the finger position and the margin at the start of the drag;
                        // the latter decides the snap direction for releases in the middle band.
                        startY = event.getRawY();
                        startTopMargin = params.topMargin;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Applies only the movement since the previous event, because startY is
                        // moved to the current position each time; for example margin 500 and a 30
                        // px move down gives 530.
                        float y = event.getRawY();
                        float offset = y - startY;
                        startY = y;
                        int topMargin = (int) (params.topMargin + offset);
                        // Clamping keeps the panel within its travel even when the finger goes
                        // past either end.
                        if (topMargin < 0) {
                            topMargin = 0;
                        } else if (topMargin > shopListMaxHeight) {
                            topMargin = shopListMaxHeight;
                        }
                        params.topMargin = topMargin;
                        space.setLayoutParams(params);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        ValueAnimator valueAnimator;
                        int endTopMargin = params.topMargin;
                        // Release rules with max 1280: a margin in 1..319 snaps to 0, one in
                        // 961..1279 snaps to 1280, and anything else goes to 0 if the drag began
                        // above 0, otherwise to 1280. A tap without movement at 0 therefore
                        // animates to 1280, and one at 1280 animates to 0.
                        if (endTopMargin < shopListMaxHeight / 4 && endTopMargin > 0) {
                            valueAnimator = ValueAnimator.ofInt(endTopMargin, 0);
                        } else if (endTopMargin > shopListMaxHeight * 3 / 4 && endTopMargin < shopListMaxHeight) {
                            valueAnimator = ValueAnimator.ofInt(endTopMargin, shopListMaxHeight);
                        } else {
                            if (startTopMargin > 0) {
                                valueAnimator = ValueAnimator.ofInt(endTopMargin, 0);
                            } else {
                                valueAnimator = ValueAnimator.ofInt(endTopMargin, shopListMaxHeight);
                            }
                        }
                        valueAnimator.setDuration(200);
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                                // Each animation frame writes the new margin back and calls
                                // setLayoutParams so the layout is redone.
                                params.topMargin = (int) animation.getAnimatedValue();
                                space.setLayoutParams(params);
                            }
                        });
                        valueAnimator.start();
                        break;
                }
                // Consuming every event, ACTION_DOWN included, is what makes the view keep
                // receiving the MOVE and UP events of the same gesture.
                return true;
            }
        });
        rvShopList.setLayoutManager(new LinearLayoutManager(getContext()));
        shopAdapter = new NorbeZoNearYouShopAdapter();
        // Shop list rows report clicks through a ShopClickListener that holds this fragment.
        shopAdapter.listener = new ShopClickListener(this);
        rvShopList.setAdapter(shopAdapter);
        // 0: loading
        msv.setStatus(0);
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        // Back switches the hosting NorbeZoActivity to tab 0; under any other activity the tap
        // does nothing.
        FragmentActivity activity = getActivity();
        if (activity instanceof NorbeZoActivity) {
            ((NorbeZoActivity) activity).selectTab(0);
        }
    }

    @OnClick(R.id.ll_search)
    public void onLlSearchClicked() {
        // Search is centered on the device location, or on the camera target when there is none;
        // the second case reads googleMap, so the map must be ready by then.
        LatLng cameraLatLng = myLocation == null ? googleMap.getCameraPosition().target : myLocation;
        Intent intent = new Intent(getContext(), NorbeZoNearYouSearchActivity.class)
                .putExtra("cameraLatLng", cameraLatLng)
                .putExtra("keyword", keyword);
        // The chosen keyword returns through onActivityResult under SEARCH_REQUEST_CODE.
        startActivityForResult(intent, SEARCH_REQUEST_CODE);
    }

    @OnClick(R.id.iv_my_location)
    public void onIvMyLocationClicked() {
        // Without a known location this goes through the clicked path, which asks for permissions,
        // offers location settings when GPS is off, or starts updates; with one it just pans the
        // camera over 200 ms.
        if (myLocation == null) {
            requestLocationUpdates(REQUEST_LOCATION_CLICKED);
        } else {
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(myLocation), 200, null);
        }
    }

    @OnClick(R.id.msv)
    public void onMsvClicked() {
        // 1: error, tap to retry
        if (msv.getStatus() == 1) {
            // Retries the initial load in the same mode it would have used: at the device location
            // if one is known, otherwise without coordinates.
            if (myLocation != null) {
                loadMapShops(MODE_MY_LOCATION, myLocation, null, null, null, null, null);
            } else {
                loadMapShops(MODE_NO_LOCATION, null, null, null, null, null, null);
            }
        }
    }

    private static final int SEARCH_REQUEST_CODE = 0;
    /**
     * Search modes: 0 and 1 are initial loads with the full-screen status view, 2 is a map drag, 3
     * a category change, and 4 and 5 keyword searches at the device location or the camera target.
     */
    private static final int MODE_MY_LOCATION = 0;
    private static final int MODE_NO_LOCATION = 1;
    private static final int MODE_MAP_MOVED = 2;
    private static final int MODE_CATEGORY_SELECTED = 3;
    private static final int MODE_SEARCH_MY_LOCATION = 4;
    private static final int MODE_SEARCH_MAP_CENTER = 5;
    /**
     * These codes are used both for requestLocationUpdates and as permission request codes, so
     * onRequestPermissionsResult can tell the automatic path from a button tap.
     */
    private static final int REQUEST_LOCATION_IN_CREATE = 0;
    private static final int REQUEST_LOCATION_CLICKED = 1;
    /**
     * Shared tag for map-drag requests, so a new gesture or onDestroy can cancel all of them.
     */
    private static final String REQUEST_TAG_SEARCH = "Search";
    /**
     * Keyword from the search screen, sent as "title" with every later search until a new result
     * replaces it; empty means no title filter.
     */
    public String keyword;

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        this.googleMap = googleMap;

        // switch off the map's built-in UI settings
        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);

        // Tapping a shop marker selects its banner page, and onPageSelected then restyles the
        // markers. Returning true suppresses the map's default marker-click handling; the location
        // and center markers are not in shopMarkers and return false.
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(@NonNull Marker marker) {
                if (shopMarkers != null) {
                    int position = shopMarkers.indexOf(marker);
                    if (position >= 0) {
                        cb.setCurrentItem(position);
                        return true;
                    }
                }
                return false;
            }
        });

        googleMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int reason) {
                // REASON_GESTURE 手势动作
                if (reason == 1) {
                    // Cancels map-drag searches still in flight so an older area's result cannot
                    // arrive after the one for the new position.
                    cameraMovedByUser = true;
                    DeepLinkUtils.cancelRequestsByTag(REQUEST_TAG_SEARCH);
                }
                // Any camera move, gestures or animations started here, pushes a fully opened list
                // panel back down.
                animateShopListTop();
            }
        });
        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // After a gesture, projects the visible strip between the category row and the
                // banner into four map corners, each 10dp inside, and searches that area around
                // the camera target with the current category filter.
                if (cameraMovedByUser) {
                    cameraMovedByUser = false;
                    Projection googleMapProjection = googleMap.getProjection();

                    int padding = (int) AppUtils.dpToPx(getContext(), 10);
                    // Top edge sits below the category strip: with mapView top 0, a strip 120 px
                    // high and 10dp = 20 px, y is 140.
                    Point topRight = new Point(mapView.getRight(), mapView.getTop() + rv.getHeight() + padding);
                    LatLng latLngTopRight = googleMapProjection.fromScreenLocation(topRight);

                    padding = (int) AppUtils.dpToPx(getContext(), 10);
                    // Bottom edge sits above the banner, so shops hidden behind the cards are
                    // outside the searched area.
                    Point bottomRight = new Point(mapView.getRight(), mapView.getBottom() - cb.getHeight() - padding);
                    LatLng latLngBottomRight = googleMapProjection.fromScreenLocation(bottomRight);

                    padding = (int) AppUtils.dpToPx(getContext(), 10);
                    Point bottomLeft = new Point(mapView.getLeft(), mapView.getBottom() - cb.getHeight() - padding);
                    LatLng latLngBottomLeft = googleMapProjection.fromScreenLocation(bottomLeft);

                    padding = (int) AppUtils.dpToPx(getContext(), 10);
                    Point topLeft = new Point(mapView.getLeft(), mapView.getTop() + rv.getHeight() + padding);
                    LatLng latLngTopLeft = googleMapProjection.fromScreenLocation(topLeft);

                    loadMapShops(MODE_MAP_MOVED, googleMap.getCameraPosition().target, latLngTopRight, latLngBottomRight, latLngBottomLeft, latLngTopLeft, selectedCategoryIds);
                }
            }
        });

        // 请求当前位置数据
        requestLocationUpdates(REQUEST_LOCATION_IN_CREATE);
    }

    /**
     * Builds the id list that results from toggling the tapped category: the tapped id is included
     * only if it was not selected, any other id only if it was. With A selected, tapping B gives
     * "A,B" and tapping A gives "". The selected flags come from mapData, which each successful
     * load replaces; the local builder shadows the field, which is set only when the category load
     * succeeds.
     */
    @Override
    public void onNameClicked(NorbeZoNearYouCategoryAdapter.ViewHolder holder, IdName category) {
        StringBuilder selectedCategoryIds = new StringBuilder();
        for (IdName idName : mapData.getCate_list()) {
            if ((idName.getId().equals(category.getId()) && idName.getSelected() != 1)
                    || (!idName.getId().equals(category.getId()) && idName.getSelected() == 1)) {
                if (selectedCategoryIds.length() > 0) {
                    selectedCategoryIds.append(",");
                }
                selectedCategoryIds.append(idName.getId());
            }
        }
        // Searches again around the last saved center and corners; after a non-drag search the
        // corners are null, so only the center goes out.
        loadMapShops(MODE_CATEGORY_SELECTED, searchCenter, boundsTopRight, boundsBottomRight, boundsBottomLeft, boundsTopLeft, selectedCategoryIds.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data is handled; a cancelled search leaves the keyword
        // and results unchanged.
        if (requestCode == SEARCH_REQUEST_CODE && Activity.RESULT_OK == resultCode && data != null) {
            keyword = data.getStringExtra("keyword");
            // An empty keyword restores the gray hint and also clears the title filter for later
            // searches, since keyword is saved either way.
            if (TextUtils.isEmpty(keyword)) {
                tvSearch.setText(R.string.search);
                tvSearch.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_300));
            } else {
                tvSearch.setText(keyword);
                tvSearch.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_800));
            }
            // Keyword searches send no corners and no category ids, so they ignore the current
            // area and filter; the camera is then fitted to the results.
            if (myLocation != null) {
                loadMapShops(MODE_SEARCH_MY_LOCATION, myLocation, null, null, null, null, null);
            } else {
                loadMapShops(MODE_SEARCH_MAP_CENTER, googleMap.getCameraPosition().target, null, null, null, null, null);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops location updates while paused; the callback object is kept, and onResume registers
        // it again.
        if (mLocationClient != null && mLocationCallback != null) {
            mLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        AppUtils.logScreenView(getContext(), null, "Beauty Deal Near");

        // Restarts updates on resume only when both permissions are already granted, so resuming
        // never raises a permission prompt.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestLocationUpdates(REQUEST_LOCATION_IN_CREATE);
        }
    }

    @Override
    public void onConfirm(@NonNull DialogFragment dialogFragment) {
        super.onConfirm(dialogFragment);
        // Only the GPS-off dialog shown by requestLocationUpdates uses this tag; confirming it
        // opens the system location settings.
        if ("locationService".equals(dialogFragment.getTag())) {
            dialogFragment.dismiss();
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Permissions are always requested as the pair coarse then fine, so index 0 and index
            // 1 match that order. An interrupted request delivers an empty array, which the length
            // check skips.
            case REQUEST_LOCATION_IN_CREATE: {
                if (grantResults.length > 1) {
                    // On the automatic path any denial falls back to a search without location;
                    // granting both starts updates.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                            requestLocationUpdates(REQUEST_LOCATION_IN_CREATE);
                        } else {
                            loadMapShops(MODE_NO_LOCATION, null, null, null, null, null, null);
                        }
                    } else {
                        loadMapShops(MODE_NO_LOCATION, null, null, null, null, null, null);
                    }
                }
                break;
            }
            case REQUEST_LOCATION_CLICKED:
                if (grantResults.length > 1) {
                    // On the button path a denial shows the rationale for the first denied
                    // permission; granting both retries, which now reaches the GPS check.
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        showPermissionRationale(permissions[0], getString(R.string.permission_near_you_location));
                    } else if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                        showPermissionRationale(permissions[1], getString(R.string.permission_near_you_location));
                    } else {
                        requestLocationUpdates(REQUEST_LOCATION_CLICKED);
                    }
                }
                break;
        }
    }

    public static final int DEFAULT_MODE = 0;
    /**
     * Failure handling for loadMapShops. The two initial-load modes switch the status view to the
     * error state that onMsvClicked retries. The other four modes only dismiss the loading dialog,
     * so the previous markers stay.
     */
    public static void updateStatusView(NorbeZoNearYouFragment fragment, int mode) {
        switch (mode) {
            case MODE_MY_LOCATION:
            case MODE_NO_LOCATION:
                // 1: error
                fragment.msv.setStatus(1);
                break;
            case MODE_MAP_MOVED:
            case MODE_CATEGORY_SELECTED:
            case MODE_SEARCH_MY_LOCATION:
            case MODE_SEARCH_MAP_CENTER:
                fragment.dismissLoading();
                break;
        }
    }
    /**
     * Requests permissions if either is missing, offers location settings only for a button tap
     * with GPS off, and otherwise starts fused location updates. On the automatic path GPS state
     * is not checked here; onLocationAvailability handles the case where no location comes.
     */
    public final void requestLocationUpdates(final int requestCode) {
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            requestPermissions(permissions, requestCode);
        } else if (requestCode == REQUEST_LOCATION_CLICKED && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertDialogFragment.newInstance(getString(R.string.permission_near_you_location), null, getString(R.string.cancel), getString(R.string.setting))
                    .show(getChildFragmentManager(), "locationService");
        } else {
            // Client, request and callback are created once and reused, so the
            // removeLocationUpdates call in onPause removes the same callback that was registered.
            if (mLocationClient == null) {
                mLocationClient = LocationServices.getFusedLocationProviderClient(getContext());
            }
            if (mLocationRequest == null) {
                LocationRequest request = new LocationRequest();
                request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                // High-accuracy updates every 60 s; a fastest interval of 0 accepts updates from
                // other sources as soon as they arrive.
                request.setInterval(60000L);
                request.setFastestInterval(0L);
                mLocationRequest = request;
            }
            if (mLocationCallback == null) {
                mLocationCallback = new LocationCallback() {
                    @Override
                    public void onLocationResult(@NonNull LocationResult locationResult) {
                        Location location = locationResult.getLastLocation();
                        // The latest location is stored in AppUtils before the map check, so it is
                        // kept even when the map is not ready yet.
                        AppUtils.currentLocation = location;
                        final LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        if (googleMap == null) {
                            return;
                        }
                        // Only the first location result triggers a search at the device location;
                        // later ones just move the marker, because myLocation is set further down.
                        if (myLocation == null) {
                            loadMapShops(MODE_MY_LOCATION, latLng, null, null, null, null, null);
                        }
                        if (myLocationMarker == null) {
                            // The location marker is first drawn with the bundled default head;
                            // the avatar branch below may replace its icon.
                            Bitmap bitmapPin = BitmapFactory.decodeResource(getResources(), R.drawable.ic_my_marker_bg);
                            Bitmap bitmapAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.default_head);
                            myLocationMarker = googleMap.addMarker(new MarkerOptions()
                                    .position(latLng)
                                    .icon(BitmapDescriptorFactory.fromBitmap(buildMyMarkerBitmap(NorbeZoNearYouFragment.this, bitmapPin, bitmapAvatar)))
                            );
                        } else {
                            myLocationMarker.setPosition(latLng);
                        }
                        UserInfoEntity userInfo = DeepLinkUtils.loadUserInfo();
                        if (userInfo != null) {
                            // The signed-in user's avatar is fetched once through Fresco and
                            // cached in myAvatarIcon; until it arrives, and if the fetch fails,
                            // the marker keeps its previous icon.
                            if (myAvatarIcon == null) {
                                StringBuilder builder = new StringBuilder();
                                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(
                                        Uri.parse(builder
                                                .append(ApiConfig.getImgPrefix())
                                                .append("/").append(userInfo.getAvatar())
                                                .toString()))
                                        .build();
                                DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, getContext());
                                dataSource.subscribe(new BaseBitmapDataSubscriber() {
                                    @Override
                                    public void onNewResultImpl(@Nullable Bitmap bitmapAvatar) {
                                        Bitmap bitmapPin = BitmapFactory.decodeResource(getResources(), R.drawable.ic_my_marker_bg);
                                        myAvatarIcon = BitmapDescriptorFactory.fromBitmap(buildMyMarkerBitmap(NorbeZoNearYouFragment.this, bitmapPin, bitmapAvatar));
                                        myLocationMarker.setIcon(myAvatarIcon);
                                    }

                                    @Override
                                    public void onFailureImpl(@NonNull DataSource<CloseableReference<CloseableImage>> dataSource) {

                                    }
                                }, UiThreadImmediateExecutorService.getInstance());
                            } else {
                                myLocationMarker.setIcon(myAvatarIcon);
                            }
                        } else {
                            Bitmap bitmapPin = BitmapFactory.decodeResource(getResources(), R.drawable.ic_my_marker_bg);
                            Bitmap bitmapAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.default_head);
                            myLocationMarker.setIcon(BitmapDescriptorFactory.fromBitmap(buildMyMarkerBitmap(NorbeZoNearYouFragment.this, bitmapPin, bitmapAvatar)));
                        }
                        // Saving the location and showing the location button last keeps the
                        // first-result check above working.
                        myLocation = latLng;
                        ivMyLocation.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLocationAvailability(@NonNull LocationAvailability locationAvailability) {
                        if (!locationAvailability.isLocationAvailable()) {

                            // When the provider reports no location and neither a device location
                            // nor any earlier search result exists, updates stop and the screen
                            // loads without location so it does not wait forever.
                            if (myLocation == null && searchCenter == null) {
                                mLocationClient.removeLocationUpdates(mLocationCallback);
                                loadMapShops(MODE_NO_LOCATION, null, null, null, null, null, null);
                            }
                        }
                    }
                };
            }

            // All callers run on the main thread, so Looper.myLooper makes the location callbacks
            // arrive on the main thread as well.
            mLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
        }
    }

    /**
     * Travel of the list panel in pixels, two thirds of the screen height, set in initViews.
     */
    public int shopListMaxHeight;

    /**
     * Builds the location marker: the pin scaled to 32x45dp, the avatar scaled to 28x28dp and
     * clipped to a circle with a 1dp white ring, then drawn 2dp in from the pin's top-left corner.
     * At density 3 the pin is 96x135 px and the 84 px avatar sits at x 6..90, which centers it
     * across the pin.
     */
    public static Bitmap buildMyMarkerBitmap(NorbeZoNearYouFragment fragment, Bitmap bitmapPin, Bitmap bitmapAvatar) {
        int pinWidth = bitmapPin.getWidth();
        int pinHeight = bitmapPin.getHeight();
        float scaleWidth = AppUtils.dpToPx(fragment.getContext(), 32) / pinWidth;
        // Width and height scale separately, so any source aspect ratio is stretched to 32x45dp.
        float scaleHeight = AppUtils.dpToPx(fragment.getContext(), 45) / pinHeight;
        Matrix pinMatrix = new Matrix();
        pinMatrix.postScale(scaleWidth, scaleHeight);
        bitmapPin = Bitmap.createBitmap(bitmapPin, 0, 0, pinWidth, pinHeight, pinMatrix, true);

        int avatarWidth = bitmapAvatar.getWidth();
        int avatarHeight = bitmapAvatar.getHeight();
        scaleWidth = AppUtils.dpToPx(fragment.getContext(), 28) / avatarWidth;
        scaleHeight = AppUtils.dpToPx(fragment.getContext(), 28) / avatarHeight;
        Matrix avatarMatrix = new Matrix();
        avatarMatrix.postScale(scaleWidth, scaleHeight);
        bitmapAvatar = Bitmap.createBitmap(bitmapAvatar, 0, 0, avatarWidth, avatarHeight, avatarMatrix, true);

        // round avatar with a white border
        Bitmap circleAvatar = Bitmap.createBitmap(bitmapAvatar.getWidth(), bitmapAvatar.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circleAvatar);
        // The CLAMP shader fills the circle with the scaled avatar's pixels; everything outside
        // the circle stays transparent in the ARGB_8888 bitmap.
        BitmapShader bitmapShader = new BitmapShader(bitmapAvatar, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(bitmapShader);
        canvas.drawCircle(circleAvatar.getWidth() / 2f, circleAvatar.getWidth() / 2f, circleAvatar.getWidth() / 2f, paint);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(AppUtils.dpToPx(fragment.getContext(), 1));
        // The ring's radius is 0.5dp smaller, half the stroke width, so the whole 1dp stroke stays
        // inside the bitmap: at density 3 radius 42 gives 40.5 with a 3 px stroke.
        canvas.drawCircle(circleAvatar.getWidth() / 2f, circleAvatar.getWidth() / 2f, circleAvatar.getWidth() / 2f - AppUtils.dpToPx(fragment.getContext(), 0.5f), paint);
        canvas.save();
        canvas.restore();

        Bitmap output = Bitmap.createBitmap(bitmapPin.getWidth(), bitmapPin.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(output);
        canvas.drawBitmap(bitmapPin, 0, 0, null);
        canvas.drawBitmap(circleAvatar, AppUtils.dpToPx(fragment.getContext(), 2), AppUtils.dpToPx(fragment.getContext(), 2), null);
        canvas.save();
        canvas.restore();
        return output;
    }

    /**
     * Sends one map search. The mode picks the loading UI: the full-screen status view for the
     * initial modes, a loading dialog whose handle becomes the request tag for category and
     * keyword modes, and nothing for map drags. Corners are sent only when all four are non-null,
     * and empty keyword or category strings are left out.
     */
    public final void loadMapShops(int mode, LatLng location, LatLng boundsTopRight, LatLng boundsBottomRight, LatLng boundsBottomLeft, LatLng boundsTopLeft, String selectedCategoryIds) {
        Object tag = null;
        switch (mode) {
            case MODE_MY_LOCATION:
            case MODE_NO_LOCATION:
                // 0: loading
                msv.setStatus(0);
                break;
            case MODE_CATEGORY_SELECTED:
            case MODE_SEARCH_MY_LOCATION:
            case MODE_SEARCH_MAP_CENTER:
                tag = showLoading();
                break;
        }
        Map<String, String> params = AppUtils.getCommonParams();
        if (!TextUtils.isEmpty(keyword)) {
            params.put("title", keyword);
        }
        if (location != null) {
            params.put("latitude", String.valueOf(location.latitude));
            params.put("longitude", String.valueOf(location.longitude));
        }
        if (boundsTopRight != null && boundsBottomRight != null && boundsBottomLeft != null && boundsTopLeft != null) {
            params.put("lat1", String.valueOf(boundsTopRight.latitude));
            params.put("lng1", String.valueOf(boundsTopRight.longitude));
            params.put("lat2", String.valueOf(boundsBottomRight.latitude));
            params.put("lng2", String.valueOf(boundsBottomRight.longitude));
            params.put("lat3", String.valueOf(boundsBottomLeft.latitude));
            params.put("lng3", String.valueOf(boundsBottomLeft.longitude));
            params.put("lat4", String.valueOf(boundsTopLeft.latitude));
            params.put("lng4", String.valueOf(boundsTopLeft.longitude));
        }
        if (!TextUtils.isEmpty(selectedCategoryIds)) {
            params.put("f_cate_pid", selectedCategoryIds);
        }
        // map-drag requests share one tag so a new drag can cancel them
        if (mode == MODE_MAP_MOVED) {
            tag = REQUEST_TAG_SEARCH;
        } else if (tag == null) {
            tag = this;
        }

        final int finalMode = mode;
        // The JSON body is parsed into Result<NorbeZoMapShopBean> through the type token, so
        // handleSuccess receives a Result or null.
        DeepLinkUtils.sendGetWithParams("norbezo/map_search.php", params, tag, new JsonResponseCallback(new TypeToken<Result<NorbeZoMapShopBean>>(){}.getType()) {
            @Override
            public void handleFailure(Call call, Exception e) {
                // Network failure leaves the existing markers and state untouched apart from the
                // status handling and a toast.
                updateStatusView(NorbeZoNearYouFragment.this, finalMode);
                ToastUtils.showToast(getContext(), R.string.toast_internet_error);
            }

            @Override
            public void handleSuccess(Object data) {
                Result response = (Result) data;
                if (response != null) {
                    // Only a result field equal to "success" counts; anything else shows the
                    // server message as a toast.
                    if ("success".equals(response.getResult())) {
                        switch (finalMode) {
                            case MODE_MY_LOCATION:
                            case MODE_NO_LOCATION:
                                // After a successful initial load the status view is hidden for
                                // good; a failed one would have shown its error state instead.
                                msv.setVisibility(View.GONE);
                                break;
                            case MODE_MAP_MOVED:
                            case MODE_CATEGORY_SELECTED:
                            case MODE_SEARCH_MY_LOCATION:
                            case MODE_SEARCH_MAP_CENTER:
                                dismissLoading();
                                break;
                        }

                        mapData = (NorbeZoMapShopBean) response.getData();
                        // The category strip is replaced by the list of this response, so
                        // selection flags always show what the server returned.
                        categoryAdapter.items = mapData.getCate_list();
                        categoryAdapter.notifyDataSetChanged();
                        LatLng center = new LatLng(mapData.getLatitude(), mapData.getLongitude());
                        switch (finalMode) {
                            // A map-drag search marks the server-returned center; a keyword search
                            // removes that marker, and other modes leave it as it is.
                            case MODE_MAP_MOVED:
                                if (centerMarker == null) {
                                    centerMarker = googleMap.addMarker(new MarkerOptions()
                                            .position(center)
                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_center_marker)));
                                } else {
                                    centerMarker.setPosition(center);
                                }
                                break;
                            case MODE_SEARCH_MY_LOCATION:
                            case MODE_SEARCH_MAP_CENTER:
                                if (centerMarker != null) {
                                    centerMarker.remove();
                                    centerMarker = null;
                                }
                                break;
                        }
                        // builder is created only for modes that fit the camera to the results.
                        // These modes fall through with map drags to save the center and corners;
                        // the corners are null except after a drag. A category search saves only
                        // its ids, so the next category tap reuses the same area.
                        LatLngBounds.Builder builder = null;
                        switch (finalMode) {
                            case MODE_MY_LOCATION:
                            case MODE_NO_LOCATION:
                            case MODE_SEARCH_MY_LOCATION:
                            case MODE_SEARCH_MAP_CENTER:
                                builder = new LatLngBounds.Builder();
                            case MODE_MAP_MOVED:// fall through
                                searchCenter = center;
                                NorbeZoNearYouFragment.this.boundsTopRight = boundsTopRight;
                                NorbeZoNearYouFragment.this.boundsBottomRight = boundsBottomRight;
                                NorbeZoNearYouFragment.this.boundsBottomLeft = boundsBottomLeft;
                                NorbeZoNearYouFragment.this.boundsTopLeft = boundsTopLeft;
                                break;
                            case MODE_CATEGORY_SELECTED:
                                NorbeZoNearYouFragment.this.selectedCategoryIds = selectedCategoryIds;
                                break;
                        }
                        // Old markers are removed and the icon lists cleared in place rather than
                        // replaced.
                        if (shopMarkers != null) {
                            for (Marker marker : shopMarkers) {
                                marker.remove();
                            }
                            shopMarkers.clear();
                            normalIcons.clear();
                            selectedIcons.clear();
                        } else {
                            shopMarkers = new ArrayList<>();
                            normalIcons = new ArrayList<>();
                            selectedIcons = new ArrayList<>();
                        }
                        final List<NorbeZoShop> list = mapData.getList();
                        if (list != null && list.size() > 0) {
                            // Reaches the RecyclerView inside the banner's ViewPager2: with
                            // several shops the 35dp right padding lets the next card show at the
                            // edge, and with one the card gets 10dp on both sides.
                            RecyclerView recyclerView = (RecyclerView) cb.getViewPager2().getChildAt(0);
                            recyclerView.setClipToPadding(false);
                            if (list.size() > 1) {
                                recyclerView.setPadding((int) AppUtils.dpToPx(getContext(), 10), 0, (int) AppUtils.dpToPx(getContext(), 35), 0);
                            } else {
                                recyclerView.setPadding((int) AppUtils.dpToPx(getContext(), 10), 0, (int) AppUtils.dpToPx(getContext(), 10), 0);
                            }
                            ShopBannerAdapter shopBannerAdapter = new ShopBannerAdapter(getActivity(), list);
                            cb.setAdapter(shopBannerAdapter);
                            cb.setVisibility(View.VISIBLE);
                            for (int i = 0; i < list.size(); i++) {
                                // Null placeholders make each icon list as long as shopMarkers, so
                                // index i is valid in onPageSelected before any download arrives.
                                normalIcons.add(null);
                                selectedIcons.add(null);
                                NorbeZoShop shop = list.get(i);
                                LatLng shopLatLng = new LatLng(shop.getLatitude(), shop.getLongitude());
                                if (builder != null) {
                                    builder.include(shopLatLng);
                                }
                                // The first marker starts on top with the selected drawable,
                                // matching the banner's first page.
                                if (i == 0) {
                                    shopMarkers.add(googleMap.addMarker(new MarkerOptions()
                                            .position(shopLatLng)
                                            .zIndex(1f)
                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_shop_marker_selected))));
                                } else {
                                    shopMarkers.add(googleMap.addMarker(new MarkerOptions()
                                            .position(shopLatLng)
                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_shop_marker_normal))));
                                }
                                Image imageNormal = shop.getIcon_normal();
                                DataSource<CloseableReference<CloseableImage>> dataSource;
                                if (imageNormal != null) {
                                    StringBuilder builder2 = new StringBuilder();
                                    ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(
                                            Uri.parse(builder2
                                                    .append(ApiConfig.getImgPrefix())
                                                    .append("/").append(imageNormal)
                                                    .toString()))
                                            .build();
                                    dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, getContext());
                                    // Both icon subscribers receive this fragment and the shop
                                    // index i; their callbacks run on the UI thread.
                                    dataSource.subscribe(new PrimaryBitmapSubscriber(NorbeZoNearYouFragment.this, i), UiThreadImmediateExecutorService.getInstance());
                                }
                                Image imageSelected = shop.getIcon_selected();
                                if (imageSelected != null) {
                                    StringBuilder builder2 = new StringBuilder();
                                    ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(
                                            Uri.parse(builder2
                                                    .append(ApiConfig.getImgPrefix())
                                                    .append("/").append(imageSelected)
                                                    .toString()))
                                            .build();
                                    dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, getContext());
                                    dataSource.subscribe(new SecondaryBitmapSubscriber(NorbeZoNearYouFragment.this, i), UiThreadImmediateExecutorService.getInstance());
                                }
                            }
                        } else {
                            // With no shops the banner hides and a toast shows; markers from the
                            // previous load are already gone.
                            cb.setVisibility(View.GONE);
                            ToastUtils.showToast(getContext(), R.string.no_data);
                        }
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cb.getLayoutParams();
                        // More than eight shops opens the list panel with the count, and the
                        // banner's bottom margin grows to 50dp to leave room for the panel;
                        // otherwise the panel hides and the margin is 10dp.
                        if (list != null && list.size() > 8) {
                            tvNumber.setText(String.format(getString(R.string.beauty_deal_near_you_all_shop), list.size()));
                            shopAdapter.items = list;
                            shopAdapter.notifyDataSetChanged();
                            llShopList.setVisibility(View.VISIBLE);
                            layoutParams.bottomMargin = (int) AppUtils.dpToPx(getContext(), 50);
                        } else {
                            llShopList.setVisibility(View.GONE);
                            layoutParams.bottomMargin = (int) AppUtils.dpToPx(getContext(), 10);
                        }
                        cb.setLayoutParams(layoutParams);
                        // A fully opened list panel is pushed down after every successful load.
                        animateShopListTop();
                        // Camera placement only for initial and keyword modes. With several shops
                        // the bounds are fitted into a box of the map's width and its height less
                        // twice the banner height plus margin: a 1600 px map, a 360 px banner and
                        // a 150 px margin give 580 px. Shrinking the height equally top and bottom
                        // keeps the shops, centered, clear of the banner.
                        if (builder != null) {
                            if (list != null && list.size() > 0) {
                                if (list.size() > 1) {
                                    getResources();
                                    int height = (int) (mapView.getHeight() - 2 * (cb.getHeight() + ((list.size() > 8 ? AppUtils.dpToPx(getContext(), 50) : AppUtils.dpToPx(getContext(), 10)))));
                                    googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), mapView.getWidth(), height, 0), 200, null);
                                } else {
                                    // A single shop is centered at zoom 17 on an initial load; a
                                    // keyword search keeps the current zoom.
                                    switch (finalMode) {
                                        case MODE_MY_LOCATION:
                                        case MODE_NO_LOCATION:
                                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(builder.build().getCenter(), 17));
                                            break;
                                        default:
                                            googleMap.moveCamera(CameraUpdateFactory.newLatLng(builder.build().getCenter()));
                                            break;
                                    }
                                }
                            } else {
                                // With no shops an initial load centers the server-returned point
                                // at zoom 17, while a keyword search leaves the camera where it
                                // is.
                                switch (finalMode) {
                                    case MODE_MY_LOCATION:
                                    case MODE_NO_LOCATION:
                                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 17));
                                        break;
                                }
                            }
                        }
                    } else {
                        updateStatusView(NorbeZoNearYouFragment.this, finalMode);
                        ToastUtils.showTextToast(getContext(), response.getMsg());
                    }
                } else {
                    // A body that could not be parsed gets the same status handling as a failure
                    // but no toast.
                    updateStatusView(NorbeZoNearYouFragment.this, finalMode);
                }
            }
        });
    }

    /**
     * Pushes the list panel down over 200 ms, but only when its margin is 0, that is at the fully
     * open end; any other position is left alone.
     */
    public final void animateShopListTop() {
        final ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) space.getLayoutParams();
        if (param.topMargin == 0) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, shopListMaxHeight);
            valueAnimator.setDuration(200);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    param.topMargin = (int) animation.getAnimatedValue();
                    space.setLayoutParams(param);
                }
            });
            valueAnimator.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels map-drag searches still pending when the fragment is destroyed.
        DeepLinkUtils.cancelRequestsByTag(REQUEST_TAG_SEARCH);
    }

    /**
     * Adapter for the draggable shop list; it is given the shop list only when a load returns more
     * than eight shops.
     */
    public NorbeZoNearYouShopAdapter shopAdapter;
}
