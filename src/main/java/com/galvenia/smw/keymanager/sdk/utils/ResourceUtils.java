/*
 * Copies an asset file or a whole asset directory tree to a target path by recursing through the
 * asset listing.
 */
package com.galvenia.smw.keymanager.sdk.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ResourceUtils {

    /**
     * 复制assets目录下的文件至指定目录下
     *
     * @param assetDir   assets/下的文件名，assetDir="text" 则表示复制assets/text下的文件
     * @param targetDir  目标文件目录
     */
    public static void copyFilesFromAssets(Context context, String assetDir, String targetDir) {
        try {
            // An asset path that names a file lists no children, and that empty result is what
            // selects the file branch below.
            String[] fileNames = context.getAssets().list(assetDir);
            File file = new File(targetDir);

            if(fileNames.length>0){
                // The directory is created before recursing, and each child is copied to the same
                // name under targetDir.
                file.mkdirs();
                for (String fileName : fileNames) {
                    copyFilesFromAssets(context, assetDir + "/" + fileName, targetDir + "/" + fileName);
                }
            }else{
                // A target that already exists is left as it is and not overwritten.
                if(file.exists()) return;
                try (InputStream is =  context.getAssets().open(assetDir) ;
                     FileOutputStream fos = new FileOutputStream(new File(targetDir))) {
                    byte[] buffer = new byte[1024];
                    int byteCount=0;
                    while((byteCount=is.read(buffer))!=-1) {//循环从输入流读取 buffer字节
                        fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
                    }
                    fos.flush();//刷新缓冲区
                } catch (Exception e) {
                    // A partial copy is removed, so the exists check above does not keep it.
                    file.delete();
                    throw e;
                }
            }

        } catch (Exception e) {
            // Every error, including one rethrown from a failed copy, ends here: it is printed and
            // the method returns normally, so callers get no failure signal.
            e.printStackTrace();
        }
    }
}
