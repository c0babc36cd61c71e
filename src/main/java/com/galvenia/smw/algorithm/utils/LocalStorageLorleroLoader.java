/*
 * Checks the libs.version marker against lorlero4jVersion and, on a mismatch, deletes the old
 * "libs" directory. It then picks a loader from os.name and os.arch, and writes the marker again
 * only after loading returns without an exception. Windows and macOS share loadLibs, which unpacks
 * a resource only when the first library file is missing. Linux holds a SystemLocker around its
 * check and extraction. If System.load throws an Error there, Linux falls back to a fresh
 * temporary directory that is cleaned at JVM exit. Every path unpacks through unJar.
 */
package com.galvenia.smw.algorithm.utils;

import com.lorlero.LORLEROLib;
import com.lorlero.spi.Deployable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.JarInputStream;
import java.util.zip.ZipEntry;

/**
 * Unpacks the bundled native libraries from jar resources into a directory under
 * librariesExtractDirectory, loads them with System.load, then initialises LORLEROLib.
 */
public class LocalStorageLorleroLoader implements Deployable {

    /**
     * loadLinux replaces this with librariesExtractDirectory + "libs" before reading it.
     */
    public static String libTemPath = "/tmp/xengine/libs";
    public static String librariesExtractDirectory;
    static {
        // Paths are built by appending names such as "libs.version" directly to this value, so it
        // needs a trailing separator for the files to land inside the directory.
        librariesExtractDirectory = Util.homeDir();
    }

    /**
     * deployAndLoad overwrites this with the lower-cased os.arch, which loadWins and loadLinux
     * then read.
     */
    public static String arch = "amd64";
    /**
     * Compared on every start with the content of libs.version, and written there after a
     * successful reload.
     */
    static final String lorlero4jVersion = "3.5.2021-12-28";
    /**
     * Read only by the Linux temporary-directory fallback; loadLinux switches it to the ARM
     * resource on ARM machines.
     */
    static String linuxResourceName = "assets/linux.jar";

    /**
     * Reserves a unique name through createTempFile, then swaps that file for a directory of the
     * same name.
     */
    public static synchronized File createTempDirectory() throws IOException {
        File temp = File.createTempFile("temp", Long.toString(System.nanoTime()));
        if(!(temp.delete())) {
            throw new IOException("Could not delete temp file: " + temp.getAbsolutePath());
        }
        if(!(temp.mkdir())) {
            throw new IOException("Could not create temp directory: " + temp.getAbsolutePath());
        }
        temp.deleteOnExit();
        return temp;
    }

    /**
     * Exceptions and errors are printed rather than thrown, so the result is true in every case,
     * including when loading failed.
     */
    public static boolean deployAndLoad() {
        String os_name = System.getProperty("os.name").toLowerCase();
        arch = System.getProperty("os.arch").toLowerCase();
        System.out.println("os " + os_name + " arch " + arch);
        try {

            // 版本控制
            boolean versionChange = false;
            String versionFile = librariesExtractDirectory+"libs.version";
            // Any content not exactly equal to lorlero4jVersion, null included, counts as a
            // version change.
            String content = FileUtils.readFile(versionFile);
            // A stored version other than lorlero4jVersion removes the extracted "libs" directory,
            // so the libraries are unpacked again from the current resources.
            if(!lorlero4jVersion.equals(content)){
                try {
                    File file = new File(librariesExtractDirectory+"libs");
                    // The version file is removed only when the libs directory existed, and an
                    // IOException is ignored so loading still goes ahead.
                    if(file.exists()) {
                        FileUtils.deleteDir(file);
                        File version = new File(versionFile);
                        version.delete();
                    }
                }catch (IOException e){
                }
                versionChange = true;
            }

            if (os_name.toLowerCase().startsWith("win")) {
                loadWins();
            } else if (os_name.toLowerCase().contains("mac")) {  //macos
                loadMacs();
            } else {
                loadLinux();
            }

            // If a platform loader throws, control jumps past this write, so the next start sees
            // the change again and unpacks once more.
            if(versionChange){
                FileUtils.writeToFile(lorlero4jVersion, versionFile);
            }

            // Runs only after the native libraries have loaded without an exception.
            LORLEROLib.initLORLERO();
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        } catch (Error err) {
            System.out.println(err.getMessage());
        }
        return true;
    }

    /**
     * 加载库
     */
    private static void loadLibs(String libPath, String resName, String[] libNames) {
        // 判断库是否存在
        String firstLib = libPath + libNames[0];
        // Only the first name is checked, so a directory that holds that file is never unpacked
        // again. If extraction fails, System.load below still runs and throws an Error, which
        // deployAndLoad catches.
        if (!new File(firstLib).exists()) {
            try {
                unJar(Thread.currentThread().getContextClassLoader().getResourceAsStream(resName), new File(libPath));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 加载库
        for (String name : libNames) {
            // Libraries load in array order, so dependencies must come first in libNames.
            System.load(libPath + name);
        }
    }

    static public void loadLinux() throws  Exception{
        libTemPath = (librariesExtractDirectory + "libs");
        String libeyibc4j = libTemPath + "/libeyibc4jlite.so";
        String shaFile = libeyibc4j + ".sha1";

        SystemLocker locker = null;
        try {
            FileUtils.checkFile(libTemPath);
            // The lock covers the existence check and the extraction, and it is released before
            // System.load on both the normal path and the exception path.
            locker = SystemLocker.lock();

            File f = new File(libeyibc4j);
            File sha = new File(shaFile);
            // Only the presence of libeyibc4jlite.so decides whether to unpack.
            boolean build = !f.exists();

            // For arch "aarch64", resName stays arm_linux.jar and linuxResourceName switches to it
            // too. For "amd64", resName becomes linux.jar and linuxResourceName keeps its earlier
            // value.
            String resName = "assets/arm_linux.jar";
            if (arch.startsWith("arm") || arch.equals("aarch64")) {
                linuxResourceName = "assets/arm_linux.jar";
            }else{
                resName = "assets/linux.jar";
            }

            if (build) {
                unJar(Thread.currentThread().getContextClassLoader().getResourceAsStream(resName), new File(libTemPath));
            }
            locker.release();
            // An Error here, such as an UnsatisfiedLinkError, reaches the Error branch and then
            // the fallback below. An Exception in the try is rethrown as a generic Exception with
            // no fallback.
            System.load(libeyibc4j);
            return;
        } catch (Exception ex) {
            // locker is still null when checkFile or lock threw.
            if (locker != null) {
                locker.release();
            }
            throw new Exception("can't load system lorlero4j and can't create template library!");
        } catch (Error err) {
            System.out.println(err.getMessage());
        }
        // fall back to a temporary directory when the native library could not be loaded
        System.out.println("load library from temp directory.");
        loadLinuxTempLibs(linuxResourceName, new String[]{"libeyibc4j.so"});
    }


    /**
     * Each call unpacks into a new directory with autoClean on, so the files are marked for
     * deletion at exit. An IOException returns without loading anything.
     */
    private static void loadLinuxTempLibs(String resName, String[] libNames) {
        File dir = null;
        // 创建临时目录下载lib
        try {
            dir = LocalStorageLorleroLoader.createTempDirectory();
            unJar(Thread.currentThread().getContextClassLoader().getResourceAsStream(resName), dir, true);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        String path = dir.getAbsolutePath();
        // getAbsolutePath normally lacks a trailing slash, and library names are appended
        // directly.
        if (!path.endsWith("/")) {
            path += "/";
        }
        // 加载库
        for (String name : libNames) {
            System.load(path + name);
        }
    }


    private static void loadMacs() {
        String libDir = librariesExtractDirectory + "libs" + File.separator;
        loadLibs(libDir, "assets/macos.jar", new String[]{"libeyibc4j.dylib"});
    }

    private static void loadWins() {
        String libPath = librariesExtractDirectory + "libs" + File.separator;
        // Only an arch of exactly "x86" takes the single-DLL resource; any other value gets the
        // full list.
        if (arch.equals("x86")) {
            loadLibs(libPath, "assets/windows_x86.jar", new String[]{"lorlero4jlite.dll"});
        } else {
            // The runtime DLLs come before lorlero4jlite.dll so they are already loaded when it
            // loads.
            loadLibs(libPath, "assets/windows.jar", new String[]{"vcruntime140.dll", "vcruntime140_1.dll", "concrt140.dll", "msvcp140.dll", "libgmp.dll", "lorlero4jlite.dll"});
        }
    }

    /**
     * Takes effect only if called before deployAndLoad, because every path is built from this
     * field at load time.
     */
    static public void setLibrariesExtractDirectory(String extractDirectory) {
        librariesExtractDirectory = extractDirectory;
    }

    static public void unJar(InputStream input, File toDir) throws IOException {
        unJar(input, toDir, false);
    }

    /**
     * Each entry name is appended to toDir. A file entry's parent directory exists only if toDir
     * is that parent or an earlier directory entry created it.
     */
    static public void unJar(InputStream input, File toDir, boolean autoClean) throws IOException {
        JarInputStream jarFile = new JarInputStream(input);
        ZipEntry entry;
        if (!toDir.exists()) {
            toDir.mkdirs();
        }
        byte[] buffer = new byte[1024];
        int readCount;
        while ((entry = jarFile.getNextJarEntry()) != null) {
            File f = new File(toDir.getAbsoluteFile() + File.separator + entry.getName());
            if (autoClean) {
                // Marked before writing, so the entry is deleted at exit even if copying fails
                // later.
                f.deleteOnExit();
            }
            if (!entry.isDirectory()) {
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
                // Copies in 1024-byte chunks until read returns -1 at the end of the current
                // entry.
                while ((readCount = jarFile.read(buffer, 0, 1024)) != -1) {
                    bos.write(buffer, 0, readCount);
                }
                bos.flush();
                bos.close();
            } else {
                if (!f.exists()) {
                    f.mkdirs();
                }
            }
            jarFile.closeEntry();
        }
        jarFile.close();
    }

    @Override
    public void deploy() {
        deployAndLoad();
    }
}
