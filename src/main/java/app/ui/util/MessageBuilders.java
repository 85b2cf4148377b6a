/*
 * Static helpers with no shared state, so any method can be called in any order. Most string
 * helpers append to a StringBuilder the caller passes in and leave it changed. They return the
 * builder's whole text rather than only the newly added part, so a reused builder keeps
 * accumulating. A few helpers start a fresh builder and hand it back for more appending, or store
 * a builder's text in a map and return a new empty one. The rest fill Bundles, Intents, maps and
 * adapter lists, register algorithm names on a security provider, log, or post an event.
 */
package app.ui.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lannenix.lannenix.bean.NorbeZoAfterPayItem;
import com.lannenix.lannenix.bean.NorbeZoOrderDetailItem;
import com.lannenix.lannenix.bean.NorbeZoOrderPay;
import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.bean.EventNew;
import com.lannenix.lannenix.bean.Image;
import com.lannenix.lannenix.bean.ImageTextContent;
import com.lannenix.lannenix.bean.ProductListItem;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.StartGlobalCountDownMessage;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.HomeModuleItem;
import com.lannenix.lannenix.bean.response.PayResultItem;
import com.lannenix.lannenix.bean.response.PayTypeEntity;
import com.lannenix.lannenix.rebuild.entity.AnalyticsProduct;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineApiResponseCode;

import java.io.IOException;
import java.io.PrintStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.norbezo.comment.model.TeamItem;

import kotlin.jvm.internal.Intrinsics;


import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.jcajce.provider.config.ConfigurableProvider;
import org.xmlpull.v1.XmlPullParser;

/**
 * Shared helpers for building strings, bundles, intents and list items.
 */
public class MessageBuilders {



    /**
     * Returns everything in the builder, not just the new part: a builder already holding "Age: "
     * with value 30 and suffix " yrs" yields "Age: 30 yrs".
     */
    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        builder.append(value).append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String prefix, String suffix) {
        builder.append(prefix).append(suffix);
        return builder.toString();
    }

    public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first).append(second).append(third);
        return builder.toString();
    }

    /**
     * A null exception message is appended as the text "null".
     */
    public static String appendSecurityError(GeneralSecurityException e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }

    /**
     * If key1 equals key2, the second putString replaces the first, leaving a one-entry bundle
     * holding value2.
     */
    public static Bundle createTwoEntryBundle(String key1, String value1, String key2, String value2) {
        Bundle args = new Bundle();
        args.putString(key1, value1);
        args.putString(key2, value2);
        return args;
    }

    public static StringBuilder newBuilder(String parameter) {
        StringBuilder baseUrl = new StringBuilder().append(parameter);
        return baseUrl;
    }

    public static void addPayResult(int id, int name, int amount, List payResults) {
        payResults.add(new PayResultItem(id, name, amount));
    }

    public static void addPayResultPair(int id, int name, List payResults) {
        payResults.add(new PayResultItem(id, name));
    }

    /**
     * The inflater takes its context from parent, but the view is inflated against container. With
     * attachToRoot true and a non-null container, LayoutInflater returns container itself rather
     * than the new view.
     */
    public static View inflateView(ViewGroup parent, int layoutId, ViewGroup container, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, container, attachToRoot);
    }

    /**
     * The color is resolved through the item view's context, and an id that does not exist throws
     * Resources.NotFoundException.
     */
    public static void setTextColorFromResource(View itemView, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for text it cannot parse, so the background is left unchanged in
     * that case.
     */
    public static void setBackgroundFromEvent(EventNew eventNew, ConstraintLayout constraintLayout) {
        constraintLayout.setBackgroundColor(Color.parseColor(eventNew.getBackground()));
    }

    public static Bundle createSingleEntryBundle(String key, String value) {
        Bundle eventParams = new Bundle();
        eventParams.putString(key, value);
        return eventParams;
    }

    /**
     * Only contentType mapped to activityLocation is written into the bundle. The two Kotlin null
     * checks throw when key1 or key2 is null, reporting value1 or value2 as the parameter name;
     * none of the four values is stored.
     */
    public static void putPairsAndKey(String key1, String value1, String key2, String value2, Bundle analyticsParams, String contentType, String activityLocation) {
        Intrinsics.checkNotNullParameter(key1, value1);
        Intrinsics.checkNotNullParameter(key2, value2);
        analyticsParams.putString(contentType, activityLocation);
    }

    /**
     * The OID is appended through StringBuilder.append(Object), so a null oid becomes the text
     * "null" before suffix.
     */
    public static String concatOid(ASN1ObjectIdentifier oid, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(oid);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendSequenceSize(ASN1Sequence asn1Sequence, StringBuilder buffer) {
        buffer.append(asn1Sequence.size());
        return buffer.toString();
    }

    public static String appendTagNumber(ASN1TaggedObject tagged, StringBuilder buffer) {
        buffer.append(tagged.getTagNo());
        return buffer.toString();
    }

    /**
     * getPositionDescription describes where the parser currently stands, so the result reflects
     * the moment of the call.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription()).append(suffix);
        return sb.toString();
    }

    public static StringBuilder newBuilderWithInt(String prefix, int value, String suffix) {
        StringBuilder errorMessage = new StringBuilder().append(prefix).append(value).append(suffix);
        return errorMessage;
    }

    public static StringBuilder newBuilderWithTwoInts(String prefix, int first, String middle, int second, String suffix) {
        StringBuilder errorMessage = new StringBuilder().append(prefix).append(first).append(middle).append(second).append(suffix);
        return errorMessage;
    }

    /**
     * Returns the builder rather than its text, so the caller can keep appending before calling
     * toString.
     */
    public static StringBuilder newBuilderPair(String first, String second) {
        StringBuilder errorMessage = new StringBuilder().append(first).append(second);
        return errorMessage;
    }

    public static StringBuilder newBuilderTriple(String first, String second, String third) {
        StringBuilder errorMessage = new StringBuilder().append(first).append(second).append(third);
        return errorMessage;
    }

    /**
     * The caller's builder keeps its old text plus launchCount and suffix, and that full text is
     * stored under key. The return is a new empty builder, so callers must assign it back to start
     * clean. For example, errorMessage = putBuilderAndReset(errorMessage, 3, " times", map,
     * "launch") stores the earlier text followed by "3 times" and continues with "".
     */
    public static StringBuilder putBuilderAndReset(StringBuilder errorMessage, int launchCount, String suffix, HashMap map, String key) {
        errorMessage.append(launchCount).append(suffix);
        map.put(key, errorMessage.toString());
        errorMessage = new StringBuilder();
        return errorMessage;
    }

    /**
     * value is stored as given, and the returned builder is always new and empty.
     */
    public static StringBuilder putAndResetBuilder(Map map, String key, String value) {
        StringBuilder errorMessage;
        map.put(key, value);
        errorMessage = new StringBuilder();
        return errorMessage;
    }

    public static void setWheelAdapter(int minHour, int maxHour, WheelView wvHours) {
        wvHours.setAdapter(new NumericWheelAdapter(minHour, maxHour));
    }

    /**
     * Integer.toHexString adds no zero padding and treats negatives as unsigned, so 10 appends
     * "a", 255 appends "ff" and -1 appends "ffffffff".
     */
    public static String appendHex(int b, StringBuilder out) {
        out.append(Integer.toHexString(b));
        return out.toString();
    }

    /**
     * Nothing is returned, and the char is appended as a character, not as its numeric code.
     */
    public static void appendWithChar(StringBuilder out, String prefix, char ch, String suffix) {
        out.append(prefix).append(ch).append(suffix);
    }

    /**
     * The leading space comes first, then each part through string concatenation, so a missing
     * adapter or layout manager shows as "null" instead of throwing.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder ex) {
        ex.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return ex.toString();
    }

    /**
     * The whole builder, including any earlier text, is printed as one line, and the builder keeps
     * the appended message afterwards.
     */
    public static void printBuilder(StringBuilder sb, String message, PrintStream out) {
        sb.append(message);
        out.println(sb.toString());
    }

    public static String appendTeamId(TeamEntity team, StringBuilder requestBuilder, String suffix) {
        requestBuilder.append(team.getId()).append(suffix);
        return requestBuilder.toString();
    }

    /**
     * inputMax acts as a multiplier: clamped 5, inputMin 2, inputMax 3 and outputMin 1 give (5 -
     * 2) * 3 + 1 = 10.
     */
    public static float mapRange(float clamped, float inputMin, float inputMax, float outputMin) {
        return (clamped - inputMin) * inputMax + outputMin;
    }

    public static void addProductItem(int viewType, TeamEntity team, List products) {
        products.add(new ProductListItem(viewType, team));
    }

    /**
     * The last argument becomes the log tag, and tag plus value becomes the logged text, so
     * logDebug("count=", 3, "Home") logs "count=3" under tag "Home".
     */
    public static void logDebug(String tag, int value, String message) {
        Log.d(message, tag + value);
    }

    public static void appendFourStrings(StringBuilder sb, String prefix, String middle1, String middle2, String suffix) {
        sb.append(prefix).append(middle1).append(middle2).append(suffix);
    }

    public static String appendUserId(UserInfoEntity userInfo, StringBuilder builder, String suffix) {
        builder.append(userInfo.getId()).append(suffix );
        return builder.toString();
    }

    /**
     * id and name are written under the given keys, while the price is returned for the caller to
     * use.
     */
    public static float putProductFields(AnalyticsProduct product, Bundle params, String idId, String name) {
        params.putString(idId,product.getId());
        params.putString(name,product.getName());
        return product.getPrice();
    }

    public static void logWarningBuilder(StringBuilder message, String first, String second, String third, String tag) {
        message.append(first).append(second).append(third);
        Log.w(tag, message.toString());
    }

    public static String appendModuleType(HomeModuleData moduleData, StringBuilder message, String suffix) {
        message.append(moduleData.getOrigin_module_type()).append(suffix);
        return message.toString();
    }

    /**
     * Walks from the item to its module data to the score navigation list; an index outside that
     * list throws IndexOutOfBoundsException.
     */
    public static Object getScoreNavItem(HomeModuleItem item, int index) {
        return item.getHomeModuleData().getScore_nav().get(index);
    }

    public static void logVerboseBuilder(StringBuilder builder, float distance, String tag) {
        builder.append(distance);
        Log.v(tag, builder.toString());
    }

    /**
     * Counts from the end, with 1 meaning the last element: for a list of 4, indexFromEnd 1 reads
     * index 3. A value of 0 or one above the size throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(List list, int indexFromEnd) {
        return list.get(list.size() - indexFromEnd);
    }

    public static String concatIntString(int number, String unit) {
        return number + unit;
    }

    /**
     * Unlike putBuilderAndReset, the builder is not replaced, so the stored string includes any
     * earlier text and later appends keep adding to it.
     */
    public static void putBuilderEntry(StringBuilder builder, int value, String unit, Map params, String key) {
        builder.append(value).append(unit);
        params.put(key, builder.toString());
    }

    public static void addAfterPayItem(int type, NorbeZoOrderPay order, PayTypeEntity payTypeEntity, List items) {
        items.add(new NorbeZoAfterPayItem(type, order, payTypeEntity));
    }

    /**
     * The URL is joined from the two parts and the image path in order, with no separators added,
     * then parsed into a Uri for the request. The builder keeps the URL afterwards, so passing it
     * again puts this URL in front of the next one.
     */
    public static ImageRequest buildImageRequest(StringBuilder builder, String urlPart1, String urlPart2, Image image) {
        builder.append(urlPart1).append(urlPart2).append(image.getImg());
        return ImageRequestBuilder.newBuilderWithSource(Uri.parse(builder.toString())).build();
    }


    public static void addOrderDetailItem(int width, NorbeZoTeam team, ImageTextContent content, ArrayList dataList) {
        dataList.add(new NorbeZoOrderDetailItem(width, team, content));
    }

    public static void addTeamItem(int width, NorbeZoTeam teamData, ImageTextContent content, ArrayList dataList) {
        dataList.add(new TeamItem(width, teamData, content));
    }

    /**
     * Creates an explicit intent for clazz with one string extra; putExtra returns the same
     * intent, which is what is returned.
     */
    public static Intent createIntentWithExtra(Context context, Class clazz, String extraKey, String extraValue) {
        Intent it = new Intent(context, clazz).putExtra(extraKey, extraValue);
        return it;
    }

    /**
     * Java string concatenation renders a null text as "null" rather than throwing.
     */
    public static String concatStringInt(String text, int number) {
        return text + number;
    }

    public static String concatStringIntString(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }

    public static String concatStringLong(String text, long number) {
        return text + number;
    }

    public static String concatUri(String text, Uri uri) {
        return text + uri;
    }

    public static String concatFragment(String text, Fragment fragment, String suffix) {
        return text + fragment + suffix;
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * obj.toString() is called directly, so a null obj throws NullPointerException, unlike the
     * concat helpers, which print "null".
     */
    public static String appendObjectAndStrings(Object obj, StringBuilder builder, String middle, String suffix) {
        builder.append(obj.toString()).append(middle).append(suffix);
        return builder.toString();
    }

    public static String appendExceptionString(Exception ex, StringBuilder builder) {
        builder.append(ex.toString());
        return builder.toString();
    }

    /**
     * The JSON exception becomes the error detail, and the response is flagged as an error
     * carrying errorCode, so callers receive a failure result instead of a thrown exception.
     */
    public static LineApiResponse createLineErrorResult(JSONException ex, LineApiResponseCode errorCode) {
        return LineApiResponse.createAsError(errorCode, new LineApiError(ex));
    }

    public static String appendIoError(IOException e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }

    /**
     * The map update happens before the lookup. getColumnIndex returns -1 when the cursor has no
     * column of that name, and that value is boxed into the returned Integer.
     */
    public static Integer putAndGetColumnIndex(HashMap map, String key, Integer position, Cursor cursor, String columnName) {
        map.put(key, position);
        return cursor.getColumnIndex(columnName);
    }

    public static String appendSimpleName(Class c, StringBuilder builder, String suffix) {
        builder.append(c.getSimpleName()).append(suffix);
        return builder.toString();
    }

    /**
     * Only the position is set; every other marker option keeps its default.
     */
    public static MarkerOptions createMarkerOptions(LatLng latLng) {
        MarkerOptions marker = new MarkerOptions();
        marker.position(latLng);
        return marker;
    }

    /**
     * A new event object is posted on each call and reaches whichever subscribers are registered
     * for that event type on the given bus at that moment.
     */
    public static void postCountDownMessage(EventBus instance) {
        instance.post(new StartGlobalCountDownMessage());
    }

    public static String buildAlgorithmOid(String prefix, String name, ConfigurableProvider provider, String algorithm, String separator, ASN1ObjectIdentifier oid) {
        // The separator and the dotted text of the OID are appended after whatever
        // addAlgorithmAndReset returns.
        return addAlgorithmAndReset(new StringBuilder(), prefix, name, provider, algorithm).append(separator).append(oid).toString();
    }

    /**
     * sb receives prefix and name and keeps them, but the returned builder is always new and
     * empty, so buildAlgorithmOid's result holds only the separator and the OID.
     */
    public static StringBuilder addAlgorithmAndReset(StringBuilder sb, String prefix, String name, ConfigurableProvider provider, String algorithm) {
        addAlgorithmName(sb, prefix, name, provider, algorithm);
        return new StringBuilder();
    }

    /**
     * Whatever sb already holds stays in front of prefix and name, and that full text is
     * registered on the provider under the key middle.
     */
    public static void addAlgorithmName(StringBuilder sb, String prefix, String name, ConfigurableProvider provider, String middle) {
        sb.append(prefix).append(name);
        provider.addAlgorithm(middle, sb.toString());
    }


    /**
     * Works like appendModuleType but reaches the data through the item, so an item whose module
     * data is null throws NullPointerException.
     */
    public static String appendItemModuleType(HomeModuleItem item, StringBuilder builder, String suffix) {
        builder.append(item.getHomeModuleData().getOrigin_module_type()).append(suffix);
        return builder.toString();
    }

    /**
     * The double is appended in Double.toString form, so 2.0 appends "2.0" and 1e7 appends
     * "1.0E7".
     */
    public static String appendDouble(StringBuilder builder, double value, String suffix) {
        builder.append(value).append(suffix);
        return builder.toString();
    }
}
