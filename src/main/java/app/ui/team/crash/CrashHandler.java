/*
 * Logs the stack trace of an uncaught exception, including each cause, through
 * AppUtils.logJsonError, waits two seconds, then passes the exception to defaultHandler when one
 * is set or ends the process otherwise.
 */
package app.ui.team.crash;

import android.os.Process;

import java.io.PrintWriter;
import java.io.StringWriter;

import app.display.AppUtils;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandlerUtil";
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * One shared instance created eagerly; defaultHandler stays null until assigned from outside
     * this class.
     */
    public static CrashHandler instance = new CrashHandler();

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (e != null) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            Throwable tmpThrowable = e.getCause();
            while (tmpThrowable != null) {
                tmpThrowable.printStackTrace(printWriter);
                tmpThrowable = tmpThrowable.getCause();
            }
            printWriter.close();

            AppUtils.logJsonError(TAG, "handleException", stringWriter.toString());
        } else {
            AppUtils.logJsonError(TAG, "handleException", "Go to Fabric check exception!");
        }

        try {
            // Sleeping blocks the crashing thread, so termination comes at least two seconds after
            // the log call.
            Thread.sleep(2000);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }

        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        } else {
            System.exit(0);
            Process.killProcess(Process.myPid());
        }
    }
}
