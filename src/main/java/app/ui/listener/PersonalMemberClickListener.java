/*
 * Opens the member center page in the app's web view screen from the personal center. The URL
 * joins ApiConfig.urlPrefix, a page name chosen by AppUtils.isAlternateMemberPage and the user id.
 * It is sent with the member-center title, the cart hidden and zoom enabled.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.config.ApiConfig;
import app.display.AppUtils;

import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.fragment.PersonalCenterFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalMemberClickListener implements View.OnClickListener {
    public final PersonalCenterFragment personalFrag;

    public PersonalMemberClickListener(PersonalCenterFragment personalFrag) {
        this.personalFrag = personalFrag;
    }

    @Override
    public final void onClick(View view) {
        PersonalCenterFragment fragment = this.personalFrag;
        Intent intent = new Intent(fragment.activity, CommonWebViewAcy.class);
        StringBuilder builder = new StringBuilder();
        String urlPrefix = ApiConfig.urlPrefix;
        // A null urlPrefix throws at once, so the web view never starts with a partial address.
        if (urlPrefix == null) {
            // lateinit property not yet initialized
            Intrinsics.throwUninitializedPropertyAccessException("urlPrefix");
            throw null;
        }
        // Prefix P and user id 7 give P/member.php?user_id=7, or P/membert.php?user_id=7 when the
        // alternate page is on.
        String url = builder.append(urlPrefix).append("/").append(AppUtils.isAlternateMemberPage() ? "membert.php" : "member.php")
                .append("?user_id=").append(fragment.userInfo.getId()).toString();
        intent.putExtra("topTitle", AppUtils.getResString(R.string.member_center));
        intent.putExtra("url", url);
        intent.putExtra("IsShowCart", false);
        intent.putExtra("IsSupportZoom", true);
        fragment.startActivity(intent);
    }
}
