package com.solvinia.doheinhindi.model;

/**
 * Pairs an image id with a title. **/
public final class ImageTitle
{
    /**
     * Both fields are final and set once.
     */
    public final int imageId;
    public final String title;

    public ImageTitle(int imgId, String titleFFR) {
        imageId = imgId;
        title = titleFFR;
    }
}
