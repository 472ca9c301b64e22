/*
 * Two callbacks: one passes a sub-category id, the other a SubCat object.
 */
package com.welvanor.eteleetomomi.interfaces;

import com.welvanor.eteleetomomi.entities.SubCat;

public interface OnClickSubCat {
    void onClickSubCat(int id);

    void onClickFave(SubCat subCat);
}
