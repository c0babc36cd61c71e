/*
 * Sends messages either to Android's Log or to a per-day file under Util.homeDir(). logToFile
 * chooses the destination only for d, i and w, while debug, info, error and log always write to
 * the file. log filters by logLevel, shortens long messages and adds a timestamp, level tag, pid
 * and thread name. getOutputStream keeps one shared writer in static state, reopens it when the
 * day of month changes, and prunes old files then.
 */
package com.galvenia.smw.algorithm.utils;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Logger {

    /**
     * Lower numbers are more severe, and log writes when logLevel >= level. WARN is 2, above INFO,
     * so at the default INFO level warnings are dropped while errors and info are written.
     */
    public static final int ERROR = 0;
    public static final int INFO = 1;
    public static final int WARN = 2;
    public static final int DEBUG = 3;


    /**
     * Files are named log_ plus the yyyy-MM-dd date plus ".log".
     */
    private static final String logPath = Util.homeDir() + "log_";

    private static int logLevel = INFO;

    /**
     * A 600-character message becomes its first 512 characters plus "...", 515 in total.
     */
    private static final int MAX = 512;

    /**
     * Holds a day of month from 1 to 31; 0 means no date has been recorded yet.
     */
    private static long logDate = 0L;

    private static Date logCurrentDate = null;

    private static BufferedWriter writer = null;

    private static String pid = null;

    public static boolean logToFile = false;

    public static void d(String tag, String msg) {
        if(logToFile) log(DEBUG, tag + " " + msg);
        else Log.d(tag, msg);
    }

    public static void debug(String msg) {
        log(DEBUG, msg);
    }

    public static void error(String msg) {
        log(ERROR, msg);
    }

    /**
     * Compares with inequality, so a change from day 31 to day 1 also counts as a new day.
     */
    private static synchronized BufferedWriter getOutputStream() {

        if (logDate == 0L) {
            synchronized (Logger.class) {
                logDate = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                logCurrentDate = Calendar.getInstance().getTime();
            }
        } else {
            long logTempDate = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            if (logTempDate != logDate) {

                logDate = logTempDate;
                logCurrentDate = Calendar.getInstance().getTime();

                // Clearing the writer forces the block below to open the new day's file.
                writer = null;
            }
        }

        if (writer == null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String date = sdf.format(logCurrentDate);

            // Pruning runs only when a file is about to be opened, at first use or after a day
            // change.
            removeOldLog();

            String fileStr = logPath + date + ".log";

            try {
                // Append mode lets a restart on the same day continue the existing file. On
                // failure the writer stays null and writeToFile skips writing.
                writer = new BufferedWriter(new FileWriter(fileStr, true));

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return writer;
    }

    public static void i(String tag, String msg) {
        if(logToFile) log(INFO, tag + " " + msg);
        else Log.i(tag, msg);
    }

    public static void info(String msg) {
        log(INFO, msg);
    }

    public static void log(int level, String msg) {
        String code = null;
        switch (level) {
            case ERROR:
                code = " [ERROR] ";
                break;
            case WARN:
                code = " [ WARN] ";
                break;
            case INFO:
                code = " [ INFO] ";
                break;
            case DEBUG:
                code = " [DEBUG] ";
                break;
            default:
                code = " [ INFO] ";
        }

        if (logLevel >= level) {

            if (msg.length() > MAX) {
                msg = msg.substring(0, MAX) + "...";
            }

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//这个是你要转成后的时间的格式
            String threadName = "";

            try {
                String name = Thread.currentThread().getName();
                threadName = " [ " + pid + " : " + name + " ] ";
            } catch (Exception ex) {
                ex.printStackTrace();
                threadName = "[:] ";
            }
            // The line becomes timestamp, level tag, " [ pid : thread ] ", then the shortened
            // message.
            msg = format.format(new Date())//这里写你格式化后的时间
                    + code
                    + threadName
                    + msg;

            writeToFile(msg, getOutputStream());
        }
    }

    /**
     * The first pass compares DAY_OF_YEAR, so it only works within one year. The second pass
     * deletes the file dated exactly three days back using date arithmetic, which works across
     * years.
     */
    private static void removeOldLog() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dirPath = Util.homeDir();
        File dir = new File(dirPath);
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTime(logCurrentDate);
        for(File f : dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.getName().contains("log_");
            }
        })) {
            String logName = f.getName();
            // For log_yyyy-MM-dd.log this takes the yyyy-MM-dd part between index 4 and the last
            // ".log".
            String logDateStr = logName.substring(4, logName.lastIndexOf(".log"));
            try {
                Date logFileDate = format.parse(logDateStr);
                Calendar fileCal = Calendar.getInstance();
                fileCal.setTime(logFileDate);
                // On day 10, a file from day 7 is deleted. On day 2, a file from day 364 of the
                // year before gives -362 and is kept.
                if(currentCal.get(Calendar.DAY_OF_YEAR) - fileCal.get(Calendar.DAY_OF_YEAR) >= 3) {
                    f.delete();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(logCurrentDate);
        cal.add(Calendar.DAY_OF_MONTH, -3);
        Date oldDate = cal.getTime();
        String oldFileStr = logPath + format.format(oldDate) + ".log";

        File fileOldFile = new File(oldFileStr);
        if (fileOldFile.exists()) {
            fileOldFile.delete();
        }
    }

    /**
     * No range check: DEBUG writes every level, and ERROR writes only errors.
     */
    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void w(String tag, String msg) {
        if(logToFile) log(WARN, tag + " " + msg);
        else Log.w(tag, msg);
    }

    /**
     * The argument is only checked for null; the writing itself goes through the shared field,
     * which getOutputStream has just returned.
     */
    private static synchronized void writeToFile(String content, BufferedWriter writer) {
        try {
            if (writer != null) {
                Logger.writer.write(content);
                Logger.writer.newLine();
                Logger.writer.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
