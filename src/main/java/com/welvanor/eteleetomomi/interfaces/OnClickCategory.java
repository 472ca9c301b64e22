/*
 * Callback passing a whole Category object through onClickCat.
 */
package com.welvanor.eteleetomomi.interfaces;

import com.welvanor.eteleetomomi.entities.Category;

public interface OnClickCategory {
    void onClickCat(Category category);
}
