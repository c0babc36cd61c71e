/*
 * When Android creates this provider, onCreate stores the application context in a static field
 * that getAppContext exposes to the rest of the SDK. Every data method does nothing and returns 0
 * or null.
 */
package com.galvenia.smw.keymanager.sdk.engine;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class PMContentProvider extends ContentProvider {
    /**
     * volatile so that a context written in onCreate is visible to other threads calling
     * getAppContext.
     */
    private static volatile Context mAppContext;

    public PMContentProvider() {
    }

    public static Context getAppContext() {
        // Returns null until onCreate has run, and PMEngine dereferences this value.
        return mAppContext;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    // 保存应用 Context，供 SDK 其它部分通过 getAppContext() 使用
    @Override
    public boolean onCreate() {
        mAppContext = getContext().getApplicationContext();
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }

}
