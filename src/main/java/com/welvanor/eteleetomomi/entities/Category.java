/*
 * Holds a category's id, title and count. The ints start at zero and the title starts empty rather
 * than null, so getters return a value before any setter runs.
 */
package com.welvanor.eteleetomomi.entities;

import java.io.Serializable;

/**
 * Serializable so it can travel as the "Category" Intent extra.
 */
public class Category implements Serializable
{
    private int Id = 0;
    private String Title = "";
    private int Count = 0;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }
}
