/*
 * Redeems a cash card code that the user types in. A text field with a clear icon takes the code;
 * submit percent-encodes it into the query of "cash_card.php" and posts the user secret map as
 * form data. While a request is in flight a loading dialog is shown and the submit view is not
 * clickable; both callbacks undo that. On a "success" result the cached user info gets the
 * returned balance and a message dialog appears; any other parsed result shows its message as a
 * toast.
 */
package com.lannenix.lannenix.activity;

import a.i.a.callbacks.CashCardCloseListener;
import app.cart.dialog.LoadingDialog;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.activity.base.BaseActivity;
import app.ui.toast.ToastUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;
import okhttp3.Call;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CashCard;
import com.lannenix.lannenix.bean.UserInfoEntity;

import java.util.ArrayList;

public class CashCardActivity extends BaseActivity {

    public EditText cashCardEditText;
    public ImageView clearImageView;
    /**
     * Created anew on each accepted submit and dismissed in whichever callback runs.
     */
    public LoadingDialog progressDialog;

    /*
     *
     *   METHOD onCreate INIT ACTIVITY
     *
     * */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cash_card);

        // The back control just finishes the activity, leaving any request already sent to
        // complete.
        findViewById(R.id.id_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Find Components
        cashCardEditText = findViewById(R.id.id_cash_card_et);
        clearImageView = findViewById(R.id.id_cash_card_clear_iv);

        // TextWatcher
        cashCardEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only when the field holds text; deleting the last character
                // hides it again.
                if(s.toString().equals("")){
                    clearImageView.setVisibility(View.GONE);
                }
                else
                    {
                    clearImageView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Clear EditText Text
        clearImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged, which hides the clear icon, so no extra
                // visibility call is needed here.
                cashCardEditText.setText("");
            }
        });

        // Submit Button
        final TextView submitView = findViewById(R.id.id_cash_card_submit_tv);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Get Cash Card Code
                final String code = cashCardEditText.getText().toString();

                // Check if empty
                if (code.equals("")){
                    // The check is for an exactly empty string; a code of spaces is not trimmed
                    // and goes on to the request.
                    ToastUtils.INSTANCE.showToast(CashCardActivity.this, R.string.enter_cash_card_code);
                }
                else{

                    // Progress Dialog
                    progressDialog =
                            LoadingDialog.createAndShowDialog(CashCardActivity.this,"",false,null);
                   // Blocks a second submission while this request is pending; both the error and
                   // response callbacks make it clickable again.
                   submitView.setClickable(false);

                    // For files
                    ArrayList<PostFormBuilder.FileInput> files = new ArrayList<>();

                    // Create Request
                    PostFormRequest request = new PostFormRequest(
                            DeepLinkUtils.buildCashCardUrl("cash_card.php?secret=" + Uri.encode(code)),
                            CashCardActivity.this,
                            DeepLinkUtils.buildUserSecretMap(CashCardActivity.this),
                            null,
                            files,
                            0
                    );
                    // Execute Request
                    new RequestCall(request).execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // The button and dialog are restored before the toast, so the user can
                            // retry straight away after a network failure.
                            submitView.setClickable(true);
                            progressDialog.dismiss();
                            ToastUtils.INSTANCE.showToast(CashCardActivity.this, R.string.toast_internet_error);
                        }

                        @Override
                        public void onResponse(String response, int i) {

                            // Restored first so that every response path, including an unparseable
                            // one, leaves the screen usable.
                            submitView.setClickable(true);
                            progressDialog.dismiss();

                            // The helper parses the response into a CashCard; when it returns null
                            // this callback does nothing further.
                            CashCard cashCard = DeepLinkUtils.handleLoginResponse(CashCardActivity.this, response, CashCard.class, null);

                            if (cashCard!=null){

                                // Check if successful
                                if ("success".equals(cashCard.getResult())){

                                    // The balance is changed only in the cached user info; when no
                                    // cached info loads, the file is left alone and only the
                                    // dialog is shown.
                                    UserInfoEntity infoEntity = DeepLinkUtils.loadUserInfoFrom(CashCardActivity.this);

                                    // Check if entity is not null
                                    if (infoEntity!=null){
                                        infoEntity.setMoney(cashCard.getMoney()); // Set New Balance
                                        // Rewriting "user_info.ca" with the updated entity means
                                        // later reads of that file see the new balance.
                                        AppUtils.writeObjectToFile(CashCardActivity.this,"user_info.ca",infoEntity); // Override File
                                    }

                                    // Slap Dialog
                                    AppUtils.showMessageDialog(CashCardActivity.this,cashCard.getMsg(), false, new CashCardCloseListener(CashCardActivity.this));
                                }

                                else{
                                    // A non-success result shows the server's own message instead
                                    // of a fixed string.
                                    ToastUtils.INSTANCE.showToast(CashCardActivity.this,cashCard.getMsg());
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /*
     *
     *  RESUME METHOD WHEN USER RETURNS TO ACTIVITY
     *
     * */

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only on first creation.
        AppUtils.logScreenView(this, this,"Cash Card");
    }
}
