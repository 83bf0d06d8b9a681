/*
 * Inserts one ContentValues row into a fixed content provider URI when run() is called. It keeps
 * the returned URI so that logResult() can read a numeric code from its last path segment and log
 * it.
 */
package app.diaglog;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import app.logtask.LogTask;
import app.logutil.DebugLog;

public class LogInsertTask implements LogTask {
    public Context context;
    public ContentValues values;
    public Uri uri = Uri.parse("content://com.sec.android.log.diagmonagent.sa/log");
    public Uri resultUri = null;

    public LogInsertTask(Context context, ContentValues values) {
        this.context = context;
        this.values = values;
    }

    @Override
    public int logResult() {
        try {
            if (resultUri != null) {
                // The last segment of the provider's returned URI is read as the error code. A
                // non-numeric segment throws and is caught below.
                int errorCode = Integer.parseInt(resultUri.getLastPathSegment());
                DebugLog.log("SendLog Result = " + errorCode);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void run() {
        try {
            resultUri = context.getContentResolver().insert(uri, values);
            DebugLog.log("SendLogTask returnUri = " + resultUri.toString());
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
