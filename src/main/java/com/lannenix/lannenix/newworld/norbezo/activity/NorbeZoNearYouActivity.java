/*
 * Shows shops near the user on a Google map, with a horizontal category strip, a swipeable card
 * banner tied to the shop markers, and a draggable list at the bottom that appears for large
 * results. Location fixes, the map becoming ready, camera gestures, category taps and search
 * results all end in loadShops, which sends one GET tagged with a mode number. updateView then
 * rebuilds the markers, banner, list and camera from the response. The banner page index, the
 * marker list and the two icon lists use one shared index per shop. Requests tagged "Search" come
 * only from camera moves and are cancelled when a new gesture starts or the screen is destroyed.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;

import android.Manifest;
import android.animation.ValueAnimator;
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
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoMapShopBean;
import com.lannenix.lannenix.bean.NorbeZoShop;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.newworld.norbezo.adapter.NorbeZoNearYouCategoryAdapter;
import com.lannenix.lannenix.newworld.norbezo.adapter.NorbeZoNearYouShopAdapter;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import app.net.download.JsonResponseCallback;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseActivity;
import app.norbezo.brandlist.NearYouPreviewSubscriber;
import app.norbezo.brandlist.NearYouShopClickListener;
import app.norbezo.brandlist.NearYouThumbnailSubscriber;
import app.norbezo.adapter.ShopBannerAdapter;
import app.survey.decor.LinearItemDecoration;
import app.config.ApiConfig;
import app.ui.toast.ToastUtils;
import app.display.AppUtils;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class NorbeZoNearYouActivity extends BaseActivity implements com.google.android.gms.maps.OnMapReadyCallback,
    NorbeZoNearYouCategoryAdapter.ViewHolder.NameClickListener {
  @BindView(R.id.msv) public MultipleStatusView msv;
  @BindView(R.id.tv_search) public TextView tvSearch;
  @BindView(R.id.rv) public RecyclerView rv;
  @BindView(R.id.iv_my_location) public ImageView ivMyLocation;
  @BindView(R.id.banner) public Banner<NorbeZoShop, ShopBannerAdapter> cb;
  @BindView(R.id.ll_shop_list) public LinearLayout llShopList;
  @BindView(R.id.tv_number) public TextView tvNumber;
  @BindView(R.id.space) public Space space;
  @BindView(R.id.rv_shop_list) public RecyclerView rvShopList;
  /**
   * Request code for the search screen; onActivityResult reacts only to results that carry it.
   */
  public static final int defaultCode = 0;

  /**
   * Latest device position. It stays null until the first fix reaches the callback while the map
   * exists, and it decides whether a fix triggers the initial load.
   */
  public LatLng myLatLng;
  /**
   * Center returned by the last non-category response, not the camera target; reused as the
   * request center when a category is tapped.
   */
  public LatLng centerLatLng;
  /**
   * The four corner fields hold the corners of the last camera-idle query, each shifted by one
   * name: this one holds top-right, bottomLeft holds bottom-right, topLeft holds bottom-left and
   * topRight holds top-left. onNameClicked passes them in an order that restores the original
   * lat1..lat4 sequence. Loads in modes 0, 1, 4 and 5 set them to null.
   */
  public LatLng bottomRightLatLng;
  public LatLng bottomLeftLatLng;
  public LatLng topLeftLatLng;
  public LatLng topRightLatLng;
  /**
   * Comma-separated category ids committed by the last successful category response; sent again
   * with every camera-move query.
   */
  public String cateIds;

  public GoogleMap googleMap;
  /**
   * Set only when a gesture starts a camera move, so onCameraIdle reloads shops after the user
   * pans but not after programmatic animations.
   */
  public boolean userMovedCamera = false;
  /**
   * The map fragment's view; its bounds turn screen corners into coordinates and size the camera
   * fit.
   */
  public View mapContainer;

  /**
   * Markers in the same order as the banner pages; index i in shopMarkers, normalShopIcons and
   * selectedShopIcons always refers to the same shop.
   */
  public List<com.google.android.gms.maps.model.Marker> shopMarkers;
  public com.google.android.gms.maps.model.Marker myLocationMarker;
  public com.google.android.gms.maps.model.Marker centerMarker;

  /**
   * Avatar marker icon, built once from the user's avatar and reused for later fixes.
   */
  public com.google.android.gms.maps.model.BitmapDescriptor myLocationIcon;
  public List<com.google.android.gms.maps.model.BitmapDescriptor> normalShopIcons;
  public List<com.google.android.gms.maps.model.BitmapDescriptor> selectedShopIcons;

  public NorbeZoNearYouCategoryAdapter categoryAdapter;
  public NorbeZoNearYouShopAdapter shopAdapter;

  /**
   * Largest top margin of the spacer above the shop list, two thirds of the screen height. A
   * margin of 0 means the list is fully open; this value means it is collapsed.
   */
  public int sheetMaxTopMargin;
  /**
   * Last successful response. onNameClicked reads its category list, so a category tap can only
   * follow a load.
   */
  public NorbeZoMapShopBean mapShopData;

  /**
   * Search text returned by the search screen; it is added as the "title" parameter to every later
   * query, whatever the mode.
   */
  public String keyword;
  public com.google.android.gms.location.FusedLocationProviderClient locationClient;
  public LocationRequest locationRequest;
  public com.google.android.gms.location.LocationCallback locationCallback;

  public static Intent newIntent(Context context) {
    return new Intent(context, NorbeZoNearYouActivity.class);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The layout's map fragment is expected here; its view is kept for the screen-to-coordinate
    // math in onCameraIdle.
    Fragment mapFragment = getSupportFragmentManager().findFragmentById(R.id.map);
    mapContainer = mapFragment.getView();
    if (mapFragment instanceof SupportMapFragment) {
      ((SupportMapFragment) mapFragment).getMapAsync(this);
    }

    rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    // 6 dp spacing between category chips and also at both ends of the strip.
    LinearItemDecoration decoration =
        new LinearItemDecoration((int) AppUtils.dpToPx(this, 6));
    decoration.includeLeftEdge = true;
    decoration.includeRightEdge = true;
    rv.addItemDecoration(decoration);
    categoryAdapter = new NorbeZoNearYouCategoryAdapter();
    categoryAdapter.listener = this;
    rv.setAdapter(categoryAdapter);

    ViewGroup.MarginLayoutParams params =
        (ViewGroup.MarginLayoutParams) cb.getLayoutParams();
    // Card height is 140 dp divided by 1.87, plus 8 dp above and below. Example at density 2: 280
    // / 1.87 ≈ 149.7, plus 2 × 16 = 181.7, truncated to 181 px.
    params.height =
        (int) (AppUtils.dpToPx(this, 140) / 1.87 + AppUtils.dpToPx(this, 8) * 2);
    params.bottomMargin = (int) AppUtils.dpToPx(this, 10);
    cb.setPageTransformer(new MarginPageTransformer((int) AppUtils.dpToPx(this, 10)));
    // Looping is off so that page positions map one to one onto marker indices.
    cb.isAutoLoop(false);
    cb.addOnPageChangeListener(new OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Null until the first response builds markers. The selected shop's marker is raised to
        // z-index 1 with its selected icon, falling back to the bundled drawable while the
        // downloaded icon slot is still null, and the camera pans to it in 200 ms. Every other
        // marker reverts to its normal icon.
        if (shopMarkers != null) {
          for (int i = 0; i < shopMarkers.size(); i++) {
            com.google.android.gms.maps.model.Marker marker = shopMarkers.get(i);
            if (i == position) {
              marker.setZIndex(1.0f);
              com.google.android.gms.maps.model.BitmapDescriptor icon = selectedShopIcons.get(i);
              if (icon == null) {
                marker.setIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_shop_marker_selected));
              } else {
                marker.setIcon(icon);
              }
              LatLng markerLatLng;
              markerLatLng = marker.getPosition();
              // This pan is programmatic, so the camera listeners collapse the sheet but do not
              // reload shops.
              googleMap.animateCamera(
                  com.google.android.gms.maps.CameraUpdateFactory.newLatLng(markerLatLng),
                  200, null);
            } else {
              marker.setZIndex(0.0f);
              com.google.android.gms.maps.model.BitmapDescriptor icon = normalShopIcons.get(i);
              if (icon == null) {
                marker.setIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_shop_marker_normal));
              } else {
                marker.setIcon(icon);
              }
            }
          }
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });

    // Example: on a 2400 px screen the maximum margin is 1600, the list is 1600 tall and the
    // spacer starts at 1600, so the list starts collapsed.
    sheetMaxTopMargin = AppUtils.getScreenHeight(this) * 2 / 3;
    rvShopList.getLayoutParams().height = sheetMaxTopMargin;
    ((ViewGroup.MarginLayoutParams) space.getLayoutParams()).topMargin = sheetMaxTopMargin;
    // Dragging the list header changes the spacer's top margin, which moves the list up or down.
    // Returning true consumes every event so the whole gesture stays with this view.
    llShopList.setOnTouchListener(new View.OnTouchListener() {
      public float lastRawY = 0;
      public int downTopMargin = 0;

      @Override
      public boolean onTouch(View v, MotionEvent event) {
        ViewGroup.MarginLayoutParams layoutParams =
            (ViewGroup.MarginLayoutParams) space.getLayoutParams();
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            // Remember where the drag began; it decides the snap direction when the finger is
            // released in the middle zone.
            lastRawY = event.getRawY();
            downTopMargin = layoutParams.topMargin;
            break;
          case MotionEvent.ACTION_MOVE:
            float currentRawY = event.getRawY();
            // Move by the change since the last event, clamped to the range 0 to
            // sheetMaxTopMargin.
            float diff = currentRawY - lastRawY;
            lastRawY = currentRawY;
            int newTopMargin = (int) (layoutParams.topMargin + diff);
            if (newTopMargin < 0) {
              newTopMargin = 0;
            } else if (newTopMargin > sheetMaxTopMargin) {
              newTopMargin = sheetMaxTopMargin;
            }
            layoutParams.topMargin = newTopMargin;
            space.setLayoutParams(layoutParams);
            break;
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL:
            // Snap on release. Example with a maximum of 1600: released at 300 (inside the top
            // quarter), it snaps open to 0; released at 1300 (inside the bottom quarter), it snaps
            // closed to 1600. Released at 800, it opens if the drag began with a nonzero margin
            // and closes if it began fully open.
            int topMargin = layoutParams.topMargin;
            ValueAnimator animator;
            if (topMargin < sheetMaxTopMargin / 4 && topMargin > 0) {
              animator = ValueAnimator.ofInt(topMargin, 0);
            } else if (topMargin > sheetMaxTopMargin * 3 / 4 &&
                topMargin < sheetMaxTopMargin) {
              animator = ValueAnimator.ofInt(topMargin, sheetMaxTopMargin);
            } else {
              if (downTopMargin > 0) {
                animator = ValueAnimator.ofInt(topMargin, 0);
              } else {
                animator = ValueAnimator.ofInt(topMargin, sheetMaxTopMargin);
              }
            }
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
              @Override
              public void onAnimationUpdate(ValueAnimator value) {
                // The animator writes into the same layout params object captured at touch time.
                int margin = (Integer) value.getAnimatedValue();
                layoutParams.topMargin = margin;
                space.setLayoutParams(layoutParams);
              }
            });
            animator.start();
            break;
          default:
            break;
        }
        return true;
      }
    });
    rvShopList.setLayoutManager(new LinearLayoutManager(this));
    shopAdapter = new NorbeZoNearYouShopAdapter();
    // Row taps in the list go to NearYouShopClickListener, which receives this activity.
    shopAdapter.listener = new NearYouShopClickListener(this);
    rvShopList.setAdapter(shopAdapter);

    // msv starts at status 0 while the map and the first location load.
    msv.setStatus(0);
  }

  @Override
  public void onResume() {
    super.onResume();

    AppUtils.logScreenView(this, null, "Beauty Deal Near");
    // Restarts the location updates stopped in onPause. It does not prompt for permissions here,
    // because onMapReady's requestLocation call does.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED) {
      requestLocation(0);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_beauty_deal_near_you;
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    // The map is stored before the listeners are set, because markers, camera moves and loadShops
    // all need it; location fixes that arrive before this are ignored.
    this.googleMap = googleMap;
    UiSettings uiSettings = googleMap.getUiSettings();
    uiSettings.setMapToolbarEnabled(false);
    uiSettings.setCompassEnabled(false);
    // The built-in location button is off; ivMyLocation takes its place.
    uiSettings.setMyLocationButtonEnabled(false);
    uiSettings.setRotateGesturesEnabled(false);
    uiSettings.setTiltGesturesEnabled(false);
    googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
      @Override
      public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
        // A marker from the current shop list selects its banner page, which highlights the marker
        // through onPageSelected. Returning true consumes the click so the map's default marker
        // handling does not run. The center and own-location markers fall through with false.
        if (shopMarkers != null) {
          int index = shopMarkers.indexOf(marker);
          if (index >= 0) {
            cb.setCurrentItem(index);
            return true;
          }
        }
        return false;
      }
    });
    googleMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
      @Override
      public void onCameraMoveStarted(int reason) {
        // 1: the camera move was started by a user gesture
        if (reason == 1) {
          userMovedCamera = true;
          DeepLinkUtils.cancelRequestsByTag("Search");
        }
        // Any camera move, including a programmatic one, collapses a fully open list so the map
        // stays visible.
        resetSheetPosition();
      }
    });
    googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
      @Override
      public void onCameraIdle() {
        // Only gesture-driven moves reload. The flag is cleared first, so the next programmatic
        // settle does not reload.
        if (userMovedCamera) {
          userMovedCamera = false;
          GoogleMap googleMap = NorbeZoNearYouActivity.this.googleMap;
          com.google.android.gms.maps.Projection projection = googleMap.getProjection();
          // Corners are taken inside the area left between the category strip at the top and the
          // banner at the bottom, each with 10 dp extra, so only shops visible between them are
          // queried. They are passed as top-right, bottom-right, bottom-left and top-left, which
          // become lat1..lat4.
          Point topRightPoint = new Point(mapContainer.getRight(),
              mapContainer.getTop() + rv.getHeight() + (int) AppUtils.dpToPx(NorbeZoNearYouActivity.this, 10));
          LatLng topRightLatLng = projection.fromScreenLocation(topRightPoint);
          Point bottomRightPoint = new Point(mapContainer.getRight(),
              mapContainer.getBottom() - cb.getHeight() - (int) AppUtils.dpToPx(NorbeZoNearYouActivity.this, 10));
          LatLng bottomRightLatLng = projection.fromScreenLocation(bottomRightPoint);
          Point bottomLeftPoint = new Point(mapContainer.getLeft(),
              mapContainer.getBottom() - cb.getHeight() - (int) AppUtils.dpToPx(NorbeZoNearYouActivity.this, 10));
          LatLng bottomLeftLatLng = projection.fromScreenLocation(bottomLeftPoint);
          Point topLeftPoint = new Point(mapContainer.getLeft(),
              mapContainer.getTop() + rv.getHeight() + (int) AppUtils.dpToPx(NorbeZoNearYouActivity.this, 10));
          LatLng topLeftLatLng = projection.fromScreenLocation(topLeftPoint);
          // Mode 2 uses the camera target as the center and keeps the last committed category
          // filter.
          loadShops(2, googleMap.getCameraPosition().target, topRightLatLng, bottomRightLatLng, bottomLeftLatLng, topLeftLatLng, cateIds);
        }
      }
    });

    // First location attempt; if permissions are missing it asks for them with request code 0.
    requestLocation(0);
  }

  /**
   * Handles a failed or empty load. For the first load (modes 0 and 1) it sets msv to status 1,
   * which onMsvClicked treats as a tappable retry; the other modes only close the loading
   * indicator.
   */
  public static void updateStatusView(NorbeZoNearYouActivity activity, int mode) {
    if (mode == 0 || mode == 1) {
      activity.msv.setStatus(1);
    } else if (mode == 2 || mode == 3 ||
        mode == 4 || mode == 5) {
      activity.dismissLoading();
    }
  }

  /**
   * Collapses the list only when it is fully open (margin exactly 0); partly dragged positions are
   * left alone.
   */
  public final void resetSheetPosition() {
    ViewGroup.MarginLayoutParams layoutParams =
        (ViewGroup.MarginLayoutParams) space.getLayoutParams();
    if (layoutParams.topMargin == 0) {
      ValueAnimator animator = ValueAnimator.ofInt(0, sheetMaxTopMargin);
      animator.setDuration(200);
      animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator value) {
          int margin = (Integer) value.getAnimatedValue();
          layoutParams.topMargin = margin;
          space.setLayoutParams(layoutParams);
        }
      });
      animator.start();
    }
  }

  /**
   * With no fix yet, it asks for location in mode 1, which first checks GPS and may show the
   * settings dialog. Otherwise it pans to the last fix without reloading.
   */
  @OnClick(R.id.iv_my_location)
  public void onIvMyLocationClicked() {
    if (myLatLng == null) {
      requestLocation(1);
    } else {
      googleMap.animateCamera(
          com.google.android.gms.maps.CameraUpdateFactory.newLatLng(myLatLng),
          200, null);
    }
  }

  @OnClick(R.id.iv_back)
  public void onIvBackClicked() {
    finish();
  }

  /**
   * Passes the device position, or the camera center when there is no fix, plus the current
   * keyword, so the search screen can start from them.
   */
  @OnClick(R.id.ll_search)
  public void onLlSearchClicked() {
    LatLng latLng = myLatLng;
    if (latLng == null) {
      latLng = googleMap.getCameraPosition().target;
    }
    String code = keyword;
    startActivityForResult(new Intent(this, NorbeZoNearYouSearchActivity.class).putExtra("cameraLatLng", latLng).putExtra("keyword", code), defaultCode);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // An empty keyword restores the placeholder text and also drops the title filter from later
    // queries.
    if (requestCode == defaultCode && resultCode == RESULT_OK && data != null) {
      keyword = data.getStringExtra("keyword");
      if (TextUtils.isEmpty(keyword)) {
        tvSearch.setText(R.string.search);
        tvSearch.setTextColor(ContextCompat.getColor(this, R.color.text_gray_300));
      } else {
        tvSearch.setText(keyword);
        tvSearch.setTextColor(ContextCompat.getColor(this, R.color.text_gray_800));
      }
      // Mode 4 searches around the device and mode 5 around the camera center. No corners or
      // category are sent, and updateView fits the camera to the results.
      LatLng latLng = myLatLng;
      if (latLng != null) {
        loadShops(4, latLng, null, null, null, null, null);
      } else {
        loadShops(5, googleMap.getCameraPosition().target, null, null, null, null, null);
      }
    }
  }

  // mode: 0 located, 1 no location, 2 camera moved, 3 category filter, 4/5 keyword search
  public final void loadShops(final int mode, LatLng arg1, LatLng arg2, LatLng arg3, LatLng arg4, LatLng arg5, String arg6) {
    // Modes 0 and 1 set msv to status 0 and use the activity as tag. Modes 3 to 5 use whatever
    // showLoading returns, falling back to the activity if that is null. Mode 2 uses "Search", so
    // a new gesture or onDestroy can cancel it.
    Object tag;
    if (mode == 0 || mode == 1) {
      msv.setStatus(0);
      tag = null;
    } else if (mode == 3 || mode == 4 || mode == 5) {
      tag = showLoading();
    } else {
      tag = null;
    }
    // Corners are sent only when all four are present, and the category list only when it is
    // non-empty. Example: a camera-idle query sends latitude, longitude, lat1..lat4 and
    // lng1..lng4, plus title and f_cate_pid when they are set.
    Map<String, String> params = AppUtils.getCommonParams();
    if (!TextUtils.isEmpty(keyword)) {
      params.put("title", keyword);
    }
    if (arg1 != null) {
      params.put("latitude", arg1.latitude + "");
      params.put("longitude", arg1.longitude + "");
    }
    if (arg2 != null && arg3 != null && arg4 != null && arg5 != null) {
      params.put("lat1", arg2.latitude + "");
      params.put("lng1", arg2.longitude + "");
      params.put("lat2", arg3.latitude + "");
      params.put("lng2", arg3.longitude + "");
      params.put("lat3", arg4.latitude + "");
      params.put("lng3", arg4.longitude + "");
      params.put("lat4", arg5.latitude + "");
      params.put("lng4", arg5.longitude + "");
    }
    if (!TextUtils.isEmpty(arg6)) {
      params.put("f_cate_pid", arg6);
    }
    if (mode == 2) {
      tag = "Search";
    } else if (tag == null) {
      tag = this;
    }
    DeepLinkUtils.sendGetWithParams("norbezo/map_search.php", params, tag,
        new JsonResponseCallback(new TypeToken<Result<NorbeZoMapShopBean>>() {}.getType()) {
      @Override
      public void handleSuccess(Object response) {
        // A null result and a non-"success" result both fall back to updateStatusView; only the
        // second shows the server message. updateView receives the corners and category captured
        // by this call, not the fields.
        Result result = (Result) response;
        if (result == null) {
          updateStatusView(NorbeZoNearYouActivity.this, mode);
        } else if ("success".equals(result.getResult())) {
          updateView(mode, (NorbeZoMapShopBean) result.getData(), arg2, arg3, arg4, arg5, arg6);
        } else {
          updateStatusView(NorbeZoNearYouActivity.this, mode);
          ToastUtils.showText(NorbeZoNearYouActivity.this, result.getMsg());
        }
      }

      @Override
      public void handleFailure(okhttp3.Call call, Exception e) {
        // Network errors get a generic toast after the status update.
        updateStatusView(NorbeZoNearYouActivity.this, mode);
        ToastUtils.showRes(NorbeZoNearYouActivity.this, R.string.toast_internet_error);
      }
    });
  }

  /**
   * Rebuilds the screen from one response. The corner and category arguments are those of the
   * request that produced it.
   */
  private void updateView(int mode, NorbeZoMapShopBean data, LatLng topRightLatLng, LatLng bottomRightLatLng, LatLng bottomLeftLatLng, LatLng topLeftLatLng, String cateIds) {
    if (mode == 0 || mode == 1) {
      msv.setVisibility(View.GONE);
    } else if (mode == 2 || mode == 3 || mode == 4 || mode == 5) {
      dismissLoading();
    }
    mapShopData = data;
    // Categories are refreshed from every response; their selected flags drive onNameClicked.
    categoryAdapter.items = data.getCate_list();
    categoryAdapter.notifyDataSetChanged();
    // The response center drives the center marker and the zoom-17 fallback. Mode 2 places the
    // center marker at it, modes 4 and 5 remove it, and modes 0, 1 and 3 leave it as it is.
    LatLng centerLatLng = new LatLng(data.getLatitude(), data.getLongitude());
    if (mode == 2) {
      if (centerMarker == null) {
        MarkerOptions options = new MarkerOptions().position(centerLatLng);
        options.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_center_marker));
        centerMarker = googleMap.addMarker(options);
      } else {
        centerMarker.setPosition(centerLatLng);
      }
    } else if (mode == 4 || mode == 5) {
      if (centerMarker != null) {
        centerMarker.remove();
        centerMarker = null;
      }
    }

    // Only modes 0, 1, 4 and 5 get a bounds builder, so only they move the camera afterwards. Mode
    // 3 records the category filter and keeps the stored region; mode 2 stores the region but
    // leaves the user's camera alone.
    LatLngBounds.Builder boundsBuilder = null;
    if (mode == 3) {
      this.cateIds = cateIds;
    } else if (mode == 0 || mode == 1 || mode == 2 || mode == 4 || mode == 5) {
      // no camera fitting after the user moved the map
      if (mode != 2) {
        boundsBuilder = new LatLngBounds.Builder();
      }
      // The corners are stored shifted by one field name; the field declarations give the mapping
      // that onNameClicked relies on.
      this.centerLatLng = centerLatLng;
      this.bottomRightLatLng = topRightLatLng;
      this.bottomLeftLatLng = bottomRightLatLng;
      this.topLeftLatLng = bottomLeftLatLng;
      this.topRightLatLng = topLeftLatLng;
    }

    // Old markers are removed from the map, and the three parallel lists are emptied in place, so
    // they stay the same objects across loads.
    if (shopMarkers != null) {
      for (com.google.android.gms.maps.model.Marker shopMarker : shopMarkers) {
        shopMarker.remove();
      }
      shopMarkers.clear();
      normalShopIcons.clear();
      selectedShopIcons.clear();
    } else {
      shopMarkers = new ArrayList<>();
      normalShopIcons = new ArrayList<>();
      selectedShopIcons = new ArrayList<>();
    }
    List<NorbeZoShop> shopList = data.getList();
    // With no shops the banner is hidden; the old shop markers were already removed above, so only
    // the center and own-location markers can remain.
    if (shopList == null || shopList.size() <= 0) {
      cb.setVisibility(View.GONE);
      ToastUtils.showRes(this, R.string.no_data);
    } else {
      // ViewPager2's first child is its internal RecyclerView. A right padding of 35 dp lets the
      // next card peek in when there are several shops; with a single shop, 10 dp on both sides
      // frames the one card.
      RecyclerView recyclerView = (RecyclerView) cb.getViewPager2().getChildAt(0);
      recyclerView.setClipToPadding(false);
      if (shopList.size() > 1) {
        recyclerView.setPadding((int) AppUtils.dpToPx(this, 10), 0, (int) AppUtils.dpToPx(this,
            35), 0);
      } else {
        recyclerView.setPadding((int) AppUtils.dpToPx(this, 10), 0, (int) AppUtils.dpToPx(this,
            10), 0);
      }

      // A new adapter starts the banner at page 0, which matches the first marker below being
      // created as selected.
      ShopBannerAdapter shopBannerAdapter = new ShopBannerAdapter(this, shopList);
      cb.setAdapter(shopBannerAdapter);
      cb.setVisibility(View.VISIBLE);

      for (int position = 0; position < shopList.size(); position++) {
        // Null placeholders keep both icon lists aligned with shopMarkers before the image loads
        // finish; onPageSelected uses the bundled drawables while a slot is null.
        normalShopIcons.add(null);
        selectedShopIcons.add(null);
        NorbeZoShop shop = shopList.get(position);
        LatLng shopLatLng = new LatLng(shop.getLatitude(), shop.getLongitude());
        if (boundsBuilder != null) {
          boundsBuilder.include(shopLatLng);
        }
        // The first shop starts selected with z-index 1, matching banner page 0.
        if (position == 0) {
          MarkerOptions options = new MarkerOptions().position(shopLatLng);
          options.zIndex(1.0f);
          options.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_shop_marker_selected));
          shopMarkers.add(googleMap.addMarker(options));
        } else {
          MarkerOptions options = new MarkerOptions().position(shopLatLng);
          options.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_shop_marker_normal));
          shopMarkers.add(googleMap.addMarker(options));
        }

        // Icons are fetched only when the shop has a path, from imgPrefix + "/" + path; an unset
        // imgPrefix throws. Each subscriber receives the activity and the shop's index, and its
        // results are delivered on the UI thread.
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (shop.getIcon_normal() != null) {
          String imgPrefix = ApiConfig.imgPrefix;
          if (imgPrefix == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgPrefix");
            throw null;
          }
          ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(new StringBuilder().append(imgPrefix).append("/").append(shop.getIcon_normal()).toString())).build();
          DataSource<CloseableReference<CloseableImage>> dataSource =
              imagePipeline.fetchDecodedImage(request, this);
          dataSource.subscribe(new NearYouThumbnailSubscriber(this, position),
              UiThreadImmediateExecutorService.getInstance());
        }
        if (shop.getIcon_selected() != null) {
          String imgPrefix = ApiConfig.imgPrefix;
          if (imgPrefix == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgPrefix");
            throw null;
          }
          ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(new StringBuilder().append(imgPrefix).append("/").append(shop.getIcon_selected()).toString())).build();
          DataSource<CloseableReference<CloseableImage>> dataSource =
              imagePipeline.fetchDecodedImage(request, this);
          dataSource.subscribe(new NearYouPreviewSubscriber(this, position),
              UiThreadImmediateExecutorService.getInstance());
        }
      }
    }

    ViewGroup.MarginLayoutParams layoutParams =
        (ViewGroup.MarginLayoutParams) cb.getLayoutParams();
    // With more than eight shops, the scrollable list is also shown with a count, and the banner's
    // bottom margin grows to 50 dp so it sits above the list header. Otherwise the list is hidden
    // and the margin returns to 10 dp.
    if (shopList != null && shopList.size() > 8) {
      tvNumber.setText(String.format(getString(R.string.beauty_deal_near_you_all_shop), shopList.size()));
      shopAdapter.items = shopList;
      shopAdapter.notifyDataSetChanged();
      llShopList.setVisibility(View.VISIBLE);
      layoutParams.bottomMargin = (int) AppUtils.dpToPx(this, 50);
    } else {
      llShopList.setVisibility(View.GONE);
      layoutParams.bottomMargin = (int) AppUtils.dpToPx(this, 10);
    }
    cb.setLayoutParams(layoutParams);

    // Every new result collapses a fully open list.
    resetSheetPosition();

    if (boundsBuilder != null) {
      if (shopList != null && shopList.size() > 0) {
        // With two or more shops, the computed value is passed as the height argument, together
        // with the map width and zero padding. Example at density 3, with the map 1800 px tall and
        // the banner 500 px tall: for up to eight shops 1800 − (500 + 30) × 2 = 740; for more than
        // eight 1800 − (500 + 150) × 2 = 500.
        if (shopList.size() > 1) {
          getResources();
          int padding = 0;
          if (shopList.size() > 8) {
            padding = (int) ((mapContainer.getHeight() - (cb.getHeight() + AppUtils.dpToPx(this, 50)) * 2));
          } else {
            padding = (int) ((mapContainer.getHeight() - (cb.getHeight() + AppUtils.dpToPx(this, 10)) * 2));
          }
          googleMap.animateCamera(
              com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), mapContainer.getWidth(), padding, 0),
              200, null);
        } else {
          // With one shop, the first-load modes zoom to 17 on it, while the search modes only
          // recenter and keep the current zoom.
          if (mode != 0 && mode != 1) {
            com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLng(boundsBuilder.build().getCenter());
            googleMap.moveCamera(cameraUpdate);
          } else {
            googleMap.moveCamera(
                com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(boundsBuilder.build().getCenter(), 17));
          }
        }
      } else {
        // With no shops, the first-load modes zoom to 17 on the response center; the search modes
        // leave the camera where it is.
        if (mode == 0 || mode == 1) {
          googleMap.moveCamera(
              com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(centerLatLng, 17));
        }
      }
    }
  }

  @OnClick(R.id.msv)
  public void onMsvClicked() {
    // Retries only when the first load failed (status 1): mode 0 when there is a fix, mode 1
    // without coordinates when there is none.
    if (msv.getStatus() == 1) {
      LatLng latLng = myLatLng;
      if (latLng != null) {
        loadShops(0, latLng, null, null, null, null, null);
      } else {
        loadShops(1, null, null, null, null, null, null);
      }
    }
  }

  @Override
  public void onNameClicked(NorbeZoNearYouCategoryAdapter.ViewHolder holder, IdName name) {
    // Builds the next category selection by toggling the tapped id. Example: with A selected and B
    // and C not, tapping B gives "A,B" and tapping A gives "". The result is sent as mode 3 and
    // becomes cateIds only after that response succeeds.
    List<IdName> cateIdNames = mapShopData.getCate_list();
    StringBuilder cateIds = new StringBuilder();
    for (IdName idName : cateIdNames) {
      if (idName.getId().equals(name.getId()) && idName.getSelected() != 1 ||
          !idName.getId().equals(name.getId()) && idName.getSelected() == 1) {
        if (cateIds.length() > 0) {
          cateIds.append(",");
        }
        cateIds.append(idName.getId());
      }
    }

    // This argument order undoes the shifted storage, so lat1..lat4 match the camera-idle order.
    loadShops(3, centerLatLng, bottomRightLatLng, bottomLeftLatLng, topLeftLatLng, topRightLatLng, cateIds.toString());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Only camera-move queries use this tag; loads tagged with the activity or the loading handle
    // are not cancelled here.
    DeepLinkUtils.cancelRequestsByTag("Search");
  }

  @Override
  public void onPause() {
    super.onPause();
    // Stops fixes while the screen is in the background; onResume restarts them when both
    // permissions are held.
    if (locationClient != null && locationCallback != null) {
      locationClient.removeLocationUpdates(locationCallback);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
      String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // requestCode equals the mode passed to requestLocation. For code 0, a full grant continues
    // the location flow and any denial loads shops without coordinates (mode 1). For code 1, from
    // the my-location button, a denial shows a rationale for the first denied permission and a
    // full grant retries mode 1. Results with fewer than two entries are ignored.
    switch (requestCode) {
      case 0:
        if (grantResults.length > 1) {
          if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
              grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            requestLocation(0);
          } else {
            loadShops(1, null, null, null, null, null, null);
          }
        }
        break;
      case 1:
        if (grantResults.length > 1) {
          if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showPermissionRationale(permissions[0], getString(R.string.permission_near_you_location));
          } else if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            showPermissionRationale(permissions[1], getString(R.string.permission_near_you_location));
          } else {
            requestLocation(1);
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Starts or resumes location updates, or requests both location permissions using mode as the
   * request code. Mode 1 is user-initiated: it first checks that GPS is on and offers the settings
   * dialog tagged "locationService" when it is not.
   */
  public final void requestLocation(int mode) {
    LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED) {
      if (mode == 1 && !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
        AlertDialogFragment.newInstance(getString(R.string.permission_near_you_location),
            null,
            getString(R.string.cancel),
            getString(R.string.setting)).show(getSupportFragmentManager(),
            "locationService");
      } else {
        // The client, request and callback are created once and reused, so the calls from onResume
        // and onMapReady register the same callback object.
        if (locationClient == null) {
          locationClient = new com.google.android.gms.location.FusedLocationProviderClient(this);
        }
        if (locationRequest == null) {
          LocationRequest request = new LocationRequest();
          request.setPriority(100);
          // Updates every 60 seconds, with no lower limit on how often faster ones can be
          // delivered.
          request.setInterval(60 * 1000L);
          request.setFastestInterval(0L);
          locationRequest = request;
        }
        if (locationCallback == null) {
          locationCallback = new com.google.android.gms.location.LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
              Location currentLocation = result.getLastLocation();
              // The fix is stored in AppUtils.currentLocation even when the map is not ready yet.
              AppUtils.currentLocation = currentLocation;
              LatLng currentLatLng =
                  new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
              // Without a map, myLatLng stays null, so the first fix after onMapReady still
              // triggers the initial load.
              if (googleMap == null) {
                return;
              }
              // Only the first usable fix loads shops (mode 0); later fixes only move the marker
              // and update myLatLng.
              if (myLatLng == null) {
                loadShops(0, currentLatLng, null, null, null, null, null);
              }
              // The marker starts with the default head image. For a logged-in user, the avatar is
              // downloaded once, cached in myLocationIcon and applied to later fixes; without user
              // info, the default icon is set again on every fix.
              if (myLocationMarker == null) {
                MarkerOptions options = new MarkerOptions().position(currentLatLng);
                options.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(createAvatarMarkerBitmap(NorbeZoNearYouActivity.this,
                    BitmapFactory.decodeResource(getResources(),
                        R.drawable.ic_my_marker_bg),
                    BitmapFactory.decodeResource(getResources(),
                        R.drawable.default_head))));
                myLocationMarker = googleMap.addMarker(options);
              } else {
                myLocationMarker.setPosition(currentLatLng);
              }
              UserInfoEntity userInfo = DeepLinkUtils.loadUserInfo();
              if (userInfo != null) {
                if (myLocationIcon == null) {
                  String imgPrefix = ApiConfig.imgPrefix;
                  if (imgPrefix == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgPrefix");
                    throw null;
                  }
                  ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(new StringBuilder().append(imgPrefix).append("/").append(userInfo.getAvatar()).toString())).build();
                  ImagePipeline imagePipeline = Fresco.getImagePipeline();
                  DataSource<CloseableReference<CloseableImage>> dataSource =
                      imagePipeline.fetchDecodedImage(request, this);
                  dataSource.subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    public void onNewResultImpl(Bitmap bitmap) {
                      myLocationIcon =
                          com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(createAvatarMarkerBitmap(NorbeZoNearYouActivity.this,
                              BitmapFactory.decodeResource(getResources(),
                                  R.drawable.ic_my_marker_bg),
                              bitmap));
                      myLocationMarker.setIcon(myLocationIcon);
                    }

                    @Override
                    public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    }
                  }, UiThreadImmediateExecutorService.getInstance());
                } else {
                  myLocationMarker.setIcon(myLocationIcon);
                }
              } else {
                myLocationMarker.setIcon(
                    com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(createAvatarMarkerBitmap(NorbeZoNearYouActivity.this,
                        BitmapFactory.decodeResource(getResources(),
                            R.drawable.ic_my_marker_bg),
                        BitmapFactory.decodeResource(getResources(),
                            R.drawable.default_head))));
              }
              myLatLng = currentLatLng;
              ivMyLocation.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLocationAvailability(LocationAvailability availability) {
              // If location becomes unavailable before any fix and before any response center,
              // updates stop and shops load once without coordinates. Once either exists, the
              // callback keeps waiting.
              if (!availability.isLocationAvailable()) {
                if (myLatLng == null && centerLatLng == null) {
                  locationClient.removeLocationUpdates(this);
                  loadShops(1, null, null, null, null, null, null);
                }
              }
            }
          };
        }
        // Fixes are delivered on the calling thread's looper, which is the main thread for these
        // lifecycle and click callers.
        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
      }
    } else {
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
          Manifest.permission.ACCESS_FINE_LOCATION}, mode);
    }
  }

  @Override
  public void onConfirm(DialogFragment fragment) {
    super.onConfirm(fragment);
    // Only the GPS dialog opens the system location settings; coming back triggers onResume, which
    // restarts the updates.
    if ("locationService".equals(fragment.getTag())) {
      fragment.dismiss();
      Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
      startActivity(intent);
    }
  }

  /**
   * Builds the own-location marker. The background is scaled to 32×45 dp and the avatar to 28×28
   * dp, clipped to a circle with a 1 dp white ring drawn 0.5 dp inside the edge so the stroke
   * stays within the bitmap, then drawn 2 dp from the background's top-left corner. Example at
   * density 3: background 96×135 px; avatar 84×84 px with radius 42 and ring radius 40.5, placed
   * at (6, 6), which leaves 6 px on each side horizontally.
   */
  public static Bitmap createAvatarMarkerBitmap(NorbeZoNearYouActivity context, Bitmap bgBitmap, Bitmap avatarBitmap) {
    int width = bgBitmap.getWidth();
    int height = bgBitmap.getHeight();
    float scaleX = AppUtils.dpToPx(context, 32) / width;
    float scaleY = AppUtils.dpToPx(context, 45) / height;
    Matrix bgMatrix = new Matrix();
    bgMatrix.postScale(scaleX, scaleY);
    bgBitmap = Bitmap.createBitmap(bgBitmap, 0, 0, width, height, bgMatrix, true);

    width = avatarBitmap.getWidth();
    height = avatarBitmap.getHeight();
    scaleX = AppUtils.dpToPx(context, 28) / width;
    scaleY = AppUtils.dpToPx(context, 28) / height;
    Matrix avatarMatrix = new Matrix();
    avatarMatrix.postScale(scaleX, scaleY);
    avatarBitmap = Bitmap.createBitmap(avatarBitmap, 0, 0, width, height, avatarMatrix, true);

    Bitmap output = Bitmap.createBitmap(avatarBitmap.getWidth(), avatarBitmap.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);
    BitmapShader shader =
        new BitmapShader(avatarBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setShader(shader);
    // The center's y also uses the width; the avatar was scaled to a square, so the circle fits
    // it.
    canvas.drawCircle(output.getWidth() / 2f, output.getWidth() / 2f, output.getWidth() / 2f, paint);

    Paint strokePaint = new Paint();
    strokePaint.setAntiAlias(true);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setColor(Color.WHITE);
    strokePaint.setStrokeWidth(AppUtils.dpToPx(context, 1));
    canvas.drawCircle(output.getWidth() / 2f, output.getWidth() / 2f, output.getWidth() / 2f - AppUtils.dpToPx(context, 0.5f), strokePaint);

    canvas.save();
    canvas.restore();

    Bitmap result = Bitmap.createBitmap(bgBitmap.getWidth(), bgBitmap.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas resultCanvas = new Canvas(result);
    resultCanvas.drawBitmap(bgBitmap, 0, 0, null);
    resultCanvas.drawBitmap(output, AppUtils.dpToPx(context, 2), AppUtils.dpToPx(context, 2), null);
    resultCanvas.save();
    resultCanvas.restore();

    return result;
  }
}
