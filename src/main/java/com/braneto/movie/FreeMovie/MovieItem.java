/*
 * A serializable record for one movie: a code, an integer auth value, a title and a poster image
 * URL, each reached through plain getters and setters.
 */
package com.braneto.movie.FreeMovie;

import android.util.Log;

import java.io.Serializable;

public class MovieItem implements Serializable {

    static final String TAG = "MovieItem";

    private String mvcode;
    private int auth;
    private String title;
    private String imageURL;
    /**
     * A fixed serialVersionUID keeps older serialized copies readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -1537976815102982123L;

    public void SetCode(String code) {
        mvcode = code;
    }

    public String GetCode() {
        return mvcode;
    }

    public void SetImageURL(String url) {
        imageURL = url;
    }

    public String GetImageURL() {
        return imageURL;
    }

    public void SetAuth(int value) {
        auth = value;
    }

    public int GetAuth() {
        // Every read writes the value to the debug log.
        Log.d(TAG, "GetAuth " + auth);
        return auth;
    }

    public void SetTitle(String title) { this.title = title; }

    public String GetTitle() {
        return title;
    }
}
