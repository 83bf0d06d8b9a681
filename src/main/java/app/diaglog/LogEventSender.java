/*
 * Turns one log event map into a content row, passes it to LogSender, and also queues a
 * LogInsertTask on the inherited task executor to insert the same row through a content provider.
 */
package app.diaglog;

import android.content.ContentValues;
import android.content.Context;

import java.util.Map;

import app.logconfig.LogSession;
import app.logwriter.BaseLogWriter;
import app.logutil.LogSender;

public class LogEventSender extends BaseLogWriter {

    public LogEventSender(Context context, LogSession logSession) {
        super(context, logSession);
    }

    @Override
    public int sendLog(Map<String, String> logEvent) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("tcType", Integer.valueOf(logSession.isTc() ? 1 : 0));
        contentValues.put("tid", logSession.getTrackingId());
        contentValues.put("logType", getLogType(logEvent).getValue());
        // The "ts" entry must parse as a long, or Long.valueOf throws before anything is sent.
        contentValues.put("timeStamp", Long.valueOf(logEvent.get("ts")));
        contentValues.put("body", toBody(prepareBody(logEvent)));
        LogSender.send(context, contentValues, logSession);
        taskExecutor.execute(new LogInsertTask(context, contentValues));
        // Returns 0 whatever the send or insert outcome.
        return 0;
    }
}
