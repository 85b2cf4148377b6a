/*
 * Reports a request's outcome as a success or error code, each with a Bundle.
 */
package app.payment.service;

import android.os.Bundle;

public interface ResultCallback {
    void onSuccess(int success, Bundle data);
    void onFail(int errorCode, Bundle errorData);
}
