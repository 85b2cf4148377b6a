/*
 * Opens the editor for a tapped profile row, chosen by the item's type. The row position is read
 * from the holder at click time, so the item matches what the row shows now, and a row with no
 * adapter position is ignored. Username and password screens are started for a result with request
 * codes 3 and 4, while the other screens are plain starts. A username or birthday row that is
 * already set does nothing.
 */
package app.ui;

import app.config.ApiConfig;
import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.SelectBirthdayAcy;
import com.lannenix.lannenix.activity.AddressListActivity;
import com.lannenix.lannenix.activity.account.ChangeAccountForEnterNewAccountAcy;
import com.lannenix.lannenix.activity.account.ChangeAccountForEnterPasswordAcy;
import com.lannenix.lannenix.bean.MyProfileRvItem;
import com.lannenix.lannenix.newworld.activity.SetPasswordActivity;
import com.lannenix.lannenix.newworld.activity.SetUsernameActivity;
import com.lannenix.lannenix.newworld.dialog.ChoosePhotoDialogFragment;
import com.lannenix.lannenix.newworld.utils.Aspect;

public class ProfileItemClickListener implements View.OnClickListener {

    public final MyProfileAdapter owner;

    public final ViewHolder holder;

    public ProfileItemClickListener(MyProfileAdapter owner, ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // RecyclerView reports NO_POSITION (-1) for a holder no longer bound to an item, which the
        // check below skips.
        int position = holder.getAdapterPosition();
        if (position >= 0) {
            MyProfileAdapter outer = owner;
            MyProfileRvItem item = outer.activity.items.get(position);
            Intent intent;
            // A type outside 0 to 7 matches no case and the click does nothing.
            switch (item.getType()) {
                case 0:
                    //头像
                    ChoosePhotoDialogFragment.newInstance(1, new Aspect[]{new Aspect(1, 1)}, 300, 300).show(outer.activity.getSupportFragmentManager(), null);
                    break;
                case 1:
                    //username 已设置了就不再跳转了
                    if (item.getIsSetted() != 0) break;
                    ComponentActivity activity = outer.activity;
                    String beforeUsername = item.getValue();
                    // Request codes 3 here and 4 for type 7 let the activity tell the two returned
                    // results apart.
                    activity.startActivityForResult(new Intent(activity, SetUsernameActivity.class)
                            .putExtra("username", beforeUsername), 3);
                    break;
                case 2:
                case 3:
                    Bundle bundle = new Bundle();
                    // Types 2 and 3 share this path; the type itself is passed as AccountType so
                    // the next screen knows which account kind it handles.
                    bundle.putInt("AccountType", item.getType());
                    bundle.putString("Account", item.getValue());
                    // An unset account goes straight to entering a new one with IsPasswordSet
                    // false; a set account first goes to the password screen, without that flag.
                    if (item.getIsSetted() == 0) {
                        intent = new Intent(outer.activity, ChangeAccountForEnterNewAccountAcy.class);
                        bundle.putBoolean("IsPasswordSet", false);
                    } else {
                        intent = new Intent(outer.activity, ChangeAccountForEnterPasswordAcy.class);
                    }
                    intent.putExtra("Bundle", bundle);
                    outer.activity.startActivity(intent);
                    break;
                case 4:
                    intent = new Intent(outer.activity, AddressListActivity.class);
                    intent.putExtra("flag", 1);
                    outer.activity.startActivity(intent);
                    break;
                case 5:
                    //生日
                    if (item.getIsSetted() == 0) {
                        intent = new Intent(outer.activity, SelectBirthdayAcy.class);
                        // The Birthday extra is added only for a non-blank value, so the picker
                        // screen gets no extra for an empty one.
                        if (AppUtils.isNotBlank(item.getValue())) {
                            intent.putExtra("Birthday", item.getValue());
                        }
                        outer.activity.startActivity(intent);
                    }
                    break;
                case 6:
                    intent = new Intent(outer.activity, CommonWebViewAcy.class);
                    // The card page address is ApiConfig.prefix followed by a fixed path.
                    intent.putExtra("url", ApiConfig.prefix + "/m/account/my_card.php");
                    intent.putExtra("topTitle", AppUtils.getStringById(R.string.profile_credit));
                    outer.activity.startActivity(intent);
                    break;
                case 7:
                    ComponentActivity act = outer.activity;
                    // Started with no extras, under request code 4.
                    act.startActivityForResult(new Intent(act, SetPasswordActivity.class), 4);
                    break;
            }

        }
    }

}
