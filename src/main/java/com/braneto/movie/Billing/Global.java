/*
 * Application subclass holding a shared log tag and a mutable result string.
 */
package com.braneto.movie.Billing;

import android.app.Application;

public class Global extends Application
{
	public static final String m_strLogTag = "Teledit_Android";
	public String m_strResult = "";
	
}
