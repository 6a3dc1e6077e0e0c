/*
 * Saves the stack trace of an uncaught exception through the inherited ObjectFile storage and, on
 * a later construction, offers any saved trace as an email through a chooser. The constructor
 * first captures the current default handler, then checks for a stored trace, then installs this
 * object as the default handler unless another FlipBugReport already is. On a crash,
 * uncaughtException writes the trace and hands the exception on to the captured handler.
 */
package by.soldeto.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import by.soldeto.lib.helper.data.ObjectFile;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Class used for catch exceptions and make bug report
 */
public class FlipBugReport extends ObjectFile<String> implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defUncaughtExceptionHandler;

    public FlipBugReport(Activity activity, String chooserTitle, String toEmail, String subject) throws IOException {
        super(activity, FlipBugReport.class.getSimpleName());

        // Captured before anything is replaced, so a crash still reaches the previous handler
        // after the trace is saved.
        defUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        FlipBugReport.this.checkStacktraceAndSendIfNeed(chooserTitle, toEmail, subject);

        // Keeps handlers from stacking when this is constructed again, for example on each
        // activity start; the earlier instance stays installed.
        if(!(Thread.getDefaultUncaughtExceptionHandler() instanceof FlipBugReport)){
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    private static void sendByEmail(Context context, String chooserTitle, String toEmail, String subject, String text){
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");

        emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{toEmail});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, text);

        context.startActivity(Intent.createChooser(emailIntent, chooserTitle));
    }

    public static FlipBugReport init(Activity activity, String chooserTitle, String toEmail, String subject) throws IOException {
        return new FlipBugReport(activity, chooserTitle, toEmail, subject);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        StringWriter result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        exception.printStackTrace(printWriter);
        String stacktrace = result.toString();
        printWriter.close();
        try {
            FlipBugReport.this.write(stacktrace);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The exception is passed on so the previous handler's usual behaviour still follows the
        // save.
        defUncaughtExceptionHandler.uncaughtException(thread, exception);
    }

    private void checkStacktraceAndSendIfNeed(String chooserTitle, String toEmail, String subject) throws IOException {
        String data;
        if (!((data = this.read()) == null) && (data.length() > 0)) {
            // Cleared before sending so the same trace is not offered again on the next start.
            this.write("");
            sendByEmail(this.getContext(), chooserTitle, toEmail, subject, data);
        }
    }

}
