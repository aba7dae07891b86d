/*
 * LitePal-persisted record with img, title, miaoshu, content and type text fields.
 */
package com.garsatix.disorders.entity;

import org.litepal.crud.LitePalSupport;

public class MeiwModel extends LitePalSupport {
    public String img;
    public String title;
    public String miaoshu;
    public String content;
    public String type;

    /**
     * Lists every field in declaration order with its value in single quotes, so a null field
     * prints as 'null' and cannot be told apart from that text.
     */
    @Override
    public String toString() {
        return "MeiwModel{" +
                "img='" + img + '\'' +
                ", title='" + title + '\'' +
                ", miaoshu='" + miaoshu + '\'' +
                ", content='" + content + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
