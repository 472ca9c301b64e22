/*
 * A serializable record with four ints (Id, Favs, Page, SubCatId) and four strings (Title, Desc,
 * ShortDesc, Sea). Its accessors simply read and write fields, so any value is accepted. Being
 * Serializable lets it travel whole in an Intent extra or a Bundle.
 */
package com.welvanor.eteleetomomi.entities;

import java.io.Serializable;

public class SubCat implements Serializable
{
    /**
     * Ints start at 0 and strings start empty, so an unfilled record reads as zero and empty
     * rather than null. A setter can still store null.
     */
    private int Id = 0;
    private int Favs = 0;
    private int Page = 0;
    private int SubCatId = 0;
    private String Title = "";
    private String Desc = "";
    private String ShortDesc = "";
    private String Sea = "";


    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getFavs() {
        return Favs;
    }

    public void setFavs(int favs) {
        Favs = favs;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public String getShortDesc() {
        return ShortDesc;
    }

    public void setShortDesc(String shortDesc) {
        ShortDesc = shortDesc;
    }

    public int getPage() {
        return Page;
    }

    public void setPage(int page) {
        Page = page;
    }

    public String getSea() {
        return Sea;
    }

    public void setSea(String sea) {
        Sea = sea;
    }

    public void setSubCatId(int subCatId)
    {
        SubCatId = subCatId;
    }

    public int getSubCatId()
    {
        return SubCatId;
    }
}
