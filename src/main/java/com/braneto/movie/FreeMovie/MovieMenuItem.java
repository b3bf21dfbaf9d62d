/*
 * A serializable record for one menu entry, pairing a display title with a category string.
 */
package com.braneto.movie.FreeMovie;

import java.io.Serializable;

public class MovieMenuItem implements Serializable {

    private String title;
    private String category;
    /**
     * A fixed id keeps the serialized form stable.
     */
    private static final long serialVersionUID = 7764573363777523872L;

    public void SetCategory(String category) {
        this.category = category;
    }

    public String GetCategory() {
        return category;
    }

    public void SetTitle(String title) {
        this.title = title;
    }

    public String GetTitle() {
        return title;
    }

}
