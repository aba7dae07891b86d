/*
 * LitePal-persisted pair of an image reference and a title.
 */
package com.garsatix.disorders.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {

    public String image;
    public String title;
}
