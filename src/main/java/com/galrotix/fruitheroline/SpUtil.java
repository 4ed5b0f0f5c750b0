package com.galrotix.fruitheroline;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    /**
     * The instance is not created until getInstance first runs, and JVM class initialization makes
     * that creation thread-safe.
     */
    private static class Holder {
        private static SpUtil sINSTANCE = new SpUtil();
    }

    private SpUtil() {
    }

    public static SpUtil getInstance() {
        return Holder.sINSTANCE;
    }

    // 0.缓存变量
    private Context mContext;
    private SharedPreferences mSP;
    public static final String PRIVACY_PASS = "privacyPass";


    // 1.初始化
    public void init(Context context) {
        mContext = context;
        // 参数一：文件名         参数二：存储方式，这里是MODE_PRIVATE私有的
        mSP = mContext.getSharedPreferences("vivo_pass", Context.MODE_PRIVATE);
    }


    public void putBoolean(String strKey, boolean value) {
        mSP.edit().putBoolean(strKey, value).apply();
    }


    /**
     * init must run first, or mSP is still null here; a null defaultValue throws when it is unboxed.
     */
    public boolean getBoolean(String strKey, Boolean defaultValue) {
        return mSP.getBoolean(strKey, defaultValue);
    }


}
