/*
 * Configures the native logging layer through one shared PMLog instance. The instance has no
 * fields: each method forwards to static KeyManager or KeyManagerJNI calls. The two nested enums
 * map to native integer flags. The EnumSet form of setMode ORs those flags into bit masks before
 * the native call, while the int form passes masks as given. Native calls whose status is checked
 * treat 1 as success and otherwise print the code and throw PMException; the attribute setters
 * check no result. A callback given to setCallback is stored in the static
 * KeyManagerEvent.logCallback field.
 */
package com.galvenia.smw.keymanager.sdk.engine;

import com.galvenia.smw.keymanager.CallbackInterface;
import com.galvenia.smw.keymanager.KeyManager;
import com.galvenia.smw.keymanager.KeyManagerEvent;
import com.galvenia.smw.keymanager.KeyManagerJNI;
import com.galvenia.smw.keymanager.PMLOG_ATTR_TYPE;
import com.galvenia.smw.keymanager.sdk.exception.PMException;

import java.util.EnumSet;
import java.util.Iterator;

public class PMLog {


    /**
     * Output targets as native bit flags. LOG_FULL is 0xFF, so it sets every bit and covers all
     * the lower flags.
     */
    public enum LOG_MODE {
        LOG_NONE(0x00),
        LOG_PRINT(0x01),/*< 控制台打印 */
        LOG_FILE(0x02),/*< 写入到文件 */
        LOG_LOG(0x04),
        LOG_FULL(0xFF);

        private final int swigValue;

        private LOG_MODE() {
            this.swigValue = SwigNext.next++;
        }

        private LOG_MODE(int swigValue) {
            this.swigValue = swigValue;
            // Records the next implicit value, so a constant declared without a value would follow
            // this one.
            SwigNext.next = swigValue + 1;
        }

        private LOG_MODE(LOG_MODE swigEnum) {
            this.swigValue = swigEnum.swigValue;
            SwigNext.next = this.swigValue + 1;
        }

        /**
         * Tries the constant at array position swigValue first, then falls back to a linear
         * search. Example: 2 hits LOG_FILE at position 2 directly. For 4, position 4 holds
         * LOG_FULL (0xFF), so the loop finds LOG_LOG. Values such as 3, or combined masks like
         * 0x03, match no constant and throw IllegalArgumentException.
         */
        public static LOG_MODE swigToEnum(int swigValue) {
            LOG_MODE[] swigValues = LOG_MODE.class.getEnumConstants();
            if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
                return swigValues[swigValue];
            } else {
                for (int index = 0; index < swigValues.length; ++index) {
                    LOG_MODE swigEnum = swigValues[index];
                    if (swigEnum.swigValue == swigValue) {
                        return swigEnum;
                    }
                }

                throw new IllegalArgumentException("No enum " + LOG_MODE.class + " with value " + swigValue);
            }
        }

        public final int swigValue() {
            return this.swigValue;
        }

        private static class SwigNext {
            private static int next = 0;

            private SwigNext() {
            }
        }
    }

    /**
     * Each level is a single bit except LOG_LEVEL_FULL. No constant's value equals its array
     * position, so swigToEnum always falls through to the linear search for this enum.
     */
    public enum LOG_LEVEL {
        LOG_LEVEL_FUNC(0x01),
        LOG_LEVEL_NET(0x02),
        LOG_LEVEL_ERR(0x04),
        LOG_LEVEL_DETAIL(0x08),
        LOG_LEVEL_AUDIT(0x80),
        LOG_LEVEL_FULL(0xFF);

        private final int swigValue;

        private LOG_LEVEL() {
            this.swigValue = PMLog.LOG_LEVEL.SwigNext.next++;
        }

        private LOG_LEVEL(int swigValue) {
            this.swigValue = swigValue;
            PMLog.LOG_LEVEL.SwigNext.next = swigValue + 1;
        }

        private LOG_LEVEL(PMLog.LOG_LEVEL swigEnum) {
            this.swigValue = swigEnum.swigValue;
            SwigNext.next = this.swigValue + 1;
        }

        public static PMLog.LOG_LEVEL swigToEnum(int swigValue) {
            PMLog.LOG_LEVEL[] swigValues = PMLog.LOG_LEVEL.class.getEnumConstants();
            if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
                return swigValues[swigValue];
            } else {
                for (int index = 0; index < swigValues.length; ++index) {
                    PMLog.LOG_LEVEL swigEnum = swigValues[index];
                    if (swigEnum.swigValue == swigValue) {
                        return swigEnum;
                    }
                }

                throw new IllegalArgumentException("No enum " + PMLog.LOG_LEVEL.class + " with value " + swigValue);
            }
        }

        public final int swigValue() {
            return this.swigValue;
        }

        private static class SwigNext {
            private static int next = 0;

            private SwigNext() {
            }
        }
    }


    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile PMLog pmLog = null;

    //将构造函数私有化
    private PMLog() {

    }

    //初始化单例对象
    public static PMLog getInstance() {
        // The outer check skips locking once the instance exists. The inner check under the class
        // lock stops two racing threads from each creating one.
        if (pmLog == null) {
            synchronized (PMLog.class) {
                if (pmLog == null) {
                    pmLog = new PMLog();
                }
            }
        }
        return pmLog;
    }

    /**
     * A non-null callback is stored in the static field before native callbacks are enabled. Null
     * only turns the native side off and leaves the stored field as it was.
     */
    public void setCallback(CallbackInterface logCallback) {

        if (logCallback != null) {
            KeyManagerEvent.logCallback = logCallback;
            KeyManagerJNI.PMLogSetCallback(true);
        } else {
            KeyManagerJNI.PMLogSetCallback(false);
        }
    }


    /**
     * mode and level are raw bit masks, e.g. LOG_PRINT|LOG_FILE is 0x03. Unlike the EnumSet form,
     * nothing here checks logName for file output.
     */
    public void setMode(int mode, int level, String logName) throws PMException {
        int ret = KeyManager.PMLogSetMode(mode, level, logName);
        if (ret != 1) {
            System.out.println("PMLogSetMode failed " + ret);
            throw new PMException(ret);
        }
    }

    /**
     * Builds the masks by OR. Example: modes {LOG_PRINT, LOG_FILE} give 0x03 and levels
     * {LOG_LEVEL_ERR, LOG_LEVEL_AUDIT} give 0x84. Empty sets give 0, and null sets throw
     * NullPointerException when iterated.
     */
    public void setMode(EnumSet<LOG_MODE> modes, EnumSet<LOG_LEVEL> levels, String logName) throws PMException {

        int mode = 0;
        int level = 0;
        Iterator<LOG_MODE> modeIterator = modes.iterator();
        while (modeIterator.hasNext()) {
            LOG_MODE lmode = modeIterator.next();
            mode = mode | lmode.swigValue();
            // Checked before the native call, so a LOG_FILE request with a null name throws
            // PMException(-36) and never reaches PMLogSetMode.
            if (lmode == LOG_MODE.LOG_FILE) {
                // 写入文件模式必须指定日志文件名
                if (logName == null) {
                    System.out.println("PMLogSetMode failed " + -36);
                    throw new PMException(-36);
                }
            }
        }

        Iterator<LOG_LEVEL> levelIterator = levels.iterator();
        while (levelIterator.hasNext()) {
            LOG_LEVEL llevel = levelIterator.next();
            level = level | llevel.swigValue();
        }

        int ret = KeyManager.PMLogSetMode(mode, level, logName);
        if (ret != 1) {
            System.out.println("PMLogSetMode failed " + ret);
            throw new PMException(ret);
        }
    }

    /**
     * 设置控制是否输出时间
     *
     * @param value, true 输出时间，false 不输出时间
     */
    public void setOutDateTime(Boolean value) {

        // value must be non-null, because unboxing a null Boolean throws NullPointerException.
        // true maps to 1 and false to 0. This setter and the three below it all pass 0 as the
        // third argument.
        long dwValue;
        if (value) {
            dwValue = 0x01;
        } else {
            dwValue = 0x00;
        }
        KeyManager.PMLogSetAttributeLong(PMLOG_ATTR_TYPE.PMLOG_OUT_DATETIME, dwValue, 0x00);
    }

    /**
     * 设置控制是否输出线程ID
     *
     * @param value，true 输出线程ID，false 不输出线程ID
     */
    public void setOutThreadId(Boolean value) {

        long dwValue;
        if (value) {
            dwValue = 0x01;
        } else {
            dwValue = 0x00;
        }
        KeyManager.PMLogSetAttributeLong(PMLOG_ATTR_TYPE.PMLOG_OUT_THREADID, dwValue, 0x00);
    }

    public void setOutTitle(Boolean value) {

        long dwValue;
        if (value) {
            dwValue = 0x01;
        } else {
            dwValue = 0x00;
        }
        KeyManager.PMLogSetAttributeLong(PMLOG_ATTR_TYPE.PMLOG_OUT_TITLE, dwValue, 0x00);
    }

    public void setOutType(Boolean value) {

        long dwValue;
        if (value) {
            dwValue = 0x01;
        } else {
            dwValue = 0x00;
        }
        KeyManager.PMLogSetAttributeLong(PMLOG_ATTR_TYPE.PMLOG_OUT_TYPE, dwValue, 0x00);
    }

    public void setTitleName(String strValue) {

        // strValue must be non-null. Its char count is passed as the length argument.
        KeyManager.PMLogSetAttributeString(PMLOG_ATTR_TYPE.PMLOG_TITLENAME, strValue, strValue.length());
    }


}
