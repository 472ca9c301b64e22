/*
 * Callback passing a row's int position through OnClickFave.
 */
package com.welvanor.eteleetomomi.interfaces;

public interface OnClickFavoritesRow {
    void OnClickFave(int position);
}
