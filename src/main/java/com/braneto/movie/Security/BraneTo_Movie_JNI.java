package com.braneto.movie.Security;

public class BraneTo_Movie_JNI {
	static final String TAG = "BraneTo_Movie_JNI";
	/* 보안 키와 IV를 제공하는 네이티브 라이브러리 로드 */
    static {
        try {
            System.loadLibrary("BraneTo_Movie_JNI");
        } catch (UnsatisfiedLinkError e) 
        {
        	// 라이브러리 로드 실패는 무시한다.
        }
    }

    /**
     * If the library failed to load, calls to these native methods throw UnsatisfiedLinkError.
     */
    public native String GetSecurityKey(int key);
	public native byte[] GetSecurityIV(int iv);

}
