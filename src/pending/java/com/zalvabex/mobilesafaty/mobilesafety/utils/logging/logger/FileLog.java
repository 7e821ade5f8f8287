/*
 * Sets up file logging for the whole process once and forwards log calls that carry Android Log
 * priorities to the LogManager singleton. initLogManager must succeed first: until IS_INITED is
 * true, log returns without writing anything. Setup needs an existing log directory found by
 * getDir, and it registers one FileLogger with a DefaultFormatter.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.logging.logger;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.logger.config.LogManagerConfig;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.logger.config.OnFileFullListener;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.logger.format.DefaultFormatter;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.logger.log.FileLogger;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.logger.model.LogModule;

import java.io.File;

@SuppressWarnings("unused")
public class FileLog {

    /**
     * Set to true only after LogManager init returns; volatile makes the value written on one
     * thread visible to threads that log.
     */
    public static volatile boolean IS_INITED;
    public static volatile String FILE_PATH;

    public static void initLogManager(Context context) {

        if (IS_INITED) {
            return;
        }

        // With no usable directory the flag stays false, so a later call can try again.
        if (!isDir(context)) {
            IS_INITED = false;
            return;
        }

        FileLogger fileLogger = new FileLogger();
        // Only the single registered module passes the module filter, and the file-full listener
        // does nothing when a file reaches the set size.
        LogManagerConfig config = new LogManagerConfig.Builder(context)
                .minLevel(100).maxLevel(500)
                .enableModuleFilter(true)
                .addModule(new LogModule("ixrorex"))
                .writeLogs(true)
                .setFileLevel(10)
                .setFileSize(100000L)
                .addOnFileFullListener(new OnFileFullListener() {
                    @Override
                    public void onFileFull(File file) {
                    }
                })
                .formatter(new DefaultFormatter())
                .addLogger(fileLogger)
                .build();

        LogManager.getInstance().init(config);

        LogManager.getInstance().getFilePath();

        IS_INITED = true;
    }

    private static boolean isDir(Context context) {
        return getDir(context) != null;
    }

    /**
     * Tries the public external MobileSafety folder first and then the app-specific external one,
     * using each only if exists() and isDirectory() both hold; otherwise it yields null.
     */
    public static File getDir(Context context) {
        File dir = Environment.getExternalStoragePublicDirectory("MobileSafety");
        if (dir != null && dir.exists() && dir.isDirectory()) {
            return dir;
        } else {
            dir = context.getExternalFilesDir("MobileSafety");
            if (dir != null && dir.exists() && dir.isDirectory()) {
                return dir;
            }
        }
        return null;
    }

    /**
     * Any exception from log is swallowed so that a logging failure never reaches the caller.
     */
    public static void logEx(int priority, String tag, String msg) {
        try {
            log(priority, tag, msg);
        } catch (Exception ignored) {
        }
    }

    public static void log(int priority, String tag, String msg) {

        if (!IS_INITED) {
            return;
        }

        // ASSERT and ERROR both go to e; any other priority, such as Log.INFO, writes nothing.
        switch (priority) {
            case Log.DEBUG:
                LogManager.getInstance().d(tag, msg);
                break;
            case Log.VERBOSE:
                LogManager.getInstance().v(tag, msg);
                break;
            case Log.WARN:
                LogManager.getInstance().w(tag, msg);
                break;
            case Log.ASSERT:
                LogManager.getInstance().e(tag, msg);
                break;
            case Log.ERROR:
                LogManager.getInstance().e(tag, msg);
                break;
        }
    }


}
