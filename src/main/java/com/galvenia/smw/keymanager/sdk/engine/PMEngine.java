/*
 * Owns the native SDK engine handle and the library-wide setup around it. Construction creates the
 * handle, copies ErrorMsg.xml from the app assets into the files directory, and registers that
 * path as the native error-message file. After those steps it calls PMInit. getInstance lazily
 * builds one shared engine. The attribute methods pass the handle to KeyManager and turn any
 * status other than 1 into a PMException. getErrorMsg and getVersionInfo decode native byte
 * buffers into trimmed strings.
 */
package com.galvenia.smw.keymanager.sdk.engine;

import com.galvenia.smw.keymanager.KeyManager;
import com.galvenia.smw.keymanager.PMENGINE_ATTR_TYPE;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.utils.ResourceUtils;

import java.io.UnsupportedEncodingException;

/**
 * [引擎类]<br/>
 */

public class PMEngine {
    /**SDK引擎对象句柄**/
    private long EngineObjectHandle = 0;
    /**
     * The shared engine built by getInstance. The constructor is still public, so other engines
     * can be created directly.
     */
    static private PMEngine pmEngine = null;


    /**SDK引擎创建对象**/
    public PMEngine() throws PMException {
        // engineCreate creates the handle and registers the error file, then PMInit runs; an
        // exception from engineCreate means init is never reached.
        engineCreate();
        init();
    }

    private void engineCreate() throws PMException {
        long[] handle = new long[1];
        int ret;
        ret = KeyManager.PMEngineCreate(handle, 0);
        if (ret!= 1) {
            System.out.println("pmEngineCreate failed " + ret);
            throw new PMException(ret);
        }
        this.EngineObjectHandle = handle[0];

        // Requires PMContentProvider.onCreate to have run first. Before that, getAppContext
        // returns null and this call throws NullPointerException.
        String errorfile = PMContentProvider.getAppContext().getFilesDir()
                + "/ErrorMsg.xml";
        ResourceUtils.copyFilesFromAssets(PMContentProvider.getAppContext(),
                "ErrorMsg.xml", errorfile);
        // A static, library-wide setting, so the path applies to every engine, not just this
        // handle.
        setErrorMsgFile(errorfile);
    }

    public static String getErrorMsg(int errcode, int language) {
        byte[] result = new byte[1024];
        // This value is returned only if UTF-8 decoding throws; a native failure returns early
        // with the code appended.
        String retString = "未知错误码：";
        System.out.println("发生的错误码：" + errcode);
        int ret = KeyManager.PMGetErrorMsg(errcode, language, result);
        if (ret != 1) {
            System.out.println("获取错误失败，返回值为：" + ret);
            // For example, error code -49 yields "未知错误码：-49".
            return "未知错误码：" + errcode;
        }
        try {
            retString = new String(result,"utf-8").trim();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return retString;
    }

    public static PMEngine getInstance() throws PMException {
        // The outer check skips locking once the engine exists. The inner check stops a thread
        // that waited on the lock from building a second engine. If the constructor throws,
        // pmEngine stays null and the next call tries again.
        if (pmEngine == null) {
            synchronized(PMEngine.class){
                if (pmEngine == null) {
                    pmEngine= new PMEngine();
                }
            }
        }
        return pmEngine;
    }

    /**
     * [设置错误码配置文件]<br/>
     * @param configfilepath   配置文件名
     * @throws PMException
     */
    public static void setErrorMsgFile(String configfilepath) throws PMException {
        int ret;
        ret = KeyManager.PMSetErrorMsgFile(configfilepath);
        if (ret != 1) {
            System.out.println("pmSetErrorMsgFile failed " + ret);
            throw new PMException(ret);
        }
    }

    public void destroy() {
        // The native destroy runs even for a zero handle; zeroing afterwards makes finalize skip a
        // second release.
        KeyManager.PMEngineDestroy(EngineObjectHandle);
        EngineObjectHandle = 0;
    }

    @Override
    protected void finalize() throws Throwable {
        // Releases the handle only when destroy was not called first.
        if (EngineObjectHandle != 0) {
            KeyManager.PMEngineDestroy(EngineObjectHandle);
            EngineObjectHandle = 0;
        }
        super.finalize();
    }

    /**
     * [获取引擎对象]<br/>
     * @return 引擎对象
     */
    public long getEngineObject() {
        return EngineObjectHandle;
    }

    /**
     * [获取上下文对象]<br/>
     * @return 上下文对象
     * @throws PMException
     */
    public long getLibContext() throws PMException {
        long[] result = new long[1];
        // The length out-parameter is passed as null, and only result[0], the library context
        // value, is read back.
        int ret = KeyManager.PMEngineGetAttributeLong(EngineObjectHandle, PMENGINE_ATTR_TYPE.PMENGINE_ATTR_LIBCONTEX, result, null);

        if (ret != 1) {
            System.out.println("pmSetErrorMsgFile failed " + ret);
            throw new PMException(ret);
        }
        return result[0];
    }

    /**
     * [获取库中的对象数量]<br/>
     * @return long对象
     */
    public long getObjectCount() {
        // The native count is returned directly, with no status check.
        return KeyManager.PMGetObjectCount();
    }

    /**
     * [获取库版本号]<br/>
     * @return 版本号String
     * @throws PMException
     */
    public String getVersionInfo() throws PMException {
        byte[] result = new byte[1024];
        int ret = KeyManager.PMGetVersionInfo(result);
        if (ret != 1) {
            System.out.println("PMGetVersionInfo failed " + ret);
            throw new PMException(ret);
        }
        // Decoded with the platform default charset; trim strips the zero padding left in the
        // 1024-byte buffer.
        return new String(result).trim();
    }

    public void init() {
        KeyManager.PMInit();
    }

    public void setAttributeLong(PMENGINE_ATTR_TYPE AttributeType, long ValueLong, long ValueLen) throws PMException {
        // ValueLen is passed exactly as the caller gives it.
        int ret = KeyManager.PMEngineSetAttributeLong(EngineObjectHandle, AttributeType, ValueLong, ValueLen);
        if (ret != 1) {
            System.out.println("pmEngineSetAttributeLong failed " + ret);
            throw new PMException(ret);
        }
    }

    public void setAttributeString(PMENGINE_ATTR_TYPE AttributeType, String ValueStr, long ValueLen) throws PMException {
        int ret = KeyManager.PMEngineSetAttributeString(EngineObjectHandle, AttributeType, ValueStr, ValueLen);
        if (ret != 1) {
            System.out.println("PMEngineSetAttributeString failed " + ret);
            throw new PMException(ret);
        }
    }

    /**
     * [设置设备名称信息]<br/>
     * @param name   名称
     * @throws PMException
     */
    public void setDeviceName(String name)
            throws PMException
    {
        // A null name returns without touching the engine attribute and without throwing.
        if (null == name) {
            return;
        }
        // The length sent is name.length(), the UTF-16 char count; for example, "abc" sends 3.
        setAttributeString(PMENGINE_ATTR_TYPE.PMENGINE_ATTR_DEVICENAME, name, name.length());
    }

    /**
     * [设置设备的序列号信息]<br/>
     * @param name   序列号信息
     * @throws PMException
     */
    public void setDeviceserial(String name) throws PMException {
        if (null == name) {
            return;
        }
        // Same rules as setDeviceName: null is ignored, otherwise the char count is sent as the
        // length.
        setAttributeString(PMENGINE_ATTR_TYPE.PMENGINE_ATTR_DEVICESERIAL, name, name.length());
    }

    public void getAttributeLong(PMENGINE_ATTR_TYPE AttributeType,long[] ValueLong,int[] ValueLen) throws PMException{
        // The caller provides the arrays, and the native call fills ValueLong and ValueLen in
        // place.
        int ret = KeyManager.PMEngineGetAttributeLong(EngineObjectHandle, AttributeType, ValueLong, ValueLen);
        if(ret!=1){
            System.out.println("pmEngineGetAttributeLong failed "+ret);
            throw new PMException(ret);
        }
    }

    public void getAttributeString(PMENGINE_ATTR_TYPE AttributeType,byte[] ValueStr,int[] ValueLen) throws PMException{
        // ValueStr must be large enough for the native value; it is filled in place and not
        // decoded here.
        int ret = KeyManager.PMEngineGetAttributeString(EngineObjectHandle, AttributeType, ValueStr, ValueLen);
        if(ret!=1){
            System.out.println("pmEngineGetAttributeString failed "+ret);
            throw new PMException(ret);
        }
    }

    /**
     * [反初始化库]<br/>
     */
    public void uninit() {
        // Counterpart to the PMInit call made by the constructor; the engine handle is not
        // touched.
        KeyManager.PMUninit();
    }

}
