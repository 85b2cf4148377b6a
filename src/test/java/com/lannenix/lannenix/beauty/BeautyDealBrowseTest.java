/*
 * Drives the beauty-deal screens end to end under Robolectric, using the BeautyScreens helpers to
 * find views, tap them, open the activity each tap started and let queued work run with settle.
 * Each test starts from a different entry: the home's beauty tab, an xshop link into the brand
 * list, or the near-you map. Map screens get a MapDevice whose googleMap() the test passes to
 * onMapReady itself, and the markers it records are checked by position. The tall screen set in
 * Config gives the lists room to lay out rows further down, so they can be found.
 */
package com.lannenix.lannenix.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.LocationResult;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.newworld.activity.MapActivity;
import com.lannenix.lannenix.newworld.dialog.ShareDialogFragment;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoBrandListActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoCommentActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoNearYouActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoShopDetailActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoTeamDetailActivity;
import com.lannenix.lannenix.newworld.norbezo.dialog.NorbeZoBranchStoresDialogFragment;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** Beauty deals: browsing from the home's second tab and the brand list. */
@Config(qualifiers = "w360dp-h2400dp-mdpi")
public class BeautyDealBrowseTest extends BeautyScreens {

    /** Home, tab "beauty deals" (location refused): a deal, its branches, its shop, the shop on the map and its reviews. */
    @Test
    public void browseBeautyDealsFromTheHomeTab() {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = beautyTab(main).getView();

        // The deal title is a TextView inside its card, so up climbs to the card's cl_root and the
        // tap lands on the card itself.
        tap(up(text(tab, "Facial treatment 60 min"), R.id.cl_root));
        // next takes the next started intent that names a screen, and open builds that activity
        // through setup, so each hop creates, starts and resumes a real activity.
        NorbeZoTeamDetailActivity deal = open(next(main));
        settle(2);
        assertNotNull(text(deal.rv, "Glow Spa Asok"));
        assertEquals("Buy now", deal.tvBuy.getText().toString());
        draw(deal);
        tap(deal.ivShare);
        settle(0.5);
        // The share dialog gets the deal's title as its shareTitle argument, which ties the dialog
        // to the deal just opened.
        assertEquals("Facial treatment 60 min", fragment(deal, ShareDialogFragment.class).getArguments().getString("shareTitle"));

        // ll_show_more in the deal list opens the branch dialog, which sits in its own window, so
        // its decor view is searched rather than the activity's.
        tap(find(deal.rv, R.id.ll_show_more));
        settle(2);
        DialogFragment branches = (DialogFragment) fragment(deal, NorbeZoBranchStoresDialogFragment.class);
        View list = branches.getDialog().getWindow().getDecorView();
        assertNotNull(text(list, "Glow Spa Thonglor"));
        // Dismissed so that the later steps run on the deal screen alone.
        branches.dismiss();

        // find returns the first cl_root in depth-first order, which here is the shop row of the
        // deal list.
        tap(find(deal.rv, R.id.cl_root));
        NorbeZoShopDetailActivity shop = open(next(deal));
        settle(2);
        assertEquals("Glow Spa Asok", shop.tvTitle.getText().toString());
        assertNotNull(text(shop.rv, "Relaxing facial, friendly staff."));

        // The map activity gets no real map in tests, so the test calls onMapReady with
        // MapDevice's map and then reads back the first marker, which must sit at latitude
        // 13.7373.
        tap(find(shop.rv, R.id.ic_location));
        MapActivity shopMap = open(next(shop));
        MapDevice map = new MapDevice();
        shopMap.onMapReady(map.googleMap());
        assertEquals(13.7373, map.markers.get(0).getPosition().latitude, 1e-6);
        settle(1);

        // The shop list has several ll_more rows, and the last one is the one that opens the
        // reviews screen.
        List<View> more = all(shop.rv, R.id.ll_more);
        tap(more.get(more.size() - 1));
        NorbeZoCommentActivity reviews = open(next(shop));
        settle(2);
        assertNotNull(text(reviews.getWindow().getDecorView(), "Relaxing facial, friendly staff."));
    }

    /** The brand list (link xshop://norbezo_brand_list?cate_pid=): shops of a category, sorted, then another category, then an area. */
    @Test
    public void brandListFiltersShopsByCategoryAndArea() {
        // link goes through DeepLinkAcy, so the link's routing is tested along with the list;
        // cate_pid=1 shows the spa shops but not the nail studio.
        NorbeZoBrandListActivity list = open(link("xshop://norbezo_brand_list?cate_pid=1"));
        settle(2);
        draw(list);
        assertNotNull(text(list.binding.rv, "Glow Spa Thonglor"));
        assertNull(text(list.binding.rv, "Nail Studio Siam"));
        // find takes the first tv_shop_name, so this checks that the default order puts Asok
        // first; after "Top rated" Thonglor must come first.
        assertEquals("Glow Spa Asok", ((TextView) find(list.binding.rv, R.id.tv_shop_name)).getText().toString());

        tap(list.binding.llSort);
        settle(1);
        tap(row(list.sortPopup.getContentView(), "Top rated"));
        settle(2);
        assertEquals("Glow Spa Thonglor", ((TextView) find(list.binding.rv, R.id.tv_shop_name)).getText().toString());

        tap(list.binding.llCategory);
        settle(1);
        // The category popup has two levels: tapping the parent row shows its children, and
        // tapping "Nails" picks the child, which swaps the list to nail shops.
        tap(row(list.categoryPopup.getContentView(), "Nails and lashes"));
        settle(1);
        tap(row(list.categoryPopup.getContentView(), "Nails"));
        settle(2);
        assertNotNull(text(list.binding.rv, "Nail Studio Siam"));
        assertNull(text(list.binding.rv, "Glow Spa Asok"));

        tap(list.binding.llArea);
        settle(1);
        tap(row(list.cityPopup.getContentView(), "Bangkok"));
        settle(2);
        // The area row's label carries a shop count in brackets, while tvArea shows the bare name;
        // the nail studio is not in that area, so it drops out.
        tap(row(list.cityPopup.getContentView(), "Khlong Toei (2)"));
        settle(2);
        assertEquals("Khlong Toei", list.binding.tvArea.getText().toString());
        assertNull(text(list.binding.rv, "Nail Studio Siam"));
    }

    /** Near you (link xshop://NearYou), location refused: the shops the stand-in finds are drawn on the map, one marker each, and shown as cards that open the shop. */
    @Test
    public void nearYouDrawsTheShopsFoundOnTheMap() {
        NorbeZoNearYouActivity nearYou = open(link("xshop://NearYou"));
        MapDevice map = new MapDevice();
        nearYou.onMapReady(map.googleMap());
        // The screen asks for location once its map is ready; both requested permissions are
        // answered as denied, so the shops are found without a fix.
        ShadowActivity.PermissionsRequest ask = shadowOf(nearYou).getLastRequestedPermission();
        nearYou.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        settle(2);
        draw(nearYou);
        // There is one marker per shop found, three in all, and one of them is the Asok shop at
        // 13.7373, 100.5603.
        assertEquals(3, map.markers.size());
        assertTrue(map.markers.stream().anyMatch(m -> m.getPosition().latitude == 13.7373 && m.getPosition().longitude == 100.5603));
        // cb holds the shop cards; tapping Asok's row starts the shop detail screen, which is
        // checked by class name without being opened.
        tap(row(nearYou.cb, "Glow Spa Asok"));
        assertEquals(NorbeZoShopDetailActivity.class.getName(), next(nearYou).getComponent().getClassName());
    }

    /** Near you with location allowed: a fix that comes before the map is up leaves the screen open, and the next one finds the shops. */
    @Test
    public void nearYouTakesAFixThatComesBeforeTheMap() {
        // The permissions are granted before the screen opens, so it takes the location path
        // instead of the denied one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        NorbeZoNearYouActivity nearYou = open(link("xshop://NearYou"));
        Location here = new Location("fused");
        here.setLatitude(13.7563);
        here.setLongitude(100.5018);
        // the device's location service hands the screen its first fix (Robolectric has none), before the map is up
        nearYou.locationCallback.onLocationResult(LocationResult.create(List.of(here)));
        MapDevice map = new MapDevice();
        nearYou.onMapReady(map.googleMap());
        // The second fix comes after onMapReady, and the markers and cards are only checked after
        // it, so the early fix must have left the screen working.
        nearYou.locationCallback.onLocationResult(LocationResult.create(List.of(here)));
        settle(2);
        draw(nearYou);
        assertTrue(map.markers.stream().anyMatch(m -> m.getPosition().latitude == 13.7373 && m.getPosition().longitude == 100.5603));
        assertNotNull(text(nearYou.cb, "Glow Spa Asok"));
    }
}
